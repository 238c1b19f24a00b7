/*
 * Captures a photo and turns it into a watermarked JPEG. initViews checks the camera and storage
 * permissions, then setupCameraView registers the surface callback, and surfaceChanged opens the
 * back camera and starts the preview. The take-photo button requests focus and then captures;
 * pictureCallback decodes, scales and rotates the image into photoBitmap and signals the handler.
 * The handler releases the camera, swaps the preview layout for the overlay frame and fills its
 * texts. Saving snapshots that frame and returns its path and name. The camera field is shared by
 * all these callbacks, and null means no camera is open.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.photograph;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BasePresenter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PhotographActivity extends BaseActivity implements Camera.AutoFocusCallback, SurfaceHolder.Callback,
        PhotographContract.PhotographView, EasyPermissions.PermissionCallbacks {
    /**
     * Result extra keys; they use the same strings as XunLuoActivity, so either screen's result
     * can be read the same way.
     */
    public static final String SHUIYIN_FILEPATH = "shuiyinFilePath";
    public static final String SHUIYIN_NAME = "shuiyinName";
    @BindView(R.id.takePhoto)
    ImageButton takePhoto;
    @BindView(R.id.rl_photogrph)
    RelativeLayout rlPhotogrph;
    @BindView(R.id.tv_xunluo_time)
    TextView tvXunluoTime;
    @BindView(R.id.tv_xunluo_data)
    TextView tvXunluoData;
    @BindView(R.id.tv_xunluo_name)
    TextView tvXunluoName;
    @BindView(R.id.tv_xunluo_addr)
    TextView tvXunluoAddr;
    @BindView(R.id.rl_shuiyin)
    LinearLayout rlShuiyin;
    @BindView(R.id.surfaceView)
    SurfaceView surface;
    @BindView(R.id.iv_xunluo_img)
    ImageView ivXunluoImg;
    @BindView(R.id.fl_jietu)
    FrameLayout flJietu;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    /**
     * Filled in initViews and passed to setCameraParameters when the lens is swapped.
     */
    private int screenWidth, screenHeight;
    public static final String ADDR = "addr";//位置信息
    /**
     * Serves three purposes: the permission request code, the request code for the settings page,
     * and the largest width or height allowed for preview and picture sizes.
     */
    public static final int ALLOW_PIC_LEN = 2000;

    //动态权限
    private static String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };


    private static final String storageRoot = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ?
            Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    private static final String imageDir = storageRoot + "/ddpwsimg/";


    String shuiyinPath = imageDir + "shuiyin.png";


    /**
     * Set by pictureCallback and shown in the overlay when message 1001 arrives.
     */
    Bitmap photoBitmap;//拍照成功的照片
    /**
     * 添加水印后相应事件
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:// 添加水印成功
                    hideProgressBar();
                    // The camera is released before the preview layout is hidden; later calls see
                    // a null camera.
                    if (camera != null) {
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                    }
                    rlPhotogrph.setVisibility(View.GONE);
                    rlShuiyin.setVisibility(View.VISIBLE);
                    // Uses the same date and time split as XunLuoActivity; the weekday text comes
                    // from DateTools.
                    tvXunluoAddr.setText(getIntent().getStringExtra(ADDR));
                    String time=TimeUtils.getNowString();
                    String [] timeAndData=time.split(" ");
                    tvXunluoTime.setText(timeAndData[1]);
                    tvXunluoData.setText(timeAndData[0]+" "+com.dd2007.app.zhengwubang.tools.DateTools.getWeek());
                    tvXunluoName.setText(BaseApplication.getUserBean().getUserName());
                    ivXunluoImg.setImageBitmap(photoBitmap);
                    // Built after the bitmap and texts are set, so shSaveBtn reads the finished
                    // overlay.
                    flJietu.setDrawingCacheEnabled(true);
                    flJietu.buildDrawingCache();
                    break;
                case 1002:// 添加水印失败
                    // The screen closes without a result, so the caller gets no image.
                    showMsg("添加水印失败，请重试");
                    finish();
                    break;
            }

        }
    };


    /**
     * Records which lens is open; the swap button toggles it, and pictureCallback uses it to
     * choose the rotation direction.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;

    @OnClick({R.id.backBtn, R.id.cameraSwap, R.id.shBackBtn, R.id.shSaveBtn, R.id.takePhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.cameraSwap:
                // Swapping only happens while a camera is open. The current camera is released,
                // and the loop keeps the last camera id with the opposite facing; it stays 0 when
                // none matches.
                if (camera != null) {
                    if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                        cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                        int cameraId = 0;
                        int numberOfCameras = Camera.getNumberOfCameras();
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
                            // Unlike the first open in surfaceChanged, a swapped-in camera also
                            // gets its preview and picture sizes chosen from the screen ratio.
                            setCameraParameters(screenWidth, screenHeight);
                            camera.startPreview();
                            camera.autoFocus(this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                        cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                        int cameraId = 0;
                        int numberOfCameras = Camera.getNumberOfCameras();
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
                            setCameraParameters(screenWidth, screenHeight);
                            camera.startPreview();
                            camera.autoFocus(this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.shBackBtn://返回
                finish();
                break;
            case R.id.shSaveBtn://保存水印图片
                Bitmap shuiyinBitmap = flJietu.getDrawingCache();
                // The name carries a timestamp down to the second, so two saves within the same
                // second write the same file.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String imgName=TimeUtils.getNowString(simpleDateFormat)+".jpg";
                String save_shuiyin_jpg_path = imageDir +imgName;
                // The snapshot is compressed at quality 50, decoded back into a bitmap and then
                // written as JPEG. The result is set only if the write succeeds; otherwise a toast
                // is shown and the screen stays.
                if(ImageUtils.save(ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(shuiyinBitmap,50)), save_shuiyin_jpg_path, Bitmap.CompressFormat.JPEG)){//保存小图成功
                    Intent backIntent=new Intent();
                    backIntent.putExtra(SHUIYIN_FILEPATH,save_shuiyin_jpg_path);
                    backIntent.putExtra(SHUIYIN_NAME,imgName);
                    setResult(RESULT_OK,backIntent);
                    finish();
                }else {
                    ToastUtils.showShort("水印图片保存失败");
                }

                break;
            case R.id.takePhoto:
                // Disabled to block a second capture while one is pending. In this code it is
                // enabled again only when the camera has gone away before the delayed capture.
                takePhoto.setEnabled(false);
                showProgressBar();
                try {
                    // The picture is taken a second after the focus request rather than in its
                    // callback; a RuntimeException from a null or failing camera closes the
                    // screen. A camera released by surfaceDestroyed in that second takes no
                    // picture and the button is enabled again.
                    camera.autoFocus(null);
                    handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (camera == null) {
                                                    hideProgressBar();
                                                    takePhoto.setEnabled(true);
                                                    return;
                                                }
                                                // The third argument is the JPEG callback, so
                                                // pictureCallback receives compressed JPEG bytes.
                                                camera.takePicture(null, null, pictureCallback);
                                            }
                                        }
                            , 1000);
                } catch (RuntimeException e) {
                    showMsg("添加水印失败，请重试");
                    finish();
                }


                break;
            default:
                break;
        }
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

    protected BasePresenter newPresenter() {
        // Delegates to createPresenter, so both return the same kind of presenter.
        return createPresenter();
    }

    @Override
    protected PhotographPresenter createPresenter() {
        return new PhotographPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        // Screen metrics are read before the permission check, so they are ready by the time any
        // camera is opened.
        setTopBarHidden(true);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        //检查拍照资源权限
        if(!EasyPermissions.hasPermissions(this,permissions)){
            EasyPermissions.requestPermissions(this,getResources().getString(R.string.shuiyin_camera_permiss),
                    ALLOW_PIC_LEN,permissions);
        }else{
            setupCameraView();
        }

    }

    /**
     * Shows the preview layout and registers this activity as the surface callback.
     */
    private void setupCameraView() {
        rlPhotogrph.setVisibility(View.VISIBLE);
        rlShuiyin.setVisibility(View.GONE);
        surfaceHolder = surface.getHolder();
        surfaceHolder.addCallback(this);
        // The push-buffer type is what older platform versions require for a camera preview
        // surface.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Opens the back camera only on the first surface change; later changes keep the open
        // camera. The holder is taken again, as surfaceDestroyed clears it.
        surfaceHolder = holder;
        if (camera == null) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int cameraId = 0;
            int numberOfCameras = Camera.getNumberOfCameras();

            // Keeps the last back-facing camera id, and falls back to id 0 when no camera faces
            // back.
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                }
            }
            camera = Camera.open(cameraId);
            try {
                //预览的时候是横着的,这条语句将预览显示图片旋转,但是拍照还是横着的,需要在拍照回调中旋转
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(surfaceHolder);
                // The first open keeps the camera's default preview and picture sizes;
                // setCameraParameters is not called here.
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }

        // Nulling the surface view means the callback cannot be registered again after the surface
        // is destroyed; surfaceChanged takes the holder again when the surface comes back.
        surfaceHolder = null;
        surface = null;


    }

    /**
     * 拍照回调，旋转照片后通知显示水印
     */
    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                // If the bytes cannot be decoded, the null bitmap makes rotateBitmapByDegree
                // throw. The catch then sends message 1002 and the screen closes.
                photoBitmap = BitmapFactory.decodeByteArray(data, 0,
                        data.length);
                camera.stopPreview();
                // The back lens is turned 90 degrees and the front lens -90, so that both come out
                // upright in portrait.
                if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    photoBitmap = rotateBitmapByDegree(photoBitmap, 90);
                } else {
                    photoBitmap = rotateBitmapByDegree(photoBitmap, -90);
                }
                // The overlay is shown half a second after capture, through message 1001 on the
                // UI-thread handler.
                handler.sendEmptyMessageDelayed(1001, 500);
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(1002);// 添加水印失败
            }

        }
    };


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Also called when only part of the permissions was given; the camera needs both.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            setupCameraView();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //必须权限没给，提示给用户，并前往设置
        if(EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
            Intent intentToResult=new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package",getPackageName(),null));
            startActivityForResult(intentToResult,PhotographActivity.ALLOW_PIC_LEN);
        }
      ToastUtils.showLong(getResources().getString(R.string.shuiyin_camera_permiss));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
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
     * 旋转Bitmap
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int rotateDegree) {
        // Scales evenly before rotating, so that after a 90 degree turn the picture fits 1080 wide
        // by 1920 tall; for example 4000x3000 scales by 0.36 and comes out 1080x1440.
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        int myWidth = bm.getWidth();
        int myHeight = bm.getHeight();
        float scale = Math.min((float) 1080 / myHeight, (float) 1920 / myWidth);
        matrix.postScale(scale, scale);
        matrix.postRotate(rotateDegree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        // If createBitmap runs out of memory, the unscaled, unrotated input is returned.
        if (returnBm == null) {
            returnBm = bm;
        }
        // The input is recycled only when a new bitmap was produced, so callers must use the
        // returned bitmap and not bm afterwards.
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }

    /**
     * 设置相机参数
     */
    public void setCameraParameters(int width, int height) {
        try {
            // Returns without effect when no camera is open. Any exception is only printed, which
            // leaves the camera's previous parameters in place.
            if (camera == null) return;
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = null;
            size = chooseBestPreviewSize(parameters);
            parameters.setPreviewSize(size.width, size.height);
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

            parameters.setPictureFormat(PixelFormat.JPEG);
            parameters.setJpegQuality(80);
            // Compares the screen's width-to-height ratio with 1.33 within 0.2. For example, a
            // 1080x1920 portrait screen gives 0.5625, which is 0.77 away, so the 16:9 picture size
            // is chosen.
            if (isRatioMatch(width, height, 1.33F)) {
                size = chooseBestPictureSize(parameters, (float) (4.0 / 3.0));
            } else {
                size = chooseBestPictureSize(parameters, (float) (16.0 / 9.0));
            }

            parameters.setPictureSize(size.width, size.height);
            camera.setParameters(parameters);
            camera.startPreview();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the widest supported preview size no wider than 2000, or the first listed size when
     * none qualifies. For example, widths 1280, 1920 and 2560 give 1920.
     */
    private Camera.Size chooseBestPreviewSize(Camera.Parameters parameters) throws Exception {
        List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
        Camera.Size best = null;
        for (Camera.Size size : sizeList) {
            if (size.width <= ALLOW_PIC_LEN) {
                if (best == null) {
                    best = size;
                } else {
                    if (size.width > best.width) {
                        best = size;
                    }
                }
            }
        }
        if (best == null) {
            return sizeList.get(0);
        }
        return best;
    }

    /**
     * Keeps only sizes whose width-to-height float equals the ratio exactly and whose sides are
     * both at most 2000. The widest of these wins; if none qualifies, the first listed size is
     * used.
     */
    private Camera.Size chooseBestPictureSize(Camera.Parameters parameters, float ratio) throws Exception {
        List<Camera.Size> sizeList = parameters.getSupportedPictureSizes();
        Camera.Size best = null;
        for (Camera.Size size : sizeList) {
            if ((float) size.width / size.height == ratio) {
                if (size.width <= ALLOW_PIC_LEN && size.height <= ALLOW_PIC_LEN) {
                    if (best == null) {
                        best = size;
                    } else {
                        if (size.width > best.width) {
                            best = size;
                        }
                    }
                }
            }
        }
        if (best == null) {
            return sizeList.get(0);
        }
        return best;
    }

    private boolean isRatioMatch(int w, int h, float ratio) {
        float whRatio = (float) w / h;
        // A difference of up to 0.2 counts as a match.
        if (Math.abs(whRatio - ratio) <= 0.2) {
            return true;
        }
        return false;
    }


    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

}
