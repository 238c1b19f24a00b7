/*
 * Shows one chart for the report passed in the fragment's arguments. onCreateView reads the chart,
 * user and date types and the report bean, sets the title and date texts, and asks the
 * BarChartPresenter to load the chart; the reply arrives through showChart or showEmpty.
 * dispatchChart then calls createChart, which puts a new LineChart or BarChart in the container
 * and stores it in the chart field. Next, configureChart applies shared axis and touch settings,
 * and one binder, chosen by the model's subtype and header, fills in the data. The binders all
 * read the chart field, so createChart must run first; the screen size measured in onCreateView
 * goes to the marker views.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseFragment;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MainReportDataBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MoreGroupBarResponseBean;
import com.dd2007.app.zhengwubang.tools.AndroidUtils;
import com.dd2007.app.zhengwubang.view.BarMarkerView;
import com.dd2007.app.zhengwubang.view.SingleMarkerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class FragChartLine extends BaseFragment implements ChartContract.View2 {

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.empty_container)
    LinearLayout mEmptyContainer;
    @BindView(R.id.img_loading)
    ImageView mImgLoading;

    /**
     * Kept across view recreations so the inflated layout is reused; onCreateView detaches it from
     * any earlier parent before returning it.
     */
    private View rootView;

    /**
     * Set in onAttach by casting the context, so the host must be an Activity; used to build
     * charts, markers and layout sizes.
     */
    private Activity activity;

    /**
     * The chart currently in the container; each dispatchChart replaces it through createChart,
     * and the binders cast it to LineChart or BarChart.
     */
    private BarLineChartBase chart;

    @BindView(R.id.tv_chart_title1)
    TextView tvChartTitle1;
    @BindView(R.id.tv_chart_time1)
    TextView tvChartTime1;

    /**
     * Report bean from the arguments; may be null, in which case a fixed title is shown. It is
     * also what loadData hands to the presenter.
     */
    private MainReportDataBean.DataBean dataBean;

    /**
     * Display size in pixels, taken in onCreateView and passed to the marker views.
     */
    private float screenHeight, screenWidth;
    private String chartType;
    private String userType;
    private String dateType;

    Unbinder unbinder;

    @Override
    protected void initView() {

    }
    @Override
    protected void initData() {

    }
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; later calls reuse the earlier view tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mpchart_line, container, false);
        }

        WindowManager wm = activity.getWindowManager();

        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();

        // A view can have only one parent, so the cached root is removed from its old container;
        // returning it still attached would make the framework's addView throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every onCreateView and onDestroyView unbinds, so the bound fields are
        // usable only between those two calls.
        unbinder = ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        // Arguments are required: with none, the getString call below throws NullPointerException.
        assert bundle != null;
        chartType = bundle.getString("chart_type");
        userType = bundle.getString("user_type");
        dateType = bundle.getString("date_type");
        dataBean = (MainReportDataBean.DataBean) bundle.getSerializable("data_response");
        if (null == dataBean) {
            tvChartTitle1.setText("登录人员曲线图");
        } else {
            tvChartTitle1.setText(dataBean.getName());
        }
        // The date text is shown only when "dateStr" is non-empty; otherwise the view is set to
        // GONE and takes no space.
        if (!TextUtils.isEmpty(bundle.getString("dateStr"))) {
            tvChartTime1.setText(bundle.getString("dateStr"));
            tvChartTime1.setVisibility(View.VISIBLE);
        } else {
            tvChartTime1.setVisibility(View.GONE);
        }
        // Starts loading; the result comes back through showChart or showEmpty.
        loadData();
        return rootView;
    }

    /**
     * Casts the presenter to BarChartPresenter, the type createPresenter returns through
     * newPresenter.
     */
    public void loadData() {
        ((BarChartPresenter) presenter).loadChart(dataBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; rootView itself is kept for reuse.
        unbinder.unbind();
    }

    /**
     * The presenter key is className plus "Line" plus the date type, or "1" when there is none;
     * for example, date type "2" gives className + "Line2".
     */
    protected BarChartPresenter newPresenter() {
        return new BarChartPresenter(className + "Line" + (TextUtils.isEmpty(dateType) ? "1" : dateType));
    }

    @Override
    public void showChart(ChartModel data) {
        dispatchChart(data);
    }

    /**
     * A null model shows the empty view. ChartTableData with header "chart_bar_sigle" goes to
     * bindSingleBar and any other header to bindLineChart; BarChartData goes to stacked bars, and
     * PieChartData goes to grouped bars with its groupBean for markers. Any other subtype gets a
     * created and configured chart but no data.
     */
    private void dispatchChart(ChartModel data) {
        if (data == null) {
            showEmpty();
            return;
        }

        // Must come before configureChart and the binders, which all read the chart field this
        // sets.
        createChart(data.getTitle());
        configureChart(chart);

        if (data instanceof ChartTableData) {
            ChartTableData tableData = (ChartTableData) data;
            // The header must be non-null, or equals throws NullPointerException.
            if (tableData.getHeader().equals("chart_bar_sigle")) {
                bindSingleBar(tableData);
            } else {
                bindLineChart(tableData);
            }
        } else if (data instanceof BarChartData) {
            bindStackedBar((BarChartData) data);
        } else if (data instanceof PieChartData) {
            PieChartData pieData = (PieChartData) data;
            bindMoreGroupBar(pieData, pieData.getGroupBean());
        }
    }

    @Override
    public void showEmpty() {
        mLlContainer.setVisibility(View.GONE);
        mImgLoading.setVisibility(View.GONE);
        mEmptyContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the title to a LineChart or BarChart, each 250dp high and full width. Every call first
     * removes the chart an earlier call added, so the container holds one chart at most.
     */
    private void createChart(String chartTitle) {

        mLlContainer.removeAllViews();
        // Reverses showEmpty: the container is shown, and the empty and loading views are hidden.
        mEmptyContainer.setVisibility(View.GONE);
        mLlContainer.setVisibility(View.VISIBLE);
        mImgLoading.setVisibility(View.GONE);

        switch (chartTitle) {
            case "admin_chart_line_chart":
                chart = new LineChart(activity);
                chart.setLayoutParams(createLayoutParams());
                mLlContainer.addView(chart);
                break;
            case "chart_line_chart":
                chart = new LineChart(activity);
                chart.setLayoutParams(createLayoutParams());
                mLlContainer.addView(chart);
                break;
            case "admin_chart_line_curve":
                chart = new LineChart(activity);
                chart.setLayoutParams(createLayoutParams());
                mLlContainer.addView(chart);
                break;
            case "chart_line_curve":
                chart = new LineChart(activity);
                chart.setLayoutParams(createLayoutParams());
                mLlContainer.addView(chart);
                break;
            case "admin_heap_up_bar":
                chart = new BarChart(activity);
                chart.setLayoutParams(createLayoutParams());
                mLlContainer.addView(chart);
                break;
            case "heap_up_bar":
                chart = new BarChart(activity);
                chart.setLayoutParams(createLayoutParams());
                mLlContainer.addView(chart);
                break;
            case "more_group_bar":
                chart = new BarChart(activity);
                chart.setLayoutParams(createLayoutParams());
                mLlContainer.addView(chart);
                break;
            case "admin_more_group_bar":
                chart = new BarChart(activity);
                chart.setLayoutParams(createLayoutParams());
                mLlContainer.addView(chart);
                break;
            case "admin_chart_bar_sigle":
                chart = new BarChart(activity);
                chart.setLayoutParams(createLayoutParams());
                mLlContainer.addView(chart);
                break;
            case "chart_bar_sigle":
                chart = new BarChart(activity);
                chart.setLayoutParams(createLayoutParams());
                mLlContainer.addView(chart);
                break;
            // An unmatched title adds no view and leaves the chart field as it was.
            default:
                break;
        }
    }

    /**
     * Shared setup for every chart: no description, right axis off, x axis at the bottom without
     * grid lines, a zero line on the left axis, and double-tap zoom off. The binders turn zooming
     * back on when there are more than five x slots.
     */
    private void configureChart(BarLineChartBase chart) {
        chart.getDescription().setEnabled(false);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawZeroLine(true);

        // Installs the listener on the chart field rather than the parameter; both are the same
        // object when called from dispatchChart.
        setTouchHandler();
    }

    /**
     * Builds one bar per row at x = row index, coloured from the row's color string and labelled
     * on the x axis with the row's name. The chart field must be a BarChart, which createChart
     * gives for the bar titles; a LineChart would fail the cast below.
     */
    private void bindSingleBar(ChartTableData data) {
        List<ChartTableData.ChartRow> tmpRows = data.getRows();

        if (tmpRows.isEmpty() || chart == null) {
            showEmpty();
            return;
        }

        final int size = tmpRows.size();
        if (size == 0) {
            showEmpty();
            return;
        }

        List<BarEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<String> xAxisLabels = new ArrayList<>();

        for (int i = 0; i < size; i++) {

            ChartTableData.ChartRow item = tmpRows.get(i);
            // Color.parseColor throws IllegalArgumentException for an unparseable color string,
            // and Float.valueOf below throws NumberFormatException for a non-numeric value.
            colors.add(Color.parseColor(item.getColor()));

            BarEntry barEntry = new BarEntry(i, Float.valueOf(item.getValue()));

            // Marker text is unit:value when a unit exists, so unit "kg" and value "3" give
            // "kg:3"; otherwise it is just the value.
            if (!TextUtils.isEmpty(item.getUnit())) {
                barEntry.setData(new ChartItem(item.getUnit() + ":" + item.getValue(), item.getColor(), item.getName()));
            } else {
                barEntry.setData(new ChartItem(item.getValue(), item.getColor(), item.getName()));
            }

            xAxisLabels.add(item.getName());
            entries.add(barEntry);
        }

        // The data set label is the footer, or fixed text when the footer is empty; the legend is
        // disabled further down.
        BarDataSet barDataSet = new BarDataSet(entries, TextUtils.isEmpty(data.getFooter()) ? "政务帮" : data.getFooter());
        barDataSet.setHighLightAlpha(35);
        barDataSet.setValueTextSize(13f);
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The cast truncates toward zero, so 12.9 shows as "12" and -1.5 as "-1".
                return String.valueOf((int) value);
            }
        });
        barDataSet.setColors(colors);

        BarData barData = new BarData();
        barData.setDrawValues(false);
        barData.addDataSet(barDataSet);

        BarChart barChart = (BarChart) chart;
        barChart.setHighlightFullBarEnabled(false);

        setXAxisLabels(xAxisLabels, chart);

        // A bar width of 0.3 x units leaves 0.7 of each one-unit slot as space between bars.
        float groupSpace = 0.3f;
        barData.setBarWidth(groupSpace);

        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);

        barChart.setNoDataText("暂无数据");

        barChart.setHighlightFullBarEnabled(false);

        barChart.animateXY(3000, 3000);
        SingleMarkerView mv = new SingleMarkerView(activity, 0, screenWidth, screenHeight);
        barChart.setMarker(mv);

        YAxis axisLeft = barChart.getAxisLeft();
        // Left-axis labels stay at least 1 apart, so small counts get no fractional steps.
        axisLeft.setGranularity(1f);

        barChart.setData(barData);

        barChart.getLegend().setEnabled(false);
        // One x label per bar; false lets the axis avoid forcing exactly that count.
        barChart.getXAxis().setLabelCount(xAxisLabels.size(), false);
        barChart.getXAxis().setGranularity(1f);
        barChart.setScaleYEnabled(false);

        // With more than 5 bars, only 5 x units are visible at once and the rest are reached by
        // dragging; for example, 12 bars show 5 at a time. Y scaling stays off.
        if (xAxisLabels.size() > 5) {
            barChart.setScaleEnabled(true);
            barChart.setVisibleXRangeMaximum(5);
            barChart.setDragEnabled(true);
            barChart.setScaleYEnabled(false);
            barChart.setDoubleTapToZoomEnabled(true);
        }
        barChart.invalidate();
    }

    /**
     * Uses the same row mapping as bindSingleBar, but draws a line; the BarEntry objects work here
     * because BarEntry extends Entry. The chart field must be a LineChart.
     */
    private void bindLineChart(ChartTableData data) {
        List<ChartTableData.ChartRow> tmpRows = data.getRows();
        if (tmpRows.isEmpty() || chart == null) {
            showEmpty();
            return;
        }
        final int size = tmpRows.size();

        List<Entry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<String> xAxisLabels = new ArrayList<>();

        for (int i = 0; i < size; i++) {

            ChartTableData.ChartRow item = tmpRows.get(i);
            colors.add(Color.parseColor(item.getColor()));

            BarEntry barEntry = new BarEntry(i, Float.valueOf(tmpRows.get(i).getValue()));
            if (!TextUtils.isEmpty(item.getUnit())) {
                barEntry.setData(new ChartItem(item.getUnit() + ":" + item.getValue(), item.getColor(), item.getName()));
            } else {
                barEntry.setData(new ChartItem(item.getValue(), item.getColor(), item.getName()));
            }

            entries.add(barEntry);

            xAxisLabels.add(tmpRows.get(i).getName());
        }

        LineDataSet dataSet = new LineDataSet(entries, TextUtils.isEmpty(data.getFooter()) ? "政务帮" : data.getFooter());
        dataSet.setCubicIntensity(0.6f);
        dataSet.setColors(colors);
        // Header "chart_line_curve" draws a smoothed cubic curve without point circles; other
        // headers keep straight segments and circles.
        if (data.getHeader().equals("chart_line_curve")) {
            dataSet.setDrawCircles(false);
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        }
        dataSet.setDrawValues(false);
        // Circles take the first row's color; rows are non-empty here, so index 0 exists.
        dataSet.setCircleColor(colors.get(0));
        dataSet.setDrawCircleHole(false);
        dataSet.setLineWidth(1.5f);
        // Fill alpha 0 leaves the area under the line unfilled.
        dataSet.setFillAlpha(0);

        LineData lineData = new LineData();
        lineData.addDataSet(dataSet);

        LineChart lineChart = (LineChart) chart;
        lineChart.animateXY(3000, 3000);
        SingleMarkerView mv = new SingleMarkerView(activity, 0, screenWidth, screenHeight);
        lineChart.setMarker(mv);
        lineChart.getXAxis().setGranularity(1f);
        lineChart.setNoDataText("暂无数据");

        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setGranularity(1f);

        setXAxisLabels(xAxisLabels, lineChart);

        lineChart.setData(lineData);

        lineChart.getLegend().setEnabled(false);

        lineChart.getXAxis().setLabelCount(xAxisLabels.size(), false);

        lineChart.setScaleYEnabled(false);//设置Y轴不能缩放；
        lineChart.getXAxis().setGranularity(1f); //设置X轴，每次增长1；
        // Above 5 points, the view shows 5 x units and the rest are reached by dragging, the same
        // as the single-bar chart.
        if (entries.size() > 5) {
            lineChart.setScaleEnabled(true);
            lineChart.setVisibleXRangeMaximum(5);
            lineChart.setDragEnabled(true);
            lineChart.setDoubleTapToZoomEnabled(true);
        }
        lineChart.invalidate();
    }

    /**
     * Builds one stacked bar per series at x = series index, with one segment per value in its
     * values array. The data set's colors and stack labels colour the segments and fill the
     * legend. The chart field must be a BarChart.
     */
    private void bindStackedBar(BarChartData data) {
        BarChartData.BarDataset aDataSet = data.getDataset();
        if (aDataSet == null) {
            showEmpty();
            return;
        }

        List<BarChartData.BarSeries> aData = aDataSet.getLabels();
        List<Integer> colors = aDataSet.getColors();
        List<String> aStackLabels = aDataSet.getSeries();
        List<String> aXAxisLabels = new ArrayList<>();

        // An empty series list or colour list shows the empty view instead of an empty chart.
        if (aData.size() == 0 || colors.size() == 0) {
            showEmpty();
            return;
        }

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < aData.size(); i++) {
            BarChartData.BarSeries series = aData.get(i);
            ChartGroups.ChartGroup group = new ChartGroups.ChartGroup();
            group.setName(series.getUnit());

            float[] dataRow = series.getValues();

            List<ChartItem> items = new ArrayList<>();
            // Each marker item pairs the stack label with the truncated value and takes
            // BarChartModel.colors at the same index; stack labels ["A","B"] with values {3.7, 2}
            // give "A:3" and "B:2". No values array may be longer than the stack label list.
            for (int j = 0; j < dataRow.length; j++) {
                int segmentValue = (int) dataRow[j];
                items.add(new ChartItem(aStackLabels.get(j) + ":" + segmentValue, BarChartModel.colors[j]));
            }
            group.setItems(items);

            aXAxisLabels.add(series.getName());
            // Passing the whole values array makes the entry stacked; its data is the marker
            // group, named by the series unit.
            BarEntry barEntry = new BarEntry(i, series.getValues());
            barEntry.setData(group);
            entries.add(barEntry);
        }

        BarDataSet barDataSet = new BarDataSet(entries, "");

        if (!colors.isEmpty()) {
            barDataSet.setColors(colors);
            barDataSet.setStackLabels(aStackLabels.toArray(new String[aStackLabels.size()]));
        }

        BarData barData = new BarData(barDataSet);

        BarChart barChart = (BarChart) chart;
        barChart.animateXY(3000, 3000);
        barChart.getXAxis().setDrawGridLines(false);
        float groupSpace = 0.3f; //每组之间的间隔；
        barData.setBarWidth(groupSpace);
        setXAxisLabels(aXAxisLabels, chart);
        barChart.setNoDataText("暂无数据");
        barData.setDrawValues(false);
        barChart.getXAxis().setGranularity(1f); //设置X轴，每次增长1；

        barChart.setMarker(new BarMarkerView(activity,0, screenWidth, 0));

        barChart.getXAxis().setLabelCount(aXAxisLabels.size(), false);

        Legend legend = barChart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setTextSize(12f);//标签文字大小设置
        legend.setXEntrySpace(4f);//这两根参数是关于名称左右间距的
        legend.setFormToTextSpace(12f);//这两根参数是关于名称左右间距的

        final YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setGranularity(1f);

        barChart.setScaleYEnabled(false);
        barChart.setData(barData);
        if (entries.size() > 5) {
            barChart.setScaleEnabled(true);
            // dataBean must be non-null when there are more than 5 entries. For id
            // "patrolReport1", 3 x units are visible at once; for any other id, 5.
            if (dataBean.getId().equals("patrolReport1")) {
                barChart.setVisibleXRangeMaximum(3);
            } else {
                barChart.setVisibleXRangeMaximum(5);
            }
            barChart.setDragEnabled(true);
            barChart.setDoubleTapToZoomEnabled(true);
        }
        barChart.invalidate();
    }

    /**
     * Draws one data set per group, with bars side by side in each slot: item j of every group
     * sits in x slot j. The item count is taken from the first group, so every group needs at
     * least that many items, and labels needs one entry per group.
     */
    private void bindMoreGroupBar(PieChartData data, MoreGroupBarResponseBean groupBean) {
        if (data == null) {
            showEmpty();
            return;
        }

        PieChartData.PieDataset aDataSet = data.getData();

        if (aDataSet == null) {
            showEmpty();
            return;
        }

        List<PieChartData.PieDataset.PieGroup> groups = aDataSet.getGroups();

        final int groupCount = groups.size();
        if (groupCount == 0) {
            showEmpty();
            return;
        }

        List<String> labels = data.getData().getLabels();
        List<String> names = data.getData().getNames();
        List<PieChartData.PieDataset.PieGroup.PieItem> items = groups.get(0).getItems();
        final int itemCount = items.size();

        if (labels.size() == 0 || itemCount == 0) {
            showEmpty();
            return;
        }

        ChartGroups chartGroups = new ChartGroups();
        List<ChartGroups.ChartGroup> markerGroups = new ArrayList<>();
        // Marker groups come from groupBean: one per data entry, named by its x title, with "y
        // title:data" items coloured by index from BarChartModel.colors.
        if (null != groupBean && groupBean.getData().size() != 0) {
            for (int i = 0; i < groupBean.getData().size(); i++) {
                ChartGroups.ChartGroup group = new ChartGroups.ChartGroup();
                group.setName(groupBean.getData().get(i).getXTitle());
                List<ChartItem> groupItems = new ArrayList<>();
                for (int j = 0; j < groupBean.getData().get(i).getYData().size(); j++) {
                    groupItems.add(new ChartItem(groupBean.getData().get(i).getYData().get(j).getYTitle() + ":" + groupBean.getData().get(i).getYData().get(j).getData(), BarChartModel.colors[j]));
                }
                group.setItems(groupItems);
                markerGroups.add(group);
            }
        }
        chartGroups.setGroups(markerGroups);
        List<IBarDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < groupCount; i++) {
            List<BarEntry> entries = new ArrayList<>();
            for (int j = 0; j < itemCount; j++) {
                PieChartData.PieDataset.PieGroup.PieItem item = groups.get(i).getItems().get(j);
                BarEntry barEntry = new BarEntry(j, Float.valueOf(item.getLabel()));
                // Markers are attached only when there is a marker group for every x slot;
                // otherwise entries carry no data, and with no groups at all no marker is set
                // below.
                if (markerGroups.size() >= itemCount) {
                    barEntry.setData(markerGroups.get(j));
                }
                entries.add(barEntry);
            }
            BarDataSet barDataSet = new BarDataSet(entries, labels.get(i));
            // Each group's bars take the dataset colour at the group's index, so the colour list
            // needs at least groupCount entries.
            barDataSet.setColor(aDataSet.getColors().get(i));
            dataSets.add(barDataSet);
        }

        BarChart barChart = (BarChart) chart;

        BarData barData = new BarData(dataSets);
        double x = dataSets.size();
        // 柱宽随分组数量缩小
        x = 0.7 / x;
        // For example, 3 data sets give 0.7 / 3 ≈ 0.233 per bar.
        float barWidth = (float) x;
        barData.setDrawValues(false);
        barData.setBarWidth(barWidth);
        float groupSpace = 0.3f; //每组之间的间隔；
        // With bar space 0, each group spans n × 0.7 / n + 0.3 = 1 x unit, so every group stays
        // centred on its label slot.
        barData.groupBars(0.0f, groupSpace, 0.0f);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        setXAxisLabels(names, chart);
        barChart.setNoDataText("暂无数据");
        XAxis xAxis = barChart.getXAxis();
        // Centred labels, with the axis starting at 0, put label j in the middle of group j's slot
        // from j to j + 1.
        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelCount(names.size());
        xAxis.setAxisMinimum(0f);
        barChart.animateXY(3000, 3000);
        barChart.getXAxis().setGranularity(1f); //设置X轴，每次增长1
        barChart.getAxisLeft().setGranularity(1f); //设置Y轴，每次增长1；
        if (!markerGroups.isEmpty()) {
            barChart.setMarker(new BarMarkerView(activity, 0, screenWidth, 0));
        }

        Legend legend = barChart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setTextSize(12f);//标签文字大小设置
        legend.setXEntrySpace(4f);//这两根参数是关于名称左右间距的
        legend.setFormToTextSpace(12f);//这两根参数是关于名称左右间距的
        barChart.setData(barData);

        barChart.getXAxis().setLabelCount(names.size(), false);
        xAxis.setGranularity(1f); //设置X轴，每次增长1；

        barChart.setScaleYEnabled(false);//设置Y轴不能缩放；

        if (names.size() > 5) {
            // Pre-zooms the touch matrix 4× along x and 1× along y before the 5-unit visible
            // maximum is applied.
            barChart.getViewPortHandler().getMatrixTouch().postScale(4.0f, 1.0f);
            barChart.setScaleEnabled(true);//x轴可以放大缩小
            barChart.setVisibleXRangeMaximum(5);//可看到的最大放大量,比如，1/10是原数据的1个点
            barChart.setDragEnabled(true);//可以拖拽
            barChart.setDoubleTapToZoomEnabled(true);//双击屏幕x轴自动放大缩小
        }

        barChart.invalidate();
    }

    /**
     * Full width, with a height of 250dp converted to pixels by AndroidUtils.dpToPx.
     */
    private LinearLayout.LayoutParams createLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtils.dpToPx(activity, 250f));
    }

    private void setTouchHandler() {
        if (chart == null)
            return;

        // Decides on each move whether parent views may intercept the chart's touch stream.
        chart.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // downX is reset to 0 on every event, so on a move dX is simply the finger's x
                // position, not the distance moved since touch down.
                float downX = 0;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 在左侧48像素内滑动时交给父布局处理
                        float dX = event.getX() - downX;
                        // A move at x = 30 gives 30 ≤ 48, so parents may intercept; a move at x =
                        // 200 asks them not to.
                        if (dX <= 48) {
                            chart.requestDisallowInterceptTouchEvent(false);
                        } else {
                            chart.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }

                // Returning false lets the chart's own touch handling still process the event.
                return false;
            }
        });
    }

    /**
     * Labels the x axis by index: value 2.0 gives labels[2], and fractions truncate, so 2.7 also
     * gives labels[2]. A null or empty list, or a null chart, leaves the axis formatter unchanged.
     */
    private void setXAxisLabels(final List<String> labels, BarLineChartBase chart) {
        if (labels == null || labels.size() == 0 || chart == null)
            return;

        XAxis axis = chart.getXAxis();
        axis.setPosition(XAxis.XAxisPosition.BOTTOM);
        axis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // !(value >= 0) also catches NaN, so negative values and NaN give empty text, as
                // do indexes past the end of the list.
                if (!(value >= 0)) return "";
                int index = (int) value;
                return index < labels.size() ? labels.get(index) : "";
            }
        });
    }
}
