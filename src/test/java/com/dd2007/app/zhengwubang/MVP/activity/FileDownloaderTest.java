/*
 * Exercises FileDownloader against the local server in three cases. A full download shows
 * progress, writes the file into the cache directory and closes with a success toast. Back is
 * ignored while the reply is pending. Cancelling before any reply arrives must leave neither a
 * file nor a toast.
 */
package com.dd2007.app.zhengwubang.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    /**
     * Address served by the local server; the saved file's content is expected to name this path.
     */
    private static final String URL = "http://sh.platform.example/18pwstest/files/report.pdf";

    /**
     * Logs in and builds the launch intent: the source address, the target folder (the app's cache
     * directory) and the file name.
     */
    private Intent download() {
        Session.login();
        return new Intent().putExtra(FileDownloader.FILE_URL, URL)
                .putExtra(FileDownloader.SAVE_FILE_PATH, RuntimeEnvironment.getApplication().getCacheDir().getPath())
                .putExtra(FileDownloader.SAVE_FILE_NAME, "report.pdf");
    }

    @Test
    public void downloadsWithProgressAndCloses() throws Exception {
        FileDownloader activity = Robolectric.buildActivity(FileDownloader.class, download()).setup().get();
        // Turns the looper until the activity finishes itself after the download completes;
        // Idle.until fails after 200 rounds.
        Idle.until(activity::isFinishing);
        assertEquals("下载成功", Session.toast());
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.task_pb)).getProgress());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        // The server's reply body, decoded as UTF-8, names the requested path, which shows that
        // the right file was fetched and written whole.
        assertEquals("placeholder file files/report.pdf", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    /** While the download runs (its reply is not handled yet), back does nothing and 取消 closes. */
    @Test
    public void backIsIgnoredAndCancelCloses() {
        // Stops at create() and never idles the looper, so the reply is still unhandled while back
        // and cancel are checked.
        ActivityController<FileDownloader> controller = Robolectric.buildActivity(FileDownloader.class, download()).create();
        FileDownloader activity = controller.get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        // attaches the views, so ButterKnife's click debounce (posted to the view) re-enables clicks for later tests
        controller.start().resume().visible();
    }

    /** 取消 while the server has not answered yet: the download is stopped, no file and no toast follow. */
    @Test
    public void cancelStopsTheDownload() {
        Intent intent = download();
        FileDownloader activity;
        // Building the activity and clicking cancel inside the lock ensures the cancel always
        // comes before any reply. Idle.click also runs the posted reset of the click debounce.
        synchronized (Session.server()) { // the stub server answers nothing until this block ends
            activity = Robolectric.buildActivity(FileDownloader.class, intent).setup().get();
            Idle.click(activity.findViewById(R.id.btn_cancel));
        }
        // After the lock is released, waits until OkHttp has no running calls, meaning the
        // cancelled call has ended.
        Idle.until(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Drains anything the ended call posted, so a late toast or file write would show up in
        // the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Session.toast());
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf").exists());
    }
}
