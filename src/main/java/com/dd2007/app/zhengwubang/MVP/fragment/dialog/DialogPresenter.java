/*
 * Creates the dialog's model with the given tag and turns progress display off; it adds no
 * actions.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.dialog;

import com.dd2007.app.zhengwubang.base.BasePresenter;

public class DialogPresenter extends BasePresenter<DialogContract.DialogView> {

    private DialogContract.DialogModel model;

    public DialogPresenter(String tag) {
        model = new DialogModelImpl(tag);
        setShowProgress(false);
    }
}
