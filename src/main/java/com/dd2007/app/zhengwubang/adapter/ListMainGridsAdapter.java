/*
 * Lists grids to choose from, showing each grid's name and a marker icon only on the row whose id
 * equals the grid id stored in PreferenceStore.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.MainGridsBean;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;

public class ListMainGridsAdapter extends BaseQuickAdapter<MainGridsBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MainGridsBean item){
        bindGridItem(helper, item);
    }

    public ListMainGridsAdapter(){
        super(R.layout.listitem_main_home_popup_grids, null);
    }

    protected void bindGridItem(BaseViewHolder helper, MainGridsBean item){
        helper.setText(R.id.tv_house_detail, item.getName());
        ImageView iv = helper.getView(R.id.iv_house_select);
        // The stored id is read again on every bind, so after it changes the marker moves only
        // once the rows are rebound; equals is called on the stored value, so getGridId must not
        // return null.
        if(PreferenceStore.getGridId().equals(item.getId())){
            iv.setVisibility(View.VISIBLE);
        }else{
            iv.setVisibility(View.GONE);
        }
    }
}
