/*
 * A payment method: its grid icon, its display name, and a launch action that takes transaction
 * data.
 */
package com.dorsaza.cashier.pay;

import android.graphics.Bitmap;

public interface PayEntry {

    Bitmap getIcon();

    void launch(String transData);

    String getName();

}
