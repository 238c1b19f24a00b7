/*
 * Binds ImageShowActivity's image view and makes a tap on it call onViewClicked. The base-class
 * views are handled by the superclass constructor and by super.unbind. unbind clears the field and
 * the listener before delegating to the superclass, and throws if it is called a second time.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ImageShow;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class ImageShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageShowActivity target;

  private View imageShowView;

  public ImageShowActivity_ViewBinding(final ImageShowActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // One lookup supplies both the field and the click target. It throws if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_image_show, "field 'ivImageShow' and method 'onViewClicked'");
    target.ivImageShow = Utils.castView(view, R.id.iv_image_show, "field 'ivImageShow'", ImageView.class);
    imageShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImageShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageShow = null;

    // Removing the listener stops a tap from calling finish on an activity whose bindings are
    // already cleared.
    imageShowView.setOnClickListener(null);
    imageShowView = null;

    super.unbind();
  }
}
