/*
 * Binds a list of entries, each drawn with one of three layouts picked by the entry's item type: a
 * title with a rounded image, a title with an image or placeholder, or a video player with a
 * cover. The constructor registers a layout for each type number, the multi-type base adapter
 * picks the layout from the item's type, and convert hands each bound holder to bindItemByType.
 * Every image or video address is built from the first attachment's path, prefixed with
 * BaseApplication.getWyUrl().
 */
package com.dd2007.app.zhengwubang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;

public class DangJianListAdapter extends BaseMultiItemQuickAdapter<DangJianListBean.DataBean, BaseViewHolder> {

    /**
     * Caller's context, used as the Glide request scope for every image load in this adapter.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, DangJianListBean.DataBean item){
        bindItemByType(helper, item);
    }

    public DangJianListAdapter(Context context){
        // Passing null starts the adapter with an empty list; rows arrive later through the base
        // adapter's data-setting calls.
        super(null);
        this.context = context;
        // item types: 1 = text with image, 2 = image only, 3 = video
        addItemType(2, R.layout.listitem_dangjianlist_img);
        addItemType(3, R.layout.listitem_dangjianlist_video);
        addItemType(1, R.layout.listitem_dangjianlist_textimg);
    }

    protected void bindItemByType(BaseViewHolder helper, final DangJianListBean.DataBean item){
        // One shared option set rounds image corners with a radius of 6; the type 2 and type 1
        // rows apply it, while the video cover is loaded without it.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6));
        // The view type is the one the base adapter resolved from the item when the row was
        // created, so it always matches the layout registered for that type in the constructor.
        switch (helper.getItemViewType()){
            case 2:
                helper.setText(R.id.tv_title,item.getEntity().getRelTitle());
                ImageView rightImage = helper.getView(R.id.img_image);
                // Only the first attachment is shown; when there is none, the tv_null_image view
                // is made visible in its place.
                if(item.getAttachmentList().size()!=0){
                    DangJianListBean.DataBean.AttachmentListBean bean = item.getAttachmentList().get(0);
                    // The full address is the getWyUrl() prefix followed directly by the
                    // attachment's file path, with no separator added here.
                    String imageUrl = BaseApplication.getWyUrl()+bean.getFilePath();
                    Glide.with(context)
                            .load(imageUrl)
                            .apply(options)
                            .into(rightImage);
                    helper.getView(R.id.tv_null_image).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.tv_null_image).setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                helper.setText(R.id.tv_text,item.getEntity().getRelTitle())
                        .setText(R.id.tv_name,item.getEntity().getOrganization())
                        .setText(R.id.tv_time,item.getEntity().getRelDateTime());
                JzvdStd jz_view = helper.getView(R.id.jz_view);
                if(item.getAttachmentList().size()!=0){
                    DangJianListBean.DataBean.AttachmentListBean bean = item.getAttachmentList().get(0);
                    // The first attachment's file path is the player's video source, set with an
                    // empty title and a third argument of 0; the attachment's remark field
                    // supplies the path of the cover loaded into the player's thumbnail view.
                    jz_view.setUp(BaseApplication.getWyUrl()+bean.getFilePath(),"",0);
                    Glide.with(context)
                            .load(BaseApplication.getWyUrl()+bean.getRemark())
                            .into(jz_view.thumbImageView);
                }
                break;
            case 1:
                helper.setText(R.id.tv_text,item.getEntity().getRelTitle())
                        .setText(R.id.tv_name,item.getEntity().getOrganization());
                // Only the part before the first space is shown, so a value such as "day time"
                // becomes "day"; a value with no space is shown whole.
                helper.setText(R.id.tv_time,item.getEntity().getRelDateTime().split(" ")[0]);
                ImageView img = helper.getView(R.id.img_img);
                // A null or empty attachment list hides the image view; otherwise it is made
                // visible again, which is needed because a recycled row may have been hidden by an
                // earlier item.
                if(item.getAttachmentList()!=null&&item.getAttachmentList().size()!=0){
                    img.setVisibility(View.VISIBLE);
                    DangJianListBean.DataBean.AttachmentListBean bean = item.getAttachmentList().get(0);
                    String imageUrl = BaseApplication.getWyUrl()+bean.getFilePath();
                    Glide.with(context)
                            .load(imageUrl)
                            .apply(options)
                            .into(img);
                }else{
                    img.setVisibility(View.GONE);
                }

        }
    }

}
