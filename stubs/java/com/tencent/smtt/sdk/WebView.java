// Stand-in for Tencent X5 (TBS) WebView: a FrameLayout holding a system android.webkit.WebView, to which
// it hands on loading, scripts, history and settings; the X5 clients get the system WebView's callbacks.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.util.Map;

/**
 * Only four page callbacks (url override, page started, page finished, HTTP error) and three
 * chrome callbacks (progress, title, file chooser) reach the X5 clients; others the system WebView
 * raises, such as load errors or request interception, are not handed on, while the library's
 * clients receive those too.
 */
public class WebView extends FrameLayout {
    private final android.webkit.WebView webView;
    private final Thread thread = Thread.currentThread();
    private WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        QbSdk.appContext = context.getApplicationContext();
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The system WebView doing the work. */
    public android.webkit.WebView getView() { return webView; }

    public WebSettings getSettings() {
        if (settings == null) settings = new WebSettings(webView.getSettings());
        return settings;
    }

    /** As the system WebView: its methods run only on the thread that made it (a page's bridge calls come on another). */
    private void checkThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("A WebView method was called on thread '" + Thread.currentThread().getName()
                    + "'. All WebView methods must be called on the same thread.");
        }
    }

    public void loadUrl(String url) { checkThread(); webView.loadUrl(url); }
    public void addJavascriptInterface(Object object, String name) { webView.addJavascriptInterface(object, name); }
    public boolean canGoBack() { checkThread(); return webView.canGoBack(); }
    public void goBack() { checkThread(); webView.goBack(); }
    public void clearHistory() { checkThread(); webView.clearHistory(); }
    public void stopLoading() { webView.stopLoading(); }
    public void destroy() { webView.destroy(); }
    public String getTitle() { return webView.getTitle(); }
    public String getUrl() { return webView.getUrl(); }

    public void evaluateJavascript(String script, final ValueCallback<String> resultCallback) {
        checkThread();
        webView.evaluateJavascript(script, resultCallback == null ? null : new android.webkit.ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                resultCallback.onReceiveValue(value);
            }
        });
    }

    public void setWebViewClient(final WebViewClient client) {
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public void onReceivedHttpError(android.webkit.WebView view, final android.webkit.WebResourceRequest request,
                                            android.webkit.WebResourceResponse response) {
                client.onReceivedHttpError(WebView.this, new WebResourceRequest() {
                    @Override public Uri getUrl() { return request.getUrl(); }
                    @Override public boolean isForMainFrame() { return request.isForMainFrame(); }
                    @Override public String getMethod() { return request.getMethod(); }
                    @Override public Map<String, String> getRequestHeaders() { return request.getRequestHeaders(); }
                }, new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getStatusCode(),
                        response.getReasonPhrase(), response.getResponseHeaders(), response.getData()));
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(WebView.this, title);
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, final android.webkit.ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                // The params wrapper exposes no accessors, so the client cannot read accept types
                // or build the chooser intent, unlike the library's FileChooserParams.
                return client.onShowFileChooser(WebView.this, new ValueCallback<Uri[]>() {
                    @Override
                    public void onReceiveValue(Uri[] value) {
                        callback.onReceiveValue(value);
                    }
                }, new WebChromeClient.FileChooserParams(params));
            }
        });
    }
}
