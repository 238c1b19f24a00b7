/*
 * Converts dp to pixels using the display's metrics and keeps the fraction, so callers round or
 * cast the result themselves.
 */
package com.dorsaza.synthpayplugin.image;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtil {
    /**
     * dp to pixels, unrounded.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
