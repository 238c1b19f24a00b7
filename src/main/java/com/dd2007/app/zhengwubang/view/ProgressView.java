/*
 * Draws a horizontal axis along the bottom edge, with a unit caption at the left and five tick
 * marks labelled 0 to 4000. onMeasure stores the measured height and onDraw derives the text
 * baseline from it. drawScale reserves a 100sp strip on the left and spaces the ticks across the
 * remaining width.
 */
package com.dd2007.app.zhengwubang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.tools.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ProgressView
 * <p>
 * 进度条
 */
public class ProgressView extends View {

    private Context context;

    private Rect textBounds;

    private Paint paint;

    /**
     * Top的单位文字
     */
    private String unitText = "(单位：个)";
    private float lineWidth = 0;
    private int height = 0;
    private float textY = 0;
    /**
     * 刻度数量
     */
    private int divisions = 5;


    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
    }

    /**
     * 初始化配置属性
     *
     * @param attrs 属性集合
     */
    private void readAttributes(AttributeSet attrs) {
        // 加载配置参数
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressViewParams);
        divisions = ta.getInt(0, 5);
        ta.recycle();

        textBounds = new Rect();

        paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setTextSize(AndroidUtils.spToPx(context, 14));
        paint.setAntiAlias(true);

        //获取文字宽度
        paint.getTextBounds(unitText, 0, unitText.length(), textBounds);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a height of 80 and a text height of 20 give a baseline at 40 + 10 = 50. Both
        // halves use integer division before the sum is stored as a float.
        textY = height / 2 + textBounds.height() / 2;
        drawScale(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // height is also the y coordinate of the bottom axis line and the base of every tick.
        height = measureSize(heightMeasureSpec);
        setMeasuredDimension(measureSize(widthMeasureSpec), height);
    }

    /**
     * 需要的大小
     *
     * @param measureSpec 测量尺寸
     * @return 需要算出来的尺寸
     */
    private int measureSize(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                // UNSPECIFIED gives 1500 pixels; the other modes take the offered size.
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
     * 绘制刻度
     * <p>
     * 将横线等分为5份，依次绘制刻度线和刻度文字
     */
    private void drawScale(Canvas canvas) {
        lineWidth = getWidth();
        List<String> labels = buildLabels();
        //左侧留出文字位置
        float txtFix = AndroidUtils.spToPx(context, 100);
        lineWidth = lineWidth - txtFix;
        canvas.drawText(unitText, AndroidUtils.spToPx(context, 15), textY, paint);
        // 绘制下横线
        canvas.drawLine(0, height, getWidth(), height, paint);

        // Example: a width of 1100 with txtFix 300 leaves 800, so the spacing is 160 and ticks
        // fall at 300, 460, 620, 780 and 940. With five labels at i = 0 to 4, the last tick sits
        // at four fifths of the remaining width.
        float tickSpacing = lineWidth / 5;
        for (int i = 0; i < labels.size(); i++) {

            Paint txtPaint = new Paint();
            txtPaint.setColor(Color.GRAY);
            txtPaint.setAntiAlias(true);
            txtPaint.setTextSize(AndroidUtils.spToPx(context, 12));

            //获取文字宽度
            Rect tmpRect = new Rect();
            txtPaint.getTextBounds(labels.get(i), 0, labels.get(i).length(), tmpRect);

            float locationX = i * tickSpacing + txtFix;
            // Each tick rises 5 pixels from the bottom line.
            canvas.drawLine(locationX, height, locationX, height - 5, paint);
            // The first label starts at its tick, so it does not extend left into the caption
            // strip; the others are centred on their ticks.
            canvas.drawText(labels.get(i), 0 == i ? txtFix : locationX - tmpRect.width() / 2, textY, txtPaint);
        }
    }

    /**
     * 生成刻度文字
     * <p>
     * 固定为5个
     *
     * @return 刻度文字列表
     */
    private List<String> buildLabels() {
        List<String> labels = new ArrayList<>();
        labels.add("0");
        labels.add("1000");
        labels.add("2000");
        labels.add("3000");
        labels.add("4000");
        return labels;
    }
}
