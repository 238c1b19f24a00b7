/*
 * Draws a horizontal bar chart with one bar per entry, rounded on the right end, each length
 * proportional to its value. The title is printed just past the bar end, or inside it when there
 * is no room. setData stores the list and invalidates. onMeasure splits the measured height into
 * size+1 row slots, and onDraw recomputes the scale from the largest value before drawing. scale
 * is shared state that only ever shrinks when the largest value exceeds the usable width; nothing
 * resets it, so it keeps the last value computed.
 */
package com.dd2007.app.zhengwubang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dd2007.app.zhengwubang.okhttp3.entity.response.DetailedBarInfoBean;
import com.dd2007.app.zhengwubang.tools.AndroidUtils;

import java.util.List;

/**
 * 横向条形图
 */
public class DetailedBarInfo extends View {

    private Context context;

    private String tag = "DetailedBarInfo.View";

    /**
     * Filled in drawBars with the bounds of label; its width and height decide where every title
     * is placed.
     */
    private Rect textBounds;

    private Paint paint;

    private int viewWidth = 0;

    /**
     * 可用长度
     */
    private float usableWidth = 0;

    /**
     * 标签
     */
    private String label = "已完成:10000件";

    /**
     * 边距
     */
    private float barMargin = 5;

    /**
     * 比例
     */
    private float scale = 1;

    /**
     * 右边距
     */
    private float rightMargin = 30;

    /**
     * 行高
     */
    private float rowHeight = 50;

    /**
     * Radius pairs for the top-left, top-right, bottom-right and bottom-left corners, so only the
     * two right-hand corners are rounded, with radius 90.
     */
    private float[] corners = new float[]{0, 0, 90, 90, 90, 90, 0, 0};

    private List<DetailedBarInfoBean.DataList> data;

    public DetailedBarInfo(Context context) {
        this(context, null);
    }

    public DetailedBarInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailedBarInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.GRAY);

        textBounds = new Rect();
        paint.setTextSize(AndroidUtils.spToPx(context, 12));
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The scale comes from the data being drawn. With a maximum of 5000 and a usable width
        // of 965 (1000 − 5 − 30), scale = 0.193.
        if (data != null && !data.isEmpty()) {
            float[] value = new float[data.size()];
            for (int i = 0; i < value.length; i++) {
                value[i] = data.get(i).getValue();
            }
            computeScale(value);
        }
        drawBars(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewHeight = measureSize(heightMeasureSpec);
        // 数据未设置时保留默认行高
        if (data != null) {
            // Example: a height of 610 with 5 entries gives 610 / 6 = 101 by integer division,
            // before the value becomes a float.
            rowHeight = viewHeight / (data.size()+1);
        }
        setMeasuredDimension(measureSize(widthMeasureSpec), viewHeight);
    }

    /**
     * 需要的大小
     *
     * @param measureSpec 测量规格
     * @return 计算出的尺寸
     */
    private int measureSize(int measureSpec) {
        // UNSPECIFIED gives a fixed 1500 pixels; AT_MOST and EXACTLY both take the offered size as
        // is.
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                result = 1500;
                break;
            case MeasureSpec.AT_MOST:
                result = size;
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 根据控件宽度计算缩放
     *
     * @param values 数据
     */
    private float computeScale(float[] values) {

        viewWidth = getWidth();
        usableWidth = viewWidth - barMargin - rightMargin;
        Log.e(tag, "barDiaplayWidth: " + viewWidth + "    canUseDaiplatWidth: " + usableWidth);
        //根据最大值计算比例
        float maxValue = maxValue(values);
        Log.e(tag, "maxValue: " + maxValue);
        // A maximum of zero or below keeps the previous scale rather than dividing by it.
        if (maxValue <= 0) {
            return scale;
        }
        // When the largest value already fits, scale is left as it was, so bars are not stretched
        // to fill the width.
        if (maxValue > usableWidth) {
            //计算缩放比
            scale = usableWidth / maxValue;
            Log.e(tag, "Width Scale: " + scale);
        }
        return scale;
    }

    /**
     * 绘制进度条并显示文字
     *
     * @param canvas 画布
     */
    private void drawBars(Canvas canvas) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (canvas == null) {
            return;
        }

        //条目数量
        int size = data.size();

        //标签画笔
        Paint txtPaint = new Paint();
        txtPaint.setAntiAlias(true);
        txtPaint.setColor(Color.GRAY);
        txtPaint.setTextSize(AndroidUtils.spToPx(context, 12));

        //获取文字宽度
        txtPaint.getTextBounds(label, 0, label.length(), textBounds);

        for (int i = 0; i < size; i++) {
            //长度乘以比例
            float barLength = data.get(i).getValue() * scale;

            //设置画笔颜色
            paint.setColor(data.get(i).getColor());

            Path path = new Path();
            //左边距为5,每个bar之间间隔为10
            float textY = 10 * (i + 1) + rowHeight * i + rowHeight / 2 + textBounds.height() / 2 - 10;

            // Row i spans from 10(i+1) + rowHeight·i down to rowHeight(i+1) + 10i, so each bar is
            // rowHeight − 10 tall with a 10-pixel gap above it. Its left edge is at x = 5 and its
            // right edge at barLength.
            path.addRoundRect(new RectF(5, 10 * (i+1) + rowHeight * i, barLength, rowHeight * (i+1) + 10 * (i+1) - 10), corners, Path.Direction.CW);
            canvas.drawPath(path, paint);
            //绘制文字
            canvas.drawText(data.get(i).getTitle(), labelPosition(barLength, textBounds.width()), textY, txtPaint);

        }
    }

    /**
     * 获取最大值
     *
     * @param arrays 数据
     * @return 最大值
     */
    private static float maxValue(float[] arrays) {
        // Expects a non-empty array; onDraw calls computeScale only when data is non-empty.
        float maxValue = arrays[0];
        for (int i = 1; i < arrays.length; i++) {
            if (arrays[i] > maxValue) {
                maxValue = arrays[i];
            }
        }
        return maxValue;
    }

    /**
     * 进度条   文字位置
     *
     * @param progressWidth 进度条  宽度
     * @param txtWidth      文字宽度
     */
    private float labelPosition(float progressWidth, float txtWidth) {
        //进度条末端加上文字宽度
        float labelEnd = progressWidth + txtWidth;
        Log.e(tag, "checkTxtRightOrOnPath:  " + labelEnd + "      canUseDaiplatWidth: " + usableWidth);

        // The width used is that of label, not of the actual title. Example: usableWidth 965, bar
        // 900 and text width 90 give an end at 990, which is at least 965, so the title starts at
        // 810, inside the bar. A bar of 500 puts it at 510.
        if (labelEnd >= usableWidth) {
            return progressWidth - textBounds.width();
        } else {
            return progressWidth + 10;
        }
    }

    /**
     * invalidate only redraws, so row heights stay as they were at the last measure pass.
     */
    public void setData(List<DetailedBarInfoBean.DataList> data) {
        this.data = data;
        invalidate();
    }
}
