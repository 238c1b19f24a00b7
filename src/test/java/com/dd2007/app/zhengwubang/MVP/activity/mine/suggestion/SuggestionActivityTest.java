/*
 * Drives the feedback screen against the stub Backend. A quick phrase chosen in the spinner fills
 * the text field. Up to three pictures are added through the system picker and uploaded before the
 * feedback is sent with their ids. Text alone is sent with an empty id list, and empty text is
 * refused. The notice dialog opens and closes. Each submission is read back from the server's
 * feedback array.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.suggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {

    private Backend server;
    private SuggestionActivity activity;
    private RecyclerView photos;

    @Before
    public void setUp() {
        Session.login();
        server = Session.server();
        activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        photos = activity.findViewById(R.id.rv_choose_img);
        // Idling 100 ms lets the picture list lay out, so its cells have view holders that can be
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the "add" cell (the last one) and answers the system picker with a picture written here. */
    private void addPhoto(String name) throws IOException {
        photos.findViewHolderForAdapterPosition(photos.getAdapter().getItemCount() - 1).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's answer is a file URI for the picture, and idling afterwards lets the list
        // redraw before the next tap.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject lastFeedback() {
        JsonArray all = server.state.getAsJsonArray("feedback");
        // The newest submission is the last entry, so each test reads the feedback it just sent.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void feedbackWithPhotosUploadsThemFirst() throws IOException {
        // Robolectric's own spinner selection reports no item view; the platform's lays the item out first
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        EditText text = activity.findViewById(R.id.edtv_cause);
        // Spinner position 1 is matched against entry 1 of suggestion_spinner, the text the
        // selection should copy into the field.
        String quick = activity.getResources().getStringArray(R.array.suggestion_spinner)[1];
        assertEquals(quick, text.getText().toString());
        for (int i = 1; i <= 3; i++) addPhoto("p" + i + ".png");
        // Three pictures give three cells, and the third shows no add label, so the list offers no
        // further add cell.
        assertEquals(3, photos.getAdapter().getItemCount());
        assertEquals(View.GONE, photos.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_photo_add).getVisibility());
        Idle.click(activity.findViewById(R.id.btn_commit));
        Idle.until(activity::isFinishing);
        assertEquals("感谢您的反馈", Session.toast());
        // fjIds is a comma-separated list with one id per uploaded picture, and the server maps
        // each id to a path under upload/feedback/.
        String[] ids = lastFeedback().get("fjIds").getAsString().split(",");
        assertEquals(3, ids.length);
        for (String id : ids) assertTrue(server.uploads.get(id).startsWith("upload/feedback/"));
        assertEquals(quick, lastFeedback().get("context").getAsString());
    }

    @Test
    public void feedbackWithoutPhotosSendsTextOnly() {
        ((EditText) activity.findViewById(R.id.edtv_cause)).setText("界面卡顿");
        Idle.click(activity.findViewById(R.id.btn_commit));
        Idle.until(activity::isFinishing);
        // With no pictures the ids field is sent empty, and the user's phone is sent as mobile.
        assertEquals("", lastFeedback().get("fjIds").getAsString());
        assertEquals("13800000001", lastFeedback().get("mobile").getAsString());
    }

    @Test
    public void emptyTextIsNotSent() {
        Idle.click(activity.findViewById(R.id.btn_commit));
        // Empty text is refused on the spot with a toast, and the screen stays open.
        assertEquals("请填写反馈内容", Session.toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noticeDialogOpensAndCloses() {
        Idle.click(activity.findViewById(R.id.btnRight));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // btnRight opens the notice dialog, and its tv_btn closes it.
        assertEquals("提交须知", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        Idle.click(dialog.findViewById(R.id.tv_btn));
        assertFalse(dialog.isShowing());
    }
}
