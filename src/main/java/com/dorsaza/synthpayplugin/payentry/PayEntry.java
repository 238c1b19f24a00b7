package com.dorsaza.synthpayplugin.payentry;

import android.graphics.Bitmap;

/**
 * One selectable payment option: an icon, a title and the action run with the result.
 */
public interface PayEntry {
    public Bitmap getIcon();

    public String getTitle();

    public void handleResult(String uri);
}
