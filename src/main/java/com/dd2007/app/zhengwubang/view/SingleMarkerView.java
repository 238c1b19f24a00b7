/*
 * Shows a chart marker for a single highlighted entry: a title line, a colored dot and a text
 * line, all filled from the entry's attached item. refreshContent copies the item fields into the
 * views, and draw then places the laid-out view next to the touch point. Horizontally the marker
 * moves to the left side when it would pass the chart width given at construction; vertically it
 * sits at half the touch point's height.
 */
package com.dd2007.app.zhengwubang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY.ChartItem;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.tools.AndroidUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class SingleMarkerView extends MarkerView {


    private TextView titleView;

    private CircleView circleView;

    private TextView contentView;

    private float chartHeight;

    private float chartWidth;

    private int markerWidth;

    private int markerHeight;

    private float gap;

    private int smallGap;

    private Context context;

    public SingleMarkerView(Context context, int layoutResource,float chartWidth,float chartHeight) {
        super(context, R.layout.marker_sigle);
        this.context = context;
        this.chartWidth = chartWidth;
        this.chartHeight = chartHeight;
        this.gap = AndroidUtils.spToPx(context,13f);
        this.smallGap = AndroidUtils.spToPx(context,5f);
        titleView = findViewById(R.id.tv_title);
        circleView = findViewById(R.id.circleView);
        contentView = findViewById(R.id.tv_content);


    }



    @Override
    public MPPointF getOffset() {

        // With a 120x60 view this gives (-60, -70), centering the marker above the point with 10
        // px to spare.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        ChartItem item = (ChartItem) e.getData();
        if (item != null){
            titleView.setText(item.getUnit());
            // The item's value is passed to the dot as its color, and its unit is shown as the
            // title.
            circleView.setColor(item.getValue());
            contentView.setText(item.getTitle());
        }


        // The superclass call measures and lays out the view so draw reads up-to-date width and
        // height.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX,float posY) {
        markerWidth = getWidth();
        markerHeight = getHeight();
        int saveId = canvas.save();
        // The point is shifted right by gap before the side check, so on the right side the marker
        // starts two gaps past the touch point: with gap 40, x 300 gives offsetX(340) and a left
        // edge at 380.
        float offX = offsetX(posX + gap);
        // Halving posY places the marker midway between the chart top and the touch point; for a
        // point at y 600 the marker's top is at 300.
        canvas.translate(offX,posY/2);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private float offsetX(float posX){

        // Example with gap 40 and chart width 1000: a 150 px marker at shifted x 860 needs 1090,
        // so it flips left to 710.
        if (markerWidth + posX + gap*2 >= chartWidth){

            return posX - markerWidth;
        }else {

            return posX + gap;
        }

    }
}
