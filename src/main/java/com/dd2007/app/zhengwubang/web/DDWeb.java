/*
 * Hosts a web page inside the app and connects it to native features. Intent extras give the start
 * URL, title and right-button data, and the page is loaded into a WebView set up with a page
 * client, a file-chooser client and the JsBridge object, which the page sees as "DDBridge". Bridge
 * calls start native flows such as the camera, gallery, file picker, watermark screens, POS
 * payment and downloads. Their results come back through onActivityResult or the upload presenter,
 * and reach the page either as calls to named JavaScript functions or through the WebView's
 * pending file-chooser callback. Several fields are set by a bridge call before a native screen
 * opens and read again when its result arrives, so that order has to hold.
 */
package com.dd2007.app.zhengwubang.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.XunLuo.XunLuoActivity;
import com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.photograph.PhotographActivity;
import com.dd2007.app.zhengwubang.MVP.activity.main_home.scanHw.ScanHwActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.ShuiYinBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.eventBus.WorkOrderSaveEvent;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.EBFinshActivity;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.PosH5TransBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.UploadImgResponse;
import com.dd2007.app.zhengwubang.tools.AndroidUtils;
import com.dd2007.app.zhengwubang.tools.BaiduLocationHelper;
import com.dd2007.app.zhengwubang.tools.BitmapEncoder;
import com.dd2007.app.zhengwubang.tools.CacheFilePaths;
import com.dd2007.app.zhengwubang.tools.GsonProvider;
import com.dd2007.app.zhengwubang.tools.LocalFileUtils;
import com.dd2007.app.zhengwubang.tools.LogHelper;
import com.dd2007.app.zhengwubang.tools.StorageDirs;
import com.dd2007.app.zhengwubang.tools.WatermarkUtils;
import com.dd2007.app.zhengwubang.view.ConfirmDialog;
import com.dd2007.app.zhengwubang.web2.DDWeb2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @title WebView
 */

public class DDWeb extends BaseActivity implements UploadContract.UploadView, EasyPermissions.PermissionCallbacks {

    /**
     * Left empty: the setup work happens in onCreate and initWebView.
     */
    @Override
    protected void initData() {

    }


    /**
     * Extra keys that loadIntentData reads, so a caller must put its values under exactly these
     * names.
     */
    public static final String TAG_URL = "source_url";               //传递URL
    public static final String TAG_TITLE = "content_title";          //传递标题
    public static final String RIGHT_TITLE = "right_title";          //传递右侧按钮文字
    public static final String RIGHT_TITLE_URL = "url_right_title";  //传递右侧对应点击跳转链接
    /**
     * Request codes used as case labels in onActivityResult. Java needs constant case labels to
     * differ, so a new code must not clash with 1000, PictureConfig.CHOOSE_REQUEST or
     * LocalFileUtils.REQUEST_CODE.
     */
    public static final int PHOTO_SHUIYIN = 10000;                   //拍照上传图标
    public static final int XUNLUO_SHUIYIN_RESPON = 10001;           //巡逻返回结果
    public static final int SELECT_ALBUM = 10002;                    //相册选取
    /**
     * Handled by the same case as SELECT_ALBUM, so both upload the selected images the same way.
     */
    public static final int SELECT_ALBUM_JSON = 10003;               //相册选取
    public static final int SCAN_VERIFY = 10010;                     //扫描验证二维码原
    public static final int SCAN_ZFRZ = 10011;                     //扫描走访认证二维码原

    /**
     * Filled from the intent by loadIntentData. When no title was passed, onPageFinished fills
     * contentTitle with the first non-empty page title.
     */
    private String contentTitle;          //内容标题
    private String rightTitle;            //右侧导航标题
    private String rightTitleUrl;         //右侧导航对应跳转链接
    private String sourceUrl;             //原始链接

    private WebView webView;
    /**
     * Set only by the four-argument photoAddShuiYin. While it is non-null, a PHOTO_SHUIYIN result
     * always goes to the patrol screen, and a watermark-screen result is uploaded with this bean.
     * Nothing here sets it back to null, so it keeps its effect for the rest of the activity's
     * life.
     */
    private ShuiYinBean shuiYinBean; //水印上传
    private String albumType;//相册选取类型

    /**
     * The WebView's pending file-input request. Each one is answered once through onReceiveValue,
     * with paths or with null on cancel, and then cleared so a used callback is never answered
     * again.
     */
    private ValueCallback<Uri> filePathCallback;  //选择文件回调（< android 5.0）
    private ValueCallback<Uri[]> filePathsCallback;//选择文件回调（>= android 5.0）

    private FinishTimer finishTimer;
    /**
     * Set to true only by openPhotograph(). Both file-chooser entry points set it back to false.
     * While true, a camera result is uploaded by the presenter instead of being handed to the file
     * input.
     */
    private boolean singleUpload = false; //拍摄后直接上传图片
    /**
     * Non-empty only after openPhotograph(String). The next camera result, or a cancel, then only
     * tells the page through openPhotoArrLeagraph, and the taken image is not passed on.
     */
    public String jsTimeType = ""; //js传入的拍照类型
    public boolean isWebRight = false; //右侧按钮是否是web 自定义link
    /**
     * Set by typeOfAttachment just before it opens its own picker. The file-chooser request the
     * page makes next then only stores its callback and does not open the camera, and the picker's
     * result later fills that callback.
     */
    private boolean skipChooser = false;    //跳过选择器
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Recomputed by onPageFinished for each page. On the high-density path of onRightButtonClick
     * it makes the right button call the page's opensearch() instead of loading a URL.
     */
    private boolean isScanRight = false; //右上角是否是扫描按钮

