/*
 * Tests of the scan frame from FramingRectProvider and of the ViewfinderView that draws around it.
 * provider re-initialises the static provider with a screen size and camera, then returns the
 * shared instance, so each call replaces the earlier setup. The viewfinder test records every
 * drawRect call in a canvas subclass and checks the mask and corner rectangles for a 1080x1920
 * screen.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;

import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.view.ViewfinderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The frame the scanner that owns the camera sets up, and the viewfinder drawn around it. */
@RunWith(RobolectricTestRunner.class)
public class FramingRectTest {

    private static FramingRectProvider provider(int width, int height, Camera camera) {
        // init replaces the shared state that getInstance then returns.
        FramingRectProvider.init(new Point(width, height), camera);
        return FramingRectProvider.getInstance();
    }

    /** Three quarters of the screen within the bounds, centred; none before the camera is open. */
    @Test
    public void framingRectIsClampedAndCentred() {
        assertNull(provider(1080, 1920, null).getFramingRect());
        // For 1080x1920, three quarters is 810x1440, bounded to 480x360 and centred: (1080-480)/2
        // = 300 and (1920-360)/2 = 780. For 320x320, three quarters is 240x240, inside the bounds,
        // leaving 40 on each side.
        assertEquals(new Rect(300, 780, 780, 1140), provider(1080, 1920, Camera.open()).getFramingRect());
        assertEquals(new Rect(40, 40, 280, 280), provider(320, 320, Camera.open()).getFramingRect());
    }

    /** In a scanner screen, the viewfinder masks around the frame and draws its corners inside it. */
    @Test
    public void viewfinderDrawsTheFrame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewfinderView viewfinder = new ViewfinderView(activity, null);
        activity.setContentView(viewfinder);
        provider(1080, 1920, Camera.open());
        final List<Rect> rects = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                // Only rectangles are recorded, in call order, with coordinates cut to ints; other
                // draw calls reach the real bitmap canvas.
                rects.add(new Rect((int) left, (int) top, (int) right, (int) bottom));
            }
        };
        shadowOf(Looper.getMainLooper()).idle();
        viewfinder.draw(canvas);
        // The corner length is 20 dp converted to pixels at the test display's density.
        int corner = (int) (20 * activity.getResources().getDisplayMetrics().density);
        // The first rectangle masks everything above the frame, down to its top at 780.
        assertEquals(new Rect(0, 0, 1080, 780), rects.get(0));
        // The fourth masks below the frame, starting at 1141, one pixel under the frame's bottom
        // at 1140.
        assertEquals(new Rect(0, 1141, 1080, 1920), rects.get(3));
        // The fifth is the top-left corner's horizontal arm: corner long and 5 px thick, starting
        // at the frame's left and top.
        assertEquals(new Rect(300, 780, 300 + corner, 785), rects.get(4));
        // The bottom-right vertical arm is 5 px wide against the right edge 780 and ends at 1140;
        // only its presence is checked.
        assertTrue(rects.contains(new Rect(775, 1140 - corner, 780, 1140)));
    }
}
