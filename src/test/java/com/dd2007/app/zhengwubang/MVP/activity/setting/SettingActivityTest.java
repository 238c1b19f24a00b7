/*
 * Exercises the settings screen against the Backend returned by Session. The share-phone switch
 * reads its state from, and writes it to, the backend's user record. The no-Wi-Fi autoplay switch
 * persists to PreferenceStore, and clearing the cache deletes cache files but not app files. Three
 * rows open web and password screens with fixed extras, and quitting logs out both with and
 * without a reachable server. setUp logs in before each test; tearDown sets u1's isSharedPhone
 * back to 1 and destroys any MainActivity a test created, so the next test finds the user sharing
 * again.
 */
package com.dd2007.app.zhengwubang.MVP.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Switch;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhengwubang.MVP.activity.main.MainActivity;
import com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.EditPwd.EditPwdActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;
import com.dd2007.app.zhengwubang.web.DDWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private Backend server;
    /**
     * Created only by the quit tests, which need a MainActivity that starts the login screen; it
     * stays null otherwise, which tearDown checks before destroying.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        Session.login();
        server = Session.server();
    }

    @After
    public void tearDown() {
        // Reset unconditionally because the switch test writes 0 to the server and a failing test
        // may stop before restoring anything.
        server.find("users", "userId", "u1").addProperty("isSharedPhone", 1);
        if (main != null) main.destroy();
    }

    /** Opens the screen and waits for its QueryShare reply (u1 shares its number). */
    private SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch share = activity.findViewById(R.id.switch_sharephone);
        // The wait ends once the switch shows checked, which relies on u1 sharing its number;
        // tearDown restores that for each test.
        Idle.until(share::isChecked);
        return activity;
    }

    @Test
    public void shareSwitchReadsAndWritesTheServer() {
        Switch share = open().findViewById(R.id.switch_sharephone);
        // One click flips the switch from shared to not shared, so the server value must become 0.
        share.performClick();
        Idle.until(() -> "修改成功".equals(Session.toast()));
        assertEquals(0, server.find("users", "userId", "u1").get("isSharedPhone").getAsInt());
    }

    @Test
    public void shareSwitchRefusedByTheServerShowsWhy() {
        Switch share = open().findViewById(R.id.switch_sharephone);
        // Emptying the backend's token table makes the next request unauthenticated, so the
        // backend answers with the logged-in-elsewhere message and the stored value stays 1.
        server.tokens.clear();
        share.performClick();
        Idle.until(() -> "您的账号在别处登录，请重新登录".equals(Session.toast()));
        assertEquals(1, server.find("users", "userId", "u1").get("isSharedPhone").getAsInt());
    }

    @Test
    public void autoPlaySwitchIsKept() {
        open().findViewById(R.id.switch_no_wifi_auto_play).performClick();
        assertTrue(PreferenceStore.getNoWifiVideoAutoPlay());
        // A second, fresh screen must show the switch checked, proving the setting is read back
        // from storage and not only held in the view.
        assertTrue(((Switch) open().findViewById(R.id.switch_no_wifi_auto_play)).isChecked());
    }

    @Test
    public void clearCacheShowsTheSizeBeforeAndAfter() throws IOException {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // A 300 KiB file makes the cache size shown before clearing differ from the size shown
            // after.
            out.write(new byte[300 * 1024]);
        }
        File kept = new File(RuntimeEnvironment.getApplication().getFilesDir(), "kept.bin");
        // An empty file in the files directory shows that clearing is limited to the cache
        // directory.
        new FileOutputStream(kept).close();
        SettingActivity activity = open();
        TextView size = activity.findViewById(R.id.tv_cacheSize);
        String before = size.getText().toString();
        Idle.click(activity.findViewById(R.id.ll_clear_cache));
        assertEquals("清除成功", Session.toast());
        assertFalse(junk.exists());
        assertTrue(kept.exists());
        assertNotEquals(before, size.getText().toString());
    }

    @Test
    public void aboutPrivacyAndPasswordOpenTheirScreens() {
        SettingActivity activity = open();
        Idle.click(activity.findViewById(R.id.ll_about_us));
        // Each click is checked before the next, since getNextStartedActivity removes the intent
        // it returns from the recorded queue.
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(DDWeb.class.getName(), about.getComponent().getClassName());
        assertEquals("http://www.vendor.example/about", about.getStringExtra("source_url"));
        Idle.click(activity.findViewById(R.id.tv_xieyi));
        assertEquals("http://customer.example/staticPage/privacyPolicy.html",
                shadowOf(activity).getNextStartedActivity().getStringExtra("source_url"));
        Idle.click(activity.findViewById(R.id.ll_editpwd));
        Intent pwd = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPwdActivity.class.getName(), pwd.getComponent().getClassName());
        // The password screen is told where it was opened from through type_from, and it receives
        // the user's phone.
        assertEquals(3000, pwd.getIntExtra("type_from", 0));
        assertEquals("13800000001", pwd.getStringExtra("userPhone"));
    }

    @Test
    public void quitAsksLogsOutAndOpensLogin() {
        // MainActivity is only created, not resumed; the login screen is expected to be started
        // from it, so its shadow is the one watched.
        main = Robolectric.buildActivity(MainActivity.class).create();
        SettingActivity activity = open();
        // Drops intents the settings screen recorded while opening, so only what quitting starts
        // is seen.
        shadowOf(activity).clearNextStartedActivities();
        Idle.click(activity.findViewById(R.id.tv_quit));
        Idle.until(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity leaves the intent queued, so the assertion below can still pop
        // it.
        Idle.until(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("退出成功", Session.toast());
        assertTrue(activity.isFinishing());
        // No token on the backend maps to u1 any more, so the logout request reached the server.
        assertFalse(server.tokens.containsValue("u1"));
    }

    /** No network: the user is still logged out on the phone, as the message says. */
    @Test
    public void quitWithoutNetworkStillLogsOutHere() {
        main = Robolectric.buildActivity(MainActivity.class).create();
        SettingActivity activity = open();
        // The unreachable host is set after open, so the share query has already succeeded and
        // only the logout request fails.
        BaseApplication.setWyUrl("http://unknown-host.example/18pwstest/");
        shadowOf(activity).clearNextStartedActivities();
        Idle.click(activity.findViewById(R.id.tv_quit));
        Idle.until(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("当前网络异常，退出登录缓存数据将被清除", Session.toast());
        assertTrue(activity.isFinishing());
    }
}
