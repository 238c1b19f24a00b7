/*
 * Tests that open the party-affairs detail screen the way a user does. Each test builds the list
 * screen, taps a row, and feeds the intent that tap started into the detail activity, so the
 * extras under test come from the list's own code. Rows 0, 1 and 2 give the article, gallery and
 * video layouts. For video, the active network type and the autoplay preference decide whether
 * playback starts. Every test logs in first, and the player is released after each one.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.dangJianItemDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.partyWorkMore.PartyWorkMoreActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Each item type of the 党务公开 list (1 article, 2 gallery, 3 video) opened from the list as the user does. */
@RunWith(RobolectricTestRunner.class)
public class DangJianItemDetailsActivityTest {

    @Before
    public void login() {
        Session.login();
    }

    @After
    public void releaseVideo() {
        // The video library keeps the current player in static state, so releasing every player
        // keeps one test's video from leaking into the next.
        Jzvd.releaseAllVideos();
    }

    /** Taps row n of the party-affairs list and opens the detail screen with the intent it started. */
    private static DangJianItemDetailsActivity open(int row) {
        PartyWorkMoreActivity list = Robolectric.buildActivity(PartyWorkMoreActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The test waits for at least three rows because the tests tap rows 0 to 2.
        Idle.until(() -> rows.getChildCount() >= 3);
        rows.getChildAt(row).performClick();
        // The intent is taken off the started-activity queue, so each open() call reads only the
        // tap it just made.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(DangJianItemDetailsActivity.class, intent).setup().get();
    }

    /**
     * Sets a connected active network of the given ConnectivityManager type, and the player's
     * autoplay choice reads that network.
     */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void articleLoadsPartyOpenPage() {
        DangJianItemDetailsActivity activity = open(0);
        WebView web = activity.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page URL carries the logged-in user id near its start and the item id at its end.
        // Matching only both ends leaves the query parameters in between free.
        assertTrue(url, url.startsWith("http://sh.platform.example/18pwstest/dj/mobile/partyOpen/partyOpenPage.do?userId=u1&"));
        assertTrue(url, url.endsWith("&id=p1"));
        // The web view has to refuse mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertEquals("三月党费收缴公示", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void gallerySwipesWithCounterAndCaption() {
        DangJianItemDetailsActivity activity = open(1);
        ViewPager pager = activity.findViewById(R.id.vp_imgPager);
        TextView num = activity.findViewById(R.id.tv_img_num);
        TextView caption = activity.findViewById(R.id.tv_img_state);
        assertEquals(2, pager.getAdapter().getCount());
        // The counter is 1-based position over the total, so the first of two images reads "1/2".
        // The caption belongs to that image.
        Idle.until(() -> "1/2".equals(num.getText().toString()));
        assertEquals("支部大会", caption.getText().toString());
        // Passing false turns off the smooth scroll, so the page change and the counter update
        // happen without an animation.
        pager.setCurrentItem(1, false);
        Idle.until(() -> "2/2".equals(num.getText().toString()));
        assertEquals("主题党日", caption.getText().toString());
    }

    @Test
    public void videoPlaysByItselfOnWifi() {
        network(ConnectivityManager.TYPE_WIFI);
        DangJianItemDetailsActivity activity = open(2);
        JzvdStd video = activity.findViewById(R.id.jz_view);
        assertEquals("http://sh.platform.example/18pwstest/upload/party/p3.mp4", video.jzDataSource.getCurrentUrl().toString());
        // STATE_PREPARING shows that on Wi-Fi playback started with no tap.
        assertEquals(Jzvd.STATE_PREPARING, video.state);
        assertEquals("党课视频：初心与使命", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void videoWaitsOnMobileDataUnlessAutoplaySettingIsOn() {
        network(ConnectivityManager.TYPE_MOBILE);
        DangJianItemDetailsActivity activity = open(2);
        JzvdStd video = activity.findViewById(R.id.jz_view);
        // On mobile data the player stays in STATE_NORMAL, and the not-Wi-Fi question has not been
        // shown yet.
        assertEquals(Jzvd.STATE_NORMAL, video.state);
        String ask = activity.getString(cn.jzvd.R.string.tips_not_wifi);
        assertNotEquals(ask, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // With the preference on, opening the screen again taps start by itself. The player's own
        // mobile-data check then raises the tips_not_wifi dialog.
        PreferenceStore.setNoWifiVideoAutoPlay(true);
        open(2);
        // the start tap happened; on mobile data the player first asks before it spends data
        assertEquals(ask, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
