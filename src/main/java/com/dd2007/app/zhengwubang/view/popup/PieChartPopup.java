/*
 * Pops up a small label for a pie chart slice, showing the given title beside a dot painted in the
 * given color. The constructor inflates the layout and fills both views before it sets the window
 * content; no size is set here, so the caller decides where and how the window is shown.
 */
package com.dd2007.app.zhengwubang.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.view.CircleView;

public class PieChartPopup extends PopupWindow {

    private View contentView;

    public PieChartPopup(Context context, String title, String color) {
        super(context);
        initView(context, title, color);
    }

    private void initView(Context context, String title, String color) {
        // The context must be able to supply a layout inflater; the later cast also requires it to
        // be an Activity.
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = mLayoutInflater.inflate(R.layout.popuwindow_pie_chart_click,null);
        TextView tvToast = contentView.findViewById(R.id.tv_toast);
        tvToast.setText(title);

        CircleView circleView = contentView.findViewById(R.id.circleView);
        // The color is passed on as a string, in whatever form CircleView.setColor accepts.
        circleView.setColor(color);


        ((Activity)context).getWindowManager().getDefaultDisplay();
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // Focusable lets the window take input while shown, such as the back key.
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }
}
