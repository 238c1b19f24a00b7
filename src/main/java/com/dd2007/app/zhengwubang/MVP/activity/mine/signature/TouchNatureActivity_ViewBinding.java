/*
 * Connects TouchNatureActivity's fields to views in the given root and routes save button clicks
 * to onViewClicked. unbind clears those fields and detaches the listener, and throws if it is
 * called a second time.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.signature;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;
import com.dd2007.app.zhengwubang.view.TouchSignature;

public class TouchNatureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TouchNatureActivity target;

  private View viewBtnSave;

  public TouchNatureActivity_ViewBinding(final TouchNatureActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTouchSignature = Utils.findRequiredViewAsType(source, R.id.touchSignature, "field 'mTouchSignature'", TouchSignature.class);
    // A missing view here throws at binding time, and the message names the field and the method.
    View view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    viewBtnSave = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap triggers a single
    // save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mImgSave = Utils.findRequiredViewAsType(source, R.id.img_Save, "field 'mImgSave'", ImageView.class);
  }

  @Override
  public void unbind() {
    TouchNatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTouchSignature = null;
    target.mBtnSave = null;
    target.mImgSave = null;

    // The button is kept in a field only so that its listener, which holds the activity, can be
    // removed here.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    super.unbind();
  }
}
