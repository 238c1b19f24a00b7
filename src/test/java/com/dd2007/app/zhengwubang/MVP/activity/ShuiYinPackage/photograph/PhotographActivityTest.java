/*
 * Tests the watermark camera screen with a shadowed Camera whose takePicture delivers a small real
 * JPEG and refuses when no preview display is set. The first test feeds a surface size, takes a
 * picture, checks the watermark texts and the picture's scaled size, saves, and reads the file
 * path and name from the result intent. The second test removes the surface right after a tap,
 * then restores it and taps again.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.photograph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

/** The watermark camera: takes a picture, shows it under time, date, user and place, returns the saved JPEG. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotographActivityTest.DeviceCamera.class)
public class PhotographActivityTest {

    /**
     * A camera that hands over a 4:3 JPEG when a picture is taken (Robolectric's hands over no bytes) and, as on a
     * device, fails without a preview surface.
     */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * The real Camera behind this shadow, handed back to the JPEG callback the way a device
         * would.
         */
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Without a preview display a device refuses to take a picture, so a shot that fires
            // after the surface is gone throws here instead of passing silently.
            if (getPreviewDisplay() == null) throw new RuntimeException("takePicture failed");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // 64 by 48 is a 4:3 frame, compressed to JPEG at quality 90; the screen only sees
            // these bytes.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    @Test
    public void takesWatermarkedPictureAndReturnsIt() {
        // Makes storage available and logs in before the screen starts, because saving writes a
        // file and the watermark shows the user's name.
        Session.mountStorage();
        Session.login();
        PhotographActivity shot = Robolectric.buildActivity(PhotographActivity.class,
                new Intent().putExtra(PhotographActivity.ADDR, "示范街道1号")).setup().get();
        SurfaceView surface = shot.findViewById(R.id.surfaceView);
        // Calls every registered surface callback with a 1080 by 1920 portrait surface, as a
        // device does once the preview is laid out, so takePicture then finds a preview display.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceChanged(surface.getHolder(), 0, 1080, 1920);
        }
        shot.findViewById(R.id.takePhoto).performClick();
        // The watermark layer turns visible once the picture is handled; the extra idle runs
        // anything posted along with it.
        Idle.until(() -> shot.findViewById(R.id.rl_shuiyin).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("示范街道1号", ((TextView) shot.findViewById(R.id.tv_xunluo_addr)).getText().toString());
        assertEquals(BaseApplication.getUserBean().getUserName(), ((TextView) shot.findViewById(R.id.tv_xunluo_name)).getText().toString());
        // the 4:3 picture stands upright, evenly scaled
        Bitmap photo = ((BitmapDrawable) ((ImageView) shot.findViewById(R.id.iv_xunluo_img)).getDrawable()).getBitmap();
        // The 64×48 frame turned upright is 48×64. Scaled evenly to the 1080 surface width, its
        // height becomes 1080 × 64 / 48 = 1440.
        assertEquals(1080, photo.getWidth());
        assertEquals(1440, photo.getHeight());
        shot.findViewById(R.id.shSaveBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving sets RESULT_OK and an intent holding the file path and name. The name must be the
        // path's last part, and the file must be non-empty.
        assertEquals(Activity.RESULT_OK, shadowOf(shot).getResultCode());
        Intent back = shadowOf(shot).getResultIntent();
        File saved = new File(back.getStringExtra(PhotographActivity.SHUIYIN_FILEPATH));
        assertEquals(saved.getName(), back.getStringExtra(PhotographActivity.SHUIYIN_NAME));
        assertTrue(saved.length() > 0);
    }

    /** Leaving the screen in the second before the shot takes no picture; back on it, the next tap takes one. */
    @Test
    public void leavingBeforeTheShotAndComingBackTakesThePicture() {
        Session.mountStorage();
        Session.login();
        PhotographActivity shot = Robolectric.buildActivity(PhotographActivity.class).setup().get();
        SurfaceHolder holder = ((SurfaceView) shot.findViewById(R.id.surfaceView)).getHolder();
        // The activity is itself the surface callback, so it is called directly rather than
        // through the holder's callback list.
        shot.surfaceChanged(holder, 0, 1080, 1920);
        shot.findViewById(R.id.takePhoto).performClick();
        // The surface goes away right after the tap, before the delayed shot is due.
        shot.surfaceDestroyed(holder);
        // Lets the one-second delay run out while there is no surface.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shot.surfaceChanged(holder, 0, 1080, 1920);
        // After the surface returns, a fresh tap must work again; Idle.until fails the test if the
        // watermark layer never shows.
        shot.findViewById(R.id.takePhoto).performClick();
        Idle.until(() -> shot.findViewById(R.id.rl_shuiyin).getVisibility() == View.VISIBLE);
    }
}
