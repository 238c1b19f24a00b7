/*
 * Builds a two-level menu: each outer row shows a group name and a nested five-column grid of that
 * group's child modules, bound by MainWorkRedIconAdapter. A tap on any module is forwarded through
 * onModuleClick to the MainWorkView passed to the constructor, so that view decides what happens.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.MVP.fragment.main_work.MainWorkContract;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MainWorkResponse;

public class ListMainWorkAdapter extends BaseQuickAdapter<MainWorkResponse.DataBean,BaseViewHolder>{

    /**
     * Receives module taps from every nested grid; this adapter only forwards them.
     */
    MainWorkContract.MainWorkView listener;

    @Override
    protected void convert(final BaseViewHolder helper, final MainWorkResponse.DataBean item){
        bindWorkItem(helper,item);
    }

    public ListMainWorkAdapter(MainWorkContract.MainWorkView listener){
        super(R.layout.listitem_main_work,null);
        this.listener = listener;
    }

    protected void bindWorkItem(BaseViewHolder helper,MainWorkResponse.DataBean item){
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_work_title,item.getName());

        RecyclerView rv_work_item = helper.getView(R.id.rv_work_item);
        // Each bind builds a fresh layout manager and nested adapter, so a recycled row never
        // keeps the previous group's modules or click listener.
        rv_work_item.setLayoutManager(new GridLayoutManager(context,5));
        final MainWorkRedIconAdapter redIconAdapter = new MainWorkRedIconAdapter();
        rv_work_item.setAdapter(redIconAdapter);
        redIconAdapter.setNewData(item.getChildModule());

        redIconAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position){

                // The bean is read from the nested adapter's own data at the tapped position,
                // which is the group bound to this row.
                MainWorkResponse.DataBean.ChildModuleBean bean = redIconAdapter.getData().get(position);
                listener.onModuleClick(bean);
            }


        });
    }

}
