/*
 * Tests for the news screen: a tab layout over a pager where every tab is a fragment whose "type"
 * argument chooses its list. A fixed recommended tab with type "1" comes first, then one tab per
 * news type sent by the server. Setup logs in and waits until the pager has an adapter, and
 * list(type) finds the RecyclerView of the matching fragment. The tests check tab titles, list
 * rows, the detail intent a row opens, and that moving off a tab stops its video.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.newsMore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.dangJianItemDetails.DangJianItemDetailsActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NewsMoreActivityTest {

    /**
     * The activity and pager are rebuilt for every test, so nothing carries over between tests.
     */
    private NewsMoreActivity activity;
    private ViewPager pager;

    @Before
    public void open() {
        Session.login();
        activity = Robolectric.buildActivity(NewsMoreActivity.class).setup().get();
        pager = activity.findViewById(R.id.vp_dangjian);
        Idle.until(() -> pager.getAdapter() != null);
    }

    /** The list of the tab whose fragment was made with that type (the tab's news type id, "1" for 推荐). */
    private RecyclerView list(String type) {
        // Only fragments that are already attached and have a view can match. Until a tab's
        // fragment exists this returns null, so callers poll it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    @Test
    public void recommendTabThenOneTabPerTypeAndItemOpensDetail() {
        TabLayout tabs = activity.findViewById(R.id.tab_dangjian);
        // Three tabs: the fixed recommended tab plus the two types the server returns.
        assertEquals(3, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("时政要闻", tabs.getTabAt(1).getText());
        assertEquals("基层动态", tabs.getTabAt(2).getText());

        RecyclerView recommended = list("1");
        Idle.until(() -> recommended.getChildCount() > 2);
        assertEquals("街道召开基层治理推进会", ((TextView) recommended.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        assertEquals("党员志愿服务进社区", ((TextView) recommended.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        tabs.getTabAt(1).select();
        // Selecting a tab builds its fragment later, so the test polls both for the list to exist
        // and for it to have rows.
        Idle.until(() -> list("t1") != null && list("t1").getChildCount() > 2);
        list("t1").getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DangJianItemDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The detail intent takes the type "1" and the title of the tab it was opened from.
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("时政要闻", next.getStringExtra("title"));
    }

    @Test
    public void leavingATabStopsItsVideo() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // On mobile data a start tap first asks before playing, so setting Wi-Fi lets the tap
        // start playback at once.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Page 2 is the second news type, whose fragment has type "t2".
        pager.setCurrentItem(2);
        Idle.until(() -> list("t2") != null && list("t2").getChildCount() > 1);
        JzvdStd video = list("t2").getChildAt(1).findViewById(R.id.jz_view);
        video.startButton.performClick();
        // CURRENT_JZVD pointing at this player proves that the tap started it.
        assertSame(video, Jzvd.CURRENT_JZVD);

        pager.setCurrentItem(0);
        // Going back to page 0 has to clear the current player and return the video to
        // STATE_NORMAL.
        assertNull(Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_NORMAL, video.state);
    }
}
