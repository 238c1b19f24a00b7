/*
 * Shows a chart marker for one highlighted bar group: a title plus a list with one row per item of
 * that group. The chart hands the marker an entry, refreshContent fills the views from the entry's
 * attached group, and then draw places the laid-out view on the chart canvas. The horizontal
 * position flips to the left of the touch point when the marker would run past the chart width
 * given at construction. Sizes cached in draw are what offsetX reads, so draw must set them before
 * offsetX is called.
 */
package com.dd2007.app.zhengwubang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY.ChartGroups;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.MarkerAdapter;
import com.dd2007.app.zhengwubang.tools.AndroidUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class BarMarkerView extends MarkerView {


    private TextView titleView;

    private RecyclerView listView;

    private MarkerAdapter adapter;

    private float chartHeight;

    private float chartWidth;

    private int markerWidth;

    private int markerHeight;

    private float gap;

    private int smallGap;

    private Context context;

    public BarMarkerView(Context context, int layoutResource,float chartWidth,float chartHeight) {
        super(context, R.layout.markerview_more_bar);
        this.context = context;
        this.chartWidth = chartWidth;
        this.chartHeight = chartHeight;
        // Horizontal spacing in pixels, used both as the right-side margin from the touch point
        // and, in draw, as the fixed vertical offset.
        this.gap = AndroidUtils.spToPx(context,13f);
        this.smallGap = AndroidUtils.spToPx(context,5f);
        titleView = findViewById(R.id.tv_title);
        listView = findViewById(R.id.ll_container);
        adapter = new MarkerAdapter();
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);


    }



    @Override
    public MPPointF getOffset() {

        // With a 200x80 view this gives (-100, -90): centered on the point and lifted by its own
        // height plus 10 px.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's attached data is expected to be a ChartGroup; when it is null the views keep
        // whatever the previous highlight showed.
        ChartGroups.ChartGroup item = (ChartGroups.ChartGroup) e.getData();
        if (item != null){
            titleView.setText(item.getName());
            adapter.replaceData(item.getItems());
            adapter.notifyDataSetChanged();
        }



        // The superclass call measures and lays out the view, so getWidth and getHeight match the
        // new content before draw runs.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX,float posY) {
        markerWidth = getWidth();
        markerHeight = getHeight();
        // Saving and restoring around the translate keeps the shift from leaking into whatever the
        // chart draws after the marker.
        int saveId = canvas.save();
        float offX = offsetX(posX);
        canvas.translate(offX,gap);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private float offsetX(float posX){

        // Example with gap 40 and chart width 1000: a 200 px marker at x 800 needs 1080, so it
        // goes left to 600; at x 300 it needs 580 and sits at 340.
        if (markerWidth + posX + gap * 2 >= chartWidth){
            return posX - markerWidth ;
        }else {
            return posX + gap;
        }

    }
}
