/*
 * Passes decoded text straight to ScanActivity's camera view and checks what each kind of code
 * leads to. A JSON place code opens a web page. An address code is checked against WEB_DATAID and
 * answers true or false to the caller. Plain text only shows a toast.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main_home.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.web.DDWeb;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /** Starts the scanner with that extra and lets its camera view decode the text. */
    private ScanActivity scan(String dataId, String code) {
        // DEVICE_NO is empty in every test here. Only WEB_DATAID varies: it is empty for a plain
        // scan and set when a code is to be checked.
        Intent intent = new Intent().putExtra(ScanActivity.WEB_DATAID, dataId).putExtra(ScanActivity.DEVICE_NO, "");
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        ((QRCodeView) activity.findViewById(R.id.zxingview)).onScanned(code);
        return activity;
    }

    @Test
    public void patrolPlaceCodeOpensItsPage() {
        Session.login();
        ScanActivity activity = scan("", "{\"id\":\"p7\"}");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(DDWeb.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("source_url");
        // The page address carries the logged-in user u1 and ends with the place id p7 taken from
        // the JSON.
        assertTrue(url, url.startsWith("http://sh.platform.example/18pwstest/1_4/patrol/mobile/h5/appScan.do?&userId=u1&"));
        assertTrue(url, url.endsWith("&placeId=p7"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkCodeAnswersWhetherItMatches() {
        Session.login();
        // The codeId in the scanned address is compared with WEB_DATAID: d1 against d1 answers
        // "true", and d2 against d1 answers "false".
        ScanActivity match = scan("d1", "http://sh.platform.example/qr?codeId=d1");
        assertEquals(Activity.RESULT_OK, shadowOf(match).getResultCode());
        assertEquals("true", shadowOf(match).getResultIntent().getStringExtra("VerifyQrcode"));
        assertTrue(match.isFinishing());

        ScanActivity other = scan("d1", "http://sh.platform.example/qr?codeId=d2");
        assertEquals("false", shadowOf(other).getResultIntent().getStringExtra("VerifyQrcode"));
    }

    /** A code that is neither an address nor JSON asks for the right code, whether or not one is being checked. */
    @Test
    public void plainTextCodeAsksForTheRightCode() {
        Session.login();
        for (String dataId : new String[]{"", "d1"}) {
            // Resetting toasts makes each round read only the toast its own scan raised.
            ShadowToast.reset();
            ScanActivity activity = scan(dataId, "hello");
            assertEquals("请选择正确二维码", Session.toast());
            assertFalse(activity.isFinishing());
        }
    }
}
