/*
 * Connects EditPwdActivity's bound fields to the views found in source and sends clicks on the
 * apply button to onViewClicked. unbind undoes all of it and may run only once.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.EditPwd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class EditPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditPwdActivity target;
  /**
   * Kept after binding so that unbind can remove the click listener from the same view.
   */
  private View viewBtnApply;

  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEdtvPwdOld = Utils.findRequiredViewAsType(source, R.id.edtv_pwd_old, "field 'mEdtvPwdOld'", EditText.class);
    target.mEdtvPwdNew = Utils.findRequiredViewAsType(source, R.id.edtv_pwd_new, "field 'mEdtvPwdNew'", EditText.class);
    target.mEdtvPwdNewAgain = Utils.findRequiredViewAsType(source, R.id.edtv_pwd_new_again, "field 'mEdtvPwdNewAgain'", EditText.class);
    // One lookup serves both the mBtnApply field and the click listener. That is why
    // findRequiredView is followed by castView rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply' and method 'onViewClicked'");
    target.mBtnApply = Utils.castView(view, R.id.btn_apply, "field 'mBtnApply'", TextView.class);
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPwdActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtvPwdOld = null;
    target.mEdtvPwdNew = null;
    target.mEdtvPwdNewAgain = null;
    target.mBtnApply = null;

    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;

    super.unbind();
  }
}
