/*
 * ButterKnife binding for BaseLandscapeActivity. The constructor fills btnLeft and tvTitle from
 * the source view and routes clicks on the left button, title and right button to onTopMenuClick;
 * unbind reverses this once.
 */
package com.dd2007.app.zhengwubang.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;

public class BaseLandscapeActivity_ViewBinding implements Unbinder {
  private BaseLandscapeActivity target;

  private View viewBtnLeft;

  private View viewTvTitle;

  private View viewBtnRight;

  public BaseLandscapeActivity_ViewBinding(final BaseLandscapeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and its message uses this description of
    // the field and method.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onTopMenuClick'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", Button.class);
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTopMenuClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onTopMenuClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTopMenuClick(clicked);
      }
    });
    // btnRight is not assigned here because the activity sets that field itself in onCreate, so
    // only the click listener is attached.
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'onTopMenuClick'");
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTopMenuClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseLandscapeActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
  }
}
