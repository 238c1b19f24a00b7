/*
 * Work page fragment that inflates its layout, pads the top bar by the status-bar height and sets
 * up a RecyclerView whose adapter receives the fragment itself. Every onResume asks
 * MainWorkPresenter to reload modules, and the presenter answers through showWorkList, which hands
 * the list to the adapter. onModuleClick routes a chosen module either to the native star-rating
 * screen or to DDWeb. For DDWeb it passes the page URL, a right-side title and a right-side URL as
 * intent extras.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd2007.app.zhengwubang.MVP.activity.starRating.StarRatingActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.ListMainWorkAdapter;
import com.dd2007.app.zhengwubang.base.BaseFragment;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MainWorkResponse;
import com.dd2007.app.zhengwubang.web.DDWeb;

import java.util.List;

/**
 * Description：工作
 */
public class MainWorkFragment extends BaseFragment implements MainWorkContract.MainWorkView {
    private View rootView;
    /**
     * Set in onAttach and used as the Context for the layout manager, the status-bar height and
     * the web intent, so it is only meaningful while the fragment is attached.
     */
    private Activity activity;

    @BindView(R.id.ll_top_bar)
    LinearLayout mLlTopBar;
    @BindView(R.id.rv_work)
    RecyclerView mRvWork;

    private ListMainWorkAdapter adapter;

    /**
     * The type argument is stored under "type", but nothing in this class reads it back.
     */
    public static MainWorkFragment newInstance(String type) {
        MainWorkFragment fragment = new MainWorkFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_work, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        // Reloading on every resume refreshes the list after returning from a module; the cast
        // holds because createPresenter returns a MainWorkPresenter.
        super.onResume();
        //请求工作列表
        ((MainWorkPresenter)presenter).loadData();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        initTopBar();
        initRecyclerView();

    }

    @Override
    protected void initData() {

    }

    private void initRecyclerView() {
        mRvWork.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives this fragment as its MainWorkView.
        adapter = new ListMainWorkAdapter(this);
        mRvWork.setAdapter(adapter);
    }

    private void initTopBar() {
        // Top padding equals the status-bar height, so the bar's content starts below the status
        // bar.
        int statusBarHeight = getStatusHeight(activity);
        mLlTopBar.setPadding(0, statusBarHeight, 0, 0);
    }

    protected MainWorkPresenter newPresenter() {
        // className is handed through the presenter to MainWorkModelImpl as its tag, and
        // showProgress is false.
        return new MainWorkPresenter(className,false);
    }

    @Override
    public void showWorkList(List<MainWorkResponse.DataBean> data) {
        adapter.setNewData(data);
    }

    @Override
    public void onModuleClick(MainWorkResponse.DataBean.ChildModuleBean childModuleBean) {
        // Module URLs are relative; ApiUrls.withFullParams turns them into absolute addresses before
        // they are loaded.
        String moduleUrl = childModuleBean.getModuleUrl();
        String searchUrl = childModuleBean.getSearchUrl();
        String searchTitle = childModuleBean.getSearchTitle();


        String fullUrl = ApiUrls.withFullParams(moduleUrl);

        //纯原生评星功能 无需web页面
        if ("nativeStarRating".equals(moduleUrl)){
            navigateTo(StarRatingActivity.class);
        }else {
            //模块对应的搜索分类  不设置 默认
            if (!TextUtils.isEmpty(searchUrl)){
                // With a search URL present, an empty searchTitle falls back to "筛选". Both
                // branches then open the same expanded search URL and differ only in the title;
                // for example, searchUrl "a" with an empty title opens with "筛选" and the expansion
                // of "a".
                if (TextUtils.isEmpty(searchTitle)){
                    searchTitle = "筛选";
                    openWeb(fullUrl,searchTitle,ApiUrls.withFullParams(searchUrl));
                }else {
                    openWeb(fullUrl,searchTitle,ApiUrls.withFullParams(searchUrl));
                }

            }else {
                // Without a search URL, DDWeb gets empty strings for both right-side extras.
                openWeb(fullUrl,"","");
            }
        }
    }

    /**
     * 单页面web开启
     */
    private void openWeb(String url, String title, String rightUrl) {
        // The three extras carry the page URL, right-side title and right-side URL under
        // source_url, right_title and url_right_title.
        Intent intent = new Intent(activity, DDWeb.class);
        intent.putExtra("source_url", url);
        intent.putExtra("right_title", title);
        intent.putExtra("url_right_title", rightUrl);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
