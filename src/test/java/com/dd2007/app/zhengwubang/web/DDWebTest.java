/*
 * Tests DDWeb as a page container against the stub server after a real login. It covers the loaded
 * page, the title bar and its right button, back handling, and bridge calls that change the
 * window, download and open files, dial, close work orders and start POS payments. It also checks
 * how HTTP errors on the page end the session. Setup opens DDWeb on a URL carrying the token, with
 * a right-button title and URL, and keeps the platform web view, its shadow and the bridge. The
 * test registers on the default EventBus in open and unregisters in close; its two subscribers
 * collect events in arrival order.
 */
package com.dd2007.app.zhengwubang.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.dd2007.app.zhengwubang.okhttp3.entity.eventBus.WorkOrderSaveEvent;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.EBFinshActivity;
import com.dd2007.app.zhengwubang.tools.StorageDirs;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.Backend;

/** The web container: page, window, information, download, call, work order and POS jobs of its bridge. */
@RunWith(RobolectricTestRunner.class)
public class DDWebTest {
    private Backend server;
    private String url;
    private DDWeb web;
    private android.webkit.WebView view;
    private ShadowWebView page;
    private DDWeb.JsBridge bridge;
    /**
     * Filled by both subscribers in arrival order; tests read index 0 as the first event posted.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void open() {
        Session.mountStorage();
        Session.login();
        server = Session.server();
        // The page URL carries the current login token as a query parameter.
        url = BaseApplication.getWyUrl() + "xx/page.do?token=" + BaseApplication.getToken();
        web = Robolectric.buildActivity(DDWeb.class, new Intent().putExtra(DDWeb.TAG_URL, url)
                .putExtra(DDWeb.RIGHT_TITLE, "筛选").putExtra(DDWeb.RIGHT_TITLE_URL, url + "&search=1")).setup().get();
        view = ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webView)).getView();
        page = shadowOf(view);
        bridge = (DDWeb.JsBridge) page.getJavascriptInterface("DDBridge");
        // The default EventBus is a single shared instance, so close must unregister, or it keeps
        // delivering to this instance in later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(EBFinshActivity e) {
        events.add(e);
    }

    @Subscribe
    public void on(WorkOrderSaveEvent e) {
        events.add(e);
    }

    @Test
    public void opensPageWithTitleRightButtonAndBack() {
        assertEquals(url, page.getLastLoadedUrl());
        // Finishing the page copies the web view's title into tvTitle.
        page.getWebViewClient().onPageFinished(view, url);
        assertEquals(view.getTitle(), ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        View right = web.findViewById(R.id.btnRight);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("筛选", ((TextView) right).getText().toString());
        right.performClick();
        // Idle runs the work posted by the click before the loaded URL is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url + "&search=1", page.getLastLoadedUrl());

        // With two history entries, back goes back in the web view instead of closing.
        page.pushEntryToHistory(url);
        page.pushEntryToHistory(url + "&search=1");
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        // While the page's drawer is shown ("1"), back calls the page's opensearch() instead.
        bridge.isDrawerShow("1");
        web.onBackPressed();
        assertEquals("javascript:opensearch()", page.getLastLoadedUrl());
        // With the drawer hidden again, back finishes the activity.
        bridge.isDrawerShow("0");
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    /** Fetches the page from the server as the web view would (non-ASCII percent-encoded), and hands its status to the page client as it does. */
    private void pageAnswers(String pageUrl) throws IOException {
        // toASCIIString percent-encodes non-ASCII characters in the URL before the fetch; only the
        // status code is kept.
        int status = ((HttpURLConnection) new URL(URI.create(pageUrl).toASCIIString()).openConnection()).getResponseCode();
        // The request is passed as null; the client gets the server's status as a
        // WebResourceResponse.
        page.getWebViewClient().onReceivedHttpError(view, null,
                new android.webkit.WebResourceResponse("text/html", "utf-8", status, "status " + status, null, null));
    }

