/*
 * Robolectric tests of the message list inside MessageTypeActivity. The type extra picks the list:
 * "0" holds unread messages and "1" holds read ones. Tapping an unread message marks it read on
 * the stub server, drops it from the list and opens its page. A reply that cannot be parsed ends
 * the refresh with an empty list. Read messages load four per page, with later pages appended when
 * the list scrolls. Each test edits server JSON in place and restores it in finally.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.message_list1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MVP.activity.message.MessageTypeActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.adapter.ListMessageAdapter;
import com.dd2007.app.zhengwubang.web.DDWeb;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class MessageList1FragmentTest {

    private MessageTypeActivity open(String type) {
        // The type extra is set on the launch intent, so the list's first load already uses it.
        return Robolectric.buildActivity(MessageTypeActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void tappingAnUnreadMessageMarksItReadRemovesItAndOpensItsPage() {
        Backend server = Session.server();
        Session.login();
        JsonObject m1 = server.find("messages", "id", "m1");
        try {
            MessageTypeActivity activity = open("0");
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            ListMessageAdapter adapter = (ListMessageAdapter) list.getAdapter();
            // Three unread messages are seeded; a laid-out child is needed before it can be
            // clicked.
            Idle.until(() -> adapter.getData().size() == 3 && list.getChildCount() > 0);
            list.getChildAt(0).performClick();
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(DDWeb.class.getName(), web.getComponent().getClassName());
            // The page URL is the detail URL for m1's event e1, with the user id appended.
            assertTrue(web.getStringExtra("source_url").startsWith("http://sh.platform.example/18pwstest/zz/event/detail.do?id=e1&userId=u1&"));
            // Waits for the read flag on the server and for m1's removal from the list. After
            // that, m2 moves to the top.
            Idle.until(() -> m1.get("read").getAsBoolean() && adapter.getData().size() == 2);
            assertEquals("m2", adapter.getData().get(0).getId());
        } finally {
            m1.addProperty("read", false);
        }
    }

    /** A reply the list bean can't take ends the pull-to-refresh and shows an empty list. */
    @Test
    public void unreadableReplyEndsTheRefreshWithAnEmptyList() {
        Backend server = Session.server();
        Session.login();
        JsonObject m1 = server.find("messages", "id", "m1");
        String title = m1.get("title").getAsString();
        try {
            MessageTypeActivity activity = open("0");
            ListMessageAdapter adapter = (ListMessageAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
            Idle.until(() -> adapter.getData().size() == 3);
            // Replaces the title string with a JSON object, so the reply no longer fits the list
            // bean.
            m1.add("title", new JsonObject());
            SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
            // autoRefresh returns true only when a refresh actually starts.
            assertTrue(refresh.autoRefresh());
            // The failed parse clears the list rather than keeping the old rows.
            Idle.until(() -> adapter.getData().isEmpty());
            m1.addProperty("title", title);
            assertTrue(refresh.autoRefresh()); // the failed one has ended
            Idle.until(() -> adapter.getData().size() == 3);
        } finally {
            m1.addProperty("title", title);
        }
    }

    /** Read messages come four to a page; the next page is appended; a tapped read message stays. */
    @Test
    public void readMessagesArePagedByFourAndStayWhenTapped() {
        Backend server = Session.server();
        Session.login();
        JsonArray messages = server.state.getAsJsonArray("messages");
        // Remembers the seeded size, so cleanup can remove only what this test adds.
        int before = messages.size();
        try {
            for (int i = 0; i < 3; i++) {
                // Three copies of the read message m4, with ids extra0 to extra2, make the read
                // list longer than one page.
                JsonObject m = server.find("messages", "id", "m4").deepCopy();
                m.addProperty("id", "extra" + i);
                messages.add(m);
            }
            MessageTypeActivity activity = open("1");
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            ListMessageAdapter adapter = (ListMessageAdapter) list.getAdapter();
            // Only four rows arrive on the first page.
            Idle.until(() -> adapter.getData().size() == 4);
            // Scrolling to index 4 loads the next page, which appends one row; extra2 ends up at
            // index 4.
            list.scrollToPosition(4);
            Idle.until(() -> adapter.getData().size() == 5);
            assertEquals("extra2", adapter.getData().get(4).getId());

            list.scrollToPosition(0);
            // Waits until the first adapter position is back as the top child, so the click hits
            // row 0.
            Idle.until(() -> list.getChildCount() > 0 && list.getChildAdapterPosition(list.getChildAt(0)) == 0);
            list.getChildAt(0).performClick();
            assertEquals(DDWeb.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Runs two seconds of main-looper time, enough for any delayed removal to happen. The
            // list keeps five rows, so a tapped read message is not removed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(5, adapter.getData().size());
        } finally {
            // Removes trailing elements by index until the array is back to its seeded size.
            while (messages.size() > before) {
                messages.remove(before);
            }
        }
    }
}
