/*
 * Connects ForgotPwdActivity's bound fields to the views found in source. Clicks on the get-code
 * label and the next button both go to onViewClicked, which tells them apart by view id. unbind
 * clears every field, removes both listeners, and may run only once.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.ForgotPwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class ForgotPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPwdActivity target;

  /**
   * This field and viewForgotNext keep the clickable views so that unbind can remove their
   * listeners.
   */
  private View viewGetVerifyCode;

  private View viewForgotNext;

  public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEdtvPwdForgotPhone = Utils.findRequiredViewAsType(source, R.id.edtv_pwd_forgot_phone, "field 'mEdtvPwdForgotPhone'", EditText.class);
    target.mEdtvPwdForgotVerifyCode = Utils.findRequiredViewAsType(source, R.id.edtv_pwd_forgot_verifyCode, "field 'mEdtvPwdForgotVerifyCode'", EditText.class);
    // findRequiredView fails at bind time if the layout lacks the id, so every view referenced
    // here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_pwd_forgot_getVerifyCode, "field 'mTvPwdForgotGetVerifyCode' and method 'onViewClicked'");
    target.mTvPwdForgotGetVerifyCode = Utils.castView(view, R.id.tv_pwd_forgot_getVerifyCode, "field 'mTvPwdForgotGetVerifyCode'", TextView.class);
    viewGetVerifyCode = view;
    // DebouncingOnClickListener passes a click on only when no other click is being handled. A
    // quick double tap therefore does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_pwd_forgot_next, "field 'mBtnEditPwdForgotNext' and method 'onViewClicked'");
    target.mBtnEditPwdForgotNext = Utils.castView(view, R.id.btn_edit_pwd_forgot_next, "field 'mBtnEditPwdForgotNext'", Button.class);
    viewForgotNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPwdActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtvPwdForgotPhone = null;
    target.mEdtvPwdForgotVerifyCode = null;
    target.mTvPwdForgotGetVerifyCode = null;
    target.mBtnEditPwdForgotNext = null;

    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewForgotNext.setOnClickListener(null);
    viewForgotNext = null;

    super.unbind();
  }
}
