/*
 * Assigns the activity's eight view fields from the inflated layout and nulls them again on
 * unbind. The activity is kept as the target so that unbind can clear the same fields.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.XunLuo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;

public class XunLuoActivity_ViewBinding implements Unbinder {
    private XunLuoActivity target;

    /**
     * Each lookup fails with an exception when the id is missing from the layout or the view has a
     * different type, so a layout change must keep all eight ids and their types.
     */
    public XunLuoActivity_ViewBinding(XunLuoActivity target, View source) {
        this.target = target;

        target.ivXunluoImg = Utils.findRequiredViewAsType(source, R.id.iv_xunluo_img, "field 'ivXunluoImg'", ImageView.class);
        target.tvXunluoTime = Utils.findRequiredViewAsType(source, R.id.tv_xunluo_time, "field 'tvXunluoTime'", TextView.class);
        target.tvXunluoData = Utils.findRequiredViewAsType(source, R.id.tv_xunluo_data, "field 'tvXunluoData'", TextView.class);
        target.tvXunluoName = Utils.findRequiredViewAsType(source, R.id.tv_xunluo_name, "field 'tvXunluoName'", TextView.class);
        target.tvXunluoAddr = Utils.findRequiredViewAsType(source, R.id.tv_xunluo_addr, "field 'tvXunluoAddr'", TextView.class);
        target.flJietu = Utils.findRequiredViewAsType(source, R.id.fl_jietu, "field 'flJietu'", FrameLayout.class);
        target.btnShuiyin = Utils.findRequiredViewAsType(source, R.id.btn_shuiyin, "field 'btnShuiyin'", Button.class);
        target.btnQuxiao = Utils.findRequiredViewAsType(source, R.id.btn_quxiao, "field 'btnQuxiao'", Button.class);
    }

    @Override
    public void unbind() {
        XunLuoActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivXunluoImg = null;
        target.tvXunluoTime = null;
        target.tvXunluoData = null;
        target.tvXunluoName = null;
        target.tvXunluoAddr = null;
        target.flJietu = null;
        target.btnShuiyin = null;
        target.btnQuxiao = null;
    }
}
