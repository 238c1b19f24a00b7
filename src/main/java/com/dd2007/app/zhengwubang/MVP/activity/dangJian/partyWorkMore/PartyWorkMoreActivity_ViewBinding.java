/*
 * ButterKnife binding for PartyWorkMoreActivity: after the base binding's constructor runs, it
 * fills the activity's list and refresh-layout fields from the root view, and it clears them again
 * on unbind.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.partyWorkMore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartyWorkMoreActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PartyWorkMoreActivity activity;

    public PartyWorkMoreActivity_ViewBinding(PartyWorkMoreActivity target, View source) {
        super(target, source);

        this.activity = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given type,
        // and the quoted text is used in the error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PartyWorkMoreActivity activity = this.activity;

        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The activity reference is cleared first, so a second unbind reaches the check above and
        // throws.
        this.activity = null;
        activity.recyclerView = null;
        activity.smartRefreshLayout = null;

        super.unbind();
    }
}
