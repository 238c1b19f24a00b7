/*
 * Connects the dialog's title, list and progress bar fields to views in its layout and later
 * clears them. The constructor looks up each view by id and fails if it is missing or of the wrong
 * type. unbind nulls the fields and its own target, so a second call throws IllegalStateException.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;

public class BottomSheetDialogWGB_ViewBinding implements Unbinder {
  private BottomSheetDialogWGB target;

  public BottomSheetDialogWGB_ViewBinding(BottomSheetDialogWGB target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDialogProgress = Utils.findRequiredViewAsType(source, R.id.dialog_progress, "field 'mDialogProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BottomSheetDialogWGB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mDialogProgress = null;
  }
}
