/*
 * Shows a camera preview, takes one photo and shows it in a panel stamped with the time, date,
 * weekday, user name and address, then saves that panel as a JPEG and returns its path and name.
 * initViews asks for camera and storage permission before setupCameraView registers the surface
 * callback, and surfaceChanged then opens the back camera and starts the preview. pictureCallback
 * decodes and rotates the shot, and handler releases the camera and fills the panel. A Baidu
 * location client keeps address up to date while the screen is open.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.photograph;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.tools.AndroidUtils;
import com.dd2007.app.zhengwubang.tools.BaiduLocationHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/*
拍照界面
*/
public class PhotographNativeActivity extends BaseActivity<PhotographContract.PhotographView, PhotographPresenter> implements
        Camera.AutoFocusCallback, SurfaceHolder.Callback, PhotographContract.PhotographView, EasyPermissions.PermissionCallbacks {

    /**
     * 照片——名字
     */
    public final static String SHUIYIN_NAME = "shuiyinName";
    /**
     * 照片----路径
     */
    public final static String SHUIYIN_FILEPATH = "shuiyinFilePath";
    /**
     * Used three ways: as the permission request code, as the settings-page request code checked
     * in onActivityResult, and as the largest preview width and picture side accepted by
     * findPreviewSize and findPictureSize.
     */
    public static final int ALLOW_PIC_LEN = 2000;
    @BindView(R.id.surfaceView)
    SurfaceView surface;
    @BindView(R.id.rl_photogrph)
    RelativeLayout rlPhotogrph;
    @BindView(R.id.rl_shuiyin)
    LinearLayout rlShuiyin;
    @BindView(R.id.iv_xunluo_img)
    ImageView ivXunluoImg;
    @BindView(R.id.tv_xunluo_time)
    TextView tvXunluoTime;
    @BindView(R.id.tv_xunluo_data)
    TextView tvXunluoData;
    @BindView(R.id.tv_xunluo_name)
    TextView tvXunluoName;
    @BindView(R.id.tv_xunluo_addr)
    TextView tvXunluoAddr;
    /**
     * Panel that holds the photo and the stamp texts; its drawing cache is the image that
     * shSaveBtn writes to disk.
     */
    @BindView(R.id.fl_jietu)
    FrameLayout flJietu;
    /**
     * Both must be granted before setupCameraView runs; initViews, onPermissionsGranted and
     * onActivityResult each check the whole array.
     */
    private static String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * The open camera, or null while none is open. It is opened in surfaceChanged and on a swap,
     * and released after a photo, on a swap and in surfaceDestroyed.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Screen size in pixels, read in initViews; setCameraParameters uses its ratio to choose the
     * picture size on each swap.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Text shown in the stamp; it starts from the ADDR intent extra and is replaced by each
     * non-empty address that the location listener receives.
     */
    private String address;
    /**
     * Worked out once when the class loads; a fixed path is used when external storage is not
     * mounted.
     */
    private static final String externalStoragePath = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ?
            Environment.getExternalStorageDirectory()
                    .getAbsolutePath() : "/mnt/sdcard";
    /**
     * Directory for saved pictures; shSaveBtn writes files named with the pattern
     * yyyyMMddHHmmss.jpg here.
     */
    private static final String imageDirPath = externalStoragePath + "/ddpwsimg/";
    String watermarkPath = imageDirPath + "shuiyin.png";

    /**
     * Created by the first startLocation call; later calls only start it again.
     */
    public LocationClient mLocationClient = null;
    private LocationListener locationListener = new LocationListener();
    public final static String ADDR = "addrStr";

    /**
     * A fix without address text is skipped, so a failed lookup keeps the last known address
     * instead of blanking the stamp.
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (!TextUtils.isEmpty(location.getAddrStr())) {
                address = location.getAddrStr();
            }
        }
    }

    @Override
    protected PhotographPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_photo_collect);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected PhotographPresenter newPresenter() {
        return new PhotographPresenter(ClassName);
    }

    /**
     * 页面完成初始化
     */
    @Override
    protected void initViews() {
        setTopBarHidden(true);

        // Screen size is read once here and reused by setCameraParameters on every camera swap.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;

        // Without both permissions the preview is not set up here; onPermissionsGranted, or
        // onActivityResult after the settings page, sets it up once they are given.
        if (!EasyPermissions.hasPermissions(PhotographNativeActivity.this, permissions)) {
            EasyPermissions.requestPermissions(
                    this,
                    getResources().getString(R.string.shuiyin_camera_permiss),
                    ALLOW_PIC_LEN,
                    permissions);
        } else {
            setupCameraView();
        }
        // The caller's address is only the starting value; the listener registered by
        // startLocation may overwrite it before the photo is stamped.
        address = getIntent().getStringExtra(ADDR);
        startLocation();
    }

    /**
     * Shows the camera panel, hides the stamp panel and registers this activity as the surface
     * callback; the camera itself opens only when surfaceChanged fires.
     */
    private void setupCameraView() {
        rlPhotogrph.setVisibility(View.VISIBLE);
        rlShuiyin.setVisibility(View.GONE);

        surfaceHolder = surface.getHolder();
        surfaceHolder.addCallback(this);
        // Newer Android versions set this type on their own; it only matters on old ones.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * The focus result is ignored; a swap starts autofocus just to focus once.
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    /**
     * Nothing happens here, because surfaceChanged always follows creation and opens the camera
     * there with the surface size known.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }


    /**
     * The client is created and the listener registered only on the first call, so repeated calls
     * don't add a second listener.
     */
    private void startLocation() {
        if (mLocationClient == null) {
            BaiduLocationHelper helper = BaiduLocationHelper.getInstance(this);
            mLocationClient = helper.createLocationClient();

            mLocationClient.registerLocationListener(locationListener);
        }
        mLocationClient.start();

    }

    @Override
    protected void initData() {

    }

    // 1：正在使用后置摄像头，0：正在使用前置摄像头
    private int cameraFacing = 1;

    /**
     * One handler serves all five buttons and tells them apart by view id.
     */
    @OnClick({R.id.takePhoto, R.id.backBtn, R.id.shBackBtn, R.id.shSaveBtn, R.id.cameraSwap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //拍摄照片
            case R.id.takePhoto:
                // camera is null until surfaceChanged has run and again after a photo is taken, so
                // the tap then does nothing; the button stays disabled while a picture is taken.
                if (null != camera) {
                    showProgressBar();
                    view.setEnabled(false);
                    // Only the JPEG callback is given; the shutter and raw callbacks are null.
                    camera.takePicture(null, null, pictureCallback);
                }
                break;
            case R.id.backBtn:
                finish();
                break;
            // Swaps by releasing the open camera and opening the other side, chosen by
            // cameraFacing; with camera null neither branch runs.
            case R.id.cameraSwap:

                if (null != camera && cameraFacing == 0) {

                    camera.stopPreview();
                    camera.release();
                    camera = null;

                    // cameraFacing is flipped before the open, so pictureCallback rotates the next
                    // shot in the direction that fits the new camera.
                    cameraFacing = 1;
                    //后置摄像头
                    int cameraId = 0;
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    int numberOfCameras = Camera.getNumberOfCameras();
                    // The last back-facing camera wins; if none faces back, cameraId stays 0.
                    for (int i = 0; i < numberOfCameras; i++) {
                        Camera.getCameraInfo(i, cameraInfo);
                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            cameraId = i;
                        }
                    }

                    camera = Camera.open(cameraId);
                    try {
                        camera.setPreviewDisplay(surfaceHolder);
                        camera.setDisplayOrientation(90);
                        // Unlike the first open in surfaceChanged, a swap also sets preview size,
                        // picture size and focus mode, and starts autofocus.
                        setCameraParameters(screenWidth, screenHeight);
                        camera.startPreview();
                        camera.autoFocus(this);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (null != camera && cameraFacing == 1) {

                    camera.stopPreview();
                    camera.release();
                    camera = null;


                    cameraFacing = 0;
                    //前置摄像头
                    int cameraId = 0;
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    int numberOfCameras = Camera.getNumberOfCameras();
                    // The last front-facing camera wins; with no front camera, id 0 is opened.
                    for (int i = 0; i < numberOfCameras; i++) {
                        Camera.getCameraInfo(i, cameraInfo);
                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            cameraId = i;
                        }
                    }

                    camera = Camera.open(cameraId);
                    try {
                        camera.setPreviewDisplay(surfaceHolder);
                        camera.setDisplayOrientation(90);
                        setCameraParameters(screenWidth, screenHeight);
                        camera.startPreview();
                        camera.autoFocus(this);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.shBackBtn:
                finish();
                break;
            // Reads the drawing cache built by handler for message 1001, compresses it to JPEG
            // bytes at quality 50, decodes them again and has ImageUtils.save encode the result as
            // JPEG under imageDirPath.
            case R.id.shSaveBtn:
                //保存，返回上一页

                //这个其实就是view上面的图片  可以直接保存的
                Bitmap bitmap = flJietu.getDrawingCache();
                //2.给个文件名、保存文件
                String fileName = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMddHHmmss")) + ".jpg";
                //这个是路径名
                String filePath = imageDirPath + fileName;
                Bitmap compressImage = ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(bitmap, 50));

                boolean isSaveSuccess = ImageUtils.save(compressImage, filePath, Bitmap.CompressFormat.JPEG);
                if (isSaveSuccess) {
                    //3.finish
                    Intent intent = new Intent();
                    // The caller gets RESULT_OK with the full path under SHUIYIN_FILEPATH and the
                    // bare file name under SHUIYIN_NAME.
                    intent.putExtra(SHUIYIN_FILEPATH, filePath);
                    intent.putExtra(SHUIYIN_NAME, fileName);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // On failure the screen stays open, so the user can press save again.
                    ToastUtils.showShort("水印图片保存失败");
                }
                break;
        }
    }

    /**
     * Rotated shot passed from pictureCallback to handler message 1001.
     */
    Bitmap currentBitmap;

    /**
     * Decodes the JPEG bytes, stops the preview and rotates the image, then posts 1001. Any
     * exception posts 1002, which closes the screen; for example, a null decode fails inside
     * rotateBitmapByDegree and ends there.
     */
    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                currentBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                camera.stopPreview();
                // The back camera (cameraFacing 1) is turned by 90 degrees and the front one by
                // -90; either way a 1600x1200 shot becomes 1200x1600.
                if (cameraFacing == 1) {
                    currentBitmap = rotateBitmapByDegree(currentBitmap, 90);
                } else {
                    currentBitmap = rotateBitmapByDegree(currentBitmap, -90);
                }
                handler.sendEmptyMessage(1001);
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(1002);
            }
        }
    };

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        // Returns a new rotated bitmap and recycles the input, or returns the input itself when
        // createBitmap runs out of memory, so callers must use only the returned bitmap.
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        // createBitmap may return the source object itself, so the input is recycled only when a
        // distinct bitmap came back.
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }

    /**
     * Message 1001 switches to the stamp panel and fills it; 1002 shows an error and closes the
     * screen.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    hideProgressBar();
                    // The camera is released while the stamped photo is shown; from then on
                    // takePhoto and cameraSwap do nothing, because camera is null.
                    if (null != camera) {
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                    }

                    rlPhotogrph.setVisibility(View.GONE);
                    rlShuiyin.setVisibility(View.VISIBLE);
                    // Uses the address held at this moment; later location fixes do not update the
                    // stamp.
                    tvXunluoAddr.setText(address);

                    // Splits the default time string, of the form yyyy-MM-dd HH:mm:ss, at its
                    // space: index 0 is the date and index 1 the time.
                    String[] dateAndTime = TimeUtils.getNowString().split(" ");
                    tvXunluoTime.setText(dateAndTime[1]);
                    tvXunluoData.setText(dateAndTime[0] + " " + AndroidUtils.getChineseWeekday());

                    tvXunluoName.setText(BaseApplication.getUserBean().getUserName());
                    ivXunluoImg.setImageBitmap(currentBitmap);
                    //获取view上面的图片
                    flJietu.setDrawingCacheEnabled(true);
                    // The cache is enabled and built here so that shSaveBtn can read it later with
                    // getDrawingCache.
                    flJietu.buildDrawingCache();
                    break;
                case 1002:
                    showMsg("添加水印失败，请重试");
                    finish();
                    break;

            }
        }
    };


    /**
     * 还没有打开相机时，打开后置摄像头并开始预览
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Returns early if the camera is already open, so size changes do not reopen it. The
        // holder is taken again, as surfaceDestroyed clears it.
        surfaceHolder = holder;
        if (null != camera) {
            return;
        } else {
            // The last back-facing camera wins; without one, id 0 is opened.
            int cameraId = 0;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int numberOfCameras = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                }
            }


            camera = Camera.open(cameraId);
            try {
                // This first open sets neither sizes nor focus mode; setCameraParameters runs only
                // on a swap.
                camera.setDisplayOrientation(90);
                //设置预览显示
                camera.setPreviewDisplay(surfaceHolder);
                //开始预览
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // Releasing here frees the camera while the surface is gone.
        if (null != camera) {
            //停止预览
            camera.stopPreview();
            //释放相机
            camera.release();
            camera = null;
        }
        // The surface is cleared as well, so setupCameraView cannot run again after this;
        // surfaceChanged takes the holder again when the surface comes back.
        surfaceHolder = null;
        surface = null;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Also called when only part of the permissions was given; the camera needs both.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            setupCameraView();
        }
    }

    /**
     * When a denial is permanent, opens this app's settings page with ALLOW_PIC_LEN as the request
     * code so onActivityResult can try again; the toast explains the need either way.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(PhotographNativeActivity.this, perms)) {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null)), ALLOW_PIC_LEN);
        }
        ToastUtils.showLong(getResources().getString(R.string.shuiyin_camera_permiss));
    }

    /**
     * Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings page: the preview is set up once both permissions are given.
        if (requestCode == ALLOW_PIC_LEN && EasyPermissions.hasPermissions(this, permissions)) {
            setupCameraView();
        }
    }


    /**
     * 根据手机的分辨率从相机所支持的分辨率中得到一个最佳的适当的分辨率
     */
    @SuppressWarnings("deprecation")
    public void setCameraParameters(int width, int height) {
        // width and height are the screen size. A ratio within 0.2 of 1.33 picks a 4:3 picture
        // size, otherwise 16:9; for example 1080x1920 gives 0.5625, so 16:9 is used. An exception
        // is printed, and anything thrown before setParameters leaves the camera's settings
        // unchanged.
        try {
            if (null != camera) {
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = findPreviewSize(parameters);
                parameters.setPreviewSize(size.width, size.height);

                //设置对焦模式
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);    //auto 自动对焦
                parameters.setPictureFormat(ImageFormat.JPEG); //设置照片输出的格式
                parameters.setJpegQuality(80);      //图片质量 0~100  100最高


                if (isSimilarRatio(width, height, 1.33f)) { //4:3
                    Camera.Size pictureSize = findPictureSize(parameters, (4f / 3f));
                    parameters.setPictureSize(pictureSize.width, pictureSize.height);
                } else {
                    Camera.Size pictureSize = findPictureSize(parameters, (16f / 9f));
                    parameters.setPictureSize(pictureSize.width, pictureSize.height);
                }
                // All chosen settings take effect together in this one setParameters call.
                camera.setParameters(parameters);
                //启动预览
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在宽度不超过 ALLOW_PIC_LEN 的预览尺寸中取宽度最大的，没有时取第一个
     */
    private Camera.Size findPreviewSize(Camera.Parameters parameters) throws Exception {
        // Example: from 1920x1080, 1280x720 and 2560x1440 this picks 1920x1080, the widest within
        // 2000; if every size is wider than 2000, the first listed size is used.
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        Camera.Size previewSize = null;
        for (Camera.Size size : supportedPreviewSizes) {
            if (size.width <= ALLOW_PIC_LEN) { //不能超过这个宽度
                if (previewSize == null) {
                    previewSize = size;
                } else {
                    if (size.width > previewSize.width) {  //每次找个最大的
                        previewSize = size;
                    }
                }
            }
        }
        if (previewSize == null) {
            previewSize = supportedPreviewSizes.get(0);
        }
        return previewSize;
    }

    /**
     * 在宽高比为 ratio、宽高都不超过 ALLOW_PIC_LEN 的照片尺寸中取宽度最大的，没有时取第一个
     */
    private Camera.Size findPictureSize(Camera.Parameters parameters, float ratio) throws Exception {
        // The ratio is compared with ==, so a size matches only when its float width/height equals
        // ratio exactly. For example 1600x1200 gives the same float as 4f/3f and beats 1280x960,
        // while 4000x3000 is skipped for exceeding 2000.
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        Camera.Size fianlSize = null;
        for (Camera.Size size : supportedPictureSizes) {
            if ((size.width / (float) size.height == ratio)) {
                if (size.width <= ALLOW_PIC_LEN && size.height <= ALLOW_PIC_LEN) {
                    if (fianlSize == null) {
                        fianlSize = size;
                    } else {
                        if (size.width > fianlSize.width) {
                            fianlSize = size;
                        }
                    }
                }
            }
        }

        // With no match, the first listed size is used, whatever its ratio.
        if (fianlSize == null) {
            fianlSize = supportedPictureSizes.get(0);
        }
        return fianlSize;
    }

    /**
     * 判断的宽高 比例差不差
     */
    private boolean isSimilarRatio(int w, int h, float Ratio) {
        // The tolerance is 0.2: 1.5 (3:2) counts as close to 1.33, but 1.78 (16:9) does not.
        return Math.abs((w / (float) h) - Ratio) <= 0.2;
    }
}
