/*
 * Binds MainDangJianFragment's view fields and click handlers from a root view and clears them
 * again. The constructor looks up five views into the fragment's fields and attaches a click
 * listener to each of six views, and every listener forwards to onViewClicked. The six clickable
 * views are kept in fields so that unbind can detach their listeners; unbind may run only once per
 * instance.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_dangjian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainDangJianFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
     */
    private MainDangJianFragment target;

    private View viewWish;
    private View viewReport;
    private View viewStudy;
    private View viewLesson;
    private View viewDangWuMore;
    private View viewXinWenMore;

    /**
     * Each findRequired lookup throws IllegalStateException when the id is missing from source,
     * and the message names the field or method text passed in.
     */
    public MainDangJianFragment_ViewBinding(final MainDangJianFragment target, View source) {
        this.target = target;

        View view;
        target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_dangjian_wish, "method 'onViewClicked'");
        viewWish = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has run its
        // posted re-enable, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dangjian_report, "method 'onViewClicked'");
        viewReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dangjian_study, "method 'onViewClicked'");
        viewStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dangjian_lesson, "method 'onViewClicked'");
        viewLesson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dangwu_more, "method 'onViewClicked'");
        viewDangWuMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xinwen_more, "method 'onViewClicked'");
        viewXinWenMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainDangJianFragment target = this.target;
        // A second unbind throws here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTopBar = null;
        target.banner = null;
        target.recyclerView1 = null;
        target.recyclerView2 = null;
        target.smartRefreshLayout = null;

        // Listeners are removed before the fields are dropped, so the views no longer reach the
        // fragment through them.
        viewWish.setOnClickListener(null);
        viewWish = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
        viewStudy.setOnClickListener(null);
        viewStudy = null;
        viewLesson.setOnClickListener(null);
        viewLesson = null;
        viewDangWuMore.setOnClickListener(null);
        viewDangWuMore = null;
        viewXinWenMore.setOnClickListener(null);
        viewXinWenMore = null;
    }
}
