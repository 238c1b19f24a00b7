/*
 * Connects BaseActivity to its top-bar views. The constructor finds btnLeft, tvTitle and btnRight
 * in the source view, stores the first two in the activity's fields and gives all three a click
 * listener that forwards to onTopMenuClick. unbind undoes all of this and may run only once.
 */
package com.dd2007.app.zhengwubang.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View btnLeftView;

  private View tvTitleView;

  private View btnRightView;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing, so the layout must
    // contain all three views.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onTopMenuClick'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    // The debouncing listener drops repeat taps that arrive right after a handled one, so a quick
    // double tap calls onTopMenuClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onTopMenuClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopMenuClick(v);
      }
    });
    // btnRight gets only a listener here. Its field is assigned in BaseActivity.onCreate.
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'onTopMenuClick'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopMenuClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
