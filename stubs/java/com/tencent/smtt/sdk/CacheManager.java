// Stand-in for Tencent X5 (TBS) CacheManager: the web view's cache directory in the app's cache dir.
package com.tencent.smtt.sdk;

import java.io.File;

public class CacheManager {
    /** Null until QbSdk was initialised or a WebView was made. */
    public static File getCacheFileBaseDir() {
        return QbSdk.appContext == null ? null : new File(QbSdk.appContext.getCacheDir(), "WebView");
    }
}
