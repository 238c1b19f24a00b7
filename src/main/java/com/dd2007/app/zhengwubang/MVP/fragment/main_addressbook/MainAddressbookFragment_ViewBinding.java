/*
 * Binds the address book fragment's title and back-button text views by id, failing if either is
 * missing, and clears both on unbind.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_addressbook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;

public class MainAddressbookFragment_ViewBinding implements Unbinder {
  private MainAddressbookFragment target;

  public MainAddressbookFragment_ViewBinding(MainAddressbookFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'btnLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    MainAddressbookFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnLeft = null;
  }
}
