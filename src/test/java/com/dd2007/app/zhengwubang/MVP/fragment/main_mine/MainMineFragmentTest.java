/*
 * Robolectric tests of the mine tab. They check that it shows the user's name, duties, version and
 * avatar, and that each entry opens its screen or web page. Quitting goes through a confirmation
 * dialog; once confirmed, logout either reaches the server or fails on the network. confirmQuit
 * holds the dialog steps shared by the two quit tests.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MainScreen;
import com.dd2007.app.zhengwubang.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhengwubang.MVP.activity.main.MainActivity;
import com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.EditUserActivity;
import com.dd2007.app.zhengwubang.MVP.activity.mine.suggestion.SuggestionActivity;
import com.dd2007.app.zhengwubang.MVP.activity.setting.SettingActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.adapter.DutyAdapter;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.web.DDWeb;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMineFragmentTest {

    private static View mine(MainActivity activity) {
        return MainScreen.tab(activity, R.id.rb_mine, "mine");
    }

    /**
     * The dialog lives in the mine fragment's child fragment manager under the tag
     * DDFragmentDialog. The positive button is pressed directly on its AlertDialog.
     */
    private static void confirmQuit(MainActivity activity) {
        MainScreen.click(mine(activity).findViewById(R.id.btn_quit));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("mine")
                .getChildFragmentManager().findFragmentByTag("DDFragmentDialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsTheUserAndOpensItsEntries() {
        MainActivity activity = MainScreen.open().get();
        View mine = mine(activity);
        assertEquals("张三", ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
        // The duty adapter holds plain strings, so the whole list is compared with the expected
        // duties.
        assertEquals(Arrays.asList("网格员", "书记"),
                ((DutyAdapter) ((RecyclerView) mine.findViewById(R.id.rv_duty_recyclerView)).getAdapter()).getData());
        assertEquals("当前版本：" + AppUtils.getAppVersionName(), ((TextView) mine.findViewById(R.id.tv_vesioncode)).getText().toString());
        // The avatar loads asynchronously, so the test waits until the image view has a drawable.
        Idle.until(() -> ((ImageView) mine.findViewById(R.id.iv_user_icon)).getDrawable() != null);

        // These are parallel arrays: the entry at index i must open screens[i]. pages[i] is
        // checked only where it is not null, which is for the two DDWeb entries.
        int[] entries = {R.id.iv_setting, R.id.ll_frag_mine_editInfo, R.id.ll_mine_suggestion, R.id.ll_my_message, R.id.ll_my_party_member};
        Class<?>[] screens = {SettingActivity.class, EditUserActivity.class, SuggestionActivity.class, DDWeb.class, DDWeb.class};
        String[] pages = {null, null, null, "1_6/mobile/message/index.do?&userId=u1&", "dj/memberValid/PartyRZ.do?&userId=u1&"};
        for (int i = 0; i < entries.length; i++) {
            MainScreen.click(mine.findViewById(entries[i]));
            Intent next = MainScreen.next(activity);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (pages[i] != null) assertTrue(next.getStringExtra("source_url").startsWith(BaseApplication.getWyUrl() + pages[i]));
        }
    }

    @Test
    public void quitAsksThenLogsOutAtTheServer() {
        MainActivity activity = MainScreen.open().get();
        String token = BaseApplication.getToken();
        // The token must be live on the server before quitting, so that its removal afterwards
        // proves the logout reached the server.
        assertTrue(Session.server().tokens.containsKey(token));
        confirmQuit(activity);
        // A confirmed quit opens LoginActivity, deletes the token on the server and shows 退出成功.
        assertEquals(LoginActivity.class.getName(), MainScreen.next(activity).getComponent().getClassName());
        assertFalse(Session.server().tokens.containsKey(token));
        assertEquals("退出成功", Session.toast());
    }

    @Test
    public void quitOnANetworkErrorOnlyShowsTheToast() {
        MainActivity activity = MainScreen.open().get();
        String wyUrl = BaseApplication.getWyUrl();
        // Points requests at an unreachable host, so the logout call fails.
        BaseApplication.setWyUrl("http://offline.example/18pwstest/");
        try {
            confirmQuit(activity);
            Idle.until(() -> "当前网络异常，退出登录缓存数据将被清除".equals(Session.toast()));
            // On failure only the toast appears: no screen is started and the activity is not
            // finishing.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        } finally {
            // Restores the real base URL for later tests.
            BaseApplication.setWyUrl(wyUrl);
        }
    }
}
