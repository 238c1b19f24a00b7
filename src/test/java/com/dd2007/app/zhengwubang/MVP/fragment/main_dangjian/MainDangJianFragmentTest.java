/*
 * Robolectric tests of the party-building tab. It has two preview lists: affairs in recyclerView1
 * and news in recyclerView2, both loaded from the stub backend's state. Pull-to-refresh must show
 * edits to that state, and the entry tiles must open their pages. A non-member who taps the study
 * tile gets the membership page instead. Each test edits the shared server JSON in place and puts
 * it back in finally, so other tests see the seeded data.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_dangjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MainScreen;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction.TwoStudiesOneActionActivity;
import com.dd2007.app.zhengwubang.MVP.activity.main.MainActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.adapter.DangJianListAdapter;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.web.DDWeb;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainDangJianFragmentTest {

    private static String firstTitle(RecyclerView list) {
        // Reads the relTitle of the first row's entity straight from the adapter data, not from
        // the views.
        return ((DangJianListAdapter) list.getAdapter()).getData().get(0).getEntity().getRelTitle();
    }

    private static void assertPage(Intent page, String path) {
        assertEquals(DDWeb.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("source_url");
        // The path must be followed directly by userId=u1&; callers pass paths that end in "?" or
        // "?&".
        assertTrue(url, url.startsWith(BaseApplication.getWyUrl() + path + "userId=u1&"));
    }

    @Test
    public void previewsOfThreeRefreshAndTheEntryTiles() {
        // These are the live server objects. p1 is edited in place so the server's next reply
        // changes. extra is a deep copy of the second item, so adding it does not alias an
        // existing element.
        JsonArray items = Session.server().state.getAsJsonArray("partyItems");
        JsonObject p1 = items.get(0).getAsJsonObject().getAsJsonObject("entity");
        JsonObject extra = items.get(1).getAsJsonObject().deepCopy();
        try {
            MainActivity activity = MainScreen.open().get();
            View dang = MainScreen.tab(activity, R.id.rb_dang, "dang");
            RecyclerView affairs = dang.findViewById(R.id.recyclerView1);
            RecyclerView news = dang.findViewById(R.id.recyclerView2);
            // Seeded data gives three affairs and two news rows; both lists must be filled before
            // their contents are read.
            Idle.until(() -> affairs.getAdapter().getItemCount() == 3 && news.getAdapter().getItemCount() == 2);
            assertEquals("街道召开基层治理推进会", firstTitle(news));

            // After the refresh the affairs preview shows the new first title. It still has three
            // rows, even though the server now holds one more party item.
            p1.addProperty("relTitle", "四月党费收缴公示");
            items.add(extra);
            ((SmartRefreshLayout) dang.findViewById(R.id.smartRefreshLayout)).autoRefresh();
            Idle.until(() -> "四月党费收缴公示".equals(firstTitle(affairs)));
            assertEquals(3, affairs.getAdapter().getItemCount());

            // For a member, the lesson tile opens the threeLessons page in DDWeb and the study
            // tile opens the native TwoStudiesOneActionActivity.
            MainScreen.click(dang.findViewById(R.id.ll_dangjian_lesson));
            assertPage(MainScreen.next(activity), "dj/mobile/threeLessons/index.do?");
            MainScreen.click(dang.findViewById(R.id.ll_dangjian_study));
            assertEquals(TwoStudiesOneActionActivity.class.getName(), MainScreen.next(activity).getComponent().getClassName());
        } finally {
            // Restores the title and drops the copy, so the seeded list is back as it was.
            p1.addProperty("relTitle", "三月党费收缴公示");
            items.remove(extra);
        }
    }

    @Test
    public void aNonMemberGetsTheMemberPage() {
        JsonObject user = Session.server().find("users", "userId", "u1");
        // Marks u1 as a non-member before the main screen loads the user.
        user.addProperty("isParty", false);
        try {
            MainActivity activity = MainScreen.open().get();
            MainScreen.click(MainScreen.tab(activity, R.id.rb_dang, "dang").findViewById(R.id.ll_dangjian_study));
            // The same study tile that opens the native screen for a member now opens the PartyRZ
            // page.
            assertPage(MainScreen.next(activity), "dj/memberValid/PartyRZ.do?&");
        } finally {
            user.addProperty("isParty", true);
        }
    }
}