    /**
     * Holds the type last passed to photoAddShuiYin(String). It decides how PHOTO_SHUIYIN results
     * are routed and which page function uploadImgID calls.
     */
    private String shuiYinType = "";

    /**
     * Last address from the location listener. startLocation clears it, and it is read by the
     * watermark flows and by returnAddress.
     */
    String address = "";

    /**
     * 声明LocationClient类
     */
    public LocationClient mLocationClient = null;

    /**
     * Writes into the address field each time a location fix arrives.
     */
    private LocationListener locationListener = new LocationListener();

    /**
     * The page's last requested orientation, where "1" means portrait. Back navigation checks it
     * so it can switch to portrait before leaving a landscape page.
     */
    private String orientation = "";
    /**
     * Order number for the POS payment in progress. posCardPonsumption sets it, the POS result
     * case appends it to the string sent to the page, and that case then clears it.
     */
    private String lastPayOrderNo = "";

    //js传过来侧滑菜单的是否打开,默认不打开
    private boolean drawerShown = false;

    /**
     * Navigation index reported by the page through setCurNavIndex. The low-density path of
     * onRightButtonClick appends it to the right-button URL.
     */
    public String curNavIndex = "0";

    /**
     * Checked by typeOfAttachment before it opens a gallery or file picker.
     */
    private static String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };


    /**
     * Goes through newPresenter so a subclass can supply its own presenter. Code below casts
     * presenter to UploadPresenter, so an override must still return one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Order matters here: the layout is inflated before findViewById, and initWebView attaches the
     * clients and the bridge before loadIntentData does the first load, so even the first page can
     * use DDBridge.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContent(R.layout.webview);

        // Turns off the swipe-back gesture, so leaving the screen goes only through onBackPressed,
        // the left button or bridge calls.
        getSwipeBackLayout().setEnableGesture(false);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        webView = findViewById(R.id.webView);

        // Must run before loadIntentData, which loads sourceUrl into this WebView.
        initWebView();

        loadIntentData(getIntent());

        // Started last, so an address can be ready when the page first asks for one.
        startLocation();

    }

    /**
     * @title 开始获取定位
     */
    private void startLocation() {
        // Clears any earlier address so an old place is not stamped on a photo before the new fix
        // arrives.
        address = "";
        if (mLocationClient == null) {
            mLocationClient = BaiduLocationHelper.getInstance(this).createLocationClient();
            mLocationClient.registerLocationListener(locationListener);
        }

        // start is called on every invocation, but the client and its listener are created only
        // the first time.
        mLocationClient.start();
    }

    /**
     * @title 创建Presenter
     */
    protected UploadPresenter newPresenter() {
        return new UploadPresenter(ClassName);
    }


    /**
     * Removes every cookie from the shared CookieManager, so the next web screen in this process
     * starts without this page's cookies.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        CookieManager.getInstance().removeAllCookie();

        webView.removeAllViews();
        webView.destroy();

        hideProgressBar();

        // mLocationClient is never null here, because onCreate always calls startLocation.
        mLocationClient.stop();

        if (finishTimer != null) {
            finishTimer.cancel();
            finishTimer = null;
        }
    }

    /**
     * Uses the intent title when one was given. Otherwise the title is set later from the page in
     * onPageFinished.
     */
    @Override
    protected void initViews() {
        setStatusbar(this);
        if (!TextUtils.isEmpty(contentTitle)) {
            setTopTitle(contentTitle);
        }
        setLeftButtonImage(R.mipmap.ic_action_return);
    }

    //点击左按钮
    @Override
    public void onLeftButtonClick(View v) {
        if (drawerShown) {
            webView.loadUrl("javascript:opensearch()");
        } else {
            if ("0".equals(orientation)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                orientation = "1";
            }
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }

        }
    }

    /**
     * Chooses between two behaviours by display scale. Above 1.6, for example at 2.0, the button
     * either scans on two specific pages, triggers the page's search, or loads rightTitleUrl. At
     * 1.6 or below, for example at 1.5, it loads rightTitleUrl with the nav index appended, so
     * "…?a=b" becomes "…?a=b&curNavIndex=2".
     */
    @Override
    public void onRightButtonClick(View v) {
        //屏幕密度大于1.6
        double defaultScale = AndroidUtils.getDefaultScale();
        if (defaultScale > 1.6) {
            // On these two page paths the right button opens the scanner. Its code comes back in
            // the SCAN_ZFRZ case and is passed to the page's scanResults.
            if (webView.getUrl().contains("oa/mobile/interview/zfrz.do") || webView.getUrl().contains("jsld/moblie/merchantInspection/index.do")) {
                Intent intent = new Intent(this, ScanHwActivity.class);
                intent.putExtra("scan_type","");
                startActivityForResult(intent, SCAN_ZFRZ);
            } else {
                if (isScanRight) {
                    webView.loadUrl("javascript:opensearch()");
                } else {
                    if (!TextUtils.isEmpty(rightTitleUrl)) {
                        // A rightTitleUrl that contains this marker is treated as a command to
                        // call opensearch() and is not loaded as a page.
                        if (rightTitleUrl.contains("appJsOpensearch")) {
                            webView.loadUrl("javascript:opensearch()");
                        } else {
                            webView.loadUrl(rightTitleUrl);
                        }
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(rightTitleUrl)) {
                String scanUrl = rightTitleUrl;
                if (!TextUtils.isEmpty(curNavIndex)) {
                    // Adds the index with "&", which assumes rightTitleUrl already has a query
                    // part.
                    scanUrl = rightTitleUrl + "&curNavIndex=" + curNavIndex;
                }
                webView.loadUrl(scanUrl);
            }
        }

    }

    /**
     * Follows the same drawer, orientation and history steps as onLeftButtonClick, so the hardware
     * back key and the title-bar back button behave the same way.
     */
    @Override
    public void onBackPressed() {
        if (drawerShown) {
            webView.loadUrl("javascript:opensearch()");
        } else {
            if ("0".equals(orientation)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                orientation = "1";
            }
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }

    }

    /**
     * A countdown with zero duration and zero interval, so onFinish runs as soon as the timer is
     * started. Both activity and finishAction must be set before start, because onFinish uses
     * them. onDestroy cancels it when it exists.
     */
    private class FinishTimer extends CountDownTimer {

        DDWeb activity;
        private String finishAction;

        protected FinishTimer() {
            super(0, 0);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Only the action "finish_activity" does anything, and it closes the activity it was
            // given.
            if (!TextUtils.isEmpty(finishAction)) {
                switch (finishAction) {
                    case "finish_activity":
                        activity.finish();
                        break;
                }
            }
        }
    }


    /**
     * Reuses this activity for a new request. loadIntentData overwrites the URL and titles with
     * the new extras, and an extra that is missing becomes null, then the new URL is loaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        loadIntentData(intent);
    }

    /**
     * Returns with PictureConfig.CHOOSE_REQUEST, the same code the gallery picker uses, so
     * onActivityResult uses jsTimeType and singleUpload to tell the callers apart.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Turns on JavaScript, DOM storage, file access, zoom and the app cache, then attaches the
     * page client, the file-chooser client and the bridge.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // Sets the user agent to its current value, so the default string is kept.
        webSettings.setUserAgentString(webSettings.getUserAgentString());
        webSettings.setJavaScriptEnabled(true);  //开启javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 gives an app cache limit of 8,388,608 bytes, kept in the app's cache
        // directory set below.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        //缓存路径
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        //具有地理位置权限
        webSettings.setGeolocationEnabled(true);

        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new FileChooserClient());
        // Pages reach this object as window.DDBridge. Only its methods marked @JavascriptInterface
        // can be called from script.
        webView.addJavascriptInterface(new JsBridge(), "DDBridge");

        // Created after the WebView is ready and before the first page load.
        CookieSyncManager.createInstance(this);

    }


    /**
     * With a null intent the fields keep their earlier values and sourceUrl is loaded again. The
     * right button text is set only when one is given, so an earlier text stays when the extra is
     * missing.
     */
    private void loadIntentData(Intent intent) {

        if (intent != null) {
            sourceUrl = intent.getStringExtra(TAG_URL);
            contentTitle = intent.getStringExtra(TAG_TITLE);
            rightTitle = intent.getStringExtra(RIGHT_TITLE);
            rightTitleUrl = intent.getStringExtra(RIGHT_TITLE_URL);
        }

        if (!TextUtils.isEmpty(rightTitle)) {
            setRightButtonText(rightTitle);
        }


        // Appending "" means a missing URL is logged as the text "null" instead of passing null to
        // the logger.
        LogHelper.logWebUrl(sourceUrl + "");

        webView.loadUrl(sourceUrl);
    }

    /**
     * Only RESULT_OK results enter the switch. Any other result takes the cancel branch at the
     * bottom, which answers pending file-input callbacks with null so the page's file input can be
     * used again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //相机选择图片
        if (resultCode == RESULT_OK) {
            String shuiyinFilePath;
            switch (requestCode) {
                //走访认证扫码结果
                case SCAN_ZFRZ:
                    // JSONObject.quote turns the scanned text into a quoted, escaped JavaScript
                    // string literal. For example, ab"c becomes "ab\"c", so scanResults gets it as
                    // one argument.
                    String verifyQrcode = data.getStringExtra("VerifyQrcode");
                    webView.evaluateJavascript(String.format("scanResults(%s)", JSONObject.quote(verifyQrcode)), null);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // Used for both camera and gallery results. The name of the first item is its
                    // last path segment, so /x/y/IMG_1.jpg gives IMG_1.jpg.
                    @SuppressLint("WrongConstant") List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectList.get(0);
                    String[] split = localMedia.getCompressPath().split("/");
                    String photoName = split[split.length - 1];
                    String shuiyinPath = localMedia.getCompressPath();
                    //走访时上传图片
                    if (!TextUtils.isEmpty(jsTimeType)) {
                        webView.loadUrl(String.format("javascript:openPhotoArrLeagraph('%s')", jsTimeType));
                        jsTimeType = "";
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(null);
                            filePathCallback = null;
                        }
                        if (filePathsCallback != null) {
                            filePathsCallback.onReceiveValue(null);
                            filePathsCallback = null;
                        }
                        return;
                    }
                    Uri shuiyinPathUri = Uri.fromFile(new File(shuiyinPath));
                    // Upload mode from openPhotograph(): only the first image is uploaded, and the
                    // presenter reports its id through uploadImgID.
                    if (singleUpload) {
                        ((UploadPresenter) presenter).uploadImg(shuiyinPath, photoName);
                    } else {
                        // File-input mode: every compressed path is parsed as it is. The older
                        // single-Uri callback gets only the first path and is then cleared, while
                        // the array callback gets all of them.
                        final Uri[] results = new Uri[selectList.size()];
                        for (int i = 0; i < selectList.size(); i++) {
                            Uri path = Uri.parse(selectList.get(i).getCompressPath());
                            results[i] = path;
                            if (filePathCallback != null) {
                                filePathCallback.onReceiveValue(path);
                                filePathCallback = null;
                            }
                        }
                        if (filePathsCallback != null && data != null) {
                            filePathsCallback.onReceiveValue(results);
                            filePathsCallback = null;
                        }
                    }


                    break;
                //POS机交易结果
                case 1000:
                    if (data != null) {
                        LogHelper.logInfo(ClassName + "----", "");
                        String responseLog = "";
                        Map<String, String> result = com.dorsaza.AnyPayCaller.parseResult(data);

                        responseLog += "appName:" + result.get("appName") + "\r\n";
                        responseLog += "transId:" + result.get("transId") + "\r\n";
                        responseLog += "resultCode:" + result.get("resultCode") + "\r\n";
                        responseLog += "resultMsg:" + result.get("resultMsg") + "\r\n";
                        responseLog += "transData:" + result.get("transData") + "\r\n";

                        LogHelper.logInfo(ClassName + "----", "result:" + responseLog);

                        JsonObject posResult = new JsonObject();

                        posResult.addProperty("appName", result.get("appName"));
                        posResult.addProperty("transId", result.get("transId"));
                        posResult.addProperty("resultCode", result.get("resultCode"));
                        posResult.addProperty("resultMsg", result.get("resultMsg"));
                        posResult.addProperty("transData", result.get("transData"));

                        GsonProvider.getGson().toJson(posResult);


                        String toJsStr = result.get("appName") + "--" + result.get("transId") + "--" + result.get("resultCode") + "--" + result.get("resultMsg") + "--" + result.get("transData") + "--" + lastPayOrderNo;

                        LogHelper.logInfo(ClassName + "----", "toJson:" + toJsStr);

                        webView.loadUrl(String.format("javascript:getResult('%s')", toJsStr));

                        // Cleared so the next payment result does not carry this order number.
                        lastPayOrderNo = "";

                    }
                    break;
                case SELECT_ALBUM_JSON:
                case SELECT_ALBUM:
                    // Images picked through photoSelectAlbumAndPhotograph. A null or empty
                    // selection uploads nothing, and a non-empty one goes to the presenter as one
                    // batch.
                    List<LocalMedia> albumResult = PictureSelector.obtainMultipleResult(data);
                    if (albumResult != null && !albumResult.isEmpty()) {
                        ((UploadPresenter) presenter).uploadImages(albumResult);
                    }
                    break;
                case XUNLUO_SHUIYIN_RESPON:
                     // Result from the patrol screen or the photograph screen, which both return
                     // under this code with the same two extras. Without a bean the image is
                     // uploaded as a task image. With one, the bean gets the file, the name and
                     // the current address before the upload.
                     shuiyinFilePath = data.getStringExtra("shuiyinFilePath");
                    String shuiyinName = data.getStringExtra("shuiyinName");
                    if (shuiYinBean == null) {
                        ((UploadPresenter) presenter).uploadTaskImg(shuiyinFilePath, shuiyinName);
                        return;
                    }
                    shuiYinBean.setFileName(shuiyinName);
                    shuiYinBean.setImgPath(shuiyinFilePath);
                    if (TextUtils.isEmpty(address)) {
                        address = "";
                    }
                    shuiYinBean.setAddress(address);
                    ((UploadPresenter) presenter).uploadWatermark(shuiYinBean);
                    break;
                case LocalFileUtils.REQUEST_CODE: {
                    // Result of openLocalFileChooser: a list of URI strings. The single-Uri
                    // callback gets only the first, and the array callback gets all of them.
                    ArrayList<String> result = data.getStringArrayListExtra("result_uri");
                    //选择文件之后回调
                    final Uri[] results = new Uri[result.size()];
                    for (int i = 0; i < result.size(); i++) {
                        Uri path = Uri.parse(result.get(i));
                        results[i] = path;
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(path);
                            filePathCallback = null;
                        }
                    }
                    if (filePathsCallback != null) {
                        filePathsCallback.onReceiveValue(results);
                        filePathsCallback = null;
                    }

                    break;
                }
                case PHOTO_SHUIYIN:
                    // Camera result from photoAddShuiYin("shuiyin"). While a bean is set the photo
                    // always goes to the patrol screen. Otherwise a "shuiyin" type stamps and
                    // uploads the photo directly, and the initial unset type goes to the patrol
                    // screen. Any other type does nothing.
                    List<LocalMedia> selectedMedia = PictureSelector.obtainMultipleResult(data);
                    LocalMedia photoMedia = selectedMedia.get(0);
                    String[] nameArr = photoMedia.getCompressPath().split("/");
                    String fileName = nameArr[nameArr.length - 1];
                    String compressFilePath = photoMedia.getCompressPath();
                    if (shuiYinBean != null) {
                        openXunLuoActivity(compressFilePath, fileName);
                        return;
                    }
                    switch (shuiYinType) {
                        case "":
                            openXunLuoActivity(compressFilePath, fileName);
                            break;
                        case "shuiyin":
                            uploadWatermarkedPhoto(compressFilePath, fileName);
                            break;
                    }
                    break;
            }
        } else {
            //点击取消
            if (!TextUtils.isEmpty(jsTimeType)) {
                // When the camera was opened by openPhotograph(String), the page is told "false"
                // instead of the type.
                webView.loadUrl(String.format("javascript:openPhotoArrLeagraph('%s')", "false"));
                jsTimeType = "";
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(null);
                filePathsCallback = null;
            }
        }
    }

    //给照片加上时间和地址水印后上传，无网络时以base64交给页面
    private void uploadWatermarkedPhoto(String shuiyinFilePath, String shuiyinName) {
        String imgTimeTxt = TimeUtils.getNowString();
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
        String shuiyinTxt = imgTimeTxt + "\n" + address;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_4444 stores 2 bytes per pixel instead of 4, which halves the decoded bitmap's
        // memory.
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        Bitmap sourceBit = BitmapFactory.decodeFile(shuiyinFilePath, options);
        Bitmap shuiyinBit = WatermarkUtils.addWatermark(this, sourceBit, shuiyinTxt, 10, Color.RED, 10, 10);

        if (NetworkUtils.isConnected()) {
            // The same file name is used every time, so each stamped photo overwrites the last
            // one.
            String cacheImg = CacheFilePaths.cacheDir + "shuiyin.jpg";
            boolean result = ImageUtils.save(shuiyinBit, cacheImg, Bitmap.CompressFormat.JPEG);
            if (result) {
                ((UploadPresenter) presenter).uploadImg(cacheImg, shuiyinName);
            } else {
                showErrorMsg("");
            }
        } else {
            String img64 = BitmapEncoder.bitmapToBase64(shuiyinBit);
            final String shuiiyinBase = "javascript:openPhotoLeagraphbase64('data:image/png;base64," + img64 + "')";
            // evaluateJavascript only exists from API 19, so older systems use loadUrl instead.
            // Both calls are posted so they run on the WebView's thread.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(shuiiyinBase);
                    }
                });
            } else {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript(shuiiyinBase, null);
                    }
                });
            }
        }
    }

    /**
     * Sends the photo path and the address to the patrol screen. Its result comes back in the
     * XUNLUO_SHUIYIN_RESPON case.
     */
    private void openXunLuoActivity(String cameraFilePath, String cameraFileName) {
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
        Intent intent = new Intent(this, XunLuoActivity.class);
        intent.putExtra("filePath", cameraFilePath);
        intent.putExtra("addr", address);
        startActivityForResult(intent, XUNLUO_SHUIYIN_RESPON);
    }

    /**
     * Opens the photograph screen with only the address. It uses the same request code as the
     * patrol screen, so it must return the same shuiyinFilePath and shuiyinName extras.
     */
    private void openPhotographActivity() {
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
        Intent intent = new Intent(this, PhotographActivity.class);
        intent.putExtra("addr", address);
        startActivityForResult(intent, XUNLUO_SHUIYIN_RESPON);
    }

    /**
     * Called by the presenter with the id of an uploaded image. Types other than the initial unset
     * one go to onUploadImgID, and the unset type goes to onUploadImg.
     */
    @Override
    public void uploadImgID(String imgId) {
        if (shuiYinType.equals("shuiyin")) {
            webView.loadUrl(String.format("javascript:onUploadImgID('%s')", imgId));
        } else if (shuiYinType.equals("")) {
            webView.loadUrl(String.format("javascript:onUploadImg('%s')", imgId));
        } else {
            webView.loadUrl(String.format("javascript:onUploadImgID('%s')", imgId));
        }

    }

    /**
     * Ids of the album batch upload, passed to the page exactly as the presenter gives them.
     */
    @Override
    public void uploadImgIDs(String imgIDs) {
        webView.loadUrl(String.format("javascript:onUploadImgIDs('%s')", imgIDs));
    }

    @Override
    public void uploadCommonImgId(UploadImgResponse.DataBean imgData) {
        // Joins the id and the server path with a comma, so 12 and /a/b.jpg give "12,/a/b.jpg".
        String imgID = imgData.getImgId() + "," + imgData.getFilePath();
        webView.loadUrl(String.format("javascript:wgbCommenUpLoadImageBack('%s')", imgID));
    }

    private class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogHelper.logWebUrl("shouldOverrideUrlLoading: " + sourceUrl);

            if (url.contains("")) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }

            Uri uri = Uri.parse(url);
            if (!TextUtils.equals(uri.getHost(), Uri.parse(BaseApplication.getWyUrl()).getHost())) {
                return false;
            }
            String token = uri.getQueryParameter("token");
            String userName = uri.getQueryParameter("userName");

            StringBuilder builder = new StringBuilder();
            builder.append(url);

            // A "?" is added only when the URL has none, so each added parameter starts with "&".
            // For example, "h/p" becomes "h/p?&token=T&userName=U".
            if (!url.contains("?")) {
                builder.append("?");
            }

            if (TextUtils.isEmpty(token)) {
                builder.append("&token=");
                builder.append(BaseApplication.getToken());
            }
            if (TextUtils.isEmpty(userName)) {
                builder.append("&userName=");
                builder.append(BaseApplication.getUserBean().getUserName());
            }
            webView.loadUrl(builder.toString());
            return true;
        }

        /**
         * Any page whose URL contains "login.do" closes this activity as soon as it starts to
         * load.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            LogHelper.logWebUrl("onPageStarted: " + url);
            if (url.contains("login.do")) {
                showMsg("");
                finish();
            }
        }

        /**
         * Runs only when the page has a title. The right button then follows the page: a text mode
         * for two paths, a scan icon for two others, and otherwise rightTitle shown only on the
         * page whose title matches contentTitle while a right URL exists. At the end the title bar
         * shows the page title.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String webTitle = view.getTitle();
            if (!TextUtils.isEmpty(webTitle)) {
                if (TextUtils.isEmpty(contentTitle)) {
                    contentTitle = webTitle;
                }
                if (url.contains("zzMobile/dispute/handlingFeedback.do?type=2")||url.contains("dj/mobile/threeLessons/index.do")){
                    isScanRight = true;
                    btnRight.setText("");
                    btnRight.setVisibility(View.VISIBLE);
                }else if (url.contains("oa/mobile/interview/zfrz.do") || url.contains("jsld/moblie/merchantInspection/index.do")) {
                    isScanRight = true;
                    setRightButtonImage(R.mipmap.ic_main_home_scan);
                    btnRight.setVisibility(View.VISIBLE);
                }else {
                    isScanRight = false;
                    if (webTitle.equals(contentTitle) && !TextUtils.isEmpty(rightTitleUrl)) {
                        btnRight.setText(rightTitle);
                        btnRight.setVisibility(View.VISIBLE);
                    } else {
                        btnRight.setVisibility(View.GONE);
                    }
                }


                setTopTitle(webTitle);
            }
        }


        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // On 401 or 419 an EBFinshActivity(true) event is posted, a message is shown and this
            // screen closes. What the event leads to is left to its subscribers.
            int statusCode = errorResponse.getStatusCode();

            //账号在其他设备登录
            if (statusCode == 401) {
                EventBus.getDefault().post(new EBFinshActivity(true));
                ToastUtils.showLong("账号在其他设备上登录，即将进入重新登录");
                finish();
            } else if (statusCode == 419) {
                EventBus.getDefault().post(new EBFinshActivity(true));
                ToastUtils.showLong("该人员已离职，请联系管理员");
                finish();
            }
        }
    }


    /**
     * Both file-input entry points store the callback, turn off single upload and open the camera.
     * When typeOfAttachment has already opened a picker, they only store the callback and clear
     * the flag.
     */
    private final class FileChooserClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        //For Android  >= 4.1
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            singleUpload = false;
            filePathCallback = valueCallback;

            if (skipChooser) {
                skipChooser = false;
                return;
            }

            openCamera();
        }

        // For Android >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallbacks,
                                         FileChooserParams fileChooserParams) {
            singleUpload = false;
            filePathsCallback = filePathCallbacks;

            if (skipChooser) {
                skipChooser = false;
                return true;
            }
            openCamera();

            // Returning true tells the WebView the app will answer filePathCallbacks itself, which
            // onActivityResult does.
            return true;
        }

    }

    // 此处用于和h5页面交互
    public class JsBridge {

        // 关闭当前页面
        @JavascriptInterface
        public void closeAndroidWeb() {
            // Closes this screen straight away, with no history check.
            finish();
        }

        //点击物理按钮
        @JavascriptInterface
        public void webGoBack() {
            // Checks history and goes back on the WebView's thread. With no history left it
            // finishes, just like the native back handling without the drawer and orientation
            // steps.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }

        //点击物理按钮
        @JavascriptInterface
        public void webGoBackGesture() {
            // Does the same as webGoBack.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }

        //返回定位
        @JavascriptInterface
        public String returnAddress() {
            // Answers at once with the last address the location listener stored. A null address
            // is turned into the empty literal first, so the page never gets null.
            if (TextUtils.isEmpty(address)) {
                address = "";
            }
            return address;
        }

        //是否显示顶部
        @JavascriptInterface
        public void isTophidden(final String type) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // "1" shows the top bar and any other value hides it.
                    if ("1".equals(type)) {
                        setTopBarHidden(false);
                    } else {
                        setTopBarHidden(true);
                    }
                }
            });
        }

        //清除WebView历史记录
        @JavascriptInterface
        public void clearWebHistory() {
            // Clears the back history, so after this a back step finishes the activity instead of
            // going to earlier pages.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.clearHistory();
                }
            });
        }

        //返回版本号
        @JavascriptInterface
        public void getAppVersions() {
            // The version is not returned to the caller. It is pushed back later by calling the
            // page's getAppVersion.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(String.format("javascript:getAppVersion('%s')", AppUtils.getAppVersionName()));
                }
            });
        }


        //拍摄
        @JavascriptInterface
        public void openPhotograph() {
            // Marks the next camera result for upload, which is then reported through uploadImgID.
            // A later file-input request turns the mark off again.
            singleUpload = true;
            openCamera();
        }

        //走访开始拍摄调用
        @JavascriptInterface
        public void openPhotograph(String timeType) {
            // The page gets the same timeType back through openPhotoArrLeagraph when the photo is
            // taken, or "false" when it is cancelled.
            jsTimeType = timeType;
            openCamera();
        }

        //呼叫电话
        @JavascriptInterface
        public void callPhone(String phoneNum) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("" + phoneNum));
            startActivity(intent);
        }


        //选取照片后向图片加水印
        @JavascriptInterface
        public void photoAddShuiYin(String type) {
            // The type is stored before branching, because the PHOTO_SHUIYIN result and
            // uploadImgID read it later. "shuiyin" opens the camera, the initial unset type opens
            // the photograph screen, and any other type opens nothing.
            shuiYinType = type;
            if ("shuiyin".equals(type)) {
                PictureSelector.create(DDWeb.this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .forResult(PHOTO_SHUIYIN);
            } else if ("".equals(type)) {
                openPhotographActivity();
            }
        }


        //打开水印相机
        @JavascriptInterface
        public void photoAddShuiYin(String title, String identifier, String bizType, String backUrl) {
            // Later watermark results are sent through uploadWatermark with this bean instead of
            // as plain task images.
            shuiYinBean = new ShuiYinBean(title, identifier, bizType, backUrl);
            openPhotographActivity();
        }


        /**
         * @param type 页面传入的相册选取类型
         */
        @JavascriptInterface
        public void photoSelectAlbumAndPhotograph(int count, String type) {
            // count limits how many images can be picked, and the gallery also offers the camera.
            // The type is stored, but the result goes through the same upload as SELECT_ALBUM.
            albumType = type;
            PictureSelector.create(DDWeb.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(count)
                    .previewImage(false)
                    .isCamera(true)
                    .compress(true)
                    .forResult(SELECT_ALBUM_JSON);
        }


        @JavascriptInterface
        public void photoSelectAlbumAndPhotograph(int count) {
            PictureSelector.create(DDWeb.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(count)
                    .previewImage(false)
                    .isCamera(true)
                    .compress(true)
                    .forResult(SELECT_ALBUM);
        }


        @JavascriptInterface
        public void typeOfAttachment(String type) {
            // Without the storage and phone-state permissions it only asks for them and returns
            // before setting skipChooser, so the page has to call again after they are granted.
            if (!EasyPermissions.hasPermissions(DDWeb.this, requiredPermissions)) {
                //申请权限
                requestStoragePermissions();
                return;
            }

            // Set before the switch, so the file-input request the page makes next only stores its
            // callback. "1" opens the gallery and "2" opens the local file picker.
            skipChooser = true;
            switch (type) {
                case "1":
                    openGalleryPicker();
                    break;
                case "2":
                    openLocalFileChooser();
                    break;
            }

        }

        // js下载
        @JavascriptInterface
        public void Androiddown(String Durl, String FileName) {
            // Files go to StorageDirs.FILE_DIR under the name the page gives. A file that already
            // exists is opened in a viewer. Otherwise the user is asked to confirm, and then the
            // file is downloaded but not opened.
            String target = StorageDirs.FILE_DIR;

            File path = new File(target);
            if (!path.exists()) {
                path.mkdir();
            }

            File file = new File(target + "/" + FileName);

            // Stops names that lead out of the target folder, such as "../x", before anything is
            // read or written.
            if (!isInsideDir(path, file)) {
                ToastUtils.showShort("文件路径异常");
                return;
            }

            if (!file.exists()) {
                confirmFileDownloader("", Durl, target, FileName);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri;
                    //如果为7.0以上
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //添加读取权限
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        //根据路径获取content类型的Uri
                        uri = FileProvider.getUriForFile(getContext(), "com.dd2007.app.zhengwubang.fileProvider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    intent.setDataAndType(uri, getMimeType(file));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort("sorry附件不能打开");
                }
            }
        }

        //js下载
        @JavascriptInterface
        public void AndroiddownImg(String imgUrl) {
            String target = StorageDirs.IMG_DIR;
            File path = new File(target);
            if (!path.exists()) {
                path.mkdir();
            }

            // The file name is the last URL segment, query included, so ".../a/b.png?x=1" gives
            // "b.png?x=1".
            String[] pathName = imgUrl.split("/");
            String FileName = pathName[pathName.length - 1];


            File file = new File(target + "/" + FileName);

            if (!isInsideDir(path, file)) {
                ToastUtils.showShort("文件路径异常");
                return;
            }

            if (!file.exists()) {
                confirmFileDownloader("", imgUrl, target, FileName);
            } else {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setAction(Intent.ACTION_VIEW);
                // Always uses the FileProvider Uri, whatever the system version, unlike
                // Androiddown.
                intent.setDataAndType(FileProvider.getUriForFile(getContext(), "com.dd2007.app.zhengwubang.fileProvider", file), getMimeType(file));
                startActivity(intent);
            }
        }

        //屏幕方向
        @JavascriptInterface
        public void webSetRequestedOrientation(String rO) {
            // Stored so back navigation knows to go back to portrait. "1" means portrait, and any
            // other value allows both landscape directions by sensor.
            orientation = rO;//记下网页中的横竖屏状态
            if (rO.equals("1")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }

        /**
         * Canonical paths resolve ".." and links. The separator is added so that "/d/img2/x" does
         * not count as inside "/d/img". When a path cannot be resolved, the answer is false.
         */
        private boolean isInsideDir(File dir, File file) {
            try {
                String base = dir.getCanonicalPath() + File.separator;
                return file.getCanonicalPath().startsWith(base);
            } catch (IOException e) {
                return false;
            }
        }

        private String getMimeType(File file) {
            String mimeType = "";
            String fileName = file.getName();
            int dotIndex = fileName.lastIndexOf(".");
            if (dotIndex < 0) {
                return "*/*";
            }
            String end = fileName.substring(dotIndex, fileName.length()).toLowerCase();//获取文件后缀名并进行小写匹配
            if (end == null || "".equals(end)) {
                return "*/*";
            }

            for (int i = 0; i < DDWeb2.MIME_MapTable.length; i++) {
                if (end.equals(DDWeb2.MIME_MapTable[i][0]))
                    mimeType = DDWeb2.MIME_MapTable[i][1];
            }
            return mimeType;
        }

        @JavascriptInterface
        public void setCurNavIndex(String curNavIndex) {
            // The page's nav index, used later when the right button builds its URL on the
            // low-density path.
            DDWeb.this.curNavIndex = curNavIndex;
        }


        /************************ POS机交易 start *****************************/
        @JavascriptInterface
        public void posCardPonsumption(String appname, String bizType, String jsonData) {

            // A placeholder order number, replaced by the page's ExtOrderNo when the JSON parses.
            // The POS result case appends it to the string it sends back and then clears it.
            lastPayOrderNo = "posAnewPrint";

            LogHelper.logInfo(ClassName + "----", "posCardPonsumption");

            try {
                PosH5TransBean transBean = GsonProvider.getGson().fromJson(jsonData,PosH5TransBean.class);
                lastPayOrderNo = transBean.getExtOrderNo();

                JSONObject json = new JSONObject(jsonData);
                com.dorsaza.AnyPayCaller.callPay(DDWeb.this, appname, bizType, json);

            } catch (JSONException e) {
                e.printStackTrace();
                LogHelper.logInfo(ClassName + "----", "JSONException:" + e.toString());
            }
        }
        /************************ POS机交易 end *****************************/


        /**
         * js调用android
         */
        @JavascriptInterface
        public void workOrderWebResponse() {
            // Posts a WorkOrderSaveEvent for other screens before closing this one.
            EventBus.getDefault().post(new WorkOrderSaveEvent());
            finish();
        }

        /**
         * js回传传过来侧滑菜单的开与关
         */
        @JavascriptInterface
        public void isDrawerShow(String isDrawShow) {
            //为1时显示首页的menu,否则隐藏
            if (isDrawShow.equals("1")) {
                drawerShown = true;
            } else {
                drawerShown = false;
            }


        }

    }

    /**
     * Bridge downloads call this from a background thread, so the dialog is built on the UI
     * thread. The download starts only when the user confirms.
     */
    public void confirmFileDownloader(String msg, final String url, final String target, final String fileName) {
        ConfirmDialog.ConfirmListener confirmListener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                if (confirm) {
                    fileDownloader(url, target, fileName);
                    dialog.dismiss();
                }
            }
        };


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ConfirmDialog(DDWeb.this, R.style.dialog, msg, confirmListener)
                        .withTitle("").show();
            }
        });
    }


    /**
     * Downloads url into target/fileName and shows a progress bar until it succeeds or fails. On
     * success it reports the saved path but does not open the file.
     */
    public void fileDownloader(String url, String target, String fileName) {
        showProgressBar("附件下载中请稍后");
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(target, fileName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort("文件路径异常");
                        hideProgressBar();

                    }

                    @Override
                    public void onResponse(File response, int id) {
                        onDownloaded(response, id);
                    }

                    public void onDownloaded(File response, int id) {
                        ToastUtils.showShort("下载成功 文件路径:" + response.getAbsolutePath());

                        hideProgressBar();
                    }
                });

    }

    /**
     * 选择相册图片
     */
    private void openGalleryPicker() {
        // Lets the user pick one to three images. The result comes back as CHOOSE_REQUEST and
        // fills the pending file-input callback.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)
                .compress(true)
                .previewImage(false)//预览
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openLocalFileChooser() {
        Intent intent_file = new Intent(this, LocalFileUtils.class);
        // The picker returns its URI strings in "result_uri" under LocalFileUtils.REQUEST_CODE.
        startActivityForResult(intent_file, LocalFileUtils.REQUEST_CODE);
    }


    private void requestStoragePermissions() {
        // Shows the rationale string and asks for all required permissions under request code
        // 1001.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.lbs_permiss), 1001, requiredPermissions);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {


        // Nothing is opened here. The page has to call typeOfAttachment again to continue.
        if (EasyPermissions.hasPermissions(this, requiredPermissions)) {
            //拥有权限


        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When any permission was permanently denied, the app's system settings screen is opened.
        // Otherwise the request is shown again, so it repeats until the permissions are granted or
        // denied for good.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null)), 1001);
        } else {
            //申请权限
            requestStoragePermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result on to EasyPermissions, which then calls the granted or denied
        // callback above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the address text is kept. It can be null, which is why readers of address check
            // it for emptiness first.
            address = location.getAddrStr();
            location.getCountry();
            location.getProvince();
            location.getCity();
            location.getDistrict();
            location.getStreet();
        }
    }

    com.dorsaza.anypay.service.PayResultCallback payCallback = new com.dorsaza.anypay.service.PayResultCallback() {
        @Override
        public void onResult(String result) {

            Message mess = new Message();
            mess.what = 119;
            mess.obj = result;
            //这里回调是执行这个方法
            try {
                // The JSONObject.get calls throw when any of the five keys is missing, so the page
                // gets the raw result through getResult only when all five keys are present.
                JSONObject json = new JSONObject(result);
                json.get("appName");
                json.get("transId");
                json.get("resultCode");
                json.get("resultMsg");
                json.get("transData");
                webView.loadUrl(String.format("javascript:getResult('%s')", result));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
