/*
 * Shows a paged list of party-affairs items fetched from the server, refreshed by pull-down and
 * extended by scrolling to the end. initViews builds the list and requests page 1, and initData
 * then attaches the load-more and item-click listeners to the adapter made there. Each request
 * goes through the presenter, whose callback answers with setDataList or onRefreshError. pageIndex
 * is shared by all three request paths: it names the page to ask for next and is advanced in
 * setDataList after a page arrives.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.partyWorkMore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.dangJianItemDetails.DangJianItemDetailsActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.DangJianListAdapter;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 党务公开
 */
public class PartyWorkMoreActivity extends BaseActivity implements PartyWorkMoreContract.PartyWorkMoreView, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private DangJianListAdapter adapter;

    /**
     * Page number for the next request; starts at 1, is reset to 1 by onRefresh and is raised by
     * setDataList while more pages remain.
     */
    private int pageIndex = 1; //默认分页页码

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_party_work_more);
    }

    protected PartyWorkMorePresenter newPresenter() {
        return new PartyWorkMorePresenter(ClassName, false);
    }

    @Override
    protected void initViews() {

        setStatusBarPadding();

        setTopTitle("党务公开");
        setLeftButtonImage(R.mipmap.ic_action_return);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DangJianListAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // Paging is done by the adapter's load-more footer, so the refresh layout's own load-more
        // is turned off and it handles pull-to-refresh alone.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);

        //获取列表数据
        showProgressBar();
        ((PartyWorkMorePresenter) presenter).loadPartyWorkList("1", "", "", pageIndex);

    }

    @Override
    protected void initData() {

        // Uses pageIndex as already advanced by the previous setDataList, so it asks for the page
        // after the last one shown.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ((PartyWorkMorePresenter) presenter).loadPartyWorkList("1", "", "", pageIndex);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DangJianListBean.DataBean dataBean = PartyWorkMoreActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(getContext(), DangJianItemDetailsActivity.class);
                intent.putExtra("type", dataBean.getItemType() + "");
                intent.putExtra("title", "党务公开");
                intent.putExtra("bean", dataBean);
                startActivity(intent);
            }
        });

    }

    private void setStatusBarPadding() {
        int statusHeight = getStatusHeight(this);
        topBar.setPadding(0, statusHeight, 0, 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Stops the adapter's load-more from firing while page 1 is requested again.
        adapter.setEnableLoadMore(false);
        ((PartyWorkMorePresenter) presenter).loadPartyWorkList("1", "", "", pageIndex);
    }

    @Override
    public void setDataList(DangJianListBean bean) {
        smartRefreshLayout.finishRefresh();

        // Page 1 replaces the whole list; later pages are appended.
        if (pageIndex == 1) {
            adapter.setNewData(bean.getData());
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreComplete();
            adapter.addData(bean.getData());
        }

        // With a page count of 3, page 1 arriving raises pageIndex to 2 and page 2 raises it to 3.
        // When page 3 arrives, 3 >= 3, so the footer shows the end and pageIndex stays at 3.
        if (pageIndex >= bean.getParms().getPageCount()) {
            adapter.loadMoreEnd();
        } else {
            pageIndex++;
        }

    }

    @Override
    public void onRefreshError() {
        smartRefreshLayout.finishRefresh();
        // Puts the footer into its failed state. pageIndex is not advanced, so the next load-more
        // asks for the same page.
        adapter.loadMoreFail();
    }


}
