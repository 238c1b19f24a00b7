/*
 * Tests for the paged party-affairs list, run against the live state of the stub server. Setup
 * logs in and records how many entries the server's partyItems array holds. Tests append copies to
 * that array so the server serves more items, and teardown trims the array back so later tests see
 * the original data. The paging tests scroll to the last position again and again so the adapter
 * asks for the next page.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.partyWorkMore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.dangJianItemDetails.DangJianItemDetailsActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartyWorkMoreActivityTest {

    /**
     * This is the server's own array, so anything appended here appears in its replies.
     */
    private JsonArray items;
    /**
     * The size recorded in setup is the limit that restore() trims the array back to.
     */
    private int originalSize;

    @Before
    public void login() {
        Session.login();
        items = Session.server().state.getAsJsonArray("partyItems");
        originalSize = items.size();
    }

    @After
    public void restore() {
        while (items.size() > originalSize) items.remove(items.size() - 1);
    }

    @Test
    public void listShowsPartyAffairsAndItemOpensDetail() {
        PartyWorkMoreActivity activity = Robolectric.buildActivity(PartyWorkMoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Idle.until(() -> list.getChildCount() >= 3);
        assertEquals("三月党费收缴公示", ((TextView) list.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        assertEquals("2024-03-05", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DangJianItemDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The second row has type "2", which the detail screen shows as a gallery.
        assertEquals("2", next.getStringExtra("type"));
        assertEquals("党务公开", next.getStringExtra("title"));
    }

    /** 12 sign-1 items are 3 pages of 5: scrolling to the end loads pages 2 and 3, then paging stops; a pull starts over. */
    @Test
    public void pagingStopsAtPageCountAndPullRefreshStartsOver() {
        // Nine copies of the first item make the 12 items the doc comment counts: pages of 5, 5
        // and 2.
        addItems(9);
        PartyWorkMoreActivity activity = Robolectric.buildActivity(PartyWorkMoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Each poll scrolls to the last adapter position, which triggers load-more, until all 12
        // items are loaded.
        Idle.until(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= 12;
        });
        addItems(5); // a 4th page exists now, but the replies said 3 pages
        // The counter sits in a one-element array so the lambda can increase it. Twenty polls at
        // the end without a new load show that paging has stopped.
        int[] tries = {0};
        Idle.until(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return ++tries[0] > 20;
        });
        assertEquals(12, adapter.getData().size());

        list.scrollToPosition(0);
        // A pull refreshes only when the list is at its top, so the test waits until it can no
        // longer scroll up.
        Idle.until(() -> !list.canScrollVertically(-1));
        pull(activity.findViewById(R.id.smartRefreshLayout));
        // A refresh starts over from page 1, leaving just its 5 items.
        Idle.until(() -> adapter.getData().size() == 5);
    }

    /** 8 items are 2 pages: page 2 fails without network, and a tap on the list's footer asks for it again. */
    @Test
    public void failedPageIsAskedForAgainByATap() {
        // Five copies make the 8 items of the doc comment: page 1 has 5 and page 2 has 3.
        addItems(5);
        PartyWorkMoreActivity activity = Robolectric.buildActivity(PartyWorkMoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Idle.until(() -> adapter.getData().size() == 5);
        String wyUrl = BaseApplication.getWyUrl();
        // With the base URL on a host that cannot be resolved, the page-2 request fails and the
        // app shows its no-network toast.
        BaseApplication.setWyUrl("http://unknown-host.example/18pwstest/");
        Idle.until(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return "网络无连接".equals(Session.toast());
        });
        // The real base URL is put back before the retry, so the tap's request can succeed. It
        // also stays correct for later tests.
        BaseApplication.setWyUrl(wyUrl);
        // After the failure, the last adapter position is the list's footer row, and tapping it
        // asks for page 2 again.
        list.getLayoutManager().findViewByPosition(adapter.getItemCount() - 1).performClick();
        Idle.until(() -> adapter.getData().size() == 8);
    }

    private void addItems(int n) {
        for (int i = 0; i < n; i++) {
            // The deep copy lets the retitled copy differ from the first item. Each copy's title
            // uses the array size at that moment; for example, with 3 entries the copy is titled
            // "公示3".
            JsonObject copy = items.get(0).getAsJsonObject().deepCopy();
            copy.getAsJsonObject("entity").addProperty("relTitle", "公示" + items.size());
            items.add(copy);
        }
    }

    /**
     * Sends a downward drag from y 50 through 200 to 400 over 150 ms and lifts at 400: 350 px,
     * enough for the layout to treat it as a pull.
     */
    private static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
    }
}
