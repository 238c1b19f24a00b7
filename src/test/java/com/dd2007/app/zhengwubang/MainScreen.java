package com.dd2007.app.zhengwubang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dd2007.app.zhengwubang.MVP.activity.main.MainActivity;
import com.dd2007.app.zhengwubang.tools.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main screen after a login through the real login screen, and small steps on it. */
public final class MainScreen {

    /**
     * Static helpers only; never instantiated.
     */
    private MainScreen() {
    }

    /** Logs in, then builds MainActivity as the login screen opens it. */
    public static ActivityController<MainActivity> open() {
        // The app keeps its LiteOrm in a static field; each test has a new data directory, so it starts afresh.
        DatabaseHelper.database = null;
        // Popping the MainActivity intent that the login left queued keeps it from ending a later
        // next(...) wait at once.
        shadowOf(Session.login()).getNextStartedActivity();
        // setup() runs create, start, resume and visible, so the screen is built as if the login
        // screen had started it.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Clicks and lets the main looper run (ButterKnife's clicks are debounced until then). */
    public static void click(View view) {
        view.performClick();
        // Until the looper runs, the posted click handler has not run, and the next click would
        // still be debounced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment view of the tab with that tag (dang, work, home, address, mine). */
    public static View tab(MainActivity activity, int radio, String tag) {
        click(activity.findViewById(radio));
        // Throws NullPointerException if the radio button shows no fragment under that tag.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent next(Activity activity) {
        // Peeking first leaves the queue untouched while waiting. The get then removes the intent,
        // so the next call waits for a newer one.
        Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
