/*
 * Checks where the splash screen leads. setUp fetches the backend and deletes stored app data, so
 * each test starts with nothing stored. splash stores a token, account and password, builds the
 * screen and returns the class name of the first activity it starts. The cases are nothing stored,
 * a good stored login, a wrong password, an unreachable server, an HTTP error, an unparsable
 * reply, and closing the screen before its delay ends.
 */
package com.dd2007.app.zhengwubang.MVP.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhengwubang.MVP.activity.main.MainActivity;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private Backend server;

    @Before
    public void setUp() {
        server = Session.server();
        BaseApplication.deleteData();
    }

    /** A stored token, account and password: the splash logs in silently. */
    private String splash(String account, String password) {
        PreferenceStore.putValue("user_token", "old-token");
        PreferenceStore.setUserAccount(account);
        PreferenceStore.setUserPassword(password);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued so the next line can pop it.
        Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void nothingStoredOpensLogin() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedLoginStillGoodLogsInSilently() {
        assertEquals(MainActivity.class.getName(), splash(Session.ACCOUNT, Session.PASSWORD));
        // The token the app now holds is one the backend issued, so the silent login replaced the
        // stored one.
        assertTrue(server.tokens.containsKey(BaseApplication.getToken()));
        assertEquals("u1", PreferenceStore.getUserId());
    }

    @Test
    public void storedPasswordNoLongerGoodOpensLoginWithMessage() {
        assertEquals(LoginActivity.class.getName(), splash(Session.ACCOUNT, "old-password"));
        assertEquals("账号或密码错误", Session.toast());
        // The account survives the failed login; only the password check failed.
        assertEquals(Session.ACCOUNT, PreferenceStore.getUserAccount());
    }

    @Test
    public void serverUnreachableOpensMainOnCachedData() {
        // With an unresolvable host there is no reply at all, and the stored login still leads to
        // the main screen.
        PreferenceStore.setWyUrl("http://unknown-host.example/18pwstest/");
        assertEquals(MainActivity.class.getName(), splash(Session.ACCOUNT, Session.PASSWORD));
    }

    /** WelcomePresenter's other error branch: the server answers HTTP 401 (a call it does not know under a company). */
    @Test
    public void httpErrorOpensLogin() {
        PreferenceStore.setWyUrl("http://sh.platform.example/18pwstest/old/");
        assertEquals(LoginActivity.class.getName(), splash(Session.ACCOUNT, Session.PASSWORD));
    }

    /** An empty reply to the silent login: the error is shown and the login screen opens. */
    @Test
    public void replyThatDoesNotParseOpensLogin() throws IOException {
        HttpServer empty = Session.emptyReplies();
        PreferenceStore.setWyUrl("http://sh.platform.example:" + empty.getAddress().getPort() + "/18pwstest/");
        assertEquals(LoginActivity.class.getName(), splash(Session.ACCOUNT, Session.PASSWORD));
        // Stopped once the splash has moved on, so the empty reply has already been taken.
        empty.stop(0);
        assertEquals("数据解析异常", Session.toast());
    }

    /** Closed before the splash delay ends: nothing is opened afterwards. */
    @Test
    public void closedBeforeTheDelayOpensNothing() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        controller.pause().stop().destroy();
        // Advancing the looper clock two seconds runs past the splash delay, so any task still
        // scheduled would run here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getNextStartedActivity returns null when nothing was started.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
