/*
 * Robolectric tests of the home tab. It shows the chosen grid's figures, a popup for switching
 * grids, the unread-message banner with its relative time, and the module shortcuts with a
 * trailing 全部 entry. Tests that edit the stub backend's JSON restore it in finally. The shortcut
 * test also builds a second MainActivity to check that the shortcut list does not grow.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MainScreen;
import com.dd2007.app.zhengwubang.MVP.activity.main.MainActivity;
import com.dd2007.app.zhengwubang.MVP.activity.main_home.scanHw.ScanHwActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.adapter.MainModuleAdapter;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.web.DDWeb;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainHomeFragmentTest {

    private static View home(MainActivity activity) {
        // The home fragment is fetched by its tag without clicking any tab.
        return activity.getSupportFragmentManager().findFragmentByTag("home").getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertPage(Intent page, String path) {
        assertEquals(DDWeb.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("source_url");
        // Unlike the other test files, this helper inserts "&" before userId, so the callers'
        // paths end in "?type=1" or "?".
        assertTrue(url, url.startsWith(BaseApplication.getWyUrl() + path + "&userId=u1&"));
    }

    @Test
    public void figuresOfTheChosenGridAndTheGridSwitch() {
        MainActivity activity = MainScreen.open().get();
        View home = home(activity);
        // A customer count of 356 shows that the first grid's figures have arrived; the other
        // fields are read only after that.
        Idle.until(() -> "356".equals(text(home, R.id.tv_customerNum)));
        // The expected string joins grid name, building count, house count and public-building
        // count: 一网格, 12, 300 and 3.
        assertEquals("一网格 12 300 3", text(home, R.id.tv_login_grids) + " " + text(home, R.id.tv_buildNum) + " "
                + text(home, R.id.tv_houseNum) + " " + text(home, R.id.tv_publicBuildingsNum));

        MainScreen.click(home.findViewById(R.id.tv_login_grids));
        // The grid chooser is a PopupWindow, reached through the application shadow's latest popup
        // rather than through the view tree.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grids = popup.getContentView().findViewById(R.id.rv_popup_houses);
        // Before switching, the first grid row shows its selected mark.
        assertEquals(View.VISIBLE, grids.getChildAt(0).findViewById(R.id.iv_house_select).getVisibility());
        // Choosing the second row reloads the figures: the customer count becomes 210, the label
        // becomes 二网格 and the popup closes.
        MainScreen.click(grids.getChildAt(1));
        Idle.until(() -> "210".equals(text(home, R.id.tv_customerNum)));
        assertEquals("二网格", text(home, R.id.tv_login_grids));
        assertFalse(popup.isShowing());

        MainScreen.click(home.findViewById(R.id.rl_houseNum));
        Intent page = MainScreen.next(activity);
        assertPage(page, "zyBuildingMobile/Management/publicBuildingPage.do?type=1");
        // The public-building page carries the grid chosen last, so the URL ends with meshingId=g2
        // rather than the first grid's id.
        assertTrue(page.getStringExtra("source_url").endsWith("&meshingId=g2"));
        MainScreen.click(home.findViewById(R.id.iv_scan_icon));
        Intent scan = MainScreen.next(activity);
        assertEquals(ScanHwActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner is told where it was opened from through the scan_type extra "main".
        assertEquals("main", scan.getStringExtra("scan_type"));
    }

    @Test
    public void unreadCountOnEveryResumeOpensTheMessagePage() {
        Backend server = Session.server();
        JsonObject m1 = server.find("messages", "id", "m1");
        JsonObject m2 = server.find("messages", "id", "m2");
        String sent = m1.get("sendTime").getAsString();
        // Moves m1 to 125 minutes ago. The banner rounds this down to whole hours, so it shows
        // 2小时前.
        m1.addProperty("sendTime", TimeUtils.millis2String(System.currentTimeMillis() - 125 * 60 * 1000L));
        try {
            ActivityController<MainActivity> main = MainScreen.open();
            View home = home(main.get());
            // Seed data has three unread messages.
            Idle.until(() -> "你有3条未读消息".equals(text(home, R.id.tv_message_num)));
            assertEquals("2小时前", text(home, R.id.tv_message_time));
            // The count is fetched again on each resume. Marking m2 read on the server and cycling
            // pause and resume brings the banner from 3 to 2.
            m2.addProperty("read", true);
            main.pause().resume();
            Idle.until(() -> "你有2条未读消息".equals(text(home, R.id.tv_message_num)));

            MainScreen.click(home.findViewById(R.id.ll_message));
            assertPage(MainScreen.next(main.get()), "1_6/mobile/message/index.do?");
        } finally {
            // Puts back the original send time and unread flag for the other tests.
            m1.addProperty("sendTime", sent);
            m2.addProperty("read", false);
        }
    }

    @Test
    public void moduleShortcutsOpenTheirPagesAndAllShowsTheWorkTab() {
        MainActivity activity = MainScreen.open().get();
        RecyclerView modules = home(activity).findViewById(R.id.recyclerView);
        // Seed data gives three shortcuts plus 全部, so four children in all.
        Idle.until(() -> modules.getChildCount() == 4);
        assertEquals("全部", text(modules.getChildAt(3), R.id.tv_redIcon_Desc));

        MainScreen.click(modules.getChildAt(0));
        Intent page = MainScreen.next(activity);
        assertPage(page, "zz/event/index.do?");
        // The event page also carries a 筛选 title and the search page URL it opens.
        assertEquals("筛选", page.getStringExtra("right_title"));
        assertTrue(page.getStringExtra("url_right_title").startsWith(BaseApplication.getWyUrl() + "zz/event/search.do?&userId=u1&"));

        // 全部 opens no page; it checks the work tab's radio button and shows the work fragment.
        MainScreen.click(modules.getChildAt(3));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_work)).isChecked());
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("work").isHidden());

        // a main screen made again shows the same shortcuts, with one 全部
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reopening still gives four items, not five, so 全部 is not appended a second time.
        assertEquals(4, ((RecyclerView) home(again).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void tenModulesGiveNineShortcutsAndAll() {
        JsonArray modules = Session.server().state.getAsJsonArray("modules");
        JsonArray added = new JsonArray();
        // Adds seven home modules, 模块4 to 模块10, to the three seeded ones, ten in all.
        for (int i = 4; i <= 10; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("moduleName", "模块" + i);
            m.addProperty("moduleUrl", "m/" + i + ".do?");
            m.addProperty("home", true);
            added.add(m);
        }
        modules.addAll(added);
        try {
            MainActivity activity = MainScreen.open().get();
            MainModuleAdapter adapter = (MainModuleAdapter) ((RecyclerView) home(activity).findViewById(R.id.recyclerView)).getAdapter();
            assertEquals(10, adapter.getItemCount());
            // The adapter keeps nine modules and then 全部. The three seeded ones fill indexes 0 to
            // 2 and 模块4 to 模块9 fill 3 to 8; 全部 is at 9 and 模块10 is left out.
            assertEquals("模块9 全部", adapter.getData().get(8).getModuleName() + " " + adapter.getData().get(9).getModuleName());
        } finally {
            // Removes each added object again by element, leaving the seeded modules.
            for (int i = 0; i < added.size(); i++) modules.remove(added.get(i));
        }
    }
}
