/*
 * Binds work-module tiles that carry a red message badge: each row shows the module name, an icon
 * loaded with Glide from the base URL plus the picture path, and the unread count, capped at a
 * display of 99+.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MainWorkResponse;

public class MainWorkRedIconAdapter extends BaseQuickAdapter<MainWorkResponse.DataBean.ChildModuleBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MainWorkResponse.DataBean.ChildModuleBean item) {
        bindRedIcon(helper,item);
    }

    public MainWorkRedIconAdapter() {
        super(R.layout.item_red_msg_module, null);
    }

    /**
     * item赋值
     */
    protected void bindRedIcon(BaseViewHolder helper, MainWorkResponse.DataBean.ChildModuleBean item) {
        helper.setText(R.id.tv_redIcon_Desc,item.getModuleName());
        ImageView imageView = helper.getView(R.id.tv_redIcon_Img);
        RequestOptions options =  new RequestOptions();
        options.error(R.color.dividerLine_color);
        // The URL is built with no empty check, so an empty picture path requests the base URL
        // alone; any failure shows the divider color.
        Glide.with(mContext).load(BaseApplication.getWyUrl() + item.getPictureUrl()).apply(options).into(imageView);

        TextView msg_num = helper.getView(R.id.tv_redIcon_msg_num);
        // Zero or negative counts hide the badge and return early. The visibility is set on every
        // bind because a recycled view may still show an earlier row's badge.
        if(item.getMsgNum()<=0){
            msg_num.setVisibility(View.INVISIBLE);
            return;
        }
        msg_num.setVisibility(View.VISIBLE);
        //判断item的提示消息计数是否大于99
        if(item.getMsgNum()>99){
            msg_num.setText("99+");
        }else {
            msg_num.setText(item.getMsgNum()+"");
        }
    }
}
