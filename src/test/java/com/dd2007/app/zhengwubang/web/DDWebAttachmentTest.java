/*
 * Drives DDWeb's file-input flow. The bridge call typeOfAttachment picks the gallery ("1") or the
 * document picker LocalFileUtils ("2"). The web chrome client's file chooser then registers a
 * callback, and the activity result delivers the picked files to it. Each test mounts storage,
 * logs in and opens DDWeb on a form page. MediaFiles serves an in-memory files table as the media
 * store for the picker, and RefusingMediaFiles makes every query throw.
 */
package com.dd2007.app.zhengwubang.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.tools.LocalFileUtils;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Files for the page's file input: the gallery, or the document picker over the media store. */
@RunWith(RobolectricTestRunner.class)
public class DDWebAttachmentTest {
    private DDWeb web;
    private ShadowWebView page;
    private DDWeb.JsBridge bridge;
    /**
     * Set by the file chooser callback; it stays null when no callback was registered or nothing
     * was delivered.
     */
    private Uri[] chosen;

    /** The system's media store (its files table), which Robolectric does not provide. */
    public static class MediaFiles extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so each registration starts with an empty
            // files table.
            db = SQLiteDatabase.create(null);
            // Only these columns exist, so a query naming any other column fails.
            db.execSQL("create table files (_id integer primary key, _data text, title text, _display_name text,"
                    + " mime_type text, _size integer, date_added integer, date_modified integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored: every query reads the one files table, and the caller's
            // projection, selection, arguments and order are passed through.
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the caller's URI. For example, the first insert into
            // MediaStore.Files.getContentUri("external") yields that URI ending in /1.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        /**
         * Type, delete and update answer null or zero without touching the table.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The media store refusing the query, as when the storage permission was taken back. */
    public static class RefusingMediaFiles extends MediaFiles {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            throw new SecurityException("Permission Denial: reading external storage");
        }
    }

    @Before
    public void open() {
        // Storage is mounted before login and DDWeb start, so classes that keep storage paths in
        // static fields see target/sdcard.
        Session.mountStorage();
        Session.login();
        web = Robolectric.buildActivity(DDWeb.class, new Intent().putExtra(DDWeb.TAG_URL,
                BaseApplication.getWyUrl() + "xx/form.do")).setup().get();
        // getView() reaches the platform WebView inside the layout's web view, so Robolectric's
        // shadow can report loads and the registered javascript interface.
        page = shadowOf(((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webView)).getView());
        bridge = (DDWeb.JsBridge) page.getJavascriptInterface("DDBridge");
    }

    /** The page calls typeOfAttachment(type), then its &lt;input type=file&gt; asks for files. */
    private Intent attach(String type, int requestCode) {
        // The bridge call starts a picker for a result, and its request code tells the gallery
        // from the document picker.
        bridge.typeOfAttachment(type);
        ShadowActivity.IntentForResult next = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        // The callback is registered after the picker starts, in the same order as the page. The
        // lambda stores whatever DDWeb delivers in chosen.
        page.getWebChromeClient().onShowFileChooser(null, value -> chosen = value, null);
        return next.intent;
    }

    @Test
    public void galleryPictureGoesToFileInput() throws IOException {
        Intent gallery = attach("1", PictureConfig.CHOOSE_REQUEST);
        // A real 8x8 JPEG is written so the returned file exists and decodes.
        File pic = new File(web.getCacheDir(), "g1.jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(web).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        assertArrayEquals(new Uri[]{Uri.parse(pic.getPath())}, chosen);
    }

    @Test
    public void documentPickedWithoutFileInputIsDropped() {
        // onShowFileChooser is never called here, so DDWeb holds no callback when the result
        // arrives.
        bridge.typeOfAttachment("2");
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        ArrayList<String> files = new ArrayList<>();
        files.add("file:///sdcard/Download/report.pdf");
        // result_uri is the list of file URI strings the document picker answers with.
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result_uri", files));
        // The result is dropped: handling it must not fail, and nothing reaches chosen.
        assertNull(chosen);
    }

    @Test
    public void storageRefusedOpensSettingsWithoutAskingAgain() {
        // With write storage denied, typeOfAttachment requests permissions instead of starting a
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bridge.typeOfAttachment("1");
        ShadowActivity.PermissionsRequest asked = shadowOf(web).getLastRequestedPermission();
        // The answer marks the first requested permission denied and the second granted.
        web.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // The same request object means no second permission prompt followed the refusal.
        assertSame(asked, shadowOf(web).getLastRequestedPermission());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(web).getNextStartedActivity().getAction());
    }

    @Test
    public void documentPickedGoesToFileInput() {
        // Registers MediaFiles under the "media" authority that MediaStore content URIs use, so
        // the picker's scan reads this table.
        Robolectric.setupContentProvider(MediaFiles.class, "media");
        ContentValues doc = new ContentValues();
        doc.put("_data", "/sdcard/Download/report.pdf");
        doc.put("title", "report");
        doc.put("mime_type", "application/pdf");
        doc.put("_size", 2048);
        web.getContentResolver().insert(MediaStore.Files.getContentUri("external"), doc);
        // The second row reuses doc with only path, type and size changed, so its title stays
        // "report". It is a zero-byte file, unlike report.pdf at 2048 bytes.
        doc.put("_data", "/sdcard/Download/empty.doc");
        doc.put("mime_type", "application/msword");
        doc.put("_size", 0);
        web.getContentResolver().insert(MediaStore.Files.getContentUri("external"), doc);

        Intent pick = attach("2", 1001);
        // The picker is built from the intent DDWeb started, so it runs with the extras DDWeb gave
        // it.
        LocalFileUtils picker = Robolectric.buildActivity(LocalFileUtils.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_choose_files);
        // Both rows are expected, the zero-byte file included.
        Idle.until(() -> list.getAdapter().getItemCount() == 2);
        // The final assertion expects report.pdf, so the list shows it at position 1, second.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.findViewById(R.id.tv_totalNUM).performClick();
        Idle.until(picker::isFinishing);
        // The picker's result intent is handed back to DDWeb as the system would deliver it.
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertArrayEquals(new Uri[]{Uri.parse("file:///sdcard/Download/report.pdf")}, chosen);
    }

    @Test
    public void refusedScanClosesThePicker() {
        Robolectric.setupContentProvider(RefusingMediaFiles.class, "media");
        // A one-slot array lets the handler lambda record the throwable.
        Throwable[] died = new Throwable[1];
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // An uncaught exception on any thread lands in the array instead of going to the old
        // handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> died[0] = e);
        try {
            LocalFileUtils picker = Robolectric.buildActivity(LocalFileUtils.class, attach("2", 1001)).setup().get();
            Idle.until(picker::isFinishing);
        } finally {
            // Restored in finally, so later tests keep the original handler even when the wait
            // fails.
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
        // The refused query must end in the picker finishing, with nothing thrown uncaught.
        assertNull(died[0]);
    }
}
