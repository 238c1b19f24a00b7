/*
 * Shows merchant rating rows with the merchant's name, total score, an image loaded from the base
 * URL plus the file path, and a star bar set from the grade text.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.StarRatingBean;
import com.kaelli.niceratingbar.NiceRatingBar;

public class StarRatingListAdapter extends BaseQuickAdapter<StarRatingBean.DataBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, StarRatingBean.DataBean item) {
        bindRating(helper,item);
    }

    /**
     * 商家商品评分设置
     */
    public StarRatingListAdapter() {
        super(R.layout.listitem_star_rating);
    }

    /**
     * List数据赋值
     */
    protected void bindRating(BaseViewHolder helper, StarRatingBean.DataBean item) {
        //商家名称
        helper.setText(R.id.tv_merchant_name,item.getMerchantName()).setText(R.id.tv_merchant_score,"总分值："+item.getScore());
        //商家图片
        ImageView imgView = helper.getView(R.id.iv_merchant_img);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_shop_error);
        // A failed image load shows the shop error icon.
        Glide.with(mContext).load(BaseApplication.getWyUrl()+item.getFilePath()).apply(options).into(imgView);
        NiceRatingBar niceRatingBar = helper.getView(R.id.niceRatingBar_evaluate);
        Float starCount = 0f;
        // Float.valueOf throws NumberFormatException for non-numeric text and NullPointerException
        // for null, and catching Exception covers both. Example: "4.5" shows 4.5 stars, while null
        // shows 0.
        try {
            starCount = Float.valueOf(item.getGrade());
        }catch (Exception e){
            // 解析失败时评分为0
        }
        niceRatingBar.setRating(starCount);
    }
}
