/*
 * Binds a list of plain strings, putting each one into the row's tv_duty text view.
 */
package com.dd2007.app.zhengwubang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.R;

public class DutyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item){
        bindDuty(helper, item);
    }


    public DutyAdapter(){
        super(R.layout.listitem_duty);
    }

    protected void bindDuty(BaseViewHolder helper,String item){
        helper.setText(R.id.tv_duty,item);
    }
}
