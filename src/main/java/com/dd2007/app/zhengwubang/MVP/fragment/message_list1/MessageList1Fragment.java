/*
 * Paged message list inside MessageTypeActivity, filtered by the type argument, which is sent as
 * readState. Loading starts when the page becomes visible: from setUserVisibleHint once the view
 * exists, or from onViewCreated for a page visible from the start. Hiding the page cancels
 * requests under className. refreshData resets to page 1, showMessageList appends pages and raises
 * pageIndex, and load-more asks for the next page only after the first has arrived. Tapping an
 * item may mark it read and opens its URL in DDWeb.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.message_list1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.MVP.activity.message.MessageTypeActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.ListMessageAdapter;
import com.dd2007.app.zhengwubang.base.BaseFragment;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MessageListBean;
import com.dd2007.app.zhengwubang.web.DDWeb;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class MessageList1Fragment extends BaseFragment implements MessageListContract.MessageListView {
    private View rootView;
    /**
     * The cast in onAttach means this fragment can only attach to a MessageTypeActivity, and
     * stopRefresh calls back into that activity.
     */
    private MessageTypeActivity activity;
    /**
     * Next page to request. It is set to 1 on refresh and raised by one after each showMessageList
     * call, including the empty call made on failure.
     */
    int pageIndex = 1;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ListMessageAdapter adapter;

    Handler handler = new Handler();

    //记录是否已在setUserVisibleHint中处理过可见性
    private boolean hasVisibilityChecked = false;
    //判断在切换到其他页面时 该页面是否正在加载，正在加载才取消任务
    private boolean isLoading = false;

    /**
     * Stays true until the first page is shown, so the adapter's load-more callback cannot request
     * a page before the initial load.
     */
    private boolean isFirstLoad = true;


    public static MessageList1Fragment newInstance(String type) {
        MessageList1Fragment fragment = new MessageList1Fragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView the hint arrives with no view, so it is ignored here and
        // onViewCreated handles the first load instead.
        if (rootView == null) {
            return;
        }
        hasVisibilityChecked = true;
        if (isVisibleToUser) {
            loadOrCancel(true);
            isLoading = true;
        } else {
            // isLoading is only cleared here, so after any visible load it stays true until the
            // page is hidden, and hiding then always cancels by tag.
            if (isLoading) {
                loadOrCancel(false);
                isLoading = false;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MessageTypeActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_list, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListMessageAdapter();
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_data, null);
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex already points at the next page here, because showMessageList raised
                // it.
                if (!isFirstLoad)
                    ((MessageListPresenter) presenter).loadMessages(getArguments().getString("type"), pageIndex);
            }
        }, mRecyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final MessageListBean.DataBean msg = (MessageListBean.DataBean) adapter.getData().get(position);
                // Only in type "0" does opening a message also mark it read. One second later the
                // tapped message is removed, if the list still holds it.
                if (!TextUtils.isEmpty(msg.getId()) && "0".equals(getArguments().getString("type"))){
                    ((MessageListPresenter)presenter).loadMessageDetail(msg.getId());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MessageList1Fragment.this.adapter.getData().remove(msg);
                            MessageList1Fragment.this.adapter.notifyDataSetChanged();
                        }
                    },1000);
                }
                // Opening the URL does not depend on type: any message with a URL opens in DDWeb
                // with empty right-side extras.
                if (!TextUtils.isEmpty(msg.getUrl())) {
                    String fullUrl = ApiUrls.withFullParams(msg.getUrl());
                    openWeb(fullUrl,"","");
                }
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resetting the flags in onCreate lets a recreated fragment go through the
        // first-visibility check in onViewCreated again.
        resetFlags();
    }

    private void resetFlags() {
        hasVisibilityChecked = false;
        isLoading = false;
    }

    protected MessageListPresenter newPresenter() {
        // The presenter tag includes pageIndex at creation time, normally className+"1". The base
        // class then takes that tag as className, which is what cancelling uses.
        return new MessageListPresenter(className + pageIndex,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初次进入该页面 可见 且在可视区域要加载数据
        if (!hasVisibilityChecked && getUserVisibleHint()) {
            loadOrCancel(true);
            isLoading = true;
        }
    }

    /**
     * 加载或取消加载
     */
    private void loadOrCancel(boolean isLoad) {
        if (isLoad) {
            //加载数据
            refreshData();
        } else {
            //取消加载
            OkHttpUtils.getInstance().cancelTag(className);
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Resetting to 1 makes showMessageList replace the list instead of appending to it.
        pageIndex = 1;
        ((MessageListPresenter) presenter).loadMessages(getArguments().getString("type"), pageIndex);
    }

    @Override
    public void showMessageList(List<MessageListBean.DataBean> data, int pageCount) {
        stopRefresh();
        // Example with pageCount 3: page 1 replaces the list and pageIndex becomes 2. Page 3
        // appends, pageIndex becomes 4, which exceeds 3, so loadMoreEnd stops further requests.
        // The failure call with pageCount 0 always ends loading.
        if (pageIndex == 1) {
            adapter.setNewData(data);
            isFirstLoad = false;
        } else {
            adapter.loadMoreComplete();
            adapter.addData(data);
        }
        pageIndex++;
        if (pageIndex > pageCount) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void stopRefresh() {
        activity.setRefresnNoraml();
    }

    /**
     * 单页面web开启
     */
    private void openWeb(String url, String title, String rightUrl) {
        // Same extras as in MainWorkFragment, called here with empty right-side title and URL.
        Intent intent = new Intent(activity, DDWeb.class);
        intent.putExtra("source_url", url);
        intent.putExtra("right_title", title);
        intent.putExtra("url_right_title", rightUrl);
        startActivity(intent);
    }
}
