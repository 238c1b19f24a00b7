/*
 * Binds the fragment's list and refresh-layout fields from a root view and clears them again. The
 * constructor finds each view by id and fails if a view is missing or has another type. unbind
 * nulls both fields and may run only once, because a second call finds target null and throws.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_dangjian.dangjian_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DangJianListFragment_ViewBinding implements Unbinder {
    private DangJianListFragment target;

    public DangJianListFragment_ViewBinding(DangJianListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DangJianListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
