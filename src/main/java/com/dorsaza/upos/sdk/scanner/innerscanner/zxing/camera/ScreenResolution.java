/*
 * Holds the screen size in pixels passed to FramingRectProvider.init. It keeps the given Point
 * object itself, so later changes to that Point show through.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera;

import android.graphics.Point;

import java.util.regex.Pattern;

final class ScreenResolution {

    private static final String TAG = "a";

    private static final Pattern COMMA_PATTERN = Pattern.compile(",");

    private Point resolution;

    ScreenResolution(Point resolution) {
        this.resolution = resolution;
    }

    Point getResolution() {
        return resolution;
    }
}
