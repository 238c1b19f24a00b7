/*
 * Exercises the edit-profile screen for the logged-in user u1. It covers choosing and uploading an
 * avatar, picking a sex from a dialog, a reply that does not parse, and opening the password
 * screen in its no-old-password mode. Changes are checked in the stub Backend's user record and
 * stored files. tearDown sets u1's sex back to "1", which the screen shows as "男" at the start of
 * each test.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.EditPwd.EditPwdActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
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
import java.nio.file.Files;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class EditUserActivityTest {

    private Backend server;
    private EditUserActivity activity;

    @Before
    public void setUp() {
        Session.login();
        server = Session.server();
        activity = Robolectric.buildActivity(EditUserActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.find("users", "userId", "u1").addProperty("sex", "1");
    }

    @Test
    public void avatarIsPickedUploadedAndShown() throws Exception {
        // Tapping the avatar row asks for a picture with ACTION_GET_CONTENT, and the test answers
        // that request itself.
        Idle.click(activity.findViewById(R.id.rl_edit_user_avatar));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(activity.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 16x16 PNG gives the upload real bytes to compare.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Idle.until(() -> "修改成功".equals(Session.toast()));
        // The server records the stored path in headImg, and the bytes saved under that path must
        // equal the file. The app keeps the full address: the wy base URL plus that path.
        String path = server.find("users", "userId", "u1").get("headImg").getAsString();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.files.get(path));
        assertEquals(BaseApplication.getWyUrl() + path, PreferenceStore.getUser().getHeadImg());
    }

    @Test
    public void sexIsChosenAndSent() {
        TextView label = activity.findViewById(R.id.tv_edit_user_sex);
        assertEquals("男", label.getText().toString());
        Idle.click(activity.findViewById(R.id.ll_edit_user_sex));
        Idle.until(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // List position 1 is the second choice, shown as "女" and sent as "2".
        dialog.getListView().performItemClick(null, 1, 1);
        Idle.until(() -> "女".equals(label.getText().toString()));
        assertEquals("修改成功", Session.toast());
        assertEquals("2", server.find("users", "userId", "u1").get("sex").getAsString());
    }

    /** An empty reply to the sex change: an error is shown and the screen keeps the old sex. */
    @Test
    public void sexReplyThatDoesNotParseShowsAnError() throws IOException {
        // The wy base URL is pointed at a server that gives empty replies, so the sex change gets
        // a reply that cannot be parsed.
        HttpServer empty = Session.emptyReplies();
        BaseApplication.setWyUrl("http://sh.platform.example:" + empty.getAddress().getPort() + "/18pwstest/");
        Idle.click(activity.findViewById(R.id.ll_edit_user_sex));
        Idle.until(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Idle.until(() -> "数据解析错误".equals(Session.toast()));
        // The empty-reply server is stopped at once, and the label still shows the old sex.
        empty.stop(0);
        assertEquals("男", ((TextView) activity.findViewById(R.id.tv_edit_user_sex)).getText().toString());
    }

    @Test
    public void changePasswordOpensEditPwdWithoutOldPassword() {
        Idle.click(activity.findViewById(R.id.ll_edit_paypwd));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPwdActivity.class.getName(), next.getComponent().getClassName());
        // 2000 is the same type_from that opens the password screen without the old-password
        // field, and the user's phone is passed along with it.
        assertEquals(2000, next.getIntExtra("type_from", 0));
        assertEquals("13800000001", next.getStringExtra("userPhone"));
    }
}
