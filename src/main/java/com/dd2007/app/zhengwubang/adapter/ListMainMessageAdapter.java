/*
 * Binds a list of messages: each row shows a title, a department name and a push time, plus a
 * cover image when the item has a cover path.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.DynamicListBean;

public class ListMainMessageAdapter extends BaseQuickAdapter<DynamicListBean.DataBean,BaseViewHolder>{


    @Override
    protected void convert(final BaseViewHolder helper, final DynamicListBean.DataBean item){
        bindMessage(helper,item);
    }

    public ListMainMessageAdapter(){
        super(R.layout.listitem_main_message,null);
    }

    protected void bindMessage(final BaseViewHolder helper,DynamicListBean.DataBean item){
        Context context = helper.itemView.getContext();
        ImageView imageView = helper.getView(R.id.iv_coverUrl);
        // An empty or null cover path hides the image view; the other branch makes it visible
        // again, which is needed because a recycled row may have been hidden by an earlier item,
        // and forms the address from the getWyUrl() prefix followed by the cover path.
        if(TextUtils.isEmpty(item.getCoverUrl())){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            String imagePath = BaseApplication.getWyUrl()+item.getCoverUrl();
            Glide.with(context).load(imagePath).into(imageView);
        }

        helper.setText(R.id.tv_message_title,item.getTitle())
                .setText(R.id.tv_deptName,item.getDeptName())
                .setText(R.id.tv_pushTime,item.getPushTime());
    }


}
