/*
 * Empty model and view contracts for the dialog; the view inherits everything from BaseView.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.dialog;

import com.dd2007.app.zhengwubang.base.BaseView;

public class DialogContract {

    public interface DialogModel {
    }

    public interface DialogView extends BaseView {

    }
}
