/*
 * Shows the address book as a web page in a Tencent SDK WebView beneath a native title bar.
 * onCreateView inflates and binds the layout; onViewCreated then sizes the status bar spacer,
 * configures the web view and loads the phone book URL. WebClient keeps the web view on the phone
 * book page: link clicks open in DDWeb or the dialer, other pages that start loading are sent
 * back, and the finished URL decides whether the bar shows the title or the back button.
 * onDestroyView destroys the web view and releases the bindings.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_addressbook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BaseFragment;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.dd2007.app.zhengwubang.tools.LogHelper;
import com.dd2007.app.zhengwubang.web.DDWeb;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MainAddressbookFragment extends BaseFragment implements MainAddressbookContract.View2 {

    private static int requestCode = 1;
    private View rootView;
    /**
     * Kept from onCreateView so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnLeft)
    TextView btnLeft;

    /**
     * Looked up by hand in initView instead of being bound, then destroyed and set to null in
     * onDestroyView.
     */
    private WebView webView;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Stores the given type under the key "type" in the arguments bundle.
     */
    public static MainAddressbookFragment newInstance(String type) {
        MainAddressbookFragment fragment = new MainAddressbookFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_addressbook, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initView and initData run later, from onViewCreated, after the binding done here.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Object exposed to page scripts under the name DDBridge by initWebView.
     */
    public class JsBridge {
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The page goes with the view, so no page callback reaches the views unbound below;
        // initView builds and loads it again with a new view.
        webView.destroy();
        webView = null;
        // Unbinding clears tvTitle and btnLeft; the binding throws if this runs twice.
        unbinder.unbind();
    }

    @Override
    protected void initView() {
        // Needs rootView, so it must run after onCreateView.
        adjustStatusBar(getActivity());
        btnLeft.setText("通讯录");
        tvTitle.setText("通讯录");
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_action_return);
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are first
        // set to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnLeft.setCompoundDrawables(drawable, null, null, null);

        webView = rootView.findViewById(R.id.webView);
        //配置WebView
        initWebView();

        String url = ApiUrls.withFullParams("1_6/mobile/phoneBook/toPhoneBook.do?");
        // Starts in the phone-book state that onPageFinished also sets: back button hidden, title
        // shown.
        btnLeft.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back only when the web view has history; otherwise the tap does nothing.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
    }

    protected MainAddressbookPresenter newPresenter() {
        return new MainAddressbookPresenter(className, false);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString(webSettings.getUserAgentString());
        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口
        webSettings.setAllowFileAccess(true);  //设置可以访问文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  //支持自适应屏幕
        webSettings.setSupportZoom(true);          //支持缩放
        webSettings.setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setUseWideViewPort(true);      //支持viewport
        webSettings.setSupportMultipleWindows(true);  //多窗口
        webSettings.setAppCacheEnabled(true);       //开启缓存机制
        webSettings.setDatabaseEnabled(false);      //关闭数据库存储
        webSettings.setDomStorageEnabled(true);     //开启DOM存储
        // 8 * 1024 * 1024 bytes is 8 MiB.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);  //设置缓存最大容量
        webSettings.setAppCachePath(getContext().getCacheDir().getAbsolutePath()); //设置缓存路径
        webSettings.setGeolocationEnabled(true);    //启用定位
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);  //支持插件

        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new ChromeClient());
        webView.addJavascriptInterface(new JsBridge(), "DDBridge");
    }

    public void adjustStatusBar(Activity activity) {
        // On API 19 and above, the SysStatusBar spacer is given the status bar height from
        // getStatusHeight; on older versions it keeps its layout size.
        if (Build.VERSION.SDK_INT >= 19) {
            View layout = rootView.findViewById(R.id.SysStatusBar);
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.width = 0;
            params.height = getStatusHeight(activity);
            layout.setLayoutParams(params);
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        }
    }


        private class WebClient extends WebViewClient {
        //电话链接打开拨号，其余链接在DDWeb中打开，本站链接先补全token和userName
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing tel: opens the dialer with the number filled in but does not
            // place the call; returning true stops the web view from loading the URL.
            if (url.contains("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }


            Uri uri = Uri.parse(url);
            String token = uri.getQueryParameter("token");
            String userName = uri.getQueryParameter("userName");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(url);
            if (isAppServer(uri)) {
                if (!url.contains("?")) {
                    stringBuilder.append("?");
                }
                if (TextUtils.isEmpty(token)) {
                    stringBuilder.append("&token=");
                    stringBuilder.append(BaseApplication.getToken());
                }
                if (TextUtils.isEmpty(userName)) {
                    stringBuilder.append("&userName=");
                    stringBuilder.append(BaseApplication.getUserBean().getUserName());
                }
            }
            // Every link that does not go to the dialer opens in a new DDWeb screen and returns
            // true, so clicks never navigate this web view.
            startActivity(new Intent(MainAddressbookFragment.this.getActivity(), DDWeb.class)
                    .putExtra("source_url", stringBuilder.toString())
                    .putExtra("right_title", "")
                    .putExtra("url_right_title", ""));
            return true;
        }

        private boolean isAppServer(Uri uri) {
            Uri base = Uri.parse(ApiUrls.withFullParams("1_6/mobile/phoneBook/toPhoneBook.do?"));
            return base.getHost() != null
                    && base.getHost().equalsIgnoreCase(uri.getHost())
                    && base.getScheme() != null
                    && base.getScheme().equalsIgnoreCase(uri.getScheme())
                    && base.getPort() == uri.getPort();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogHelper.logWebUrl("onPageStarted: " + url);
            // A login.do page shows the update prompt and, because of the else-if, is not sent
            // back. Any other page outside the phone book path is sent back in history as soon as
            // it starts loading.
            if (url.contains("login.do")) {
                showMsg("请更新政务帮");
            } else if (!url.contains("1_6/mobile/phoneBook/toPhoneBook.do") ) {
                webView.goBack();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.getTitle();
            // On the phone book page the title shows and the back button hides. On any other page
            // the back button shows instead, so the user can return through the listener set in
            // initData.
            if (url.contains("1_6/mobile/phoneBook/toPhoneBook.do")) {
                btnLeft.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                webView.stopLoading();
            } else {
                btnLeft.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
            }
        }

        //接收到HTTP错误
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }
}
