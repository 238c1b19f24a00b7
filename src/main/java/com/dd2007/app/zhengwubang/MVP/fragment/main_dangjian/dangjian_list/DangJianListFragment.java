/*
 * Shows a paged list in a RecyclerView inside a pull-to-refresh layout, and picks its request
 * arguments from the "type" argument given to newInstance. initData sends the first page request
 * and sets up the adapter, and the presenter answers through showDangJianList or showLoadError.
 * The pageIndex field is shared by refresh, load-more and the result handler: it holds the page to
 * request next and advances only after a page arrives that is not the last. The current JzvdStd
 * player is paused whenever the fragment is paused or hidden.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_dangjian.dangjian_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.dangJianItemDetails.DangJianItemDetailsActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.DangJianListAdapter;
import com.dd2007.app.zhengwubang.base.BaseFragment;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 描述： 党建列表
 */
public class DangJianListFragment extends BaseFragment implements DangJianListContract.DangJianListView, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run.
     */
    Unbinder unbinder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    private DangJianListAdapter adapter;
    /**
     * The raw type argument: "1" and "2" select fixed request combinations, and any other value is
     * sent as newTypeId.
     */
    private String listType;
    private String title;

    /**
     * Starts at 1, is reset to 1 by onRefresh, and is incremented by showDangJianList while pages
     * remain.
     */
    private int pageIndex = 1;


    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected newPresenter, so a subclass can override that method to
        // supply another presenter.
        return newPresenter();
    }

    /**
     * initData reads both keys back; a null "type" makes its equals checks throw, so callers must
     * pass one.
     */
    public static DangJianListFragment newInstance(String type, String title) {
        DangJianListFragment fragment = new DangJianListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Static and view-independent, so it can run from setUserVisibleHint before the view exists.
     */
    public static void releaseVideo() {
        JzvdStd.goOnPlayOnPause();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dang_jian_list, container, false);
        // Binding must come first so recyclerView and smartRefreshLayout are set; initData must
        // also run before initView, which uses the adapter that initData creates.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    @Override
    protected void initData() {
        // The assert only checks when assertions are enabled; otherwise a missing bundle fails on
        // the next line with a NullPointerException.
        assert getArguments() != null;
        listType = getArguments().getString("type");
        title = getArguments().getString("title");

        // The presenter hides this again when a response or an error arrives.
        showProgressBar();

        // Type "1" sends sign "2" with isRecommend "1", type "2" sends sign "1", and any other
        // type sends sign "2" with the type as newTypeId. The same mapping is repeated for
        // load-more and refresh, so all three must change together. The literal 1 matches
        // pageIndex's starting value.
        if (listType.equals("1")) {
            ((DangJianListPresenter) presenter).requestList("2", "1", "", 1);
        } else if (listType.equals("2")) {
            ((DangJianListPresenter) presenter).requestList("1", "", "", 1);
        } else {
            ((DangJianListPresenter) presenter).requestList("2", "", listType, 1);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DangJianListAdapter(getContext());
        // Shown by the adapter whenever its data list is empty.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null));
        recyclerView.setAdapter(adapter);

        // The layout's own load-more is off; paging comes only from the adapter listener below,
        // and the layout handles only pull-to-refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests pageIndex, which showDangJianList has already moved one past the last
                // loaded page.
                if (listType.equals("1")) {
                    ((DangJianListPresenter) presenter).requestList("2", "1", "", pageIndex);
                } else if (listType.equals("2")) {
                    ((DangJianListPresenter) presenter).requestList("1", "", "", pageIndex);
                } else {
                    ((DangJianListPresenter) presenter).requestList("2", "", listType, pageIndex);
                }
            }
        }, recyclerView);
    }

    @Override
    protected void initView() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's parameter shadows the field, so the fragment's own adapter is
                // reached through DangJianListFragment.this.
                DangJianListBean.DataBean bean = DangJianListFragment.this.adapter.getData().get(position);

                Intent intent = new Intent(getContext(), DangJianItemDetailsActivity.class);
                intent.putExtra("type", "" + bean.getItemType());
                intent.putExtra("title", title);
                // putExtra accepts the bean only because DataBean is Serializable or Parcelable;
                // the details page also gets the item type as text and this list's title.
                intent.putExtra("bean", bean);
                startActivity(intent);

            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pausing on hide stops a video from playing on in a page that has been swiped away.
        if (!isVisibleToUser) {
            releaseVideo();
        }
    }

    protected DangJianListPresenter newPresenter() {
        // className comes from BaseFragment and is used as the model's tag; false is the
        // showLoading flag.
        return new DangJianListPresenter(className, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * On page 1 the data replaces the list; on later pages it is appended. With a pageCount of 3:
     * page 1 arrives and pageIndex becomes 2; page 2 arrives and it becomes 3; page 3 arrives, 3
     * >= 3, and load-more ends with pageIndex kept at 3. A pageCount of 0 ends load-more straight
     * after page 1.
     */
    @Override
    public void showDangJianList(DangJianListBean bean) {
        smartRefreshLayout.finishRefresh();
        if (pageIndex == 1) {
            adapter.setNewData(bean.getData());
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreComplete();
            adapter.addData(bean.getData());
        }
        if (pageIndex >= bean.getParms().getPageCount()) {
            adapter.loadMoreEnd();
        } else {
            pageIndex++;
        }
    }

    @Override
    public void showLoadError() {
        // Only stops the refresh spinner; pageIndex is unchanged, so the next attempt asks for the
        // same page.
        smartRefreshLayout.finishRefresh();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Adapter load-more is turned off while page 1 reloads, so a load-more request cannot go
        // out at the same time with the reset index.
        adapter.setEnableLoadMore(false);
        if (listType.equals("1")) {
            ((DangJianListPresenter) presenter).requestList("2", "1", "", pageIndex);
        } else if (listType.equals("2")) {
            ((DangJianListPresenter) presenter).requestList("1", "", "", pageIndex);
        } else {
            ((DangJianListPresenter) presenter).requestList("2", "", listType, pageIndex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen must not let a video keep playing.
        releaseVideo();
    }




}
