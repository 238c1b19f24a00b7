/*
 * Shows a paged list for one of three categories, chosen by the "sign" intent extra. Pages load
 * through TwoStudiesPresenter, and tapping an item opens a detail screen. initViews reads sign,
 * sets the title, builds the adapter and asks for the first page. The adapter's load-more listener
 * then asks for later pages using the same pageNo field. getTwoStudy receives each parsed page,
 * replaces or appends the list data, and then either advances pageNo or ends loading. pageNo is
 * read on the request side and only moves forward inside getTwoStudy, after a response whose state
 * is true.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction.twoStudiesOneActionListData;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.dangJianItemDetails.DangJianItemDetailsActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.DangJianListAdapter;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 两学一做中的列表页面
 */
public class TwoStudiesListActivity extends BaseActivity implements TwoStudiesContract.TwoStudiesView{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Category code from the launching intent: "1", "2" and "3" each pick a title, and any other
     * value sets no title here.
     */
    private String sign;

    //当前页码
    private int pageNo = 1;

    private DangJianListAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to initPresenter, so the inherited presenter field holds a
        // TwoStudiesPresenter; the casts in initViews and initData depend on this.
        return initPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局文件
        inflateContent(R.layout.activity_two_studies_list);
    }

    protected TwoStudiesPresenter initPresenter() {
        // Passes false as showProgress, because this screen shows its own progress bar before the
        // first request.
        return new TwoStudiesPresenter(ClassName, false);
    }

    @Override
    protected void initViews() {
        //顶部栏留出状态栏高度
        setStatusBarPadding();
        sign = getIntent().getStringExtra("sign");
        //设置标题
        if (sign.equals("1")) {
            setTopTitle("党章党规");
        } else if (sign.equals("2")) {
            setTopTitle("系列讲话");
        } else if (sign.equals("3")) {
            setTopTitle("做合格党员");
        }
        setLeftButtonImage(R.mipmap.ic_action_return);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DangJianListAdapter(getContext());
        // The empty view appears whenever the adapter holds no items, for example when the first
        // page comes back with an empty list.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null));
        recyclerView.setAdapter(adapter);
        // The presenter's callback hides this bar on both success and error.
        showProgressBar();
        ((TwoStudiesPresenter) presenter).loadTwoStudies(BaseApplication.getLoginUserId(), sign, pageNo);
    }

    @Override
    protected void initData() {
        // Requests pageNo, which getTwoStudy has already advanced. For example, after page 1 of a
        // 3-page result pageNo is 2, so the first scroll to the bottom requests page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ((TwoStudiesPresenter) presenter).loadTwoStudies(BaseApplication.getLoginUserId(), sign, pageNo);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from this activity's adapter field, not the listener's parameter; position
                // indexes its current data list.
                DangJianListBean.DataBean bean = TwoStudiesListActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(getContext(), DangJianItemDetailsActivity.class);
                //跳转到详情页面
                intent.putExtra("type", bean.getItemType()+"");
                if (sign.equals("1")) {
                    intent.putExtra("title", "党章党规");
                } else if (sign.equals("2")) {
                    intent.putExtra("title", "系列讲话");
                } else if (sign.equals("3")) {
                    intent.putExtra("title", "做合格党员");
                }
                // The detail screen always receives sign "2", whatever this list's own sign is;
                // the list's category reaches it only through the title extra.
                intent.putExtra("sign", "2");
                // Passing the bean as an extra requires DataBean to be Parcelable or Serializable.
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
    }

    private void setStatusBarPadding() {
        // Pads the top bar by the status bar height so its content sits below the status bar.
        int statusHeight = getStatusHeight(this);
        topBar.setPadding(0, statusHeight, 0, 0);
    }

    @Override
    public void getTwoStudy(DangJianListBean bean) {
        // A reply with false state is ignored: the list keeps its data and pageNo does not change.
        if (!bean.isState()) {
            return;
        }
        // Page 1 replaces the whole list, for the first load; any later page is appended to it.
        if (pageNo == 1) {
            adapter.setNewData(bean.getData());
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreComplete();
            adapter.addData(bean.getData());
        }
        // With pageCount 3, pageNo goes 1→2 after page 1 and 2→3 after page 2. After page 3, 3 >=
        // 3, so loadMoreEnd stops further requests. With a pageCount of 0 or 1, loading ends after
        // the first page.
        if (pageNo >= bean.getParms().getPageCount()) {
            adapter.loadMoreEnd();
        } else {
            pageNo++;
        }
    }
}
