/*
 * Drives the password screen against the stub Backend in its two modes, chosen by type_from: with
 * the old password (3000) and without it (2000). A successful change is shown by logging in with
 * the new password. A mismatch or a wrong old password must leave the server's stored password
 * unchanged. tearDown puts u1's password back, so each test starts from Session.PASSWORD.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.EditPwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class EditPwdActivityTest {

    private Backend server;

    @Before
    public void setUp() {
        Session.login();
        server = Session.server();
    }

    @After
    public void tearDown() {
        server.find("users", "userId", "u1").addProperty("password", Session.PASSWORD);
    }

    /** As SettingActivity (3000) and EditUserActivity (2000) open it. */
    private EditPwdActivity open(int typeFrom) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPwdActivity.class)
                .putExtra("userPhone", "13800000001").putExtra("type_from", typeFrom);
        return Robolectric.buildActivity(EditPwdActivity.class, intent).setup().get();
    }

    /**
     * Fills all three fields before pressing apply; mode 2000 passes an empty old password, since
     * that field is hidden there.
     */
    private void submit(EditPwdActivity activity, String old, String newPwd, String again) {
        ((EditText) activity.findViewById(R.id.edtv_pwd_old)).setText(old);
        ((EditText) activity.findViewById(R.id.edtv_pwd_new)).setText(newPwd);
        ((EditText) activity.findViewById(R.id.edtv_pwd_new_again)).setText(again);
        Idle.click(activity.findViewById(R.id.btn_apply));
    }

    @Test
    public void changeWithOldPasswordThenLogInWithTheNewOne() {
        EditPwdActivity activity = open(3000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edtv_pwd_old).getVisibility());
        submit(activity, Session.PASSWORD, "654321", "654321");
        Idle.until(activity::isFinishing);
        assertEquals("修改成功", Session.toast());
        // Logging in with the new password is the check that the server stored it.
        Session.login(Session.ACCOUNT, "654321");
    }

    @Test
    public void resetWithoutOldPasswordThenLogInWithTheNewOne() {
        EditPwdActivity activity = open(2000);
        assertEquals(View.GONE, activity.findViewById(R.id.edtv_pwd_old).getVisibility());
        submit(activity, "", "777888", "777888");
        Idle.until(activity::isFinishing);
        assertEquals("修改成功", Session.toast());
        Session.login(Session.ACCOUNT, "777888");
    }

    @Test
    public void mismatchedNewPasswordsAreNotSent() {
        EditPwdActivity activity = open(3000);
        submit(activity, Session.PASSWORD, "654321", "654322");
        // The mismatch toast is read at once, with no wait, and the first new-password field has
        // been cleared.
        assertEquals("两次输入的密码不一致", Session.toast());
        assertEquals("", ((EditText) activity.findViewById(R.id.edtv_pwd_new)).getText().toString());
        // The server still holds the old password, so no change took effect.
        assertEquals(Session.PASSWORD, server.find("users", "userId", "u1").get("password").getAsString());
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() {
        EditPwdActivity activity = open(3000);
        submit(activity, "000000", "654321", "654321");
        // The toast text comes from the server's reply, so the test waits for it; the screen stays
        // open afterwards.
        Idle.until(() -> "原密码错误".equals(Session.toast()));
        assertFalse(activity.isFinishing());
        assertEquals(Session.PASSWORD, server.find("users", "userId", "u1").get("password").getAsString());
    }
}
