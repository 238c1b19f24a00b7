/*
 * Tests for the watermark camera screen that drive it through its own callbacks instead of real
 * hardware. A location fix goes into the location client, a surface change lets the preview start,
 * and JPEG bytes go straight into the picture callback. The tests then check the watermark views
 * and the result intent. No state is shared between tests; each one logs in through Session and
 * builds a fresh activity. The order matters: the surface change has to come before a picture or a
 * shutter tap has any effect.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.photograph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Every test here runs with PhotographActivityTest.DeviceCamera as a shadow, so Camera.open(0) and
 * the preview calls go through that class instead of the device camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotographActivityTest.DeviceCamera.class)
public class PhotographNativeActivityTest {

    @Test
    public void watermarksThePictureWithItsOwnLocationAndReturnsIt() {
        // External storage is reported as mounted before the activity starts, because the test
        // ends by checking that the saved watermarked file has a nonzero length.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Session.login();
        // The intent passes an old address under ADDR, so the test can show that a later location
        // fix replaces it in the watermark.
        PhotographNativeActivity activity = Robolectric.buildActivity(PhotographNativeActivity.class,
                new Intent().putExtra(PhotographNativeActivity.ADDR, "旧地址")).setup().get();
        BDLocation fix = new BDLocation();
        fix.setAddrStr("示范街道1号");
        // The fix goes directly into the client's onLocated callback. Its address "示范街道1号" is what
        // the watermark must show, not the intent's "旧地址".
        activity.mLocationClient.onLocated(fix);
        SurfaceView surface = activity.findViewById(R.id.surfaceView);
        // Emitting a 720x1280 RGBA surface change is the step that lets the activity open its
        // preview.
        shadowOf(surface).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 720, 1280);

        // the camera hands over its JPEG
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 40x30 bitmap compressed as JPEG at quality 90 gives the callback real, decodable
        // picture bytes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        activity.pictureCallback.onPictureTaken(jpeg.toByteArray(), Camera.open(0));
        View watermark = activity.findViewById(R.id.fl_jietu);
        // The text is only read once the watermark frame is visible and laid out with a width
        // above zero.
        Idle.until(() -> watermark.isShown() && watermark.getWidth() > 0);
        assertEquals("示范街道1号", ((TextView) activity.findViewById(R.id.tv_xunluo_addr)).getText().toString());
        // The name comes from the logged-in session, because the intent carries only the address.
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_xunluo_name)).getText().toString());

        activity.findViewById(R.id.shSaveBtn).performClick();
        // lets ButterKnife's click debounce re-enable clicks for later tests
        shadowOf(Looper.getMainLooper()).idle();
        // Save is expected to finish the flow with RESULT_OK and an intent that carries the saved
        // file's path.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        File saved = new File(result.getStringExtra(PhotographNativeActivity.SHUIYIN_FILEPATH));
        // The path is passed as the message so that a failure shows which file was empty or
        // missing.
        assertTrue(saved.getPath(), saved.length() > 0);
        // SHUIYIN_NAME has to equal the file name taken from the SHUIYIN_FILEPATH extra.
        assertEquals(saved.getName(), result.getStringExtra(PhotographNativeActivity.SHUIYIN_NAME));
    }

    /** Shot and swap do nothing before the preview; a preview back after leaving the screen takes the picture. */
    @Test
    public void takesThePictureOnlyWithAPreview() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Session.login();
        PhotographNativeActivity activity = Robolectric.buildActivity(PhotographNativeActivity.class).setup().get();
        // Shutter and camera-swap taps come before any surface exists, so they must not break the
        // later steps.
        Idle.click(activity.findViewById(R.id.takePhoto));
        Idle.click(activity.findViewById(R.id.cameraSwap));
        SurfaceView surface = activity.findViewById(R.id.surfaceView);
        shadowOf(surface).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 720, 1280);
        // Destroying the surface and then emitting a new change acts like leaving the screen and
        // coming back. The shot after that must still reach the watermark frame.
        activity.surfaceDestroyed(surface.getHolder());
        shadowOf(surface).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 720, 1280);
        Idle.click(activity.findViewById(R.id.takePhoto));
        // The test passes only if the second shutter tap produced a picture and the watermark
        // frame became visible.
        Idle.until(activity.findViewById(R.id.fl_jietu)::isShown);
    }

    /** The camera refused for good: back from the settings page with it given, the preview is set up. */
    @Test
    public void previewIsSetUpWhenThePermissionsAreGivenInSettings() {
        // This test skips Session.grantPermissions before the build, so the permissions start out
        // not granted.
        PhotographNativeActivity activity = Robolectric.buildActivity(PhotographNativeActivity.class).setup().get();
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both permissions come back denied under the ALLOW_PIC_LEN request code. The activity is
        // expected to respond by starting a settings screen for a result.
        activity.onRequestPermissionsResult(PhotographNativeActivity.ALLOW_PIC_LEN, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The settings intent is taken from the for-result queue so that a result can be sent back
        // to the activity against it.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        Session.grantPermissions();
        // The settings page returns RESULT_CANCELED even though the permissions are now granted.
        // The activity therefore has to check the permissions again rather than rely on the result
        // code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        SurfaceView surface = activity.findViewById(R.id.surfaceView);
        // The activity being registered as a callback on the surface holder is the sign that the
        // preview was set up.
        assertTrue(shadowOf(surface).getFakeSurfaceHolder().getCallbacks().contains(activity));
    }
}
