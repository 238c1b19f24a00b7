/*
 * Starts the person detail screen with the three extras the phone book passes (person id,
 * department name and head image path). It waits for the person's record to load, then checks the
 * name, department, duty, phone and icon. Finally it taps the call icon, confirms the dialog and
 * checks that a dial intent for the loaded number is started.
 */
package com.dd2007.app.zhengwubang.MVP.activity.phonebook.phonebookinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PhoneBookInfoActivityTest {

    @Test
    public void showsThePersonAndDials() {
        Session.login();
        Intent intent = new Intent().putExtra(PhoneBookInfoActivity.PERSONID, "u3")
                .putExtra(PhoneBookInfoActivity.DEPTNAME, "综治办").putExtra(PhoneBookInfoActivity.FILEPATH, "img/head/u3.png");
        PhoneBookInfoActivity activity = Robolectric.buildActivity(PhoneBookInfoActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_person_name);
        // Waiting on the name means the reply has been applied; the other fields are then read
        // once without waiting.
        Idle.until(() -> "王强".equals(name.getText().toString()));
        assertEquals("综治办", ((TextView) activity.findViewById(R.id.tv_person_dept)).getText().toString());
        assertEquals("干事", ((TextView) activity.findViewById(R.id.tv_person_duty)).getText().toString());
        assertEquals("13800000003", ((TextView) activity.findViewById(R.id.tv_person_phone)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_user_icon).getVisibility());

        activity.findViewById(R.id.iv_call).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling the main looper runs anything the positive button queued before the started
        // intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());
    }
}
