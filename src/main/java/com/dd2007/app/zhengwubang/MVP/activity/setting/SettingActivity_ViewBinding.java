/*
 * Butter Knife binding for SettingActivity: the constructor finds the three annotated views,
 * assigns them into the activity's fields, and wires five clickable views to onViewClicked. It
 * keeps the target and each clicked view so unbind can undo all of this: it nulls the activity
 * fields, detaches each listener and then calls the base unbind. The base constructor runs first
 * and the base unbind last, so they wrap this class's work.
 */
package com.dd2007.app.zhengwubang.MVP.activity.setting;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingActivity target;

    /**
     * Kept only so that unbind can detach their listeners.
     */
    private View viewEditPwd;
    private View viewQuit;
    private View viewAboutUs;
    private View viewClearCache;
    private View viewXieyi;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequired* throws if an id is missing or has the wrong type; the quoted field or
        // method name appears in the message.
        target.switchSharephone = Utils.findRequiredViewAsType(source, R.id.switch_sharephone, "field 'switchSharephone'", Switch.class);
        target.switchNoWifiAutoPlay = Utils.findRequiredViewAsType(source, R.id.switch_no_wifi_auto_play, "field 'switchNoWifiAutoPlay'", Switch.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cacheSize, "field 'tvCacheSize'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_editpwd, "method 'onViewClicked'");
        viewEditPwd = view;
        // The debouncing listener ignores further clicks until the main thread has handled this
        // one, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
        viewQuit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
        viewClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
        viewXieyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // target is cleared before anything else, so a second unbind call throws instead of
        // clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchSharephone = null;
        target.switchNoWifiAutoPlay = null;
        target.tvCacheSize = null;

        viewEditPwd.setOnClickListener(null);
        viewEditPwd = null;
        viewQuit.setOnClickListener(null);
        viewQuit = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewXieyi.setOnClickListener(null);
        viewXieyi = null;

        super.unbind();
    }
}