    @Test
    public void pageAnswering401LogsOut() throws IOException {
        // With no tokens, the server refuses the page with 401.
        server.tokens.clear();
        pageAnswers(ApiUrls.withFullParams("xx/page.do?"));
        assertTrue(ShadowToast.showedCustomToast("账号在其他设备上登录，即将进入重新登录", android.R.id.message));
        // The first event posted is EBFinshActivity, and then DDWeb finishes.
        assertTrue(events.get(0) instanceof EBFinshActivity);
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageForUserWhoLeftAnswers419() throws IOException {
        JsonObject user = server.find("users", "userId", BaseApplication.getLoginUserId());
        // Marks the logged-in user as left, so the page answers 419. The flag is removed in
        // finally even if the fetch throws.
        user.addProperty("left", true);
        try {
            pageAnswers(ApiUrls.withFullParams("xx/page.do?"));
        } finally {
            user.remove("left");
        }
        assertTrue(ShadowToast.showedCustomToast("该人员已离职，请联系管理员", android.R.id.message));
        assertTrue(events.get(0) instanceof EBFinshActivity);
        assertTrue(web.isFinishing());
    }

    @Test
    public void loginPageCloses() {
        // Merely starting to load the login page closes DDWeb.
        page.getWebViewClient().onPageStarted(view, BaseApplication.getWyUrl() + "1_0/mobile/login.do", null);
        assertTrue(web.isFinishing());
    }

    @Test
    public void bridgeControlsWindowAndAnswers() {
        // "0" hides the top bar and "1" shows it again.
        bridge.isTophidden("0");
        assertEquals(View.GONE, web.findViewById(R.id.included_top_bar).getVisibility());
        bridge.isTophidden("1");
        assertEquals(View.VISIBLE, web.findViewById(R.id.included_top_bar).getVisibility());
        // "0" asks for sensor landscape; the left button later restores portrait.
        bridge.webSetRequestedOrientation("0");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, web.getRequestedOrientation());
        bridge.clearWebHistory();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.wasClearHistoryCalled());
        // The version reaches the page as getAppVersion('1.0.0') once the main looper has run.
        bridge.getAppVersions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:getAppVersion('1.0.0')", page.getLastLoadedUrl());
        BDLocation fix = new BDLocation();
        fix.setAddrStr("示范街道1号");
        // The located address is kept and returned synchronously by returnAddress.
        web.mLocationClient.onLocated(fix);
        assertEquals("示范街道1号", bridge.returnAddress());
        web.findViewById(R.id.btnLeft).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, web.getRequestedOrientation());
        assertTrue(web.isFinishing());
    }

    /** The page's bridge calls come on the web view's own thread, not the main one. */
    @Test
    public void bridgeCallsFromBridgeThreadReachScreen() throws InterruptedException {
        page.pushEntryToHistory(url);
        page.pushEntryToHistory(url + "&search=1");
        // The three calls run on another thread, and join ensures they have all been made. The
        // checks follow a main-looper idle, so any work they posted to the main thread has run.
        Thread bridgeThread = new Thread(() -> {
            bridge.webGoBack();
            bridge.isTophidden("0");
            bridge.Androiddown(BaseApplication.getWyUrl() + "upload/doc/d3.pdf", "d3.pdf");
        });
        bridgeThread.start();
        bridgeThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.getGoBackInvocations());
        assertEquals(View.GONE, web.findViewById(R.id.included_top_bar).getVisibility());
        // Androiddown for a file not yet saved shows a confirm dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void visitScanAnswerReachesPageAsRead() {
        view.loadUrl(BaseApplication.getWyUrl() + "oa/mobile/interview/zfrz.do");
        // On the interview page, the right button starts a scan for a result with SCAN_ZFRZ.
        Idle.click(web.findViewById(R.id.btnRight));
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(DDWeb.SCAN_ZFRZ, scan.requestCode);
        shadowOf(web).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("VerifyQrcode", "ZF-1 O'Brien"));
        // The scanned text reaches the page through evaluateJavascript inside double quotes, so
        // the apostrophe in O'Brien is passed as it is.
        assertEquals("scanResults(\"ZF-1 O'Brien\")", page.getLastEvaluatedJavascript());
    }

    @Test
    public void downloadAsksThenSavesFile() throws Exception {
        // The server serves these bytes at upload/doc/d1.pdf.
        server.files.put("upload/doc/d1.pdf", "PDF-1".getBytes());
        File saved = new File(StorageDirs.FILE_DIR, "d1.pdf");
        // Storage lives in one folder for the whole run, so a copy from an earlier test is deleted
        // first.
        saved.delete();
        bridge.Androiddown(BaseApplication.getWyUrl() + "upload/doc/d1.pdf", "d1.pdf");
        // Confirming the dialog starts the download.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // The success toast names the saved absolute path.
        Idle.until(() -> ShadowToast.showedCustomToast("下载成功 文件路径:" + saved.getAbsolutePath(), android.R.id.message));
        assertArrayEquals("PDF-1".getBytes(), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void fileAlreadyThereOpensWithItsType() throws Exception {
        File there = new File(StorageDirs.FILE_DIR, "d2.xlsx");
        there.getParentFile().mkdirs();
        Files.write(there.toPath(), "x".getBytes());
        // An existing file is not downloaded again; it opens with ACTION_VIEW through its
        // FileProvider URI and the MIME type of its extension.
        bridge.Androiddown(BaseApplication.getWyUrl() + "upload/doc/d2.xlsx", "d2.xlsx");
        Intent open = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://com.dd2007.app.zhengwubang.fileProvider/external/ddpws/file/d2.xlsx", open.getDataString());
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", open.getType());

        File img = new File(StorageDirs.IMG_DIR, "i1.png");
        img.getParentFile().mkdirs();
        Files.write(img.toPath(), "x".getBytes());
        // Images are looked up in IMG_DIR, and a .png opens as image/png.
        bridge.AndroiddownImg(BaseApplication.getWyUrl() + "upload/img/i1.png");
        open = shadowOf(web).getNextStartedActivity();
        assertEquals("content://com.dd2007.app.zhengwubang.fileProvider/external/ddpws/img/i1.png", open.getDataString());
        assertEquals("image/png", open.getType());
    }

    @Test
    public void callDialsAndWorkOrderCloses() {
        bridge.callPhone("13800000000");
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data string is the bare number.
        assertEquals("13800000000", dial.getDataString());
        // The work-order call posts WorkOrderSaveEvent and then finishes DDWeb.
        bridge.workOrderWebResponse();
        assertTrue(events.get(0) instanceof WorkOrderSaveEvent);
        assertTrue(web.isFinishing());
    }

    @Test
    public void posPaymentAnswerReachesPage() {
        // Arguments are the payment app name, the transaction id and a JSON order with extOrderNo
        // and amount.
        bridge.posCardPonsumption("银行卡", "sale", "{\"extOrderNo\":\"NO1\",\"amount\":\"100\"}");
        org.robolectric.shadows.ShadowActivity.IntentForResult pay = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(1000, pay.requestCode);
        assertEquals("com.dorsaza.anypay.AnyPay", pay.intent.getComponent().getClassName());
        assertEquals("sale", pay.intent.getStringExtra("transId"));
        Intent answer = new Intent().putExtra("result", "{\"appName\":\"银行卡\",\"transId\":\"sale\","
                + "\"resultCode\":\"0\",\"resultMsg\":\"交易成功\",\"transData\":{}}");
        shadowOf(web).receiveResult(pay.intent, Activity.RESULT_OK, answer);
        // The page gets appName, transId, resultCode, resultMsg, transData and the request's
        // extOrderNo, joined by "--", for example ending in --NO1.
        assertEquals("javascript:getResult('银行卡--sale--0--交易成功--{}--NO1')", page.getLastLoadedUrl());
    }
}
