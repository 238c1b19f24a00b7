/*
 * Shows a paged list of messages in a RecyclerView and opens an item's detail page in DDWeb.
 * initView reads the type and title arguments, wires up the adapter and asks the presenter for
 * page 1. Each load-more request asks for the current page again. The presenter answers through
 * showDynamicList, which puts the rows in the adapter and advances page, so page always holds the
 * next page to request. An empty type selects the unfiltered notice list; any other value filters
 * dynamics by that type.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.mainMessage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.ListMainMessageAdapter;
import com.dd2007.app.zhengwubang.base.BaseFragment;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.DynamicListBean;
import com.dd2007.app.zhengwubang.web.DDWeb;

import java.util.List;

public class MainMessageFragment extends BaseFragment implements MainMessageContract.View2 {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_allRead)
    ImageView ivAllRead;
    //标题
    private String title;
    //页码
    private int page = 1;
    //类型
    private String type;

    private ListMainMessageAdapter adapter;
    private View rootView;
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_list, container, false);
        // Binding has to happen before initView, because initView uses mRecyclerView and
        // ivAllRead.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    @Override
    protected void initView() {
        //屏蔽清除未读消息功能
        ivAllRead.setVisibility(View.GONE);

        // Both arguments are read without checking the bundle for null, so the fragment must be
        // created with its arguments already set.
        type = getArguments().getString("type");
        title = getArguments().getString("title");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListMainMessageAdapter();
        // The adapter shows this empty view when it holds no data, for example when page 1 returns
        // no rows.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null)); //设置空view
        mRecyclerView.setAdapter(adapter);

        //设置加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests page, which showDynamicList has already moved past the last page that
                // loaded.
                if(TextUtils.isEmpty(type)){//全部
                    ((MainMessagePresenter)presenter).loadPage(page);
                }else{
                    ((MainMessagePresenter)presenter).loadPageByType(page,type);
                }
            }
        },mRecyclerView);

        //设置item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //动态消息详情
                DynamicListBean.DataBean bean= (DynamicListBean.DataBean) adapter.getData().get(position);
                // The detail URL carries the item id and this fragment's title. For example, with
                // an empty type and id 7 it ends in "&id=7&iconName=<title>&sign=tz"; when a type
                // is set, "sign=dt" is followed by the item's own type.
                String url = ApiUrls.withAppVersion("CrNotice/send/detailsPage.do") + "&id=" + bean.getId() + "&iconName=" + title;
                if(TextUtils.isEmpty(type)){//消息
                    url+="&sign=tz";
                }else{//动态
                    url+="&sign=dt&type="+bean.getType();
                }
                openWebPage(url,"","");
            }
        });


        //初始化数据
        if(TextUtils.isEmpty(type)){//全部
            ((MainMessagePresenter)presenter).loadPage(page);
        }else{
            ((MainMessagePresenter)presenter).loadPageByType(page,type);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * presenter 构造工厂
     */
    protected MainMessagePresenter newPresenter() {
        // Progress display is turned off, and className from BaseFragment is passed on as the tag
        // for the presenter and its model.
        return new MainMessagePresenter(className, false);
    }



    @Override
    public void showDynamicList(DynamicListBean bean) {
        // The page counter chooses the branch: page 1 replaces the list, and later pages end the
        // load-more spinner and append. With pageCount 2, the first reply sets the data and page
        // becomes 2; the second reply appends, page becomes 3, and loadMoreEnd stops further
        // requests.
        int pageCount= bean.getParms().getPageCount();
        List<DynamicListBean.DataBean> list=bean.getData();
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.loadMoreComplete();
            adapter.addData(list);
        }
        page++;
        if (page > pageCount) {
            adapter.loadMoreEnd();
        }
    }


    // 打开通用Web页面
    private void openWebPage(String sourceUrl, String rightTitle, String urlRightTitle) {
        // Opens DDWeb with the extras it reads; onItemClick passes both title extras as empty
        // strings.
        Intent intent = new Intent(getContext(), DDWeb.class);
        intent.putExtra("source_url", sourceUrl);
        intent.putExtra("right_title", rightTitle);
        intent.putExtra("url_right_title", urlRightTitle);
        startActivity(intent);
    }

}
