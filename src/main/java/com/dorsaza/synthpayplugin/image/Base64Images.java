/*
 * Decodes base64 text into a Bitmap: the text becomes bytes, and BitmapFactory reads them from an
 * in-memory stream.
 */
package com.dorsaza.synthpayplugin.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayInputStream;

public class Base64Images {
    public static Bitmap decodeBase64Bitmap(String base64Ascii) {
        final byte[] bytes = Base64.decode(base64Ascii, Base64.DEFAULT);
        return BitmapFactory.decodeStream(new ByteArrayInputStream(bytes));
    }
}
