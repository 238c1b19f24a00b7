/*
 * Shows a list of time strings, one per row, drawing the row whose text equals selectedValue in
 * the theme blue colour and every other row in black.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.R;

public class ChartTimeStrAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Each row's text is compared to this value with equals; while it is null no row matches,
     * because time.equals(null) is false.
     */
    private String selectedValue;

    @Override
    protected void convert(BaseViewHolder helper, String time){
        showTimeItem(helper,time);
    }


    protected void showTimeItem(BaseViewHolder helper, final String time){
        Context context = helper.itemView.getContext();
        helper.setText(R.id.menu_item,time);
        // The colour is set in both branches because a recycled row may still carry the highlight
        // from an earlier item.
        if(time.equals(selectedValue)){
            helper.setTextColor(R.id.menu_item,context.getResources().getColor(R.color.themeBlue));
        }else{
            helper.setTextColor(R.id.menu_item,context.getResources().getColor(R.color.black));
        }
    }

    protected ChartTimeStrAdapter(){
        super(0);
    }
}
