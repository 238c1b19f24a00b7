/*
 * Shows message types as a grid of toggle cells: each cell shows the type's name in white on one
 * background drawable when the item's select flag is set, or in black on another when it is not.
 * Tapping a cell flips the flag on the data item itself and rebinds that position, so the
 * selection lives in the data list and survives scrolling.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MessageTypeResponse;

public class GridMessageTypeNameAdapter extends BaseQuickAdapter<MessageTypeResponse.DataBean,BaseViewHolder>{

    @Override
    protected void convert(final BaseViewHolder helper, final MessageTypeResponse.DataBean item){
        bindTypeName(helper,item);
    }

    public GridMessageTypeNameAdapter(){
        super(R.layout.griditem_msg_type_name,null);
    }

    protected void bindTypeName(final BaseViewHolder helper, final MessageTypeResponse.DataBean item){
        Context context = helper.itemView.getContext();
        TextView tv_type_name = helper.getView(R.id.tv_type_name);
        tv_type_name.setText(item.getName());

        if(item.isSelect()){
            tv_type_name.setTextColor(context.getResources().getColor(R.color.white));
            tv_type_name.setBackground(context.getResources().getDrawable(R.drawable.shape_solid_color_f36e15_radius4));
        }else{
            tv_type_name.setTextColor(context.getResources().getColor(R.color.black));
            tv_type_name.setBackground(context.getResources().getDrawable(R.drawable.shape_solid_color_f8_radius4));
        }

        // A new listener is set on each bind, replacing the previous one, so a click always acts
        // on the item currently bound to this holder.
        tv_type_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                item.setSelect(!item.isSelect());
                // getAdapterPosition is read at click time rather than at bind time, so it follows
                // the row after other rows are inserted or removed.
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
