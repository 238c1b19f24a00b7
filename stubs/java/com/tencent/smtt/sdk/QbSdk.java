// Stand-in for Tencent X5 (TBS) QbSdk: there is no X5 core here, pages run in the system android.webkit
// WebView, so initialisation reports at once that the X5 view was not loaded.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    /** The application context, kept for CacheManager. */
    static Context appContext;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        appContext = context.getApplicationContext();
        // Both callbacks run at once on the calling thread, unlike X5, which reports them later
        // after loading its core.
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
