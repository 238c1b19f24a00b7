/*
 * Runs the scanner with SCAN_TYPE "main" and hands texts to its scan view. A web address or a
 * merchant JSON code opens DDWeb and closes the scanner, and other codes only raise a toast. The
 * torch button switches the light on and off. Without camera permission no scan view is made at
 * all.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main_home.scanHw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.web.DDWeb;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home screen's scanner: what a scanned code opens. */
@RunWith(RobolectricTestRunner.class)
public class ScanHwActivityTest {
    private ScanHwActivity scan;
    /**
     * The scan view the activity placed as the first child of R.id.rim; the last test shows it is
     * absent when camera permission is denied.
     */
    private RemoteView camera;

    @Before
    public void open() {
        // Logging in first matters because each opened address carries the login user id.
        Session.login();
        scan = Robolectric.buildActivity(ScanHwActivity.class, new Intent().putExtra(ScanHwActivity.SCAN_TYPE, "main")).setup().get();
        camera = (RemoteView) ((ViewGroup) scan.findViewById(R.id.rim)).getChildAt(0);
    }

    /**
     * Asserts that the scan led to DDWeb and finished the scanner, and returns the address passed
     * under DDWeb.TAG_URL.
     */
    private String opened() {
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(DDWeb.class.getName(), next.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        return next.getStringExtra(DDWeb.TAG_URL);
    }

    @Test
    public void webAddressOpensInWebContainer() {
        camera.onScanned(new HmsScan("http://crm.example/card.do?id=7"));
        // The user id is appended after the code's own query: id=7 is followed by &userId= and the
        // login user id, then another &.
        assertTrue(opened().startsWith("http://crm.example/card.do?id=7&userId=" + BaseApplication.getLoginUserId() + "&"));
    }

    @Test
    public void merchantCodeOpensMerchantPage() {
        camera.onScanned(new HmsScan("{\"merchantId\":\"m5\"}"));
        String url = opened();
        // The merchant page address is built on the wy base URL and ends with the merchantId m5
        // from the JSON.
        assertTrue(url.startsWith(BaseApplication.getWyUrl() + "meshing_mobile/merchant/appMerchantPage.do?&userId="));
        assertTrue(url.endsWith("&merchantId=m5"));
    }

    @Test
    public void otherCodesAskForTheRightOne() {
        camera.onScanned(new HmsScan("hello"));
        assertTrue(ShadowToast.showedCustomToast("请选择正确的二维码", android.R.id.message));
        // Clearing toasts lets the next check see only the toast from the JSON code with an id,
        // which this scanner refuses too.
        ShadowToast.reset();
        camera.onScanned(new HmsScan("{\"id\":\"x\"}"));
        assertTrue(ShadowToast.showedCustomToast("请选择正确的二维码", android.R.id.message));
        assertFalse(scan.isFinishing());
    }

    @Test
    public void torchToggles() {
        ImageView light = scan.findViewById(R.id.img_light);
        light.performClick();
        // Idling the main looper runs the work the click posted before the light state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.getLightStatus());
        assertEquals(R.mipmap.ic_light_on, shadowOf(light.getDrawable()).getCreatedFromResId());
        light.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(camera.getLightStatus());
    }

    /** Camera not yet allowed, so no scan view is made: the light button does nothing. */
    @Test
    public void lightWithoutCameraPermissionDoesNothing() {
        // The permission is denied before this second activity is built, so its startup sees no
        // camera permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ScanHwActivity noCamera = Robolectric.buildActivity(ScanHwActivity.class, new Intent().putExtra(ScanHwActivity.SCAN_TYPE, "main")).setup().get();
        Idle.click(noCamera.findViewById(R.id.img_light));
        assertEquals(0, ((ViewGroup) noCamera.findViewById(R.id.rim)).getChildCount());
        assertFalse(noCamera.isFinishing());
    }
}
