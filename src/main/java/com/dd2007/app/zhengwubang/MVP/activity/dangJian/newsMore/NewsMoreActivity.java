/*
 * Shows party news in tabs, with one list fragment per news category. initViews creates the empty
 * fragment and title lists and asks the presenter to load the categories. When the presenter calls
 * newsTypeList, a fixed recommended tab with id "1" goes first, then one tab per returned
 * category, and the pager and tab bar are linked. onDestroy empties and drops both lists.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.newsMore;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dd2007.app.zhengwubang.MVP.fragment.main_dangjian.dangjian_list.DangJianListFragment;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.FragmentTabAdapter;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianNewsTypeBean;

import java.util.ArrayList;
import java.util.List;

public class NewsMoreActivity extends BaseActivity implements NewsMoreContract.NewsMoreView {
    @BindView(R.id.tab_dangjian)
    TabLayout tabDangjian;//tab切换
    @BindView(R.id.vp_dangjian)
    ViewPager vpDangjian;//内容切换
    //请求网络回来以后的集合
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_news_more);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, which builds a presenter that shows no progress dialog.
        return newPresenter();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initViews() {
        setStatusBarPadding();
        //初始化控件
        setTopTitle("新闻资讯");
        setLeftButtonImage(R.mipmap.ic_action_return);
        fragments = new ArrayList<>();
        // Both lists must exist before loadNewsTypes is called, because newsTypeList adds to them
        // when the response arrives.
        titles = new ArrayList<>();
        ((NewsMorePresenter) presenter).loadNewsTypes();
    }

    @Override
    protected void initData() {

    }

    //顶部栏下移状态栏的高度
    private void setStatusBarPadding() {
        int statusHeight = getStatusHeight(this);
        topBar.setPadding(0, statusHeight, 0, 0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks let onDestroy run even when initViews never created the lists.
        if (fragments != null) {
            fragments.clear();
        }
        if (titles != null) {
            titles.clear();
        }
        fragments = null;
        titles = null;
    }

    public void onRefreshError() {

    }

    @Override
    public void newsTypeList(DangJianNewsTypeBean data) {
        // With a null result the pager gets no adapter, so no tabs appear.
        if (data == null) {
            return;
        }
        // The recommended tab is always first, so server category i lands at pager index i+1; e.g.
        // with two categories the pager has three pages.
        fragments.add(DangJianListFragment.newInstance("1", "推荐"));
        titles.add("推荐");
        List<DangJianNewsTypeBean.DataBean> dataBeanList = data.getData();
        for (int i = 0; i < dataBeanList.size(); i++) {//每个栏目一个页面
            fragments.add(DangJianListFragment.newInstance(dataBeanList.get(i).getId(), dataBeanList.get(i).getName()));
            titles.add(dataBeanList.get(i).getName());
        }
        // The adapter is built only after every fragment and title is added; fragments and titles
        // stay the same length because the titles label the tabs.
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        vpDangjian.setAdapter(fragmentTabAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        tabDangjian.setupWithViewPager(vpDangjian);
    }

    protected NewsMorePresenter newPresenter() {
        // ClassName from the base activity is passed on to the model; false turns off the progress
        // dialog.
        return new NewsMorePresenter(ClassName, false);
    }
}
