/*
 * Shows the two-studies page, made of a looping banner of local images, three links that open
 * TwoStudiesListActivity with different sign values, and a short preview list fetched from the
 * server. initViews sets up the banner and the list, then requests the data with the logged-in
 * user's id. The presenter's callback answers with getTwoStudy, which keeps at most the first
 * three items. Tapping a row opens DangJianItemDetailsActivity with the item's type, a fixed
 * title, the item itself and sign "2".
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.dangJianItemDetails.DangJianItemDetailsActivity;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction.twoStudiesOneActionListData.TwoStudiesListActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.DangJianListAdapter;
import com.dd2007.app.zhengwubang.adapter.GlideImageLoader;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;
import com.youth.banner.Banner;
import com.youth.banner.transformer.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 两学一做
 */
public class TwoStudiesOneActionActivity extends BaseActivity implements TwoStudiesOneActionContract.TwoStudiesOneActionView {

    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.tv_xinwen_more)
    TextView tvXinwenMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Holds drawable resource ids; it is declared with Object elements and is passed to
     * Banner.setImages as the image list.
     */
    private ArrayList<Object> bannerImages;

    private DangJianListAdapter adapter;
    private int pageIndex = 1; //默认分页页码

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_two_studies_one_action);
    }

    protected TwoStudiesOneActionPresenter newPresenter() {
        return new TwoStudiesOneActionPresenter(ClassName, false);
    }

    @Override
    protected void initViews() {

        setStatusBarPadding();

        setTopTitle("两学一做");
        setLeftButtonImage(R.mipmap.ic_action_return);

        // 轮播图代码
        initBanner();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DangJianListAdapter(getContext());
        // Inflated without a parent; the adapter shows it in place of rows when its data list is
        // empty.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null);
        adapter.setEmptyView(inflate);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the activity's adapter field at the clicked position.
                DangJianListBean.DataBean dataBean = TwoStudiesOneActionActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(getContext(), DangJianItemDetailsActivity.class);
                intent.putExtra("type", dataBean.getItemType() + "");
                intent.putExtra("title", "做合格党员");
                intent.putExtra("bean", dataBean);
                // Unlike the party-affairs list, this details request also carries sign "2".
                intent.putExtra("sign", "2");
                startActivity(intent);
            }
        });

        //获取两学一做
        showProgressBar();
        ((TwoStudiesOneActionPresenter) presenter).loadTwoStudies(BaseApplication.getLoginUserId(), "3");

    }

    private void setStatusBarPadding() {
        int statusHeight = getStatusHeight(this);
        topBar.setPadding(0, statusHeight, 0, 0);
    }

    @Override
    protected void initData() {

    }

    /**
     * All three links open the same list screen and differ only in the sign value: tv_rule gives
     * "1", tv_speak gives "2" and tv_xinwen_more gives "3".
     */
    @OnClick({R.id.tv_rule, R.id.tv_speak, R.id.tv_xinwen_more})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_rule:
                bundle.putString("sign", "1");
                openActivity(TwoStudiesListActivity.class, bundle);
                break;
            case R.id.tv_speak:
                bundle.putString("sign", "2");
                openActivity(TwoStudiesListActivity.class, bundle);
                break;
            case R.id.tv_xinwen_more:
                bundle.putString("sign", "3");
                openActivity(TwoStudiesListActivity.class, bundle);
                break;
        }
    }

    /**
     * Trims the reply to a preview of at most three items. With five items, items 0 to 2 are
     * shown; with two items, both are shown; with none, the list becomes empty and the empty view
     * appears. A null data list returns before the adapter is touched, so the rows stay as they
     * were.
     */
    @Override
    public void getTwoStudy(DangJianListBean bean) {
        List data = bean.getData();
        List shownData = new ArrayList<>();
        if (data == null) return;
        if (data.size() > 3) {
            shownData.add(data.get(0));
            shownData.add(data.get(1));
            shownData.add(data.get(2));
        } else {
            shownData.addAll(data);
        }
        adapter.setNewData(shownData);
    }

    /**
     * Fills the banner with four copies of the same drawable, switches images every 3000 ms and
     * applies a depth page transformer.
     */
    private void initBanner() {
        //设置图片集合
        bannerImages = new ArrayList<>();
        bannerImages.add(R.mipmap.banner);
        bannerImages.add(R.mipmap.banner);
        bannerImages.add(R.mipmap.banner);
        bannerImages.add(R.mipmap.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(3000); //轮播图延迟
        banner.setImages(bannerImages); //为banner设置图片资源

        // 设置Banner切换特效
        banner.setPageTransformer(true, new DepthPageTransformer());
        // Called after the images, loader, delay and transformer are set, so the banner starts
        // with that setup.
        banner.start(); //开始轮播图
    }
}
