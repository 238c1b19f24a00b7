/*
 * Draws one stroke on the signature pad and saves it. It then checks that a non-empty
 * signature.png is written to external storage, that a preview image appears, and that the pad's
 * own bitmap is still not recycled.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.signature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.view.TouchSignature;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchNatureActivityTest {

    @Test
    public void drawnSignatureIsSavedAndPreviewed() {
        Session.login();
        TouchNatureActivity activity = Robolectric.buildActivity(TouchNatureActivity.class).setup().get();
        TouchSignature pad = activity.findViewById(R.id.touchSignature);
        // Waits for layout, so the pad has a size to draw the stroke in.
        Idle.until(() -> pad.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        // A single stroke: down at (10, 10), a move to (60, 40) ten milliseconds later, and up
        // there, all sharing one down time.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));

        activity.findViewById(R.id.btn_save).performClick();
        // lets ButterKnife's click debounce re-enable clicks for later tests
        shadowOf(Looper.getMainLooper()).idle();
        // The file has to hold bytes, not just exist, for the save to count.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "signature.png").length() > 0);
        ImageView preview = activity.findViewById(R.id.img_Save);
        // The preview may be set after the save returns, so the test waits for it.
        Idle.until(() -> preview.getDrawable() != null);
        // the preview is a copy: turning the drawing cache off recycles the cache's own bitmap
        assertFalse(pad.getBitMap().isRecycled());
    }
}
