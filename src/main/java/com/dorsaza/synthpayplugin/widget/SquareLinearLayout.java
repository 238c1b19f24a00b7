/*
 * LinearLayout that always measures itself as a square.
 */
package com.dorsaza.synthpayplugin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so with an exact 300 px width the layout
        // measures 300 by 300 and ignores the given height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }
}
