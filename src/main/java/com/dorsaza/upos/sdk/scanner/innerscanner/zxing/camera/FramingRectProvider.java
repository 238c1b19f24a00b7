/*
 * Works out a rectangle centred on the screen, three quarters of each screen dimension within
 * fixed pixel limits, and shares it through one static instance. init has to run before
 * getInstance returns anything other than null. Each init call replaces the instance and drops any
 * cached rectangle. getFramingRect returns null while the camera is null, and it caches its first
 * result, so later changes to the resolution are not picked up. SDK_INT is parsed from the SDK
 * version string when the class loads.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;

public final class FramingRectProvider {

    private static final String TAG = "b";

    private static FramingRectProvider instance;
    static final int SDK_INT;
    private ScreenResolution resolutionHolder;
    private Camera camera;
    private Rect framingRect;

    static {
        // Used if parsing fails; the value is large, so checks such as SDK_INT >= n pass.
        int sdkInt = 10000;
        try {
            sdkInt = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            // keep the default when the SDK string is not a number
        }
        SDK_INT = sdkInt;
    }

    public Rect getFramingRect() {
        Point screenResolution = resolutionHolder.getResolution();
        if (framingRect == null) {
            if (camera == null) {
                return null;
            }
            // For 1080x1920: width 810 clamps to 480 and height 1440 clamps to 360, so left is
            // 300, top is 780 and the rect is (300, 780, 780, 1140). On a screen narrower than 240
            // px, the width stays 240 and the left offset goes negative.
            int width = screenResolution.x * 3 / 4;
            if (width < 240) {
                width = 240;
            } else if (width > 480) {
                width = 480;
            }
            int height = screenResolution.y * 3 / 4;
            if (height < 240) {
                height = 240;
            } else if (height > 360) {
                height = 360;
            }
            int leftOffset = (screenResolution.x - width) / 2;
            int topOffset = (screenResolution.y - height) / 2;
            framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset
                    + height);
            Log.d(TAG, "Calculated framing rect: " + framingRect);
        }
        return framingRect;
    }


    /**
     * Set up by the scanner that has opened the camera, with the screen's resolution in pixels.
     */
    public static void init(Point screenResolution, Camera camera) {
        instance = new FramingRectProvider();
        instance.resolutionHolder = new ScreenResolution(screenResolution);
        instance.camera = camera;
    }

    /**
     * Returns the shared instance, which is null until init is called.
     */
    public static FramingRectProvider getInstance() {
        return instance;
    }
}
