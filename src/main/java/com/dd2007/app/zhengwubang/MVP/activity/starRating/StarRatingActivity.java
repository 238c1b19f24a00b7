/*
 * Shows a paged list of star-rating records and a pie chart of how many records fall in each star
 * grade, filtered by a period and a grade. initViews asks the presenter for page 1 and for the
 * period list. Results come back through showAllPeriod and showStarRatingBean; the latter rebuilds
 * the chart when needPieData is set, then replaces or appends list rows. The fields period, grade,
 * pageIndex, hasMore and needPieData are shared state: each filter change resets pageIndex to 1
 * and hasMore to true before a new request, and scrolling to the bottom asks for the next page
 * while hasMore holds. Tapping a slice opens a popup in that slice's color.
 */
package com.dd2007.app.zhengwubang.MVP.activity.starRating;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.StarRatingListAdapter;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.MpPieChartDataBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.MpPieChartDataBean.DataEntry;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.StarRatingBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.StarRatingPeriodBean;
import com.dd2007.app.zhengwubang.view.popup.PieChartPopup;
import com.dd2007.app.zhengwubang.view.rating.StarRatingDialog;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StarRatingActivity extends BaseActivity<StarRatingContract.StarRatingView, StarRatingPresenter> implements StarRatingContract.StarRatingView, OnChartValueSelectedListener {
    /**
     * Highest star grade; the grade chooser offers STAR_NUM + 1 choices, from STAR_NUM down to 0.
     */
    public static final int STAR_NUM = 5;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.ll_select_period)
    LinearLayout llSelectPeriod;

    @BindView(R.id.tv_grade)
    TextView tvGrade;

    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.chart1)
    PieChart mPieChart;
    @BindView(R.id.empty_container)
    LinearLayout emptyContainer;
    /**
     * Empty means no filter: the data source leaves out the period and gradeId parameters when
     * these are empty.
     */
    private String period = "", grade = "";
    /**
     * Next page to request, counted from 1; renderPage advances it after each delivered page, and
     * each filter change puts it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Set at start and on a period change, and cleared by buildPieData once it draws, so a grade
     * change or a later page keeps the current chart.
     */
    private boolean needPieData = true;
    private StarRatingListAdapter adapter;

    @Override
    protected StarRatingPresenter createPresenter() {
        // ClassName, inherited from BaseActivity, is passed to the presenter, which hands it to
        // the data source constructor.
        return new StarRatingPresenter(ClassName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_star_rating);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_action_return);
        setTopTitle("星级评定");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StarRatingListAdapter();
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        recyclerView.setAdapter(adapter);
        // The two requests are sent one after the other without waiting, so the list and the
        // period list can arrive in either order.
        presenter.requestPage(pageIndex, period, grade);
        presenter.requestPeriods();
    }

    @Override
    protected void initData() {
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load the next page once the list is scrolled to the bottom
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // The bottom is reached when the scroll offset equals content height minus
                    // viewport height; for example, 2400 px of content in a 1600 px viewport
                    // triggers at scrollY 800. Once renderPage has seen the last page, hasMore is
                    // false and further scrolling sends nothing.
                    if (hasMore) {
                        presenter.requestPage(pageIndex, period, grade);
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_select_period, R.id.ll_select_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_period:
                // periods is null until the period list arrives, or when that list came back
                // empty, so the tap does nothing then.
                if (periods == null) {
                    return;
                }
                // Index of the current period in the list, or -1 when none matches, as with the
                // initial empty period; it is given to the dialog through setRating.
                int position = -1;
                List<String> items = new ArrayList<>();
                for (int i = 0; i < periods.size(); i++) {
                    String item = periods.get(i).getPeriod();
                    items.add(item);
                    if (item.equals(period)) {
                        position = i;
                    }
                }
                StarRatingDialog.Builder builder = new StarRatingDialog.Builder(this, "评定周期");
                builder.setItems(items);
                builder.setRating(position);
                builder.setOnItemChooseListener(new StarRatingDialog.OnItemChooseListener() {
                    @Override
                    public void onItemChoose(String str, int position) {
                        // A new period restarts paging from page 1 and sets needPieData, so the
                        // chart is rebuilt from this response.
                        hasMore = true;
                        pageIndex = 1;
                        period = str;
                        tvPeriod.setText(period);
                        needPieData = true;
                        presenter.requestPage(pageIndex, period, grade);
                    }
                });
                builder.create().show();
                break;
            case R.id.ll_select_grade:
                int gradePosition = -1;
                List<String> gradeItems = new ArrayList<>();
                // Grades listed from 5 stars down to 0
                for (int j = 0; j < STAR_NUM + 1; j++) {
                    // j runs 0 to 5 and gives 5,4,3,2,1,0. gradeItem holds only the number, so it
                    // can be compared with grade, which stores the number without the suffix.
                    String gradeItem = "" + (STAR_NUM - j);
                    gradeItems.add(gradeItem + "星");
                    if (gradeItem.equals(grade)) {
                        gradePosition = j;
                    }
                }
                StarRatingDialog.Builder gradeBuilder = new StarRatingDialog.Builder(this, "星级等级");
                gradeBuilder.setItems(gradeItems);
                gradeBuilder.setRating(gradePosition);
                gradeBuilder.setOnItemChooseListener(new StarRatingDialog.OnItemChooseListener() {
                    @Override
                    public void onItemChoose(String s, int position) {
                        hasMore = true;
                        pageIndex = 1;
                        // Maps the chosen row back to its number: row 0 gives grade 5, and row 2
                        // gives grade 3. needPieData is left as it is, so the chart is not
                        // rebuilt.
                        grade = "" + (STAR_NUM - position);
                        tvGrade.setText(grade + "星");
                        presenter.requestPage(pageIndex, period, grade);
                    }
                });
                gradeBuilder.create().show();
                break;
        }
    }

    private List<StarRatingPeriodBean.DataBean.AllPeriodBean> periods;

    @Override
    public void showAllPeriod(List<StarRatingPeriodBean.DataBean.AllPeriodBean> allPeriod) {
        // An empty list is stored as null, so the period tap handler needs to test only one case.
        if (allPeriod != null && !allPeriod.isEmpty()) {
            periods = allPeriod;
        } else {
            periods = null;
        }
    }

    @Override
    public void showStarRatingBean(StarRatingBean bean) {
        // Chart data comes from the response's extend part, and list rows come from its data part.
        if (needPieData) {
            buildPieData(bean.getExtend());
        }
        renderPage(bean);
    }

    /**
     * Cleared when the server reports the current page as the last one; the scroll handler checks
     * it before each request.
     */
    boolean hasMore = true;

    private void renderPage(StarRatingBean bean) {
        // A response without data leaves the list, pageIndex and hasMore as they were.
        if (bean.getData() == null) {
            return;
        }
        StarRatingBean.ParmsBean parms = bean.getParms();
        List<StarRatingBean.DataBean> list = bean.getData();
        // Page 1 replaces the rows, so a filter change drops the old results; later pages are
        // appended.
        if (pageIndex == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        pageIndex++;
        // Uses the page numbers the server sends back: pageCount 3 with pageIndex 3 ends paging,
        // while 3 with 2 keeps it going.
        if (parms.getPageCount() == parms.getPageIndex()) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }

    /**
     * Sum of all grade counts from the last chart build; zero means every count was zero.
     */
    Float total = 0f;
    /**
     * Slice colors as strings from a resource array. onValueSelected also reads this field, and it
     * is set here before any slice can exist to be tapped.
     */
    List<String> colors;

    private void buildPieData(List<StarRatingBean.ExtendBean> data) {
        // With no grade counts, the chart and its empty view stay as they were and needPieData
        // stays set, so the next response tries again.
        if (data == null || data.isEmpty()) {
            return;
        }
        needPieData = false;
        emptyContainer.setVisibility(View.GONE);
        mPieChart.setVisibility(View.VISIBLE);
        MpPieChartDataBean piechart = new MpPieChartDataBean();
        colors = Arrays.asList(this.getResources().getStringArray(R.array.starrating_colors_array));
        List<DataEntry> entries = new ArrayList<DataEntry>();
        piechart.setTitle("");
        piechart.setDrawHoleEnabled(false);
        // Reset before summing, so a rebuild after a period change does not add to the previous
        // total.
        total = 0f;
        for (int i = 0; i < data.size(); i++) {
            Float num = Float.valueOf(data.get(i).getNum());
            total += num;
        }
        for (int i = 0, j = 0; i < data.size(); i++) {
            DataEntry entry = new DataEntry();
            StarRatingBean.ExtendBean extendBean = data.get(i);
            entry.setLable(extendBean.getGrade() + "星：" + extendBean.getNum() + "家");
            entry.setValueStr(extendBean.getNum());
            // All counts zero: give every slice the same weight
            if (total == 0) {
                // With counts 0,0,0 each slice gets weight 1 and shows 33.3%; with counts 2 and 6
                // the slices get 2 and 6 and show 25% and 75%, because the chart uses percent
                // values.
                entry.setValue(1F);
            } else {
                entry.setValue(Float.valueOf(extendBean.getNum()));
            }
            // Cycle through the configured colors
            if (j >= colors.size()) {
                // Wraps so that entry i gets color i % colors.size(): with 3 colors, entries 0 to
                // 4 get colors 0,1,2,0,1. j restarts at 1 because color 0 has just been used.
                entry.setColor(colors.get(0));
                j = 1;
            } else {
                entry.setColor(colors.get(j));
                j++;
            }

            entries.add(entry);
        }
        piechart.setDataEntries(entries);
        setupPieChart(piechart);
    }

    private void setupPieChart(MpPieChartDataBean piechart) {
        // Slices are drawn as shares of the total, matching the PercentFormatter set in
        // fillPieChart.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setHoleRadius(52f);
        mPieChart.setTransparentCircleRadius(57f);
        mPieChart.setCenterTextSize(14f);
        mPieChart.setDrawCenterText(true);
        // An angle of 270 degrees starts the first slice at the top; touch rotation is off, so
        // slice positions stay fixed.
        mPieChart.setRotationAngle(270);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);

        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // Slice taps come back to onValueSelected.
        mPieChart.setOnChartValueSelectedListener(this);

        Legend l = mPieChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setWordWrapEnabled(true);
        l.setDrawInside(false);
        l.setTextSize(12f);
        l.setXEntrySpace(4f);
        l.setFormToTextSpace(12f);

        // No labels are drawn on the slices; the legend above the chart shows each label next to
        // its color square.
        mPieChart.setDrawSliceText(false);
        mPieChart.setExtraOffsets(5, 0, 5, 0);
        mPieChart.setDrawHoleEnabled(true);

        fillPieChart(piechart);
    }

    private void fillPieChart(MpPieChartDataBean piechart) {
        ArrayList<PieEntry> pieValues = new ArrayList<>();
        ArrayList<Integer> colorList = new ArrayList<>();
        dataEntries = piechart.getDataEntries();
        for (int i = 0; i < dataEntries.size(); i++) {
            DataEntry dataEntry = dataEntries.get(i);
            pieValues.add(new PieEntry(dataEntry.getValue(), dataEntry.getLable()));
            // Color.parseColor throws IllegalArgumentException for a string it can't read, so
            // every entry in the color array must be a valid color string.
            colorList.add(Color.parseColor(dataEntry.getColor()));
        }
        PieDataSet dataSet = new PieDataSet(pieValues, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colorList);
        dataSet.setDrawValues(false);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData piedata = new PieData(dataSet);
        piedata.setValueFormatter(new PercentFormatter());
        piedata.setValueTextSize(11f);
        piedata.setValueTextColor(Color.BLACK);
        mPieChart.setData(piedata);
        // Clears any highlight left from the previous data before the redraw.
        mPieChart.highlightValues(null);
        mPieChart.invalidate();

    }

    private List<DataEntry> dataEntries;

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        PieEntry pe = (PieEntry) e;
        // The tag is the label text before the first space, or the whole label when it has no
        // space.
        String tag = pe.getLabel().split(" ")[0];
        // For a pie chart the highlight x is the slice index, which follows the entry order built
        // in buildPieData.
        int pos = (int) h.getX();
        int size = colors.size();
        // Wrap the slice index onto the color list
        if (pos >= size) {
            // Uses the same wrap as the coloring in buildPieData, so the popup shows the slice's
            // own color: with 3 colors, slice 4 uses color 1.
            pos = pos % size;
        }
        PieChartPopup popup = new PieChartPopup(getContext(), tag, colors.get(pos));
        // Gravity.CENTER with zero offsets centers the popup in the window; llHome only supplies
        // the window to attach to.
        popup.showAtLocation(llHome, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onNothingSelected() {

    }
}
