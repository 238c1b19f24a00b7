/*
 * Connects PhotographNativeActivity's layout views to its fields and to onViewClicked through
 * Butter Knife, and undoes this in unbind. The constructor finds nine views by id and casts each
 * one into the activity's matching field. It then stores five button views and gives each a
 * debouncing listener that forwards the tap. Here takePhoto is only a click target and has no
 * field. unbind may run only once: it nulls the fields, detaches the listeners and finishes with
 * the base binding.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.photograph;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class PhotographNativeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private PhotographNativeActivity target;

  /**
   * Button views are kept so unbind can remove each listener from the same view it was set on.
   */
  private View takePhotoView;

  private View backBtnView;

  private View shBackBtnView;

  private View shSaveBtnView;

  private View cameraSwapView;

  /**
   * A missing id or a view of the wrong type makes Utils throw, naming the field or method from
   * the description string, so the layout must contain every id bound here.
   */
  public PhotographNativeActivity_ViewBinding(final PhotographNativeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.surface = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surface'", SurfaceView.class);
    target.rlPhotogrph = Utils.findRequiredViewAsType(source, R.id.rl_photogrph, "field 'rlPhotogrph'", RelativeLayout.class);
    target.rlShuiyin = Utils.findRequiredViewAsType(source, R.id.rl_shuiyin, "field 'rlShuiyin'", LinearLayout.class);
    target.ivXunluoImg = Utils.findRequiredViewAsType(source, R.id.iv_xunluo_img, "field 'ivXunluoImg'", ImageView.class);
    target.tvXunluoTime = Utils.findRequiredViewAsType(source, R.id.tv_xunluo_time, "field 'tvXunluoTime'", TextView.class);
    target.tvXunluoData = Utils.findRequiredViewAsType(source, R.id.tv_xunluo_data, "field 'tvXunluoData'", TextView.class);
    target.tvXunluoName = Utils.findRequiredViewAsType(source, R.id.tv_xunluo_name, "field 'tvXunluoName'", TextView.class);
    target.tvXunluoAddr = Utils.findRequiredViewAsType(source, R.id.tv_xunluo_addr, "field 'tvXunluoAddr'", TextView.class);
    target.flJietu = Utils.findRequiredViewAsType(source, R.id.fl_jietu, "field 'flJietu'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.takePhoto, "method 'onViewClicked'");
    takePhotoView = view;
    // Debouncing drops a tap that follows too closely on another, so a quick double tap on the
    // shutter reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining four buttons have no field; onViewClicked tells all five apart by the id of
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shBackBtn, "method 'onViewClicked'");
    shBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shSaveBtn, "method 'onViewClicked'");
    shSaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraSwap, "method 'onViewClicked'");
    cameraSwapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's fields, then removes each listener so the views stop holding the
   * activity through it, then clears the base binding; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    PhotographNativeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the cleanup, so any later call fails the check above.
    this.target = null;

    target.surface = null;
    target.rlPhotogrph = null;
    target.rlShuiyin = null;
    target.ivXunluoImg = null;
    target.tvXunluoTime = null;
    target.tvXunluoData = null;
    target.tvXunluoName = null;
    target.tvXunluoAddr = null;
    target.flJietu = null;

    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    shBackBtnView.setOnClickListener(null);
    shBackBtnView = null;
    shSaveBtnView.setOnClickListener(null);
    shSaveBtnView = null;
    cameraSwapView.setOnClickListener(null);
    cameraSwapView = null;

    super.unbind();
  }
}
