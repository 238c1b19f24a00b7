/*
 * Drives the phone book screen under Robolectric against the backend that Session sets up. The
 * first test types into the search box and checks that the department list narrows to the one
 * department holding the typed person. It then taps that person in the nested list and checks the
 * extras of the intent that opens the detail screen. The second test points the base URL at a
 * server giving empty replies and checks that a parse-error toast appears while the list stays
 * empty.
 */
package com.dd2007.app.zhengwubang.MVP.activity.phonebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MVP.activity.phonebook.phonebookinfo.PhoneBookInfoActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.adapter.ListPhoneBookAdapter;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneBookActivityTest {

    @Test
    public void searchNarrowsTheListAndAPersonOpensTheDetail() {
        Session.login();
        PhoneBookActivity activity = Robolectric.buildActivity(PhoneBookActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ListPhoneBookAdapter adapter = (ListPhoneBookAdapter) list.getAdapter();
        // The unfiltered list holds two departments; waiting for that count keeps the search from
        // running before the first load has been applied.
        Idle.until(() -> adapter.getData().size() == 2);

        EditText search = activity.findViewById(R.id.edit_search);
        // A name that matches nobody must empty the list, which shows the search really filters
        // the data.
        search.setText("没有这个人");
        Idle.until(() -> adapter.getData().isEmpty());
        search.setText("王强");
        // The child count is also awaited so the RecyclerView has laid out the row whose nested
        // list is read next; a data size of one alone would not ensure that.
        Idle.until(() -> adapter.getData().size() == 1 && list.getChildCount() == 1);
        assertEquals("综治办", adapter.getData().get(0).getName());

        // Each department row carries its own inner RecyclerView of people.
        RecyclerView people = list.getChildAt(0).findViewById(R.id.item_recyclerView);
        Idle.until(() -> people.getChildCount() == 1);
        people.getChildAt(0).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the shadow.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneBookInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u3", next.getStringExtra(PhoneBookInfoActivity.PERSONID));
        assertEquals("综治办", next.getStringExtra(PhoneBookInfoActivity.DEPTNAME));
        assertEquals("img/head/u3.png", next.getStringExtra(PhoneBookInfoActivity.FILEPATH));
    }

    /** An empty reply to the list: an error is shown and the list stays empty. */
    @Test
    public void listReplyThatDoesNotParseShowsAnError() throws IOException {
        Session.login();
        HttpServer empty = Session.emptyReplies();
        // Only the port is taken from the empty-reply server, and the URL is set before the
        // activity is built so its first list request uses it.
        BaseApplication.setWyUrl("http://sh.platform.example:" + empty.getAddress().getPort() + "/18pwstest/");
        PhoneBookActivity activity = Robolectric.buildActivity(PhoneBookActivity.class).setup().get();
        Idle.until(() -> "数据解析错误".equals(Session.toast()));
        // The server is stopped only after the toast has appeared, so the empty reply has already
        // been received.
        empty.stop(0);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
