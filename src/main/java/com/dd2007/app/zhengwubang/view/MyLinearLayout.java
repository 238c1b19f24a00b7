/*
 * Records the left, top and right system-window insets and zeroes them before the default
 * fitSystemWindows handling, on KITKAT and later. Only the bottom inset is then passed on, and
 * callers read the other three through getInsets.
 */
package com.dd2007.app.zhengwubang.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

    /**
     * Slots 0 to 2 hold left, top and right; slot 3 is never written. getInsets hands out this
     * same array.
     */
    private int[] insets = new int[4];


    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public final int[] getInsets()
    {
        return insets;
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.insets[0] = insets.left;
            this.insets[1] = insets.top;
            this.insets[2] = insets.right;

            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }


}
