/*
 * Shows a drawing view for a handwritten signature. The save button writes the drawing to
 * signature.png in the root of external storage. Only if that write succeeds does it load the
 * view's bitmap into the preview image with Glide. The layout is inflated into the base activity's
 * content area and then bound, and the presenter is created through the base class's
 * createPresenter hook.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.signature;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.view.TouchSignature;

import java.io.IOException;

public class TouchNatureActivity extends BaseActivity implements TouchNatureContract.TouchNatureView {
    @BindView(R.id.touchSignature)
    TouchSignature mTouchSignature;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.img_Save)
    ImageView mImgSave;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before binding, because binding looks up the signature view,
        // button and image inside it.
        inflateContent(R.layout.touch_signature);
        ButterKnife.bind(this);
    }

    protected TouchNaturePresenter newPresenter() {
        return new TouchNaturePresenter(ClassName);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

        setStatusbar(this);
        this.setTopTitle("手势签名");
        setLeftButtonImage(R.mipmap.ic_action_return);
    }


    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        try {
            // The path is fixed, so each save overwrites the previous file.
            mTouchSignature.saveToFile(Environment.getExternalStorageDirectory().getPath() + "/signature.png");
        } catch (IOException e) {
            e.printStackTrace();
            showErrorMsg("签名保存失败");
            // Returning here leaves the preview unchanged when the file could not be written.
            return;
        }
        Bitmap bitMap = mTouchSignature.getBitMap();
        //设置指定图像
        Glide.with(this).load(bitMap).into(mImgSave);


    }
}
