/*
 * Runs the first step of password recovery. The user enters a phone number, requests a
 * verification code through ForgotPwdPresenter, and submits the code to be checked. Requesting a
 * code also starts a 60 second VerifyCountDownTimer. Its ticks are posted to WeakHandler, which
 * updates the get-code label and keeps it unclickable until the count ends. When the presenter
 * reports the code as valid, the screen opens EditPwdActivity in TYPE_EDIT_BY_PHONE mode with the
 * phone number and closes itself. onDestroy cancels the timer and clears any pending messages.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.ForgotPwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.EditPwd.EditPwdActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BasePresenter;

import java.lang.ref.WeakReference;

/**
 * describe：找回密碼
 */

public class ForgotPwdActivity extends BaseActivity implements ForgotPwdContract.ForgotPwdView {
    /**
     * 获取验证码倒计时
     */
    public static final int GET_VERIFY = 1;
    @BindView(R.id.edtv_pwd_forgot_phone)
    EditText mEdtvPwdForgotPhone;
    @BindView(R.id.edtv_pwd_forgot_verifyCode)
    EditText mEdtvPwdForgotVerifyCode;
    @BindView(R.id.tv_pwd_forgot_getVerifyCode)
    TextView mTvPwdForgotGetVerifyCode;
    @BindView(R.id.btn_edit_pwd_forgot_next)
    Button mBtnEditPwdForgotNext;

    /**
     * Created on the first code request and dropped in releaseCountDown.
     */
    private WeakHandler handler;
    private VerifyCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.user_edit_forgot_pwd);
    }

    @Override
    protected void initViews() {
        setLeftButtonImage(R.mipmap.ic_action_return);
        setTopTitle("找回密码");
        setStatusbar(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCountDown();
    }

    protected ForgotPwdPresenter newPresenter() {
        return new ForgotPwdPresenter(ClassName);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * 释放资源
     */
    private void releaseCountDown() {
        // The timer is cancelled before handler is set to null, because onTick calls
        // handler.sendMessage without a null check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        if (handler != null && handler.hasMessages(GET_VERIFY)) {
            handler.removeMessages(GET_VERIFY);
        }
        handler = null;
    }

    @OnClick({R.id.tv_pwd_forgot_getVerifyCode, R.id.btn_edit_pwd_forgot_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pwd_forgot_getVerifyCode://获取验证码
                // Getting a code requires exactly 11 characters. Any other length, including an
                // empty field, shows a toast and sends nothing.
                if (TextUtils.isEmpty(mEdtvPwdForgotPhone.getText().toString()) || mEdtvPwdForgotPhone.getText().toString().length() != 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                requestVerifyCode();
                break;
            case R.id.btn_edit_pwd_forgot_next:
                // The next step only checks that the phone and the code are not empty. It does not
                // check for 11 characters.
                if (TextUtils.isEmpty(mEdtvPwdForgotPhone.getText().toString())) {
                    showErrorMsg("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(mEdtvPwdForgotVerifyCode.getText().toString())) {
                    showErrorMsg("请输入验证码");
                    return;
                }
                ((ForgotPwdPresenter) presenter).verifyCode(mEdtvPwdForgotPhone.getText().toString(), mEdtvPwdForgotVerifyCode.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * The countdown starts as soon as the request is sent, without waiting for the server's
     * answer. If a timer was already running, cancel followed by start restarts a full 60000 ms
     * count.
     */
    private void requestVerifyCode() {
        ((ForgotPwdPresenter) presenter).sendVerifyCode(mEdtvPwdForgotPhone.getText().toString());
        if (handler == null) {
            handler = new WeakHandler(this);
        }
        if (countDownTimer == null) {
            countDownTimer = new VerifyCountDownTimer(60000, 1000);
        }
        countDownTimer.cancel();
        countDownTimer.start();
    }

    /**
     * A value of zero or less restores the clickable, theme-coloured label. A positive value
     * disables the label and shows the seconds left; for example, 42 gives "42秒重新获取".
     */
    private void updateCountDownText(int secondsLeft) {
        if (secondsLeft <= 0) {
            mTvPwdForgotGetVerifyCode.setClickable(true);
            mTvPwdForgotGetVerifyCode.setTextColor(this.getResources().getColor(R.color.themeColor));
            mTvPwdForgotGetVerifyCode.setText("获取验证码");
        } else {
            mTvPwdForgotGetVerifyCode.setClickable(false);
            mTvPwdForgotGetVerifyCode.setTextColor(this.getResources().getColor(R.color.dividerLine_color));
            mTvPwdForgotGetVerifyCode.setText(secondsLeft + "秒重新获取");
        }
    }

    /**
     * The phone number is read from the field when verification succeeds and passed to
     * EditPwdActivity. finish removes this screen from the back stack, so pressing back does not
     * return to it.
     */
    @Override
    public void verifyCodeSuccess() {
        // 跳转到修改页面
        startActivity(new Intent(this, EditPwdActivity.class).putExtra(EditPwdActivity.TYPE, EditPwdActivity.TYPE_EDIT_BY_PHONE).putExtra(EditPwdActivity.USER_PHONE, mEdtvPwdForgotPhone.getText().toString()));
        finish();
    }

    @Override
    public void sendVerifyCodeSuccess() {
        mEdtvPwdForgotVerifyCode.requestFocus();
    }

    /**
     * Static, and holds the activity only through a WeakReference, so a queued countdown message
     * does not keep a destroyed activity reachable. Once the activity is gone, messages are
     * ignored.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<Activity> activityRef;
        private ForgotPwdActivity activity;

        public WeakHandler(Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            activity = (ForgotPwdActivity) activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case GET_VERIFY:
                    activity.updateCountDownText(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Non-static, so onFinish can call updateCountDownText on the activity directly, while each
     * tick goes through handler.
     */
    private class VerifyCountDownTimer extends CountDownTimer {

        public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Message msg = new Message();
            // Integer division truncates, so 59990 ms left gives arg1 = 59.
            msg.arg1 = (int) (millisUntilFinished / 1000);
            msg.what = GET_VERIFY;
            handler.sendMessage(msg);
        }

        @Override
        public void onFinish() {
            updateCountDownText(0);
        }
    }
}
