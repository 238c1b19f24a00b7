/*
 * Binds each view field of DangJianItemDetailsActivity to its view in the inflated layout, and
 * clears those fields again on unbind. The constructor first lets the parent binding handle the
 * base activity's views, then looks up each id with findRequiredViewAsType, which fails the bind
 * if a view is missing or of the wrong class. unbind runs in reverse: it nulls this screen's
 * fields, then calls the parent.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.dangJianItemDetails;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class DangJianItemDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set only between construction and unbind; null means the bindings are already cleared.
     */
    private DangJianItemDetailsActivity target;

    public DangJianItemDetailsActivity_ViewBinding(DangJianItemDetailsActivity target, View source) {
        // The parent binds the base activity's shared views before this class binds the screen's
        // own.
        super(target, source);

        this.target = target;

        target.vpImgPager = Utils.findRequiredViewAsType(source, R.id.vp_imgPager, "field 'vpImgPager'", ViewPager.class);
        target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
        target.tvImgState = Utils.findRequiredViewAsType(source, R.id.tv_img_state, "field 'tvImgState'", TextView.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTeim = Utils.findRequiredViewAsType(source, R.id.tv_teim, "field 'tvTeim'", TextView.class);
        target.jzView = Utils.findRequiredViewAsType(source, R.id.jz_view, "field 'jzView'", JzvdStd.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DangJianItemDetailsActivity target = this.target;
        // A second call to unbind throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to its views once they are no longer
        // bound.
        target.vpImgPager = null;
        target.tvImgNum = null;
        target.tvImgState = null;
        target.rlImg = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvTeim = null;
        target.jzView = null;
        target.tvText = null;
        target.webView = null;
        target.llLayout = null;

        // The parent's views are cleared last, after this screen's fields.
        super.unbind();
    }
}
