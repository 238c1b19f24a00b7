package com.dd2007.app.zhengwubang.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;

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

    private static final String URL = "http://sh.platform.example/18pwstest/files/report.pdf";

    private Intent download() {
        Session.login();
        return new Intent().putExtra(FileDownloader.FILE_URL, URL)
                .putExtra(FileDownloader.SAVE_FILE_PATH, RuntimeEnvironment.getApplication().getCacheDir().getPath())
                .putExtra(FileDownloader.SAVE_FILE_NAME, "report.pdf");
    }

    @Test
    public void downloadsWithProgressAndCloses() throws Exception {
        FileDownloader activity = Robolectric.buildActivity(FileDownloader.class, download()).setup().get();
        Idle.until(activity::isFinishing);
        assertEquals("下载成功", Session.toast());
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.task_pb)).getProgress());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        assertEquals("placeholder file files/report.pdf", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    /** While the download runs (its reply is not handled yet), back does nothing and 取消 closes. */
    @Test
    public void backIsIgnoredAndCancelCloses() {
        ActivityController<FileDownloader> controller = Robolectric.buildActivity(FileDownloader.class, download()).create();
        FileDownloader activity = controller.get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        // attaches the views, so ButterKnife's click debounce (posted to the view) re-enables clicks for later tests
        controller.start().resume().visible();
    }
}
