// Stand-in for Stetho (com.facebook.stetho), the Chrome debug bridge: nothing to start here.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    /**
     * Does nothing here; the library starts the Chrome DevTools inspector.
     */
    public static void initializeWithDefaults(Context context) {
    }
}
