package com.dorsaza.synthpayplugin.payentry;

import android.graphics.Bitmap;

/**
 * One selectable payment option: an icon, a title and the payment it launches.
 */
public interface PayEntry {
    public Bitmap getIcon();

    public String getTitle();

    public void launch(String transData);
}
