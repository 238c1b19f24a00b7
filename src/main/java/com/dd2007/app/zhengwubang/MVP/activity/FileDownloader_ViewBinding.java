/*
 * Connects FileDownloader's annotated fields to the views in the given root and routes
 * cancel-button clicks to onViewClicked. unbind reverses this. Each lookup throws if its id is
 * missing or has the wrong type, and uses the quoted description in the error message. The button
 * view is kept in a field so that unbind can detach its listener later.
 */
package com.dd2007.app.zhengwubang.MVP.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;

public class FileDownloader_ViewBinding implements Unbinder {
  private FileDownloader target;

  private View btnCancelView;

  public FileDownloader_ViewBinding(final FileDownloader target, View source) {
    this.target = target;

    View view;
    target.tvFileSavePath = Utils.findRequiredViewAsType(source, R.id.tv_file_save_path, "field 'tvFileSavePath'", TextView.class);
    target.taskPb = Utils.findRequiredViewAsType(source, R.id.task_pb, "field 'taskPb'", ProgressBar.class);
    // The button is looked up once, and that one view is both cast for the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FileDownloader target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileSavePath = null;
    target.taskPb = null;
    target.btnCancel = null;

    // Detaching the listener stops a late click from reaching the activity after its fields have
    // been cleared.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
