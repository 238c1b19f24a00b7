// Stand-in for Tencent X5 (TBS) WebChromeClient: progress, title and file chooser callbacks; sdk.WebView
// hands the system WebView's callbacks on to these.
package com.tencent.smtt.sdk;

import android.content.Intent;
import android.net.Uri;

public class WebChromeClient {

    /** What the page's file input asks for (hands on to android.webkit's FileChooserParams). */
    public static class FileChooserParams {
        /**
         * Unlike X5, this class offers no getters such as getAcceptTypes() or createIntent().
         */
        private final android.webkit.WebChromeClient.FileChooserParams params;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
            this.params = params;
        }
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /** Return true when the callback will be given the chosen files (or null). */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    /** The single-file chooser of older engines; the system WebView of SDK 35 does not call it. */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
    }
}
