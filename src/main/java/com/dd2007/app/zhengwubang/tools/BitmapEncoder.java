/*
 * Encodes a Bitmap as a single-line Base64 string of its PNG bytes; if writing the stream throws,
 * the trace is printed and an empty string is returned.
 */
package com.dd2007.app.zhengwubang.tools;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapEncoder {
    //把Bitmap转Base64
    public static String bitmapToBase64(Bitmap bitmap) {
        StringBuffer result = new StringBuffer();
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            baos.flush();
            baos.close();
            byte[] bitmapBytes = baos.toByteArray();
            // NO_WRAP leaves out line breaks, so the result is one continuous string.
            result.append(Base64.encodeToString(bitmapBytes, Base64.NO_WRAP));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}
