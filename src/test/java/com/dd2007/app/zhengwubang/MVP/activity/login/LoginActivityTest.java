/*
 * Tests for the login screen, run against the stub backend from Session.server(). Before each test
 * the app data is wiped and the static database handle is dropped, so each test starts as a first
 * run. After each test the main looper runs until idle. start() grants permissions before building
 * the screen so the permission guide stays away, and tapLogin fills both fields, taps login and
 * runs the posted work. The tests cover one company, several companies, a single-company sheet, no
 * company, a wrong password, empty fields, back, the privacy text, the password eye, and
 * permission denial.
 */
package com.dd2007.app.zhengwubang.MVP.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MVP.activity.main.MainActivity;
import com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.ForgotPwd.ForgotPwdActivity;
import com.dd2007.app.zhengwubang.MVP.fragment.dialog.BottomSheetDialogWGB;
import com.dd2007.app.zhengwubang.MVP.fragment.dialog.PermissionGuideDialog;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.tools.DatabaseHelper;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;
import com.google.gson.JsonNull;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The test reads and changes the stub server's users and tokens.
     */
    private Backend server;

    @Before
    public void setUp() {
        server = Session.server();
        // Wiping the data restores first-run state; the privacy-text test relies on this.
        BaseApplication.deleteData();
        DatabaseHelper.database = null; // a LiteOrm opened by an earlier test points at that test's data dir
    }

    /** Lets ButterKnife's click debouncer (a static flag) re-enable itself before the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginActivity start() {
        // Granting first keeps the permission guide from opening over the login screen.
        Session.grantPermissions();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void tapLogin(LoginActivity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        // Running the looper lets the click's posted work and toasts finish before any checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oneCompanyLogsInAndSavesTheSession() {
        Session.login();
        assertEquals("http://sh.platform.example/18pwstest/", PreferenceStore.getWyUrl());
        // The token the app saved has to map to user u1 in the server's token table.
        assertEquals("u1", server.tokens.get(BaseApplication.getToken()));
        assertEquals("u1", PreferenceStore.getUserId());
        assertEquals(Session.ACCOUNT, PreferenceStore.getUserAccount());
        assertEquals("HT2018001", PreferenceStore.getValue("wy_contractno"));
        // The app's database file is opened read-only, and the two grid rows saved by login are
        // counted.
        String db = RuntimeEnvironment.getApplication().getDatabasePath("wuguanban.db").getPath();
        try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = sql.rawQuery("SELECT id FROM main_grids ORDER BY id", null)) {
            assertEquals(2, c.getCount());
        }
    }

    @Test
    public void loginWithoutSexIsSaved() {
        // The user's sex is made JSON null on the server. The finally block sets it back to "1"
        // even if login throws, so later tests see the normal user.
        server.find("users", "userId", "u1").add("sex", JsonNull.INSTANCE);
        try {
            Session.login();
        } finally {
            server.find("users", "userId", "u1").addProperty("sex", "1");
        }
        assertEquals("u1", PreferenceStore.getUserId());
    }

    @Test
    public void severalCompaniesArePickedFromTheSheet() {
        LoginActivity activity = start();
        tapLogin(activity, "lina", "abc123");
        // The company sheet comes from an asynchronous query, so the test polls for its fragment
        // tag.
        Idle.until(() -> activity.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET_DIALOG") != null);
        BottomSheetDialogWGB sheet = (BottomSheetDialogWGB) activity.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET_DIALOG");
        RecyclerView list = sheet.getDialog().findViewById(R.id.recyclerView);
        Idle.until(() -> list.getChildCount() == 2);
        View second = list.getChildAt(1);
        assertEquals("东区分站", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        // Picking the second company saves its URL as the base URL and opens the main screen.
        second.performClick();
        Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("http://sh.platform.example/dongqu/", PreferenceStore.getWyUrl());
    }

    /** A sheet with one company keeps showing while it logs in: the login comes when its 2.3 s countdown ends. */
    @Test
    public void sheetWithOneCompanyLogsInWhenItsCountdownEnds() {
        LoginActivity activity = start();
        ((EditText) activity.findViewById(R.id.et_account)).setText(Session.ACCOUNT);
        ((EditText) activity.findViewById(R.id.et_password)).setText(Session.PASSWORD);
        // The one-company reply goes directly into showQueryPropertyUser, and the fields were
        // filled first so the countdown's login has credentials.
        activity.showQueryPropertyUser("{state:true,data:[{name:'总站',url:'http://sh.platform.example/18pwstest'}]}");
        // At 2 s, before the 2.3 s countdown ends, the sheet still shows and no screen has
        // started, but the company URL is already saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET_DIALOG") != null);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals("http://sh.platform.example/18pwstest/", PreferenceStore.getWyUrl());
        // The remaining countdown runs, and then login opens the main screen.
        Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountWithoutCompanyIsTold() {
        LoginActivity activity = start();
        tapLogin(activity, "nobody", "x");
        // The company lookup is asynchronous, so the test polls until a toast appears.
        Idle.until(() -> Session.toast() != null);
        assertEquals("未查询到物业公司", Session.toast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = start();
        tapLogin(activity, Session.ACCOUNT, "wrong");
        Idle.until(() -> Session.toast() != null);
        assertEquals("账号或密码错误", Session.toast());
        // A failed login must not start any screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyAccountOrPasswordIsRefused() {
        LoginActivity activity = start();
        tapLogin(activity, "", "x");
        // The empty-field checks run before any request, so the toast is present right after the
        // tap.
        assertEquals("账号不能为空", Session.toast());
        tapLogin(activity, "zhangsan", "");
        assertEquals("密码不能为空", Session.toast());
    }

    @Test
    public void firstBackOnlyWarns() {
        LoginActivity activity = start();
        activity.onBackPressed();
        assertEquals("再按一次退出程序", Session.toast());
        // The first back press only shows the warning; the activity must not finish.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void privacyTextShowsOnTheFirstRunOnly() {
        LoginActivity first = start();
        View text = first.findViewById(R.id.rl_xieyibg);
        assertEquals(View.VISIBLE, text.getVisibility());
        first.findViewById(R.id.tv_xieyiConfirm).performClick();
        assertEquals(View.GONE, text.getVisibility());
        // A second start inside the same test keeps the stored confirmation, so the privacy text
        // stays hidden.
        assertEquals(View.GONE, start().findViewById(R.id.rl_xieyibg).getVisibility());
    }

    @Test
    public void eyeTogglesThePasswordAndLinkOpensForgotPassword() {
        LoginActivity activity = start();
        EditText password = activity.findViewById(R.id.et_password);
        activity.findViewById(R.id.iv_is_hide).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // The looper runs between taps so the click debouncer re-enables; otherwise the second tap
        // would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_is_hide).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_resetPwd).performClick();
        assertEquals(ForgotPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingPermissionsShowTheGuideAndPermanentDenialOpensSettings() {
        // This build skips granting permissions, so the guide dialog tagged "guide_prems" appears,
        // listing three permissions.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionGuideDialog guide = (PermissionGuideDialog) activity.getSupportFragmentManager().findFragmentByTag("guide_prems");
        GridView grid = guide.getDialog().findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        guide.getDialog().findViewById(R.id.tv_next).performClick();
        // The guide's next button requests the permissions under code 1001.
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Denying every requested permission is treated as permanent denial, and the activity
        // opens its own app-details settings page.
        activity.onRequestPermissionsResult(1001, asked, denied);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
    }
}
