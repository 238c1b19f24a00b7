/*
 * Lists text options in a dialog, with a filled circle on the row whose adapter position equals
 * the position given to the constructor and an empty circle on every other row.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.R;

public class StarRatingListDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no row, and this class never changes the value after construction, so the marked
     * row stays fixed.
     */
    private int selectedPosition = -1;//默认不选中

    public StarRatingListDialogAdapter(int pPosition) {
        super(R.layout.dialog_list_select_text);
        selectedPosition = pPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindText(helper,item);
    }

    protected void bindText(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img);
        // The comparison uses the holder's adapter position, which includes any header rows added
        // to this adapter.
        if (selectedPosition == helper.getAdapterPosition())
            imageView.setImageResource(R.mipmap.ic_circle_select);
        else
            imageView.setImageResource(R.mipmap.ic_circle_noselect);

        helper.setText(R.id.tv_text, item);
    }
}
