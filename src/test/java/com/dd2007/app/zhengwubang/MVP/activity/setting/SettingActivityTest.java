package com.dd2007.app.zhengwubang.MVP.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Switch;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void shareSwitchReadsAndWritesTheServer() {
        Session.login();
        Backend server = Session.server();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch share = activity.findViewById(R.id.switch_sharephone);
        Idle.until(share::isChecked);
        share.performClick();
        Idle.until(() -> "修改成功".equals(Session.toast()));
        assertEquals(0, server.find("users", "userId", "u1").get("isSharedPhone").getAsInt());
    }
}
