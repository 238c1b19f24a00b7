/*
 * Binds ScanHwActivity's rim, light button and scan line views. Clicks on the light button go to
 * its onClick through a debouncing listener, and unbind clears the fields and the listener.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main_home.scanHw;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class ScanHwActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ScanHwActivity target;
    private View lightView;

    public ScanHwActivity_ViewBinding(ScanHwActivity target, View view) {
        super(target, view);
        this.target = target;
        target.rim = Utils.findRequiredViewAsType(view, R.id.rim, "field 'rim'", FrameLayout.class);
        // The light view is kept in a field so that unbind can remove the click listener set on
        // it.
        View lightView = Utils.findRequiredView(view, R.id.img_light, "field 'mImgLight' and method 'onClick'");
        target.mImgLight = Utils.castView(lightView, R.id.img_light, "field 'mImgLight'", ImageView.class);
        this.lightView = lightView;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap calls onClick once.
        lightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mQrLineView = Utils.findRequiredViewAsType(view, R.id.scan_line, "field 'mQrLineView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ScanHwActivity target = this.target;
        // Throws on a second unbind, when target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rim = null;
        target.mImgLight = null;
        target.mQrLineView = null;
        // Removing the listener stops a late click from reaching the activity after unbinding.
        this.lightView.setOnClickListener(null);
        this.lightView = null;
        super.unbind();
    }
}
