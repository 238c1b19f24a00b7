/*
 * Binds FragChartLine's five view fields. The constructor looks up each view by id in the given
 * source view and casts it to its field type, throwing if a required view is missing. unbind sets
 * each field and the stored target back to null.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;

public class FragChartLine_ViewBinding implements Unbinder {
  private FragChartLine target;

  public FragChartLine_ViewBinding(FragChartLine target, View source) {
    this.target = target;

    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", LinearLayout.class);
    target.mImgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'mImgLoading'", ImageView.class);
    target.tvChartTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_chart_title1, "field 'tvChartTitle1'", TextView.class);
    target.tvChartTime1 = Utils.findRequiredViewAsType(source, R.id.tv_chart_time1, "field 'tvChartTime1'", TextView.class);
  }

  @Override
  public void unbind() {
    FragChartLine target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
    target.mEmptyContainer = null;
    target.mImgLoading = null;
    target.tvChartTitle1 = null;
    target.tvChartTime1 = null;
  }
}
