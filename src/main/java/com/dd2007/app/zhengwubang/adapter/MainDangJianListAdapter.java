/*
 * Renders each news category as a row with its name and a nested list, and for every row bound
 * posts a form request for that category's items, keeping at most the first three. bindNewsType
 * sets the fields sign and newTypeId and builds a fresh inner adapter, then requestList reads
 * those fields while it builds the request, so they must be set before the call. The reply arrives
 * later and fills the adapter passed in, not the field. Tapping an inner item opens a detail
 * screen with the item and the category name, and the row's more button and list are registered as
 * child click targets.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.dangJianItemDetails.DangJianItemDetailsActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianNewsTypeBean;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainDangJianListAdapter extends BaseQuickAdapter<DangJianNewsTypeBean.DataBean, BaseViewHolder> {

    private DangJianListAdapter newsAdapter;
    private List<DangJianListBean.DataBean> dataList;

    /**
     * Nothing in this class changes this value, so every request asks for page 1 and every reply
     * takes the pageIndex == 1 branch, replacing the inner adapter's data.
     */
    private int pageIndex = 1;
    private String isRecommend;
    //sign 	分类标识
    private String sign ;
    /**
     * Sent as newTypeId and assigned only when the bound category has a non-empty id.
     */
    private String newTypeId;

    @Override
    protected void convert(BaseViewHolder helper, DangJianNewsTypeBean.DataBean item) {
        bindNewsType(helper,item);
    }

    private Context context;
    protected MainDangJianListAdapter() {
        super(0);
    }
    protected void bindNewsType(BaseViewHolder helper, final DangJianNewsTypeBean.DataBean newsType) {
        // The click listener reads this field when an item is tapped, to build the intent and
        // start the activity.
        context = helper.itemView.getContext();
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        helper.setText(R.id.tv_name,newsType.getName());
        // A category with no id is requested with sign "1"; one with an id gets an empty sign and
        // its id as newTypeId. Example: id "" gives sign "1", while id "7" gives sign "" and
        // newTypeId "7".
        if(TextUtils.isEmpty(newsType.getId())){
            sign = "1";
        }else {
            sign = "";
            newTypeId = newsType.getId();
        }

        // The inner adapter is replaced on every bind; the click listener below and the request
        // read this row's adapter, not the field, which later binds replace.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        newsAdapter = new DangJianListAdapter(context);
        // The empty layout shows until a reply fills the list, and stays if the request fails or
        // the reply has no items.
        newsAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_data,null));
        recyclerView.setAdapter(newsAdapter);
        // The request reads sign and newTypeId at this moment, so they must already hold this
        // row's values, as set just above.
        requestList(newsAdapter);
        //item点击事件
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter given to the callback at the tapped position
                // and passed whole as the extra named bean, with its item type sent as a string.
                DangJianListBean.DataBean itemData = (DangJianListBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(context, DangJianItemDetailsActivity.class);
                intent.putExtra("type",""+itemData.getItemType());
                // newsType is this bind's final parameter, so the title stays this row's category
                // name even after other rows are bound.
                intent.putExtra("title",newsType.getName());
                intent.putExtra("bean",itemData);
                context.startActivity(intent);
            }
        });

        // These only register the views as child click targets; the outer adapter's item-child
        // click listener does the handling.
        helper.addOnClickListener(R.id.tv_more);
        helper.addOnClickListener(R.id.recyclerView);
    }

    /**
     * 加载列表数据
     */
    private void requestList(final DangJianListAdapter newsAdapter) {
        // Session fields go in first: user id, token and app version, plus the user name only when
        // a user bean is present.
        PostFormBuilder okHttpInstance = BaseApplication.getInstance().getOkHttpInstance();
        okHttpInstance.addParams("userId",""+BaseApplication.getLoginUserId());
        okHttpInstance.addParams("token",""+BaseApplication.getToken());
        okHttpInstance.addParams("version_app",""+AppUtils.getAppVersionName());
        okHttpInstance.addParams("appType",""+AppUtils.getAppVersionName());
        if (BaseApplication.getUserBean() != null)
            okHttpInstance.addParams("userName", "" + BaseApplication.getUserBean().getUserName());

        okHttpInstance.url(ApiUrls.partyDataListUrl());

        // The fields are read synchronously here, so their values at bind time go into this
        // request.
        okHttpInstance.addParams("sign",sign)
                .addParams("isRecommend",isRecommend)
                .addParams("newTypeId",newTypeId)
                .addParams("pageIndex",pageIndex+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed request shows the exception text in a long toast and leaves the
                        // inner list unchanged.
                        ToastUtils.showLong(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {

                        DangJianListBean listBean = JsonUtils.parseToT(response, DangJianListBean.class);
                        // A null parse result returns early, leaving the inner list as it was and
                        // its load-more state untouched.
                        if(listBean==null){
                            return;
                        }

                        List<DangJianListBean.DataBean> data = listBean.getData();
                        // Each reply fills a list of its own, so rows do not share items.
                        dataList = new ArrayList<>();
                        //判断集合，最多取前3条
                        if(data!=null) {
                            // Example: a reply with 5 items keeps items 0 to 2, one with 2 items
                            // keeps both, and a null data list keeps none.
                            if(data.size() > 3){
                                dataList.add(data.get(0));
                                dataList.add(data.get(1));
                                dataList.add(data.get(2));
                            }else{
                                dataList.addAll(data);
                            }
                        }
                        // The page-size check uses the kept items (at most 3), not the size of this
                        // response.
                        int currentSize = dataList == null ? 0 : dataList.size();
                        //数据铺设
                        // 刷新
                        if (dataList != null) {
                            if(pageIndex == 1){
                                newsAdapter.setNewData(dataList);
                                newsAdapter.setEnableLoadMore(true);
                            }else{
                                newsAdapter.addData(dataList);
                            }
                            // Because at most 3 items are kept, a non-empty reply always meets
                            // currentSize < 10 and calls loadMoreEnd(true), which hides the end
                            // footer, while an empty reply calls loadMoreEnd(false).
                            newsAdapter.loadMoreComplete();
                            // 判断还 有没有更多数据
                            if (currentSize == 0) {
                                // 显示全部加载完毕
                                newsAdapter.loadMoreEnd(false);
                            } else if (currentSize < 10) {
                                // 显示全部加载完毕
                                newsAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // 显示全部加载完毕
                            newsAdapter.loadMoreEnd(false);
                        }
                    }
                });
    }
}
