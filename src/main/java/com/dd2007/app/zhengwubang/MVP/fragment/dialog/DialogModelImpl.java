/*
 * Dialog model that adds nothing beyond BaseModel, only passing the tag to it.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.dialog;

import com.dd2007.app.zhengwubang.base.BaseModel;

public class DialogModelImpl extends BaseModel implements DialogContract.DialogModel {
    public DialogModelImpl(String tag) {
        super(tag);
    }
}
