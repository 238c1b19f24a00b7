/*
 * Tests for the two-studies list screen, opened by tapping one of the home screen's buttons. Each
 * button opens the list for its own sign and title. Setup logs in and records the size of the
 * server's twoStudies array; a test appends copies, and teardown trims the array back. One test
 * follows a row into the detail intent, and the other checks that load-more asks for the next
 * page.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction.twoStudiesOneActionListData;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction.TwoStudiesOneActionActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwoStudiesListActivityTest {

    private JsonArray items;
    private int originalSize;

    @Before
    public void login() {
        Session.login();
        // This is the stub server's live array, so copies added here are served to the app.
        items = Session.server().state.getAsJsonArray("twoStudies");
        originalSize = items.size();
    }

    @After
    public void restore() {
        while (items.size() > originalSize) items.remove(items.size() - 1);
    }

    /** Taps that list's button on the 两学一做 screen and opens the list with the intent it started. */
    private static TwoStudiesListActivity open(int button) {
        // open() builds the home screen, taps the given button, and starts the list with the
        // intent that tap produced, so the list's extras come from the home screen's code.
        TwoStudiesOneActionActivity home = Robolectric.buildActivity(TwoStudiesOneActionActivity.class).setup().get();
        home.findViewById(button).performClick();
        return Robolectric.buildActivity(TwoStudiesListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listForSignAndItemOpensDetail() {
        TwoStudiesListActivity activity = open(R.id.tv_rule);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Idle.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_text) != null);
        assertEquals("中国共产党章程", ((TextView) list.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The detail intent carries the list's title "党章党规" and its sign "2".
        assertEquals("党章党规", next.getStringExtra("title"));
        assertEquals("2", next.getStringExtra("sign"));
    }

    /** 11 items of sign 2 are two pages of 10: load-more must fetch page 2, not page 1 again. */
    @Test
    public void loadMoreFetchesTheNextPage() {
        // Ten copies of the second entry are retitled "讲话0" to "讲话9". With the doc comment's 11
        // sign-2 items and pages of 10, page 2 holds one item.
        for (int i = 0; i < 10; i++) {
            JsonObject copy = items.get(1).getAsJsonObject().deepCopy();
            copy.getAsJsonObject("entity").addProperty("relTitle", "讲话" + i);
            items.add(copy);
        }
        RecyclerView list = open(R.id.tv_speak).findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Scrolling to the last position each poll triggers load-more until at least 11 items are
        // loaded.
        Idle.until(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= 11;
        });
        // Exactly 11 proves page 2 was fetched. Fetching page 1 again would give 20 and fail here.
        assertEquals(11, adapter.getData().size());
    }
}
