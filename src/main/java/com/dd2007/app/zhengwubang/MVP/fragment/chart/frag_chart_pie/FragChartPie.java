/*
 * Shows a pie chart for a report item, or the system-wide space ratio when the logged-in user is
 * "admin". onCreateView inflates and binds the layout once, reads the bean, sign, type and date
 * from the arguments and sets the title and time. onViewCreated then asks the presenter to load.
 * showPieData turns the returned name/value list into MpPieChartDataBean entries with percentage
 * labels and cycled colours, setupChart styles the chart, and populateEntries hands it to
 * MPAndroidChart. Tapping a slice opens a popup in that slice's colour showing its name and raw
 * value.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_pie;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BaseFragment;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.MpPieChartDataBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MainReportDataBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.PieBean;
import com.dd2007.app.zhengwubang.view.popup.PieChartPopup;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragChartPie extends BaseFragment implements
        PieChartContract.PieChartView,OnChartValueSelectedListener {

    @BindView(R.id.chart1)
    PieChart mPieChart;
    private View rootView;
    Unbinder unbinder;

    @BindView(R.id.tv_chart_title1)
    TextView tvChartTitle1;
    @BindView(R.id.tv_chart_time1)
    TextView tvChartTime1;
    @BindView(R.id.empty_container)
    LinearLayout emptyContainer;  //空布局

    private MainReportDataBean.DataBean bean;
    /**
     * The last model handed to setupChart.
     */
    private MpPieChartDataBean chartData;
    /**
     * Entries from the last populateEntries call.
     */
    private List<MpPieChartDataBean.DataEntry> dataEntries;
    private String type;
    private String sign;
    /**
     * Set on the chart as centre text only for the admin user.
     */
    String centerText;   //饼图中心控件显示文本内容
    /**
     * Sum of all values from the last showPieData. Zero means every value was zero, which switches
     * labels to equal shares and makes the popup show 0.
     */
    Float total = 0.00f;  //总的value，用于比对获取每项所占的比例

    /**
     * Palette read from resources in showPieData and indexed again by onValueSelected to colour
     * the popup.
     */
    List<String> colors;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The root view is inflated only once and reused. On a later call it is first detached
        // from any previous parent, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_piechart, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding again on each call points the fields at the reused views; onDestroyView releases
        // the binding.
        unbinder = ButterKnife.bind(this, rootView);

        Bundle arguments = getArguments();
        // Arguments must be present; a null bean marks the home page, which gets the fixed title
        // below.
        bean = (MainReportDataBean.DataBean) arguments.getSerializable("bean");
        sign = arguments.getString("sign");
        type = arguments.getString("type");
        //判断一下是否是首页
        if (bean == null){
            tvChartTitle1.setText("系统空间利用率");
        }else {
            tvChartTitle1.setText(bean.getName());
        }
        //用于显示统计的时间节点
        String dateStr = arguments.getString("dateStr");
        // The time line is hidden when no date string is passed.
        if (!TextUtils.isEmpty(dateStr)){
            tvChartTime1.setText(dateStr);
            tvChartTime1.setVisibility(View.VISIBLE);
        }else {
            tvChartTime1.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        // Admin loads the overall ratio; any other user loads by the bean's id, so that path needs
        // a non-null bean.
        if(BaseApplication.getLoginUserId().equals("admin")){
            ((ChartPiePresenter)presenter).loadRatio();
        }else {
            ((ChartPiePresenter) presenter).loadChartData(bean.getId());
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected ChartPiePresenter newPresenter() {
        // The tag combines the class name, "PIE" and the type argument, so fragments of different
        // types get distinct tags.
        return new ChartPiePresenter(className + "PIE" + type);
    }

    /**
     * 饼状图每一块点击事件
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The cast holds because populateEntries fills the chart only with PieEntry objects.
        PieEntry entry = (PieEntry) e;
        /** 标签形如 "名称 48%" ，取空格前的名称进行展示 */
        String label = entry.getLabel().split(" ")[0];
        /** 高亮对象的序号，用于取颜色 */
        int colorIndex = (int) h.getX();
        /** 弹窗显示的是  标签名 个数 以及 后缀 */
        String centerSuffix = getCenterSuffix(bean == null ? null : bean.getId());
        // The value is cut to an int, so 12.7 shows as 12. When every value was zero, each slice
        // was drawn with weight 1, so a zero total forces the shown value back to 0.
        String valStr =  (int)entry.getValue()+"";
        if (total == 0){
            valStr = 0 +"";
        }
        // Maps a slice index past the end of the palette back into range. For example, with 10
        // colours, slice 12 uses colour 2, matching the cycle in showPieData.
        if (colorIndex >= colors.size()){
            colorIndex = colorIndex % colors.size();
        }
        new PieChartPopup(getContext(), label + "\n" + valStr + centerSuffix,colors.get(colorIndex)).showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 饼图失去焦点，未选中
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * 展示展示的具体数据
     *
     * @param list 需要展示的数据
     */
    @Override
    public void showPieData(List<PieBean.DataBean> list) {
        /** 第一项的 name 为空字符串时，认为当前页面不需要展示饼图 */
        if (TextUtils.isEmpty(list.get(0).getName())){
            // Returns without toggling either layout, so whatever was shown before stays. The list
            // must be non-empty, or get(0) throws.
            return;
        }
        emptyContainer.setVisibility(View.GONE);
        mPieChart.setVisibility(View.VISIBLE);
        MpPieChartDataBean pieData = new MpPieChartDataBean();  //获取饼图实体对象进行加载
         // Reloaded on every call so that onValueSelected indexes the same palette the slices were
         // coloured from.
         colors = Arrays.asList(getResources().getStringArray(R.array.chart_colors_array));  //颜色都是通过 value里面的数组而来
        List<MpPieChartDataBean.DataEntry> listEnties = new ArrayList<>() ;
        // With no bean (the home page) the pie goes under the title already shown.
        String title = bean == null ? tvChartTitle1.getText().toString() : bean.getName();
        pieData.setTitle(title);
        pieData.setDrawHoleEnabled(false);  //是否饼图中间有个圆形
        // Reset before summing, so a reload does not add onto the previous total.
        total = 0.00f;
        for (int i = 0; i < list.size(); i++) {
            // Values are parsed as floats; a non-numeric value throws NumberFormatException.
            Float value = Float.valueOf(list.get(i).getValue());
            total = total + value;   //总数
        }
        /**
         * 颜色不够时从头循环使用
         */
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            MpPieChartDataBean.DataEntry dataEntry = new MpPieChartDataBean.DataEntry();
            PieBean.DataBean pieBean =  list.get(i);
            float percent;
            /** 全部都是0 统计到了 默认显示均值 根据个数来显示 */
            if (total == 0){
                // Equal shares: with 3 items each gets 33.333…, rounded half-up to 33.33.
                Float rawPercent = (1.0f / list.size()) * 100; //个数分之一 已经得到 百分比了
                 percent = new BigDecimal(rawPercent).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            }else {
                // For example, values 1 and 3 give a total of 4 and percents 25.0 and 75.0, so the
                // labels read "name 25.0%".
                Float rawPercent = (Float.valueOf(pieBean.getValue())/total)*100;
                 percent = new BigDecimal(rawPercent).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();   //顶层标签显示百分比
            }

            // The label is built as name, a space, then the percent; onValueSelected relies on
            // that space to recover the name.
            dataEntry.setLable(pieBean.getName() + " " + percent + "%");  //标签：名称 + 百分比
            dataEntry.setValueStr(pieBean.getValue());  //原来的 值
            /** 此次 百分比已经计算好了，值要么都是0 ，要么根据实际 百分比值来展示 */
            if (total == 0){
                // With all values zero, every slice gets weight 1, so each takes an equal part of
                // the circle.
                dataEntry.setValue(1.0f);  // 个数都是0 ，显示圆 给 1 即可
            }else {
                // The slice weight is the raw value; the chart derives the angles from it, while
                // the label carries the rounded percent.
                dataEntry.setValue(Float.valueOf(pieBean.getValue()));
            }
            // Same cycle as the bar model: after the last colour comes colour 0, then the counter
            // resumes at 1.
            if (count >= colors.size()) {
                dataEntry.setColor(colors.get(0));
                count = 1;
            } else {
                dataEntry.setColor(colors.get(count));
                count ++;
            }
            listEnties.add(dataEntry);
        }
        pieData.setDataEntries(listEnties);
        // Entries must already be attached to the model, because populateEntries reads them from
        // it.
        setupChart(pieData);  //加载饼状图
    }

    /**
     * 饼图属性设置
     *
     * @param chartData
     */
    private void setupChart(MpPieChartDataBean chartData) {
        this.chartData = chartData;
        // Values are not drawn later (setDrawValues false), so this setting does not change what
        // is visible on the slices.
        mPieChart.setUsePercentValues(true);//设置显示的是百分比 true 显示所对应数据的百分比，一共是100%   否则 显示对应数值
        mPieChart.getDescription().setEnabled(false);//是否显示Description 描述标识
        mPieChart.setHoleColor(Color.WHITE);  // 设置饼状图中间的圆的颜色
        mPieChart.setTransparentCircleColor(Color.WHITE);// 饼状图中间的圆的边界颜色
        mPieChart.setTransparentCircleAlpha(110);   // 边界的透明度
        mPieChart.setHoleRadius(52f);//半径
        mPieChart.setTransparentCircleRadius(57f);//中心圆半径
        mPieChart.setCenterTextSize(14);//中心文字大小
        mPieChart.setDrawCenterText(true);   // 是否绘制中心的文字
        mPieChart.setRotationAngle(270);//起始角度
        mPieChart.setRotationEnabled(false);//是否可旋转
        mPieChart.setHighlightPerTapEnabled(true);//点击是否高亮
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);//设置动画
        mPieChart.setOnChartValueSelectedListener(this);   //设置点选观察者
        Legend legend = mPieChart.getLegend();  //设置图例
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);  //图例在y轴方向的位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);  //图例在x轴方向的位置
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);   // 图例排列方向为水平方向
        legend.setForm(Legend.LegendForm.CIRCLE);    // 图例的形状为圆形
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setTextSize(12f);
        legend.setXEntrySpace(4f);
        legend.setFormToTextSpace(12f);

        // 不绘制扇区上的文字
        mPieChart.setDrawSliceText(false);

        //饼图四周的偏移
        float minOffset = 5.f;
        // Adds 5 units of padding on the left and right, and none at the top or bottom.
        mPieChart.setExtraOffsets(minOffset, 0.f, minOffset, 0.f);
        /** 管理员账号显示饼图中间的文字 */
        if(BaseApplication.getLoginUserId().equals("admin")){
            mPieChart.setCenterText(centerText);
        }
        // Uses the model's flag, which showPieData always sets to false, so the hole colour and
        // radius above have no visible effect here.
        mPieChart.setDrawHoleEnabled(chartData.isDrawHoleEnabled());
        populateEntries(chartData);
    }

    /**
     * 填充饼图数据
     *
     * @param data
     */
    private void populateEntries(MpPieChartDataBean data) {
        //填充数据
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // Kept in the field; the loop below builds one PieEntry and one colour per entry, in the
        // same order.
        dataEntries = data.getDataEntries();
        for (int i = 0; i < dataEntries.size(); i++) {
            MpPieChartDataBean.DataEntry dataEntry = dataEntries.get(i);
            // The label carries the percent text as well, which is why the tap handler splits it
            // on a space.
            entries.add(new PieEntry(dataEntry.getValue(),dataEntry.getLable()));   //设置 值和标签
            // Color.parseColor throws IllegalArgumentException for a malformed colour string.
            colors.add(Color.parseColor(dataEntry.getColor()));      //设置颜色
        }

        // An empty dataset label, so the legend lists only the entry labels.
        PieDataSet dataSet = new PieDataSet(entries,"");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);

        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);   //数字大小
        pieData.setValueTextColor(Color.BLACK);
        mPieChart.setData(pieData);
        // Clears any earlier selection, so a reload starts with no slice highlighted.
        mPieChart.highlightValues(null);

        //刷新
        mPieChart.invalidate();
    }

    /**
     * 无数据时显示空布局
     */
    @Override
    public void showEmpty() {
        // Swaps the chart for the empty layout; showPieData swaps them back.
        emptyContainer.setVisibility(View.VISIBLE);
        mPieChart.setVisibility(View.GONE);
    }

    /** 弹窗数值的后缀，目前为空 */
    private String getCenterSuffix(String patternType) {
        // Always returns the empty string; the argument is not read.
        String centerSuffix = "";
        return centerSuffix;
    }
}
