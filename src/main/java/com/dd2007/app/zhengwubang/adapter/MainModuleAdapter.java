/*
 * Binds home-screen module tiles: each row shows the module name and an icon loaded with Glide
 * from the base URL plus the picture path, or a bundled icon when the path is empty. Every bind
 * hides the message-count badge.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.MainModulesBean;

public class MainModuleAdapter extends BaseQuickAdapter<MainModulesBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MainModulesBean item) {
        bindModule(helper,item);
    }

    public MainModuleAdapter() {
        // Passing null starts the adapter with an empty list; items are supplied later through the
        // adapter's data methods.
        super(R.layout.item_red_msg_module_home, null);
    }

    /**
     * item赋值
     */
    protected void bindModule(BaseViewHolder helper, MainModulesBean item) {
        helper.setText(R.id.tv_redIcon_Desc,item.getModuleName());
        ImageView imageView = helper.getView(R.id.tv_redIcon_Img);
        // TextUtils.isEmpty covers both null and "", so either skips the network load and uses the
        // bundled icon.
        if(!TextUtils.isEmpty(item.getPictureUrl())) {
            RequestOptions options =  new RequestOptions();
            // A failed load shows the divider color in place of the icon.
            options.error(R.color.dividerLine_color);
            Glide.with(mContext).load(BaseApplication.getWyUrl() + item.getPictureUrl()).apply(options).into(imageView);
        }else {
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_main_home_modulall));
        }

        TextView msg_num = helper.getView(R.id.tv_redIcon_msg_num);
        // INVISIBLE rather than GONE keeps the badge's space in the tile layout.
        msg_num.setVisibility(View.INVISIBLE);
    }
}
