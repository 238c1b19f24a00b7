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
    private View c;

    public ScanHwActivity_ViewBinding(ScanHwActivity scanMLActivity, View view) {
        super(scanMLActivity, view);
        this.target = scanMLActivity;
        scanMLActivity.rim = Utils.findRequiredViewAsType(view, R.id.rim, "field 'rim'", FrameLayout.class);
        View lightView = Utils.findRequiredView(view, R.id.img_light, "field 'mImgLight' and method 'onClick'");
        scanMLActivity.mImgLight = Utils.castView(lightView, R.id.img_light, "field 'mImgLight'", ImageView.class);
        this.c = lightView;
        lightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                scanMLActivity.onClick(view);
            }
        });
        scanMLActivity.mQrLineView = Utils.findRequiredViewAsType(view, R.id.scan_line, "field 'mQrLineView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ScanHwActivity scanMLActivity = this.target;
        if (scanMLActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        scanMLActivity.rim = null;
        scanMLActivity.mImgLight = null;
        scanMLActivity.mQrLineView = null;
        this.c.setOnClickListener(null);
        this.c = null;
        super.unbind();
    }
}
