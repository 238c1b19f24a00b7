/*
 * Opens the message detail screen for message m4 after logging in, and checks that the sender,
 * time and body shown match the stub server's data.
 */
package com.dd2007.app.zhengwubang.MVP.activity.message.message_info;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageInfoActivityTest {

    @Test
    public void showsSenderTimeAndContent() {
        Session.login();
        MessageInfoActivity activity = Robolectric.buildActivity(MessageInfoActivity.class,
                new Intent().putExtra(MessageInfoActivity.MSG_ID, "m4")).setup().get();
        TextView sender = activity.findViewById(R.id.tv_message_title);
        // The fields fill in after an asynchronous load, so the test waits for the sender text
        // before reading any of them.
        Idle.until(() -> sender.getText().length() > 0);
        assertEquals("街道网格中心", sender.getText().toString());
        assertEquals("2024-03-01 11:00:00", ((TextView) activity.findViewById(R.id.tv_message_time)).getText().toString());
        // The body is expected with two leading spaces, and the text is compared exactly.
        assertEquals("  事件已办结。", ((TextView) activity.findViewById(R.id.tv_message_content)).getText().toString());
    }
}
