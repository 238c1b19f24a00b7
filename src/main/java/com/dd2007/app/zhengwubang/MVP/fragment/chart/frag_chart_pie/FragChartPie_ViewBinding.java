/*
 * Finds the four views by id in the given root and assigns them to the fragment's fields; each
 * lookup fails if the view is missing or has the wrong type. unbind clears those fields and the
 * stored target, so the fragment stops holding view references. Because the target is cleared, a
 * second unbind throws IllegalStateException. FragChartPie creates a binding in each onCreateView
 * and releases it in onDestroyView.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_pie;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.github.mikephil.charting.charts.PieChart;

public class FragChartPie_ViewBinding implements Unbinder {
  private FragChartPie target;

  public FragChartPie_ViewBinding(FragChartPie target, View source) {
    this.target = target;

    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mPieChart'", PieChart.class);
    target.tvChartTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_chart_title1, "field 'tvChartTitle1'", TextView.class);
    target.tvChartTime1 = Utils.findRequiredViewAsType(source, R.id.tv_chart_time1, "field 'tvChartTime1'", TextView.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragChartPie target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPieChart = null;
    target.tvChartTitle1 = null;
    target.tvChartTime1 = null;
    target.emptyContainer = null;
  }
}
