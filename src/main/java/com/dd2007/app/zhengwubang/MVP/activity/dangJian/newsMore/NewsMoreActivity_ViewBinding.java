/*
 * Binds the tab bar and the pager of NewsMoreActivity to their layout views, on top of the base
 * activity binding, and nulls them on unbind. A second unbind throws IllegalStateException,
 * because the stored target is cleared the first time.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.newsMore;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class NewsMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewsMoreActivity target;

    public NewsMoreActivity_ViewBinding(NewsMoreActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both views are required; a missing or wrongly typed view fails the bind.
        target.tabDangjian = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_dangjian, "field 'tabDangjian'", TabLayout.class);
        target.vpDangjian = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vp_dangjian, "field 'vpDangjian'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NewsMoreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabDangjian = null;
        target.vpDangjian = null;

        super.unbind();
    }
}
