/*
 * Tests the pie-chart fragment. show puts a report item under bean, or nothing for the home-page
 * pie, adds the fragment to a bare FragmentActivity and waits for pie data or the empty view;
 * slices reads the slice labels. The tests cover a report pie with percentage labels and a value
 * popup, and the space-use pie shown after the backend's user u1 is renamed admin. They also cover
 * going offline, where a report already loaded is shown again while another is empty.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_pie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MainReportDataBean;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragChartPieTest {

    /** Runs the fragment for a report item (null: the home page's) in a plain FragmentActivity and waits for the pie or the empty view. */
    private static FragChartPie show(String id) {
        Bundle b = new Bundle();
        if (id != null) {
            // The key is bean here, not the data_response key the bar fragment reads; with a null
            // id the bundle stays empty.
            b.putSerializable("bean", MainReportDataBean.parseToT("{id:'" + id + "',name:'人口构成',type:'pie'}", MainReportDataBean.DataBean.class));
        }
        FragChartPie f = new FragChartPie();
        f.setArguments(b);
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The empty view is looked up once, since the fragment's view stays the same during the
        // wait.
        View empty = f.getView().findViewById(R.id.empty_container);
        Idle.until(() -> pie(f).getData() != null || empty.getVisibility() == View.VISIBLE);
        return f;
    }

    private static PieChart pie(FragChartPie f) {
        return f.getView().findViewById(R.id.chart1);
    }

    private static List<String> slices(FragChartPie f) {
        List<String> out = new ArrayList<>();
        PieDataSet set = pie(f).getData().getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) out.add(set.getEntryForIndex(i).getLabel());
        return out;
    }

    @Test
    public void reportPieWithSlicePopup() {
        Session.login();
        FragChartPie f = show("r1");
        assertEquals("人口构成", ((TextView) f.getView().findViewById(R.id.tv_chart_title1)).getText().toString());
        // Each label is the name followed by its share in percent; 84.6, 14.88 and 0.52 sum to
        // 100.
        assertEquals(Arrays.asList("户籍人口 84.6%", "流动人口 14.88%", "境外人口 0.52%"), slices(f));
        pie(f).highlightValue(1, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup shows the name and the raw value on two lines, not the percentage.
        assertEquals("流动人口\n285", ((TextView) popup.getContentView().findViewById(R.id.tv_toast)).getText().toString());
    }

    @Test
    public void homePagePieShowsSpaceUseRatioToAdmin() {
        JsonObject user = Session.server().find("users", "userId", "u1");
        // The backend record is renamed before login so the session logs in as admin; finally puts
        // u1 back whatever happens.
        user.addProperty("userId", "admin");
        try {
            Session.login();
            FragChartPie f = show(null);
            assertEquals("系统空间利用率", ((TextView) f.getView().findViewById(R.id.tv_chart_title1)).getText().toString());
            assertEquals(Arrays.asList("已使用 62.5%", "未使用 37.5%"), slices(f));
            pie(f).highlightValue(0, 0);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // For the used slice the popup shows the value 62 under its name.
            assertEquals("已使用\n62", ((TextView) popup.getContentView().findViewById(R.id.tv_toast)).getText().toString());
        } finally {
            user.addProperty("userId", "u1");
        }
    }

    @Test
    public void offlineShowsTheKeptReportElseEmpty() {
        Session.login();
        // Loading r1 once while online is what lets the offline call find it kept.
        show("r1");
        String base = BaseApplication.getWyUrl();
        BaseApplication.setWyUrl("http://offline.invalid/x/");
        try {
            assertEquals("户籍人口 84.6%", slices(show("r1")).get(0));
            // r2 was never loaded in this test, so offline it has nothing kept and the empty view
            // shows.
            assertEquals(View.VISIBLE, show("r2").getView().findViewById(R.id.empty_container).getVisibility());
        } finally {
            BaseApplication.setWyUrl(base);
        }
    }
}
