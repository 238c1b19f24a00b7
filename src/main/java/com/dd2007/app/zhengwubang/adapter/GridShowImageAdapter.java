/*
 * Shows a grid of images, loading each cell's URL string with Glide straight into the cell's image
 * view.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.R;

public class GridShowImageAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    @Override
    protected void convert(final BaseViewHolder helper, final String imgUrl){
        bindShowImage(helper,imgUrl);
    }

    public GridShowImageAdapter(){
        super(R.layout.griditem_show_image,null);
    }

    protected void bindShowImage(BaseViewHolder helper,String imgUrl){
        ImageView iv_show_img = helper.getView(R.id.iv_show_img);
        RequestOptions options = new RequestOptions();
        // If the load fails, Glide shows the divider-line colour resource instead; the URL is used
        // exactly as given, with no base address prepended, and mContext is the context the base
        // adapter keeps.
        options.error(R.color.dividerLine_color);
        Glide.with(mContext)
                .load(imgUrl)
                .apply(options)
                .into(iv_show_img);
    }

}
