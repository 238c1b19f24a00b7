/*
 * Binds one row per user entry, showing the entry's company name and person name.
 */
package com.dd2007.app.zhengwubang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.QueryPropertyUserBean;

public class ListSelectWYAdapter extends BaseQuickAdapter<QueryPropertyUserBean.DataBean,BaseViewHolder>{

    @Override
    protected void convert(BaseViewHolder helper, QueryPropertyUserBean.DataBean item){
        bindWyItem(helper,item);

    }

    public ListSelectWYAdapter(){
        super(R.layout.listitem_select_wy,null);
    }

    protected void bindWyItem(BaseViewHolder holder, QueryPropertyUserBean.DataBean item){
        // Both values are shown as returned; the adapter keeps no selection state, so handling a
        // chosen row is left to any click listener registered on it.
        holder.setText(R.id.tv_wy_name,item.getCompanyName())
                .setText(R.id.tv_name,item.getName());
    }
}
