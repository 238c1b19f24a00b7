/*
 * Covers the photo requests of DDWeb's bridge. Each test calls a bridge method and checks the
 * request code of the activity DDWeb starts. It then answers that activity with a written JPEG or
 * a result intent and reads what DDWeb sends the page or what the stub server stored. Setup mounts
 * storage, logs in, opens DDWeb and feeds a fixed location address for the watermark screens. The
 * helpers shoot, pageGot and uploadedWidth turn the camera answer, the page's javascript call and
 * the server's stored bytes into values the tests compare.
 */
package com.dd2007.app.zhengwubang.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.baidu.location.BDLocation;
import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.XunLuo.XunLuoActivity;
import com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.photograph.PhotographActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Backend;

/** Photos the page asks for (camera, watermark, watermark cameras, album) and their uploads. */
@RunWith(RobolectricTestRunner.class)
public class DDWebPhotoTest {
    private Backend server;
    private DDWeb web;
    private ShadowWebView page;
    private DDWeb.JsBridge bridge;

    @Before
    public void open() {
        Session.mountStorage();
        Session.login();
        // Kept to read the backend's uploads, files and tokens after DDWeb posts a picture.
        server = Session.server();
        web = Robolectric.buildActivity(DDWeb.class, new Intent().putExtra(DDWeb.TAG_URL,
                BaseApplication.getWyUrl() + "xx/page.do")).setup().get();
        page = shadowOf(((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webView)).getView());
        bridge = (DDWeb.JsBridge) page.getJavascriptInterface("DDBridge");
        // A location fix with only an address is fed to the location client, so later watermark
        // screens carry 示范街道1号.
        BDLocation fix = new BDLocation();
        fix.setAddrStr("示范街道1号");
        web.mLocationClient.onLocated(fix);
    }

