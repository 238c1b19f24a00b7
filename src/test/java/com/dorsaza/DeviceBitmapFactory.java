package com.dorsaza;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.InputStream;

/**
 * BitmapFactory as on a device for data it cannot decode: null. Robolectric's legacy decoder
 * throws instead, and the cashier's built-in logo (ButtonDrawables.logoBase64) is a PNG whose
 * image data does not check.
 */
@Implements(BitmapFactory.class)
public class DeviceBitmapFactory extends ShadowBitmapFactory {
    @Implementation
    protected static Bitmap decodeStream(InputStream is) {
        // Any RuntimeException from the decode gives null, not only bad image data, so a test
        // never sees why a decode failed.
        try {
            return ShadowBitmapFactory.decodeStream(is);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
