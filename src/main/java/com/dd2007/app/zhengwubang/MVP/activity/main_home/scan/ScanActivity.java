/*
 * Scans QR codes with a camera view and sends each result either to a verification request or to a
 * web page. On create it reads two intent extras and checks the camera and storage permissions; if
 * either is missing, a guide dialog is shown whose next action requests them, and the
 * EasyPermissions callbacks re-run the check or reopen the guide. Once both are granted, the view
 * delivers decoded text to onScanQRCodeSuccess. With a non-empty data id, http results go to the
 * presenter for verification and returnVerifyQrcode hands the outcome back as an activity result;
 * otherwise results open DDWeb and close this screen.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main_home.scan;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.MVP.fragment.dialog.PermissionGuideDialog;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.ScanBean;
import com.dd2007.app.zhengwubang.tools.GsonProvider;
import com.dd2007.app.zhengwubang.tools.LogHelper;
import com.dd2007.app.zhengwubang.web.DDWeb;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate, ScanContract.ScanView, PermissionGuideDialog.OnNextClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Extra key for the data id; a non-empty value switches scanning into verify mode.
     */
    public static final String WEB_DATAID = "web_dataid";//数据id
    public static final String DEVICE_NO = "deviceNo";
    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;
    @BindView(R.id.img_light)
    ImageView mImgLight;
    /**
     * getStringExtra gives null when the extra is absent, and TextUtils.isEmpty treats null and ""
     * alike, so either case takes the browse path.
     */
    private String dataId = "";
    private String deviceNo = "";
    //闪光灯默认关闭
    private int lightState = 0;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter so the presenter is a ScanPresenter, which onScanQRCodeSuccess
        // casts back to when verifying.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataId = getIntent().getStringExtra(WEB_DATAID);
        deviceNo = getIntent().getStringExtra(DEVICE_NO);
        inflateContent(R.layout.activity_scan);
        // The granted branch drives mQRCodeView, so the check follows inflateContent.
        checkPermissions();
    }

    @Override
    protected void initData() {

    }

    protected ScanPresenter newPresenter() {
        return new ScanPresenter(ClassName);
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("扫一扫");
        setLeftButtonImage(R.mipmap.ic_action_return);
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        // Both permissions must be held; missing either one shows the guide.
        boolean hasPermission = EasyPermissions.hasPermissions(this,
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                });
        if (!hasPermission) {
            /*无权限一直弹框提示*/
            showPermissionGuide();
        } else {
            //用户授权后关闭引导界面
            dismissPermissionGuide();

            // The delegate is set before spotting starts so decoded results reach
            // onScanQRCodeSuccess, and the flashlight is closed to match lightState 0.
            mQRCodeView.setDelegate(this);
            mQRCodeView.startCamera();
            mQRCodeView.startSpotAndShowRect();
            mQRCodeView.closeFlashlight();

        }

    }

    private void showPermissionGuide() {
        // Lookup by the "guide_prems" tag reuses one dialog across repeated calls, and the isAdded
        // check keeps it from being shown twice.
        PermissionGuideDialog guideDialog = (PermissionGuideDialog) getSupportFragmentManager().findFragmentByTag("guide_prems");
        if (guideDialog == null) {
            guideDialog = PermissionGuideDialog.newInstance("perms_camera","perms_store");
            guideDialog.setOnNextClickListener(this);
            guideDialog.setCancelable(true);
        }
        if (!guideDialog.isAdded()) {
            guideDialog.show(getSupportFragmentManager(), "guide_prems");
        }

    }


    private void dismissPermissionGuide() {
        PermissionGuideDialog guideDialog = (PermissionGuideDialog) getSupportFragmentManager().findFragmentByTag("guide_prems");
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, pairing with stopCamera in onStop.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        LogHelper.logInfo("ScanActivity123456", "result:" + result);
        vibrate();

        // Verify mode when a data id was passed in, browse mode otherwise.
        if (!TextUtils.isEmpty(dataId)) { //校验二维码
            if (result.startsWith("http")) {
                Uri uri = Uri.parse(result);
                String codeId = uri.getQueryParameter("codeId");

                ((ScanPresenter) presenter).verifyQrcode(codeId, dataId);
            } else {
                ScanBean scanBean = null;
                try {
                    // Text that is not a URL is parsed as ScanBean JSON; a parse exception leaves
                    // scanBean null, which leads to the error message.
                    scanBean = GsonProvider.getGson().fromJson(result, ScanBean.class);
                } catch (Exception e) {

                }
                if (scanBean != null) {

                } else {
                    showErrorMsg("请选择正确二维码");
                }


            }


        } else {


            if (result.startsWith("http")) {
                String url = ApiUrls.withUserInfo(result);
                openWebPage(url, "", "");

            } else {
                ScanBean scanBean = null;
                try {
                    scanBean = GsonProvider.getGson().fromJson(result, ScanBean.class);
                } catch (Exception e) {

                }
                if (scanBean != null) {
                    // The place id comes from the parsed JSON; an id of "7" ends the URL with
                    // "&placeId=7".
                    String url = ApiUrls.withFullParams("1_4/patrol/mobile/h5/appScan.do?")+"&placeId=" + scanBean.getId();
                    openWebPage(url, "", "");

                } else {
                    showErrorMsg("请选择正确二维码");
                }


            }


        }
        // Restarts spotting so another code can be read after an error; when a web page was
        // opened, the activity is already finishing.
        mQRCodeView.startSpotAndShowRect();


    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("ScanActivity123456", "打开相机出错");
    }

    //手机震动
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Short 100 ms pulse as scan feedback.
        vibrator.vibrate(100);

    }

    //权限管理

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Re-checks both permissions; the camera starts only if both are now held.
        checkPermissions();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showPermissionGuide();

        // When a permission is permanently denied, the request dialog can no longer ask, so the
        // system app details screen is opened instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(localIntent, 2000);

        }

        ToastUtils.showLong(getResources().getString(R.string.camera_permiss));

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onCLickNext() {

        /** 参数1 提示文案 参数2 request code 参数3 需申请的权限 */
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.camera_permiss)
                , 2000,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //闪光灯开启与关闭
    @OnClick(R.id.img_light)
    public void onViewClicked() {
        // lightState 0 means off and 1 means on; each tap flips both the flashlight and its icon.
        if (lightState == 0) {
            mQRCodeView.openFlashlight();
            mImgLight.setImageResource(R.mipmap.ic_light_on);
            lightState = 1;
        } else {
            mQRCodeView.closeFlashlight();
            mImgLight.setImageResource(R.mipmap.ic_light_off);
            lightState = 0;
        }
    }


    // 打开web
    private void openWebPage(String url, String rightTitle, String urlRightTitle) {

        Intent intent = new Intent(this, DDWeb.class)
                .putExtra("source_url", url)
                .putExtra("right_title", rightTitle)
                .putExtra("url_right_title", urlRightTitle);
        startActivity(intent);
        // Finishing means that going back from the web page skips the scanner.
        finish();
    }

    /*验证二维码返回*/

    @Override
    public void returnVerifyQrcode(boolean isSuccess) {
        Intent intent = new Intent();

        // The outcome travels as the string "true" or "false" under "VerifyQrcode", while the
        // result code is RESULT_OK either way.
        if (isSuccess) {
            intent.putExtra("VerifyQrcode", "true");
        } else {
            intent.putExtra("VerifyQrcode", "false");
        }
        setResult(RESULT_OK, intent);
        finish();
    }


}
