package com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.photograph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotographNativeActivityTest {

    @Test
    public void watermarksThePictureWithItsOwnLocationAndReturnsIt() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Session.login();
        PhotographNativeActivity activity = Robolectric.buildActivity(PhotographNativeActivity.class,
                new Intent().putExtra(PhotographNativeActivity.ADDR, "旧地址")).setup().get();
        BDLocation fix = new BDLocation();
        fix.setAddrStr("示范街道1号");
        activity.mLocationClient.onLocated(fix);
        SurfaceView surface = activity.findViewById(R.id.surfaceView);
        shadowOf(surface).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 720, 1280);

        // the camera hands over its JPEG
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        activity.pictureCallback.onPictureTaken(jpeg.toByteArray(), Camera.open(0));
        View watermark = activity.findViewById(R.id.fl_jietu);
        Idle.until(() -> watermark.isShown() && watermark.getWidth() > 0);
        assertEquals("示范街道1号", ((TextView) activity.findViewById(R.id.tv_xunluo_addr)).getText().toString());
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_xunluo_name)).getText().toString());

        activity.findViewById(R.id.shSaveBtn).performClick();
        // lets ButterKnife's click debounce re-enable clicks for later tests
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        File saved = new File(result.getStringExtra(PhotographNativeActivity.SHUIYIN_FILEPATH));
        assertTrue(saved.getPath(), saved.length() > 0);
        assertEquals(saved.getName(), result.getStringExtra(PhotographNativeActivity.SHUIYIN_NAME));
    }
}
