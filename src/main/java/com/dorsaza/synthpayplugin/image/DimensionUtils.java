package com.dorsaza.synthpayplugin.image;

import android.content.Context;

public class DimensionUtils {
    /**
     * dp to whole pixels, rounded to the nearest pixel.
     */
    public static int toPx(Context context, float dp) {
        // Same rounding as DensityUtil.dip2px: 3dp at density 1.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
