package com.dorsaza.synthpayplugin.payentry;

import android.graphics.Bitmap;

/**
 * Placeholder entry with no icon, an empty title and no action on launch.
 */
public class EmptyPayEntry implements PayEntry {
    public EmptyPayEntry() {
    }

    @Override
    public Bitmap getIcon() {
        return null;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void launch(String transData) {
    }
}
