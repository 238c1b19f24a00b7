/*
 * Checks the main screen's five bottom tabs and how it ends a session, using MainScreen to open
 * the activity and switch tabs by radio id and fragment tag. One test visits every tab and presses
 * back. One recreates the activity after a tab is chosen. One removes the stub server's tokens so
 * the next tab load is refused, then checks what is left in PreferenceStore and the local
 * database.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dd2007.app.zhengwubang.MainScreen;
import com.dd2007.app.zhengwubang.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void fiveTabsAreMadeOnceAndSwitchedByShowHide() {
        MainActivity activity = MainScreen.open().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_home)).isChecked());
        FragmentManager fm = activity.getSupportFragmentManager();
        String[] tags = {"dang", "work", "home", "address", "mine"};
        int[] radios = {R.id.rb_dang, R.id.rb_work, R.id.rb_home, R.id.rb_addressbook, R.id.rb_mine};
        // Opening the dang tab first and keeping its fragment lets the last check show that the
        // tab is reused, not made again, when it is shown later.
        MainScreen.tab(activity, R.id.rb_dang, "dang");
        Fragment dang = fm.findFragmentByTag("dang");
        // Visits work, address, mine, dang and home in turn, with tags[i] and radios[i] naming the
        // same tab. After each visit only tab i may be present and visible; for i = 3, for
        // example, only "address" passes f != null && !f.isHidden().
        for (int i : new int[] {1, 3, 4, 0, 2}) {
            MainScreen.tab(activity, radios[i], tags[i]);
            for (int t = 0; t < 5; t++) {
                Fragment f = fm.findFragmentByTag(tags[t]);
                assertEquals(tags[t], t == i, f != null && !f.isHidden());
            }
        }
        assertTrue(dang == fm.findFragmentByTag("dang"));

        // Back on this screen starts an intent with CATEGORY_HOME instead of finishing the
        // activity.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    /** Rebuilt after a rotation, the screen takes the tabs the fragment manager restored: none twice, only the chosen one shown. */
    @Test
    public void recreatedScreenReusesTheRestoredTabs() {
        ActivityController<MainActivity> controller = MainScreen.open();
        MainScreen.tab(controller.get(), R.id.rb_mine, "mine");
        // Before the recreate, two tabs exist: home from opening and mine chosen here. A count of
        // 2 afterwards means the restored fragments were kept and none was added again.
        controller.recreate();
        int tabs = 0, shown = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (!Arrays.asList("dang", "work", "home", "address", "mine").contains(f.getTag())) continue;
            tabs++;
            if (!f.isHidden()) shown++;
        }
        assertEquals(2, tabs);
        assertEquals(1, shown);
        assertFalse(controller.get().getSupportFragmentManager().findFragmentByTag("mine").isHidden());
        assertEquals(R.id.rb_mine, ((RadioGroup) controller.get().findViewById(R.id.radio_group)).getCheckedRadioButtonId());
    }

    @Test
    public void a401EndsTheSessionKeepingOnlyAccountPasswordAndPushToken() {
        MainActivity activity = MainScreen.open().get();
        PreferenceStore.setUmToken("um-1");
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("wuguanban.db", 0, null);
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "main_grids"));

        // Clearing the stub server's tokens leaves the token the app holds unknown to it, so the
        // request made by the dang tab below is refused.
        Session.server().tokens.clear();
        MainScreen.tab(activity, R.id.rb_dang, "dang");
        assertEquals(LoginActivity.class.getName(), MainScreen.next(activity).getComponent().getClassName());
        assertEquals("您的账号在别处登录，请重新登录", Session.toast());
        assertTrue(activity.isFinishing());
        // The account, the password and the um token set above survive; the token, the grid id and
        // the main_grids rows are cleared.
        assertEquals(Session.ACCOUNT, PreferenceStore.getUserAccount());
        assertEquals(Session.PASSWORD, PreferenceStore.getUserPassword());
        assertEquals("um-1", PreferenceStore.getUmToken());
        assertEquals("", PreferenceStore.getToken());
        assertEquals("", PreferenceStore.getGridId());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "main_grids"));
    }
}
