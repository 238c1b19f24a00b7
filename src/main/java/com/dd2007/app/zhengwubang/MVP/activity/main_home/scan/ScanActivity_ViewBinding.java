/*
 * Binds ScanActivity's scanner and light fields to their layout views and routes taps on the light
 * image to onViewClicked through a debouncing listener. unbind reverses this and clears the
 * target, so a second call throws.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main_home.scan;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class ScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScanActivity target;

  private View lightView;

  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);
    View view;
    // The view is kept in lightView so unbind can remove its click listener.
    target.mImgLight = Utils.castView(view = Utils.findRequiredView(source, R.id.img_light, "field 'mImgLight' and method 'onViewClicked'"), R.id.img_light, "field 'mImgLight'", ImageView.class);
    lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
    target.mImgLight = null;

    lightView.setOnClickListener(null);
    lightView = null;

    super.unbind();
  }
}
