/*
 * Binds a list of event messages, filling six text views per row from the item's getters: title,
 * serial number, event name, grid name, event type and event scale.
 */
package com.dd2007.app.zhengwubang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MessageListBean;

public class ListMessageAdapter extends BaseQuickAdapter<MessageListBean.DataBean,BaseViewHolder>{


    @Override
    protected void convert(final BaseViewHolder helper, final MessageListBean.DataBean item){
        bindMessageItem(helper,item);
    }

    public ListMessageAdapter(){
        super(R.layout.listitem_message,null);
    }

    protected void bindMessageItem(BaseViewHolder helper, MessageListBean.DataBean item){
        // setText returns the holder, so the calls chain; each value is shown exactly as the item
        // returns it, with no formatting.
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_serialNumber,item.getSerialNumber())
                .setText(R.id.tv_eventName,item.getEventName())
                .setText(R.id.tv_gridName,item.getGridName())
                .setText(R.id.tv_eventType,item.getEventType())
                .setText(R.id.tv_eventScale,item.getEventScale());

    }

}
