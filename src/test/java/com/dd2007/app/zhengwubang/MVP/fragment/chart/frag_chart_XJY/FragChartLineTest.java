/*
 * Tests the bar-chart fragment that shows one report. show wraps a report item (id, title, type
 * bar) in the fragment's arguments, adds the fragment to a bare FragmentActivity and waits until a
 * chart appears in the container or the empty view shows. The tests check a report's bars, x
 * labels and tapped marker. They also check that a report loaded once is shown again offline while
 * one never loaded is empty. A grouped chart handed straight to showChart replaces the report's
 * chart and carries a marker for the whole group.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MainReportDataBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragChartLineTest {

    /** Runs the fragment for a report item in a plain FragmentActivity and waits for a chart or the empty view. */
    private static FragChartLine show(String id) {
        Bundle b = new Bundle();
        // The item is written as lenient JSON with single quotes and stored as a Serializable
        // under data_response.
        b.putSerializable("data_response", JsonUtils.parseToT("{id:'" + id + "',name:'网格楼栋',type:'bar'}", MainReportDataBean.DataBean.class));
        FragChartLine f = new FragChartLine();
        f.setArguments(b);
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and its view at once, so getView is non-null for the
        // helpers that follow.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Either outcome ends the wait: a chart added to the container or the empty view made
        // visible.
        Idle.until(() -> box(f).getChildCount() > 0 || empty(f));
        return f;
    }

    private static ViewGroup box(FragChartLine f) {
        return f.getView().findViewById(R.id.ll_container);
    }

    private static boolean empty(FragChartLine f) {
        return f.getView().findViewById(R.id.empty_container).getVisibility() == View.VISIBLE;
    }

    private static BarChart lastChart(FragChartLine f) {
        // The newest chart is the container's last child.
        return (BarChart) box(f).getChildAt(box(f).getChildCount() - 1);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void reportBarsWithMarker() {
        Session.login();
        FragChartLine f = show("r2");
        assertEquals("网格楼栋", text(f.getView(), R.id.tv_chart_title1));
        BarChart chart = lastChart(f);
        BarData data = chart.getData();
        assertEquals(3, data.getEntryCount());
        // Three bars; the third, at x 2, has value 20, and the axis formatter gives its label for
        // x 2.
        assertEquals(20f, data.getDataSetByIndex(0).getEntryForIndex(2).getY(), 0f);
        assertEquals("东区网格", chart.getXAxis().getValueFormatter().getFormattedValue(2f, null));
        // Highlighting x 2 in data set 0 fills the marker with that bar's label and a line of the
        // form unit:value.
        chart.highlightValue(2, 0);
        assertEquals("东区网格", text(chart.getMarker(), R.id.tv_title));
        assertEquals("栋:20", text(chart.getMarker(), R.id.tv_content));
    }

    @Test
    public void offlineShowsTheKeptReportAndUnknownReportIsEmpty() {
        Session.login();
        show("r2");
        // An id with no report data leaves the container empty and shows the empty view.
        assertTrue(empty(show("nothing")));
        String base = BaseApplication.getWyUrl();
        // Names under .invalid never resolve, so every request fails while this URL is set.
        BaseApplication.setWyUrl("http://offline.invalid/x/");
        try {
            // r2 was loaded online at the start of this test, so the offline load finds it kept;
            // r1 never was, so it shows empty.
            assertEquals(3, lastChart(show("r2")).getData().getEntryCount());
            assertTrue(empty(show("r1")));
        } finally {
            // Restored in finally so a failed assertion does not leave the base URL unreachable.
            BaseApplication.setWyUrl(base);
        }
    }

    /** The model builds every report as single bars; a grouped chart reaches the fragment only through showChart. */
    @Test
    public void groupedBarsCarryGroupMarker() {
        Session.login();
        FragChartLine f = show("r2");
        // Two months by two series: names are the x labels, labels are the series names, and each
        // group holds one value per series, for example three and two for the first month.
        f.showChart(JsonUtils.parseToT("{title:'more_group_bar',data:{names:['一月','二月'],labels:['办结','在办'],"
                + "colors:[-16776961,-65536],groups:[{items:[{label:'3'},{label:'5'}]},{items:[{label:'2'},{label:'1'}]}]},"
                + "groupBean:{data:[{xTitle:'一月',yDatas:[{yTitle:'办结',data:'3'},{yTitle:'在办',data:'2'}]},"
                + "{xTitle:'二月',yDatas:[{yTitle:'办结',data:'5'},{yTitle:'在办',data:'1'}]}]}}", PieChartData.class));
        BarChart grouped = lastChart(f);
        assertEquals(1, box(f).getChildCount()); // the grouped chart took the place of the report's chart
        assertEquals(2, grouped.getData().getDataSetCount());
        // groups one x unit wide: the second group is centred on its label slot (1 to 2)
        assertEquals(1.5f, (grouped.getData().getDataSetByIndex(0).getEntryForIndex(1).getX()
                + grouped.getData().getDataSetByIndex(1).getEntryForIndex(1).getX()) / 2, 1e-5f);
        // Highlighting the second series' entry at its own x, in data set 1, selects the second
        // month's group.
        grouped.highlightValue(grouped.getData().getDataSetByIndex(1).getEntryForIndex(1).getX(), 1);
        assertEquals("二月", text(grouped.getMarker(), R.id.tv_title));
        // The marker lists one row per series in the highlighted group.
        assertEquals(2, ((RecyclerView) grouped.getMarker().findViewById(R.id.ll_container)).getAdapter().getItemCount());
    }
}
