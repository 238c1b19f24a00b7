/*
 * Binds MainWorkFragment's two view fields. The constructor looks each one up by id in the
 * inflated root and assigns it, throwing if a view is missing or of the wrong type. unbind clears
 * both fields, and a second unbind throws because target is nulled on the first.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;

public class MainWorkFragment_ViewBinding implements Unbinder {
    private MainWorkFragment target;

    public MainWorkFragment_ViewBinding(MainWorkFragment target, View source) {
        this.target = target;

        target.mLlTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'mLlTopBar'", LinearLayout.class);
        target.mRvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'mRvWork'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainWorkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTopBar = null;
        target.mRvWork = null;
    }
}
