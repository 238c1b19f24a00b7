/*
 * Fills the activity's recycler view and refresh layout fields with views found by id in the
 * source hierarchy, then clears them on unbind. findRequiredViewAsType fails if either id is
 * missing or has another view type, so the layout must contain both.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction.twoStudiesOneActionListData;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TwoStudiesListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TwoStudiesListActivity target;

    public TwoStudiesListActivity_ViewBinding(TwoStudiesListActivity target, View source) {
        super(target, source);
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TwoStudiesListActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
            target.smartRefreshLayout = null;
            super.unbind();
        }
    }
}
