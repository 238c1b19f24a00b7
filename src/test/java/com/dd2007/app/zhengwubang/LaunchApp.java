/*
 * Drives a smoke run of the app. It resolves the launcher activity and follows the started
 * activities for at most three hops, giving each screen four seconds of simulated looper time. It
 * then prints every visible non-empty text on the last screen as an indented tree.
 */
package com.dd2007.app.zhengwubang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: starts the backend stand-in, launches the manifest's MAIN/LAUNCHER activity with the application
 * class under Robolectric, lets the splash delay pass, follows the screens it opens and prints the one it lands on.
 * Run with `mvn -q test -Dtest=LaunchApp` (surefire's default includes skip it).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The server must be running before the first activity is built, because screens can send
        // requests while they are being created.
        stubserver.StubServer.start();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        // Takes the first match. found.get(0) throws when the manifest declares no launcher
        // activity for the package.
        String name = found.get(0).activityInfo.name;
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = null;
        // Stops after three hops, or earlier once a screen starts nothing, because
        // getNextStartedActivity then returns null.
        for (int i = 0; i < 3 && intent != null; i++) {
            System.out.println("activity: " + intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Forty steps of 100 ms advance the looper clock by four seconds, enough for delayed
            // posts such as a splash timer to fire. The short real sleeps give background threads
            // time to post their results back.
            for (int t = 0; t < 40; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // Takes the next intent the screen started; its component names the class to build on
            // the next hop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("screen: " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), 0);
    }

    /**
     * Prints each visible TextView that has text, indented two spaces per level. An invisible or
     * gone view hides its whole subtree, because the method returns before visiting children.
     */
    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                StringBuilder indent = new StringBuilder();
                for (int i = 0; i < depth; i++) indent.append("  ");
                System.out.println(indent + v.getClass().getSimpleName() + ": " + text);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
