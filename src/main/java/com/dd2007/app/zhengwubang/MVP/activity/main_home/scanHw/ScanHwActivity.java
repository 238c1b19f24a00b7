/*
 * Scans QR codes with the HMS scan kit RemoteView and acts on the text read. The camera view is
 * built only once camera and storage permissions are held; until then a guide dialog asks for
 * them, and a grant rebuilds the view through initScanView. Every lifecycle callback forwards to
 * remoteView only when it exists. With scan type "main", http links and JSON property or merchant
 * codes open in DDWeb. With "zfrz", the raw code is returned to the caller as a result.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main_home.scanHw;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.MVP.fragment.dialog.PermissionGuideDialog;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.ScanImgBean;
import com.dd2007.app.zhengwubang.tools.GsonProvider;
import com.dd2007.app.zhengwubang.tools.LogHelper;
import com.dd2007.app.zhengwubang.web.DDWeb;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

//华为扫一扫界面
public class ScanHwActivity extends BaseActivity<ScanHwContract.View2, ScanHwPresenter> implements ScanHwContract.View2,
        PermissionGuideDialog.OnNextClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Intent extra key that picks how a scan result is handled. onCreate reads it into scanType.
     */
    public static final String SCAN_TYPE = "scan_type";
    public static final String SCAN_RESULT = "scanResult";
    @BindView(R.id.rim)
    FrameLayout rim;
    @BindView(R.id.img_light)
    ImageView mImgLight; //开光灯
    @BindView(R.id.scan_line)
    ImageView mQrLineView;
    private String scanType;//扫描类型
    private RemoteView remoteView;
    /**
     * Side of the square scan box before scaling; initScanView multiplies it by the screen density
     * to get pixels.
     */
    final int boxSize = 300;
    int screenWidth, screenHeight;
    /**
     * Kept so that initScanView, if it runs later after a permission grant, can still pass the
     * creation state to remoteView.onCreate.
     */
    private Bundle savedInstanceState;

    @Override
    protected ScanHwPresenter createPresenter() { // view 与 presenter 进行绑定
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // scanType is null when the extra is absent. In that case onScanQRCodeSuccess only logs
        // and vibrates.
        scanType = getIntent().getStringExtra(SCAN_TYPE);
        inflateContent(R.layout.activity_scan_hw);
        // Runs after inflateContent because it adds the scan view into rim from that layout.
        initScanView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // 未授权时扫码视图尚未创建
        if (remoteView != null) {
            remoteView.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (remoteView != null) {
            remoteView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }

    protected ScanHwPresenter newPresenter() {
        return new ScanHwPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("扫一扫");
        setLeftButtonImage(R.mipmap.ic_action_return);

        //扫描线动画 从上向下
        TranslateAnimation mQrLineAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, 0.2f,
                Animation.RELATIVE_TO_PARENT, 0.8f);
        // The line moves from 20% to 80% of the parent's height in 3000 ms at a steady speed, and
        // jumps back to the top on each repeat.
        mQrLineAnimation.setDuration(3000);
        mQrLineAnimation.setRepeatCount(Animation.INFINITE);
        mQrLineAnimation.setRepeatMode(Animation.RESTART);
        mQrLineAnimation.setInterpolator(new LinearInterpolator());
        mQrLineView.setAnimation(mQrLineAnimation);
    }

    @OnClick({R.id.img_light})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_light:    //开关灯
                // 未授权时扫码视图尚未创建
                if (remoteView == null) {
                    break;
                }
                // A true light status leads to switching the light and showing the off icon;
                // otherwise the switch is paired with the on icon.
                if (remoteView.getLightStatus()) {
                    remoteView.switchLight();
                    mImgLight.setImageResource(R.mipmap.ic_light_off);
                } else {
                    remoteView.switchLight();
                    mImgLight.setImageResource(R.mipmap.ic_light_on);
                }
                break;
        }
    }

    /**
     * 初始化扫码视图，未授权时显示权限提示
     */
    private void initScanView() {
        // Both permissions are required. If either is missing, the guide is shown and remoteView
        // stays null.
        if (!EasyPermissions.hasPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            showPermissionGuide();
            return;
        }
        // Closes a guide left open from an earlier denial.
        dismissPermissionGuide();
        float density = getResources().getDisplayMetrics().density;
        //获取屏幕宽度
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;

        Rect rect = new Rect();
        // The box is centred on the screen. With density 3.0, 300 × 3 = 900 px, so on a 1080 px
        // wide screen left = 540 − 450 = 90 and right = 990. The cast happens before halving, so
        // an odd pixel size loses half a pixel.
        rect.left = screenWidth / 2 - (int) (boxSize * density) / 2;
        rect.right = screenWidth / 2 + (int) (boxSize * density) / 2;
        rect.top = screenHeight / 2 - (int) (boxSize * density) / 2;
        rect.bottom = screenHeight / 2 + (int) (boxSize * density) / 2;

        // Only QR codes are decoded, inside that box.
        this.remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.QRCODE_SCAN_TYPE).build();
        remoteView.onCreate(savedInstanceState);
        // 为扫码结果添加回调
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //判断扫码结果，以便回调处理
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    onScanQRCodeSuccess(result[0].getOriginalValue());
                } else {
                    showErrorMsg("请选择正确二维码");
                }
            }
        });
        // 设置布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 添加布局到窗口中
        rim.addView(remoteView, params);

    }


    /**
     * 扫码成功
     */
    public void onScanQRCodeSuccess(String result) {
        // Empty text is dropped silently, before logging or vibrating.
        if (TextUtils.isEmpty(result))
            return;
        LogHelper.logInfo("ScanHwActivity123456", "result:" + result);
        vibrate();
        if ("main".equals(scanType)) {  //首页扫描
            // Any text starting with "http", "https" included, opens in DDWeb after passing
            // through ApiUrls.withUserInfo.
            if (result.startsWith("http")) {
                openWebView(ApiUrls.withUserInfo(result), "", "");
            } else {
                ScanImgBean scanImgBean = null;
                try {
                    // Any parse exception is swallowed and leaves scanImgBean null, which leads to
                    // the error message.
                    scanImgBean = GsonProvider.getGson().fromJson(result, ScanImgBean.class);
                } catch (Exception e) {

                }
                if (scanImgBean != null) {
                    String urlType = "";
                    // propertyId wins when both ids are present. The id is appended after the full
                    // parameters: propertyId 12 gives the property info URL ending in
                    // "&propertyId=12".
                    if (!TextUtils.isEmpty(scanImgBean.getPropertyId())) {
                        urlType = ApiUrls.withFullParams("app/propertyManagement/propertyInfo.do?") + "&propertyId=" + scanImgBean.getPropertyId();
                    } else if (!TextUtils.isEmpty(scanImgBean.getMerchantId())) {
                        urlType = ApiUrls.withFullParams("meshing_mobile/merchant/appMerchantPage.do?") + "&merchantId=" + scanImgBean.getMerchantId();
                    }
                    if (!TextUtils.isEmpty(urlType)) {
                        openWebView(urlType, "", "");
                    } else {
                        showErrorMsg("请选择正确的二维码");
                    }
                } else {
                    showErrorMsg("请选择正确的二维码");
                }

            }
        } else if ("zfrz".equals(scanType)) {
            ScanImgBean scanImgBean = null;
            try {
                // For this type a successful parse is only a check; the caller gets the raw text,
                // not the parsed object.
                scanImgBean = GsonProvider.getGson().fromJson(result, ScanImgBean.class);
            } catch (Exception e) {

            }
            if (scanImgBean != null) {
                Intent intent = new Intent();
                intent.putExtra("VerifyQrcode", result);
                // The caller receives RESULT_OK with the text under "VerifyQrcode", and the
                // scanner closes.
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showErrorMsg("请选择正确的二维码");
            }

        }
    }

    /**
     * Opens DDWeb with the URL and both right-title extras, then finishes so Back does not return
     * to the scanner.
     */
    private void openWebView(String url, String rightTitle, String shareUrl) {
        startActivity(new Intent(this, DDWeb.class)
                .putExtra("source_url", url)
                .putExtra("right_title", rightTitle)
                .putExtra("url_right_title", shareUrl));
        finish();
    }

    @Override
    public void onCLickNext() {
        // Called by the guide dialog's next button. Request code 2000 routes the answer to
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.camera_permiss),
                2000, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    /**
     * 请求权限成功后的回调
     *
     * @param requestCode 权限请求的识别码
     * @param perms       申请的权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Rebuilds the scan view now that permission is granted; initScanView checks again and
        // closes the guide.
        initScanView();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The guide comes back after each denial.
        showPermissionGuide();
        //如果当用户拒绝权限并勾选不在提示时执行以下方法
        if (EasyPermissions.somePermissionPermanentlyDenied(ScanHwActivity.this, perms)) {
            // Once a permission is permanently denied the system prompt no longer appears, so the
            // app's settings page opens instead.
            startActivityForResult(
                    new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", getPackageName(), null)),
                    2000);
        }

        ToastUtils.showLong(getResources().getString(R.string.camera_permiss));

    }

    /**
     * 显示摄像头权限提示
     */
    private void showPermissionGuide() {

        String tag = "guide_prems";
        // An existing dialog under this tag is reused; a new one gets this activity as its
        // next-click listener.
        PermissionGuideDialog permissionGuideDialog = (PermissionGuideDialog) getSupportFragmentManager().findFragmentByTag(tag);
        if (null == permissionGuideDialog) {
            permissionGuideDialog = PermissionGuideDialog.newInstance("perms_camera", "perms_store");
            //下一步按钮的点击回调监听
            permissionGuideDialog.setOnNextClickListener(this);
            permissionGuideDialog.setCancelable(true);
        }
        if (!permissionGuideDialog.isAdded()) {
            //避免同一个Dialog重复 Add
            permissionGuideDialog.show(getSupportFragmentManager(), tag);
        }

    }

    /**
     * 关闭权限提示弹窗
     */
    private void dismissPermissionGuide() {
        String tag = "guide_prems";
        // Does nothing when no guide is present.
        PermissionGuideDialog permissionGuideDialog = (PermissionGuideDialog) getSupportFragmentManager().findFragmentByTag(tag);
        //关闭
        if (null != permissionGuideDialog) {
            permissionGuideDialog.dismiss();
        }
    }

    /**
     * 使手机有震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) this
                .getSystemService(this.VIBRATOR_SERVICE);
        // Vibrates for 100 ms to confirm a read.
        vibrator.vibrate(100);
    }

}
