/*
 * Pops up a scrollable list of grid entries and remembers which one the user taps. The constructor
 * inflates the list layout, loads the given entries into the adapter and sizes the window to 80
 * percent of the first value from the screen size helper. A tap stores the tapped entry and
 * dismisses the window, so callers read getSelectedGrid once the popup closes.
 */
package com.dd2007.app.zhengwubang.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.ListMainGridsAdapter;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.MainGridsBean;
import com.dd2007.app.zhengwubang.tools.AndroidUtils;

import java.util.List;

public class MainGridsPopup extends PopupWindow {

    private Context context;

    private View contentView;

    private ListMainGridsAdapter adapter;

    /**
     * Null until an item is tapped, and it keeps the last choice if the same popup is shown again.
     */
    private MainGridsBean selectedGrid;


    public MainGridsPopup(Context context, List<MainGridsBean> grids) {
        super(context);
        this.context = context;
        initView(grids);
    }

    private void initView(List<MainGridsBean> grids) {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_main_home_grids, null);
        RecyclerView rvHouses = contentView.findViewById(R.id.rv_popup_houses);
        rvHouses.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListMainGridsAdapter();
        rvHouses.setAdapter(adapter);
        // The list passed in is handed straight to the adapter, so the popup lists exactly those
        // entries in that order.
        adapter.setNewData(grids);
        int[] screen = AndroidUtils.getScreenSize(context);
        //设置弹出窗体的View
        this.setContentView(contentView);
        //设置弹出窗体的宽
        this.setWidth((int) (screen[0]*0.8));
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        // 设置背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popmenu_animation);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is taken from the adapter's own data at the tapped position, then the
                // window is dismissed.
                selectedGrid = (MainGridsBean) adapter.getData().get(position);
                dismiss();
            }
        });

    }

    /**
     * Returns null when the popup was closed without a tap.
     */
    public MainGridsBean getSelectedGrid() {
        return selectedGrid;
    }
}
