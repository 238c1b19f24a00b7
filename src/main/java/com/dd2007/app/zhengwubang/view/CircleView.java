/*
 * Draws a filled anti-aliased circle whose radius is half the view width, centred in the view. The
 * color starts as opaque red. The constructor may replace it with a color string read from the
 * first CircleView styleable attribute. Either setter can change it later by updating the shared
 * Paint.
 */
package com.dd2007.app.zhengwubang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dd2007.app.zhengwubang.R;

public class CircleView extends View {
    private Paint paint;
    private int color = 0xffff0000;
    private int radius;
    private Context context;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context,
                      AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // 初始化数据
        readAttributes(context, attrs);

    }

    /**
     * 读取设置属性
     */
    private void readAttributes(Context context,
                                AttributeSet attrs) {
        // 加载配置参数
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.CircleView);
        // Index 0 is the first attribute of the CircleView styleable. The string must be in a form
        // Color.parseColor accepts, otherwise it throws IllegalArgumentException.
        String colorStr = ta.getString(0);
        if (!TextUtils.isEmpty(colorStr)) {
            color = Color.parseColor(colorStr);
        }
        ta.recycle();

        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    public void setColor(int color) {
        // 0 is treated as "no color" and ignored, so fully transparent black cannot be set through
        // this overload.
        if (color == 0) {
            return;
        }
        this.color = color;
        paint.setColor(this.color);
    }

    public void setColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            return;
        }
        this.color = Color.parseColor(colorStr);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制圆形背景
        radius = getWidth() / 2;
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius,
                paint);
    }

}