    private Intent started(int requestCode) {
        // Pops the newest activity started for a result and fails if its request code differs.
        ShadowActivity.IntentForResult next = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    /** A 64x48 JPEG. */
    private static File photo(File f) throws IOException {
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** The camera app writes its picture where it was asked to (the provider's cache/ folder) and answers OK. */
    private void shoot(Intent camera) throws IOException {
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI path has the form /cache/<name>, and dropping the /cache/ prefix maps it
        // into the activity's cache folder. For example, /cache/x.jpg becomes getCacheDir()/x.jpg.
        photo(new File(web.getCacheDir(), out.getPath().substring("/cache/".length())));
        // The result carries no data intent, as a camera that wrote to EXTRA_OUTPUT answers.
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The argument of the last javascript:call('…') sent to the page. */
    private String pageGot(String call) {
        // String.valueOf turns a null last URL into "null" so startsWith can run before any load.
        Idle.until(() -> String.valueOf(page.getLastLoadedUrl()).startsWith("javascript:" + call + "("));
        String js = page.getLastLoadedUrl();
        // Takes the text between the first (' and the last '). For example,
        // javascript:onUploadImg('7') gives 7.
        return js.substring(js.indexOf("('") + 2, js.lastIndexOf("')"));
    }

    private int uploadedWidth(String id) {
        // uploads maps an id to a stored path, and files maps that path to the bytes received.
        byte[] sent = server.files.get(server.uploads.get(id));
        // The decoded width shows whether the upload kept the 64-pixel width of the shot.
        return BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth();
    }

    @Test
    public void photographUploadsPhoto() throws IOException {
        bridge.openPhotograph();
        shoot(started(PictureConfig.CHOOSE_REQUEST));
        String id = pageGot("onUploadImg");
        assertTrue(server.uploads.get(id).startsWith("upload/img/"));
        assertEquals(64, uploadedWidth(id));
    }

    @Test
    public void visitPhotoAnswersItsStep() throws IOException {
        bridge.openPhotograph("start");
        shoot(started(PictureConfig.CHOOSE_REQUEST));
        // After a shot, the page gets back the step name it passed in.
        assertEquals("javascript:openPhotoArrLeagraph('start')", page.getLastLoadedUrl());
        bridge.openPhotograph("end");
        shadowOf(web).receiveResult(started(PictureConfig.CHOOSE_REQUEST), Activity.RESULT_CANCELED, null);
        // A cancelled shot answers 'false' instead of the step.
        assertEquals("javascript:openPhotoArrLeagraph('false')", page.getLastLoadedUrl());
    }

    @Test
    public void watermarkedPhotoUploadedOnline() throws IOException {
        bridge.photoAddShuiYin("shuiyin");
        shoot(started(DDWeb.PHOTO_SHUIYIN));
        // Online, the watermark request uploads and hands the page the id through onUploadImgID.
        assertEquals(64, uploadedWidth(pageGot("onUploadImgID")));
    }

    @Test
    public void watermarkedPhotoGoesToPageOffline() throws IOException {
        // A null active network makes the device offline.
        shadowOf((ConnectivityManager) web.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The count before the shot shows later that no upload happened.
        int uploads = server.uploads.size();
        bridge.photoAddShuiYin("shuiyin");
        shoot(started(DDWeb.PHOTO_SHUIYIN));
        Idle.until(() -> page.getLastEvaluatedJavascript() != null);
        String prefix = "javascript:openPhotoLeagraphbase64('data:image/png;base64,";
        String js = page.getLastEvaluatedJavascript();
        assertTrue(js.startsWith(prefix));
        // Cuts the prefix and the trailing two characters ') to leave the base64 PNG.
        byte[] png = Base64.decode(js.substring(prefix.length(), js.length() - 2), Base64.DEFAULT);
        assertEquals(64, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        assertEquals(uploads, server.uploads.size());
    }

    @Test
    public void patrolCameraPictureUploadedToTaskCenter() throws IOException {
        // An empty title starts PhotographActivity with XUNLUO_SHUIYIN_RESPON rather than the
        // camera with PHOTO_SHUIYIN.
        bridge.photoAddShuiYin("");
        Intent camera = started(DDWeb.XUNLUO_SHUIYIN_RESPON);
        assertEquals(PhotographActivity.class.getName(), camera.getComponent().getClassName());
        // The address from setup's location fix is passed as the ADDR extra.
        assertEquals("示范街道1号", camera.getStringExtra(PhotographActivity.ADDR));
        File pic = photo(new File(web.getCacheDir(), "p1.jpg"));
        // PhotographActivity answers with the path and name of its picture instead of a file URI.
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, new Intent()
                .putExtra(PhotographActivity.SHUIYIN_FILEPATH, pic.getPath()).putExtra(PhotographActivity.SHUIYIN_NAME, "p1.jpg"));
        // The stored path keeps the original name after a prefix, ending in -p1.jpg.
        assertTrue(server.uploads.get(pageGot("onUploadImg")).endsWith("-p1.jpg"));
    }

    /** photoAddShuiYin(title, identifier, bizType, backUrl) keys the page's later pictures; a camera one goes through XunLuo. */
    @Test
    public void watermarkPagePictureGoesThroughPatrolWatermarkWithPageKeys() throws IOException {
        // The four-argument call records title, identifier, bizType and backUrl for the page's
        // later pictures and opens PhotographActivity.
        bridge.photoAddShuiYin("巡查记录", "r1", "xuncha", "xx/page.do");
        Intent camera = started(DDWeb.XUNLUO_SHUIYIN_RESPON);
        assertEquals(PhotographActivity.class.getName(), camera.getComponent().getClassName());
        // Cancelling this camera leaves the recorded keys in place.
        shadowOf(web).receiveResult(camera, Activity.RESULT_CANCELED, null);
        bridge.photoAddShuiYin("shuiyin");
        shoot(started(DDWeb.PHOTO_SHUIYIN));
        // With the keys set, a plain watermark shot is followed by XunLuoActivity, started under
        // the same request code as the camera.
        Intent open = started(DDWeb.XUNLUO_SHUIYIN_RESPON);
        assertEquals(XunLuoActivity.class.getName(), open.getComponent().getClassName());
        XunLuoActivity xunLuo = Robolectric.buildActivity(XunLuoActivity.class, open).setup().get();
        assertEquals("示范街道1号", ((android.widget.TextView) xunLuo.findViewById(R.id.tv_xunluo_addr)).getText().toString());
        // The watermark button finishes XunLuo with RESULT_OK and the watermarked picture.
        xunLuo.findViewById(R.id.btn_shuiyin).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(xunLuo).getResultCode());
        shadowOf(web).receiveResult(open, Activity.RESULT_OK, shadowOf(xunLuo).getResultIntent());
        // The page gets "id,path": the path is what the server stored under that id, filed under
        // upload/xuncha/ from the bizType given earlier.
        String[] back = pageGot("wgbCommenUpLoadImageBack").split(",");
        assertEquals(back[1], server.uploads.get(back[0]));
        assertTrue(back[1].startsWith("upload/xuncha/") && back[1].endsWith("-xunluoshuiyin.jpg"));
    }

    @Test
    public void albumPhotosUploadedTogether() throws IOException {
        bridge.photoSelectAlbumAndPhotograph(2);
        albumPicksTwo(DDWeb.SELECT_ALBUM);
    }

    @Test
    public void albumPhotosOfTheTypedFormUploadedTogether() throws IOException {
        // The extra "json" argument switches the request code to SELECT_ALBUM_JSON.
        bridge.photoSelectAlbumAndPhotograph(2, "json");
        albumPicksTwo(DDWeb.SELECT_ALBUM_JSON);
    }

    /** The gallery answers two pictures; both are uploaded and the page gets their ids. */
    private void albumPicksTwo(int requestCode) throws IOException {
        Intent gallery = started(requestCode);
        // Several picks arrive as ClipData items rather than as the data URI, a1 first and a2
        // second.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(photo(new File(web.getCacheDir(), "a1.jpg"))));
        clip.addItem(new ClipData.Item(Uri.fromFile(photo(new File(web.getCacheDir(), "a2.jpg")))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(web).receiveResult(gallery, Activity.RESULT_OK, picked);
        // The ids come comma-separated in the order of the picked pictures.
        String[] ids = pageGot("onUploadImgIDs").split(",");
        assertEquals(2, ids.length);
        assertTrue(server.uploads.get(ids[0]).endsWith("-a1.jpg") && server.uploads.get(ids[1]).endsWith("-a2.jpg"));
    }

    @Test
    public void uploadRefusedShowsWhy() throws IOException {
        // With no tokens on the server, the upload is refused and the refusal message shows as a
        // custom toast.
        server.tokens.clear();
        bridge.openPhotograph();
        shoot(started(PictureConfig.CHOOSE_REQUEST));
        Idle.until(() -> ShadowToast.showedCustomToast("您的账号在别处登录，请重新登录", android.R.id.message));
    }
}
