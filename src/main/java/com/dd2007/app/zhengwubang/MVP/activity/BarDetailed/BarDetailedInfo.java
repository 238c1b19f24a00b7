/*
 * Shows a detailed-statistics screen whose bar chart is filled with five fixed sample entries as
 * soon as the activity is created. onCreate inflates the layout first and then fills the chart.
 * createPresenter delegates to newPresenter, which tags the presenter with ClassName. initViews
 * only sets up the status bar, the title and the back icon.
 */
package com.dd2007.app.zhengwubang.MVP.activity.BarDetailed;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.DetailedBarInfoBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.QueryPropertyUserBean;
import com.dd2007.app.zhengwubang.view.DetailedBarInfo;

import java.util.ArrayList;
import java.util.List;

public class BarDetailedInfo extends BaseActivity implements BarDetailedContract.View2 {
    @BindView(R.id.demo_bar)
    DetailedBarInfo mDemoBar;

    @Override
    protected BasePresenter createPresenter(){
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.demo);
        // Runs after inflateContent, so the layout that holds the chart is already in place when
        // data is handed to it.
        fillSampleData();
    }

    /**
     * Fills the bar chart with fixed sample counts.
     */
    private void fillSampleData() {
        List<DetailedBarInfoBean.DataList> list = new ArrayList<>();
        // Each entry pairs a label, a colour and the bar value. The count written in the label
        // matches the float given to the chart, for example 2356 in the label and 2356f as the
        // value.
        list.add(new DetailedBarInfoBean.DataList("已完成:2356件", Color.parseColor("#FBCF00"), 2356f));
        list.add(new DetailedBarInfoBean.DataList("待完结:3088件",Color.parseColor("#B300BE") , 3088f));
        list.add(new DetailedBarInfoBean.DataList("待结单:5000件", Color.parseColor("#25BA11"),5000f ));
        list.add(new DetailedBarInfoBean.DataList("待评价:3312件", Color.parseColor("#4893ED"),3312f));
        list.add(new DetailedBarInfoBean.DataList("待回访:112件", Color.parseColor("#F65E5E"),112f));
        DetailedBarInfoBean bean = new DetailedBarInfoBean();
        bean.setLists(list);
        // The chart receives the list itself, not the bean built just above.
        mDemoBar.setData(list);

    }

    /**
     * Builds the presenter, tagged with ClassName.
     */
    protected BarDetailedPresenter newPresenter() {
        return new BarDetailedPresenter(ClassName);
    }
    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("详细统计");
        setLeftButtonImage(R.mipmap.ic_action_return);

    }

    @Override
    protected void initData() {

    }

    /**
     * The body is empty, so a user list passed here has no effect on the screen.
     */
    public void showQueryPropertyUser(List<QueryPropertyUserBean.DataBean> list) {

    }
}
