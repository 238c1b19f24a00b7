/*
 * Robolectric tests of the work tab, a list of module groups. Each group row holds its own inner
 * list of modules, with badges that can be shown or hidden. Tapping a module opens its DDWeb page
 * or, for some modules, a native screen. A second test checks that a main screen built while
 * offline still shows the three groups from a cache.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MainScreen;
import com.dd2007.app.zhengwubang.MVP.activity.main.MainActivity;
import com.dd2007.app.zhengwubang.MVP.activity.starRating.StarRatingActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.web.DDWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainWorkFragmentTest {

    private static RecyclerView groups(MainActivity activity) {
        return MainScreen.tab(activity, R.id.rb_work, "work").findViewById(R.id.rv_work);
    }

    private static View module(RecyclerView groups, int group, int child) {
        // Each outer row holds a nested rv_work_item list, so a module is addressed by group index
        // and then child index.
        return ((RecyclerView) groups.getChildAt(group).findViewById(R.id.rv_work_item)).getChildAt(child);
    }

    private static TextView badge(RecyclerView groups, int group, int child) {
        return module(groups, group, child).findViewById(R.id.tv_redIcon_msg_num);
    }

    @Test
    public void groupsWithBadgesOpenTheirModules() {
        MainActivity activity = MainScreen.open().get();
        RecyclerView groups = groups(activity);
        // Waits for three groups and for the third group's second module, the deepest view the
        // asserts read.
        Idle.until(() -> groups.getChildCount() == 3 && module(groups, 2, 1) != null);
        assertEquals("综治", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_work_title)).getText().toString());
        assertEquals("2", badge(groups, 0, 0).getText().toString());
        // A module with no badge keeps its view as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, badge(groups, 0, 1).getVisibility());
        // The third group's second module shows 99+ instead of a number.
        assertEquals("99+", badge(groups, 2, 1).getText().toString());

        MainScreen.click(module(groups, 0, 0));
        Intent page = MainScreen.next(activity);
        assertEquals(DDWeb.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("source_url").startsWith(BaseApplication.getWyUrl() + "zz/event/index.do?&userId=u1&"));
        assertEquals("筛选", page.getStringExtra("right_title"));
        // This module opens the native StarRatingActivity instead of a web page.
        MainScreen.click(module(groups, 2, 0));
        assertEquals(StarRatingActivity.class.getName(), MainScreen.next(activity).getComponent().getClassName());
    }

    @Test
    public void offlineTheModulesComeFromTheCache() {
        // The first, online load is what fills the cache the offline screen reads later.
        RecyclerView online = groups(MainScreen.open().get());
        Idle.until(() -> online.getAdapter().getItemCount() == 3);
        String wyUrl = BaseApplication.getWyUrl();
        // An unreachable host, so the second screen cannot load from the network.
        BaseApplication.setWyUrl("http://offline.example/18pwstest/");
        try {
            // A fresh MainActivity built while offline still reaches three groups, so they come
            // from the cache.
            RecyclerView offline = groups(Robolectric.buildActivity(MainActivity.class).setup().get());
            Idle.until(() -> offline.getAdapter().getItemCount() == 3);
        } finally {
            BaseApplication.setWyUrl(wyUrl);
        }
    }
}
