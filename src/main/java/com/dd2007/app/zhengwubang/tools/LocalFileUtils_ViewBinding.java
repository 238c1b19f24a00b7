/*
 * Assigns LocalFileUtils' view fields from the layout by id and sends clicks on the send counter
 * to onViewClicked, and unbind undoes all of it. A required view that is missing or of the wrong
 * type makes the constructor throw an exception naming the field, and unbind may run only once,
 * since a second call throws IllegalStateException.
 */
package com.dd2007.app.zhengwubang.tools;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;

public class LocalFileUtils_ViewBinding implements Unbinder {
  private LocalFileUtils target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View totalNumView;

  public LocalFileUtils_ViewBinding(final LocalFileUtils target, View source) {
    this.target = target;

    View view;
    target.mToolBarFile = Utils.findRequiredViewAsType(source, R.id.toolBar_File, "field 'mToolBarFile'", Toolbar.class);
    target.mRvChooseFiles = Utils.findRequiredViewAsType(source, R.id.rv_choose_files, "field 'mRvChooseFiles'", RecyclerView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_totalSize, "field 'mTvTotalSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_totalNUM, "field 'mTvTotalNUM' and method 'onViewClicked'");
    target.mTvTotalNUM = Utils.castView(view, R.id.tv_totalNUM, "field 'mTvTotalNUM'", TextView.class);
    totalNumView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocalFileUtils target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.mToolBarFile = null;
    target.mRvChooseFiles = null;
    target.mLlContainer = null;
    target.mTvTotalSize = null;
    target.mTvTotalNUM = null;

    totalNumView.setOnClickListener(null);
    totalNumView = null;
  }
}
