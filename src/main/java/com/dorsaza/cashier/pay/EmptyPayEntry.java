/*
 * A blank placeholder that pads the grid: no icon, an empty name, and launching it does nothing.
 */
package com.dorsaza.cashier.pay;

import android.graphics.Bitmap;

public class EmptyPayEntry implements PayEntry {

    @Override
    public Bitmap getIcon() {
        return null;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void launch(String transData) {
        // nothing to do
    }

}
