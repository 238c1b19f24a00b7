/*
 * Shows a screen with a banner, two short lists and several shortcut entries, and sends user
 * actions on to detail pages, more pages or web pages. initView runs from onCreateView after
 * ButterKnife binds the views. It sets up the banner and both lists, then asks the presenter for
 * list types 1 and 2; pull-to-refresh repeats the same two requests. Replies come back through
 * showList, which keeps at most three items and picks the adapter by list type. The study entry
 * instead asks the presenter for party status, and onPartyChecked decides where to go from the
 * answer.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_dangjian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.dangJianItemDetails.DangJianItemDetailsActivity;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.newsMore.NewsMoreActivity;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.partyWorkMore.PartyWorkMoreActivity;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction.TwoStudiesOneActionActivity;
import com.dd2007.app.zhengwubang.MVP.fragment.main_dangjian.dangjian_list.DangJianListFragment;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.GlideImageLoader;
import com.dd2007.app.zhengwubang.adapter.DangJianListAdapter;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BaseFragment;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.QueryIsPartyBean;
import com.dd2007.app.zhengwubang.web.DDWeb;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.transformer.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class MainDangJianFragment extends BaseFragment implements MainDangJianContract.MainDangJianView, OnRefreshListener {
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds drawable resource ids; it is typed as a list of Object so it can be handed to
     * Banner.setImages.
     */
    private ArrayList<Object> bannerImages;
    /**
     * Filled from list type 1 replies with at most three items; a click opens a detail page with
     * the same heading.
     */
    private DangJianListAdapter dangWuAdapter;//党务公开
    private DangJianListAdapter xinWenAdapter;//新闻资讯
    private View rootView;
    /**
     * Set in onAttach; used to measure the status bar and as the Context of web-page Intents.
     */
    private Activity activity;
    Unbinder unbinder;

    /**
     * Puts type into the fragment arguments under the key "type".
     */
    public static MainDangJianFragment newInstance(String type) {
        MainDangJianFragment fragment = new MainDangJianFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty: the first loading happens at the end of initView instead.
     */
    @Override
    protected void initData() {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming hidden, not shown again, triggers the static
        // DangJianListFragment.releaseVideo call, which needs no instance of that fragment.
        if (hidden) {
            DangJianListFragment.releaseVideo();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_dangjian, container, false);
        // Binding must come before initView, which touches the bound views; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners that were set up when the view was
        // created.
        unbinder.unbind();
    }

    /**
     * Runs after binding; the two loadList calls at the end pass list types 1 and 2, which
     * showList uses to choose dangWuAdapter or xinWenAdapter, and only the second request sets
     * isRecommend to "1".
     */
    @Override
    protected void initView() {
        initTopBarPadding();
        initBanner();
        // Both lists use a vertical linear layout with nested scrolling off, so a drag is not
        // shared between a list and its parent.
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setNestedScrollingEnabled(false);
        dangWuAdapter = new DangJianListAdapter(getContext());
        xinWenAdapter = new DangJianListAdapter(getContext());
        // The empty_data view shows whenever an adapter's list is empty, including after a reply
        // with no items.
        dangWuAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null));
        xinWenAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null));
        recyclerView1.setAdapter(dangWuAdapter);
        recyclerView2.setAdapter(xinWenAdapter);
        // Only page 1 is ever requested, so loading more is turned off and just pull-to-refresh
        // remains.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        dangWuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, the up to three items last given by
                // showList; the item type is sent as a string, e.g. 2 becomes "2".
                DangJianListBean.DataBean itemBean = dangWuAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), DangJianItemDetailsActivity.class);
                intent.putExtra("type", "" + itemBean.getItemType());
                intent.putExtra("title", "党务公开");
                intent.putExtra("bean",itemBean);
                startActivity(intent);
            }
        });
        xinWenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DangJianListBean.DataBean itemBean = xinWenAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), DangJianItemDetailsActivity.class);
                intent.putExtra("type", "" + itemBean.getItemType());
                intent.putExtra("title", "新闻资讯");
                intent.putExtra("bean",itemBean);
                startActivity(intent);
            }
        });
        //1：党务公开、2：新闻资讯
        ((MainDangJianPresenter)presenter).loadList("1", "", "", 1,1);
        ((MainDangJianPresenter)presenter).loadList("2", "1", "", 1,2);
    }

    /**
     * Builds a presenter with showLoading false; the casts to MainDangJianPresenter elsewhere in
     * this class depend on this type.
     */
    protected MainDangJianPresenter createPresenter() {
        // `className` is passed on to the model, which hands it to BaseModel.
        return new MainDangJianPresenter(className, false);
    }

    /**
     * Six entries cycle the three banner images twice; the delay of 3000 is in milliseconds.
     */
    private void initBanner() {
        bannerImages = new ArrayList<>();
        bannerImages.add(R.mipmap.banner1);
        bannerImages.add(R.mipmap.banner2);
        bannerImages.add(R.mipmap.banner3);
        bannerImages.add(R.mipmap.banner1);
        bannerImages.add(R.mipmap.banner2);
        bannerImages.add(R.mipmap.banner3);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片集合
        banner.setImages(bannerImages);
        // true is passed on as ViewPager's reverse-drawing-order flag together with the depth
        // transformer.
        banner.setPageTransformer(true, new DepthPageTransformer());
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Pads the top bar down by the status bar height measured from the host activity, so its
     * content starts below the status bar.
     */
    private void initTopBarPadding() {
        int statusBarHeight = getStatusHeight(activity);
       llTopBar.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showList(DangJianListBean data, int listType) {
        // The refresh indicator stops before any check, so a null reply still ends it; with two
        // requests in flight, the first reply to arrive stops it.
        smartRefreshLayout.finishRefresh();
        List<DangJianListBean.DataBean> list = new ArrayList<>();
        if (data == null) {
            return;
        }
        List<DangJianListBean.DataBean> items = data.getData();
        if (items != null) {
            // Keeps at most three items: a reply of 5 yields items 0, 1 and 2, a reply of 3 or
            // fewer is copied whole, and a null item list leaves the list empty so the empty view
            // shows.
            if (items.size() > 3) {
                list.add(items.get(0));
                list.add(items.get(1));
                list.add(items.get(2));
            } else {
                list.addAll(items);
            }
        }

        // Any listType other than 1 or 2 is ignored, after the refresh has already been stopped.
        if (listType == 1) {
            dangWuAdapter.setNewData(list);
        } else if (listType == 2) {
            xinWenAdapter.setNewData(list);
        }
    }

    @Override
    public void finishRefresh() {
        smartRefreshLayout.finishRefresh();
    }

    /**
     * 判断是否为党员
     */
    @Override
    public void onPartyChecked(QueryIsPartyBean bean) {
        // When the presenter calls this, bean is not null, because the presenter returns early on
        // a failed parse; state true opens the study activity.
        if (bean.isState()){//是党员
            navigateTo(TwoStudiesOneActionActivity.class);
        }else {//不是党员，跳转web，转为党员
            // The URL is the base URL from BaseApplication.getWyUrl followed by whatever
            // ApiUrls.withUserInfo returns for the member-validation path.
            String url = BaseApplication.getWyUrl()+ApiUrls.withUserInfo("dj/memberValid/PartyRZ.do?");
            startActivity(new Intent(getContext(), DDWeb.class).putExtra("source_url",url));
        }
    }

    @OnClick({R.id.ll_dangjian_wish, R.id.ll_dangjian_report, R.id.ll_dangjian_study, R.id.ll_dangjian_lesson, R.id.tv_dangwu_more, R.id.tv_xinwen_more})
    public void onViewClicked(View view) {
        // The two more links open native list screens; the four shortcut entries go through the
        // switch, where three open web pages built from getWyUrl plus ApiUrls.withUserParams and
        // one queries party status.
        int id = view.getId();
        if (id == R.id.tv_dangwu_more) {
            navigateTo(PartyWorkMoreActivity.class);
        } else if (id == R.id.tv_xinwen_more) {
            navigateTo(NewsMoreActivity.class);
        } else {
            switch (id) {
                case R.id.ll_dangjian_lesson://党课学习
                    openWebPage(BaseApplication.getWyUrl()+ApiUrls.withUserParams("dj/mobile/threeLessons/index.do"),"","");
                    break;
                case R.id.ll_dangjian_report://两个报告
                    openWebPage(BaseApplication.getWyUrl()+ApiUrls.withUserParams("dj/mobile/twoReport/twoReportAdd.do"),"","");
                    break;
                // Opens nothing directly: the presenter's reply later reaches onPartyChecked,
                // which chooses the destination.
                case R.id.ll_dangjian_study://学习园地
                    //判断是否党员
                    ((MainDangJianPresenter)presenter).loadPartyStatus(BaseApplication.getLoginUserId(), BaseApplication.getWyUrl());
                    break;
                case R.id.ll_dangjian_wish://微心愿
                    openWebPage(BaseApplication.getWyUrl()+ApiUrls.withUserParams("dj/mobile/tinyWish/tinyWishList.do"),"","");
                    break;
            }
        }
    }

    /**
     * Every caller passes empty strings for both right-title extras; the stored activity serves as
     * the Intent context.
     */
    private void openWebPage(String url,String rightTitle,String urlRightTitle){
        startActivity(new Intent(activity, DDWeb.class)
                .putExtra("source_url",url)
                .putExtra("right_title", rightTitle)
                .putExtra("url_right_title",urlRightTitle));
    }
    /**
     * Repeats the two initial requests; showList or finishRefresh stops the indicator once a reply
     * or an error arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((MainDangJianPresenter)presenter).loadList("1", "", "", 1,1);
        ((MainDangJianPresenter)presenter).loadList("2", "1", "", 1,2);
    }
}
