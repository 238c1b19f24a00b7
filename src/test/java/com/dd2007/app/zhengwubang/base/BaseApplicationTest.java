/*
 * Checks the application's push handlers after a real login. A notification click is expected to
 * start DDWeb on the pushed path joined to the web base URL and the user's parameters. A custom
 * message is expected to show its text as a toast.
 */
package com.dd2007.app.zhengwubang.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.web.DDWeb;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void pushClickOpensTheMessagePageAndACustomMessageToasts() {
        // Login comes first because the asserted URL expects userId=u1 from the logged-in session.
        Session.login();
        Application app = RuntimeEnvironment.getApplication();
        PushAgent push = PushAgent.getInstance(app);
        UMessage notice = new UMessage();
        notice.url = "zz/event/detail.do?id=e1";
        push.getNotificationClickHandler().openUrl(app, notice);
        // Started activities are kept app-wide, newest first, so this pops the DDWeb intent ahead
        // of the MainActivity that login left there.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(DDWeb.class.getName(), web.getComponent().getClassName());
        // The check uses startsWith because further parameters follow userId.
        assertTrue(web.getStringExtra("source_url").startsWith("http://sh.platform.example/18pwstest/zz/event/detail.do?id=e1&userId=u1&"));

        UMessage custom = new UMessage();
        custom.text = "今晚网格例会";
        push.getMessageHandler().dealWithCustomMessage(app, custom);
        // The check polls with Idle.until until Session.toast() reports the message text.
        Idle.until(() -> "今晚网格例会".equals(Session.toast()));
    }
}
