package com.dorsaza.cashier.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class ViewUtils {
    /**
     * dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds non-negative values; for example 3dp at density 1.5
        // gives 4.5 + 0.5, which is 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Decodes a Base64 (standard alphabet) image; null when the bytes are not an image.
     */
    public static Bitmap decodeBitmap(String base64) {
        // Base64 that cannot be decoded throws IllegalArgumentException; only bytes that decode
        // but are not an image give null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
