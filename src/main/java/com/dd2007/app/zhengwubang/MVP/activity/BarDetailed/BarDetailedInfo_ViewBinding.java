/*
 * Attaches BarDetailedInfo's chart field to the view with id demo_bar in the given root, after the
 * superclass constructor has bound the base-class views. unbind clears that field and then
 * delegates to the superclass.
 */
package com.dd2007.app.zhengwubang.MVP.activity.BarDetailed;

import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;
import com.dd2007.app.zhengwubang.view.DetailedBarInfo;

public class BarDetailedInfo_ViewBinding extends BaseActivity_ViewBinding {
  private BarDetailedInfo target;

  public BarDetailedInfo_ViewBinding(BarDetailedInfo target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the root has no view with this id or if that view is not a DetailedBarInfo. The
    // quoted text names the field in the error message.
    target.mDemoBar = Utils.findRequiredViewAsType(source, R.id.demo_bar, "field 'mDemoBar'", DetailedBarInfo.class);
  }

  @Override
  public void unbind() {
    BarDetailedInfo target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDemoBar = null;

    super.unbind();
  }
}
