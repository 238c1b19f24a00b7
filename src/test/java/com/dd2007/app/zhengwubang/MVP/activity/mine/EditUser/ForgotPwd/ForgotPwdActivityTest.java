/*
 * Walks the forgotten-password flow without a login. It requests an SMS code for MOBILE, enters
 * the code the stub Backend issued, moves on to EditPwdActivity in phone mode, sets a new password
 * and logs in with it. A wrong code must stop the flow at the first screen with the server's
 * message.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.ForgotPwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.EditPwd.EditPwdActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class ForgotPwdActivityTest {

    private static final String MOBILE = "13800000001";
    private Backend server;

    @Before
    public void setUp() {
        server = Session.server();
        // Runs BaseApplication.deleteData() and makes no Session.login(), so this flow starts
        // without the login the other screen tests make.
        BaseApplication.deleteData();
    }

    /** Lets ButterKnife's click debouncer (a static flag) re-enable itself before the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.find("users", "mobile", MOBILE).addProperty("password", Session.PASSWORD);
    }

    /**
     * Clicks and then idles the main looper, so the click's posted work and the debouncer's reset
     * both run before the next step.
     */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smsCodeResetsThePassword() {
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.edtv_pwd_forgot_phone)).setText(MOBILE);
        click(forgot, R.id.tv_pwd_forgot_getVerifyCode);
        Idle.until(() -> Session.toast() != null);
        assertEquals("验证码发送成功", Session.toast());
        TextView getCode = forgot.findViewById(R.id.tv_pwd_forgot_getVerifyCode);
        // After a code is sent, the button counts down, its text ending in the seconds-until-retry
        // suffix, and it cannot be clicked again.
        assertTrue(getCode.getText().toString().endsWith("秒重新获取"));
        assertFalse(getCode.isClickable());

        ((EditText) forgot.findViewById(R.id.edtv_pwd_forgot_verifyCode)).setText(server.codes.get(MOBILE));
        // The code typed just above is the one server.codes holds for MOBILE, so the server's
        // check passes.
        click(forgot, R.id.btn_edit_pwd_forgot_next);
        Idle.until(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        Intent edit = shadowOf(forgot).getNextStartedActivity();
        // The next screen must be opened with TYPE_EDIT_BY_PHONE under EditPwdActivity.TYPE; the
        // default of -1 makes a missing extra fail.
        assertEquals(EditPwdActivity.TYPE_EDIT_BY_PHONE, edit.getIntExtra(EditPwdActivity.TYPE, -1));

        // The started intent is used as is to build the password screen, so that screen gets
        // exactly the extras the app sent.
        EditPwdActivity editPwd = Robolectric.buildActivity(EditPwdActivity.class, edit).setup().get();
        ((EditText) editPwd.findViewById(R.id.edtv_pwd_new)).setText("654321");
        ((EditText) editPwd.findViewById(R.id.edtv_pwd_new_again)).setText("654321");
        click(editPwd, R.id.btn_apply);
        Idle.until(editPwd::isFinishing);
        assertEquals("修改成功", Session.toast());
        Session.login(Session.ACCOUNT, "654321");
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.edtv_pwd_forgot_phone)).setText(MOBILE);
        ((EditText) forgot.findViewById(R.id.edtv_pwd_forgot_verifyCode)).setText("000000");
        click(forgot, R.id.btn_edit_pwd_forgot_next);
        Idle.until(() -> Session.toast() != null);
        assertEquals("验证码错误", Session.toast());
        // No screen was started, so the flow stopped at the code check.
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }
}
