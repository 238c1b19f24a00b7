/*
 * Binds the fragment's RecyclerView and all-read icon from the inflated layout by id, failing if
 * either view is missing, and clears both fields on unbind.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.mainMessage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;

public class MainMessageFragment_ViewBinding implements Unbinder {
  private MainMessageFragment target;

  public MainMessageFragment_ViewBinding(MainMessageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivAllRead = Utils.findRequiredViewAsType(source, R.id.iv_allRead, "field 'ivAllRead'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainMessageFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivAllRead = null;
  }
}
