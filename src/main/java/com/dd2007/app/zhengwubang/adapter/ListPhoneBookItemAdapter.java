/*
 * Binds one person in a phone-book section: name and department, plus either a round avatar or a
 * text badge. With a file path the avatar is loaded through Glide, cropped to a circle and showing
 * a placeholder until it arrives; without one the image view is hidden and a badge with the tail
 * of the name takes its place.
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
import com.dd2007.app.zhengwubang.okhttp3.entity.response.PhoneBookBean;

public class ListPhoneBookItemAdapter extends BaseQuickAdapter<PhoneBookBean.PersonListBean,BaseViewHolder> {

    @Override
    protected void convert(final BaseViewHolder helper, PhoneBookBean.PersonListBean item){
        bindPersonItem(helper,item);
    }

    public ListPhoneBookItemAdapter(){
        super(R.layout.listitem_phone_book_item,null);
    }

    protected void bindPersonItem(final BaseViewHolder holder, final PhoneBookBean.PersonListBean item){
        holder.setText(R.id.tv_person_name,item.getUserName())
                .setText(R.id.tv_person_deptname,item.getDeptName());

        ImageView iv_user_icon = holder.getView(R.id.iv_user_icon);
        TextView tv_user_icon = holder.getView(R.id.tv_user_icon);

        // without an avatar the last two characters of the name are shown instead
        String userName = item.getUserName();
        // A name of one character is used whole; a longer one keeps its last two, so "ABCD"
        // becomes "CD".
        if(userName.length()>1){
            userName = userName.substring(userName.length()-2,userName.length());
        }

        // Both views are set on every bind, one shown and one gone, because a recycled row may
        // carry the opposite state from an earlier person.
        if(TextUtils.isEmpty(item.getFilePath())){
            iv_user_icon.setVisibility(View.GONE);
            tv_user_icon.setVisibility(View.VISIBLE);
            tv_user_icon.setText(userName);
        }else{
            iv_user_icon.setVisibility(View.VISIBLE);
            tv_user_icon.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.mine_head);
            options.transform(new jp.wasabeef.glide.transformations.CropCircleTransformation());
            // The avatar address is the getWyUrl() prefix joined directly to the person's file
            // path.
            String imagePath = BaseApplication.getWyUrl()+item.getFilePath();
            Glide.with(holder.itemView.getContext())
                    .load(imagePath)
                    .apply(options)
                    .into(iv_user_icon);
        }

    }
}
