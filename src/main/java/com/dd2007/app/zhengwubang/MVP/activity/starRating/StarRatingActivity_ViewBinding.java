/*
 * Connects StarRatingActivity's annotated fields to views in its layout, and sends clicks on the
 * period and grade rows to onViewClicked. The constructor looks up each view by id, checks its
 * type and assigns it to the activity, so a missing or wrongly typed view makes binding fail at
 * once. unbind reverses this: it nulls those fields and removes both click listeners. It may be
 * called only once, since a second call throws.
 */
package com.dd2007.app.zhengwubang.MVP.activity.starRating;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;
import com.github.mikephil.charting.charts.PieChart;

public class StarRatingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private StarRatingActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View viewSelectPeriod;
    private View viewSelectGrade;

    public StarRatingActivity_ViewBinding(final StarRatingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_period, "field 'llSelectPeriod' and method 'onViewClicked'");
        target.llSelectPeriod = Utils.castView(view, R.id.ll_select_period, "field 'llSelectPeriod'", LinearLayout.class);
        viewSelectPeriod = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mPieChart'", PieChart.class);
        target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyContainer'", LinearLayout.class);
        // The grade row is bound for its click only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_select_grade, "method 'onViewClicked'");
        viewSelectGrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        StarRatingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNestedScrollView = null;
        target.recyclerView = null;
        target.tvPeriod = null;
        target.llSelectPeriod = null;
        target.tvGrade = null;
        target.llHome = null;
        target.mPieChart = null;
        target.emptyContainer = null;

        viewSelectPeriod.setOnClickListener(null);
        viewSelectPeriod = null;
        viewSelectGrade.setOnClickListener(null);
        viewSelectGrade = null;

        // The base class releases its own bindings last, after this class's fields.
        super.unbind();
    }
}
