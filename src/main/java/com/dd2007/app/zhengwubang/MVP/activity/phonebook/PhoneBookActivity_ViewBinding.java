/*
 * Wires the list screen's RecyclerView and search box to PhoneBookActivity's fields by id. On
 * unbind it clears them, after which the base binding releases its own views.
 */
package com.dd2007.app.zhengwubang.MVP.activity.phonebook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class PhoneBookActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PhoneBookActivity activity;

    public PhoneBookActivity_ViewBinding(PhoneBookActivity target, View source) {
        super(target, source);
        this.activity = target;

        // Each lookup throws, naming the field, if the layout lacks the id or the view has another
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        PhoneBookActivity target = this.activity;

        // Unbinding twice throws, because the first call nulls activity before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;
        target.mRecyclerView = null;
        target.editSearch = null;

        super.unbind();
    }
}
