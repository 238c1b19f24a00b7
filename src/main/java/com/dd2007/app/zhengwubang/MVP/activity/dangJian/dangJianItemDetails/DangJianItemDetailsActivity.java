/*
 * Shows one party-building item taken from a serialized DataBean in the launching Intent, and
 * picks one of three layouts from the "type" extra: "1" loads a server H5 page in the WebView, "2"
 * pages through the item's attachment images, and "3" shows the text with a video from the first
 * attachment. onCreate inflates the layout and initViews configures it. The lifecycle overrides
 * pause, resume and release the video player, and let it take the back key first. Every media or
 * page URL is BaseApplication.getWyUrl() followed by a path from the bean or from ApiUrls.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.dangJianItemDetails;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.PhotoPagerAdapter;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;
import com.dd2007.app.zhengwubang.tools.NetworkUtils2;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 党建条目详情页
 */
public class DangJianItemDetailsActivity extends BaseActivity {
    @BindView(R.id.vp_imgPager)
    ViewPager vpImgPager;//ViewPager
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;//当前页数
    @BindView(R.id.tv_img_state)
    TextView tvImgState;//图片说明
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;//图片显示布局
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_name)
    TextView tvName;//组织名称
    @BindView(R.id.tv_teim)
    TextView tvTeim;//时间
    @BindView(R.id.jz_view)
    JzvdStd jzView;//视频播放器
    @BindView(R.id.tv_text)
    TextView tvText;//内容
    @BindView(R.id.webView)
    WebView webView;//h5加载框架
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;//视频和内容显示
    //图片切换集合
    private ArrayList<String> imageUrls;
    //传过来的bean
    private DangJianListBean.DataBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_dang_jian_item_details);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        // Moves the top bar below the status bar before any of the three modes changes it.
        setStatusBarPadding();
        // type selects the display mode; a value other than "1", "2" or "3" leaves every view as
        // the layout declares it.
        String type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");
        // The bean carries the entity text fields used by modes 1 and 3 and the attachment list
        // used by modes 2 and 3.
        detailBean = (DangJianListBean.DataBean) getIntent().getSerializableExtra("bean");
        if (type.equals("1")) {//h5加载
            setLeftButtonImage(R.mipmap.ic_action_return);
            setTopTitle(title);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            // Mode 1 hides the image pager and the video/text block, so only the header fields and
            // the WebView are shown.
            rlImg.setVisibility(View.GONE);
            llLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            tvName.setText(detailBean.getEntity().getOrganization());
            tvTeim.setText(detailBean.getEntity().getRelDateTime());
            tvTitle.setText(detailBean.getEntity().getRelTitle());

            WebSettings webSettings = webView.getSettings();
            //使用默认缓存模式
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            //支持JavaScript设置
            webSettings.setJavaScriptEnabled(true);
            //提高渲染的优先级
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            //开启DOM存储
            webSettings.setDomStorageEnabled(true);
            //开启数据库存储
            webSettings.setDatabaseEnabled(true);
            //支持缓存，离线加载
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webView.setVerticalScrollBarEnabled(false);
            webView.setWebChromeClient(new WebChromeClient()
            );//辅助Webview处理Javascript的对话框,网站图标,网站Title,加载进度等
            webSettings.setLoadsImagesAutomatically(true); // 开启自动加载图片功能
            if (Build.VERSION.SDK_INT >= 21) { // 5.0+ https页面不加载http资源
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // Every link opens again in this WebView, and a page whose certificate fails
            // validation is not loaded.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    Log.d("hhhhhhhhhhh", "shouldOverrideUrlLoading.....................");
                    return true;//当点击webview里的链接时网页还在当前的webview里跳转,不跳到浏览器那边
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    Log.d("hhhhhhhhhhh", "onReceivedSslError.....................");
                    handler.cancel(); // 证书无效时停止加载
                }
            });
            // A "sign" extra with any value adds sign=2 to the page URL; e.g. id 42 ends the URL
            // with &id=42&sign=2, and without the extra with &id=42.
            if (getIntent().hasExtra("sign")) {
                webView.loadUrl(BaseApplication.getWyUrl() + ApiUrls.withUserParams("dj/mobile/partyOpen/partyOpenPage.do") + "&id=" + detailBean.getEntity().getId() + "&sign=2");//加载h5页面
            } else {
                webView.loadUrl(BaseApplication.getWyUrl() + ApiUrls.withUserParams("dj/mobile/partyOpen/partyOpenPage.do") + "&id=" + detailBean.getEntity().getId());//加载h5页面
            }
        } else if (type.equals("2")) {//ViewPage加载
            // Mode 2 uses a black status bar, a white back icon and a white title over the image
            // viewer.
            setStatusColor(R.color.black);
            setLeftButtonImage(R.mipmap.ic_back_white);
            setTopTitle(title);
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
            rlImg.setVisibility(View.VISIBLE);
            llLayout.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            // One absolute URL per attachment, in list order, so pager position i matches
            // attachment i; the caption lookup in the page listener relies on this order.
            imageUrls = new ArrayList<>();
            List<DangJianListBean.DataBean.AttachmentListBean> attachmentList = detailBean.getAttachmentList();
            for (int i = 0; i < attachmentList.size(); i++) {
                imageUrls.add(BaseApplication.getWyUrl() + attachmentList.get(i).getFilePath());
            }
            PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(imageUrls, DangJianItemDetailsActivity.this);
            vpImgPager.setAdapter(photoPagerAdapter);
            // The counter and caption are set from onPageScrolled with the current position; e.g.
            // on the second of five images position is 1 and the counter reads 2/5.
            vpImgPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    tvImgNum.setText((position + 1) + "/" + imageUrls.size());
                    // The caption is read from the bean's list, not from imageUrls, so both must
                    // keep the same length and order.
                    tvImgState.setText(detailBean.getAttachmentList().get(position).getRemark());
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else if (type.equals("3")) {//视频和内容加载
            setLeftButtonImage(R.mipmap.ic_action_return);
            setTopTitle(title);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            rlImg.setVisibility(View.GONE);
            llLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            tvName.setText(detailBean.getEntity().getOrganization());
            tvTeim.setText(detailBean.getEntity().getRelDateTime());
            tvTitle.setText(detailBean.getEntity().getRelTitle());
            tvText.setText(detailBean.getEntity().getRelContent());
            // Only the first attachment is used: its file path is the video source, and its remark
            // is loaded below as the cover image path.
            DangJianListBean.DataBean.AttachmentListBean bean = detailBean.getAttachmentList().get(0);
            jzView.setUp(BaseApplication.getWyUrl() + bean.getFilePath(), "", 0);
            // Playback starts by itself on Wi-Fi, and on other networks only when the stored
            // no-Wi-Fi autoplay preference is on; clicking the start button runs the player's own
            // start logic.
            if (NetworkUtils2.isWifiConnected(getContext())) {
                jzView.startButton.performClick();
            } else {
                if (PreferenceStore.getNoWifiVideoAutoPlay()) {
                    jzView.startButton.performClick();
                }
            }
            Glide.with(this).load(BaseApplication.getWyUrl() + bean.getRemark()).into(jzView.thumbImageView);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the key itself, and then the activity
        // must stay open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All players are released when the screen leaves the foreground, so no video keeps
        // playing behind other screens.
        Jzvd.releaseAllVideos();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen makes no requests of its own, so an empty anonymous BasePresenter is enough
        // for the base class.
        return new BasePresenter() {
        };
    }
    /**
     * 顶部栏下移状态栏的高度
     */
    private void setStatusBarPadding() {
        // getStatusHeight gives the status bar height in pixels; using it as top padding keeps the
        // top bar's content below the status bar.
        int statusHeight = getStatusHeight(this);
        topBar.setPadding(0, statusHeight, 0, 0);
    }
}
