/*
 * Fills each row of the item_choose_files list layout from a ChooseFileItem: its name, a line with
 * date and size, a thumbnail and a selection mark. convert casts each item and hands it to
 * bindItem. For type 1 bindItem loads a picture from the item's url, and for type 0 it picks an
 * icon from the mime type. Both go through Glide with caching turned off.
 */
package com.dd2007.app.zhengwubang.tools.ChooseFiles;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.R;

public class ChooseFileAdapter extends BaseQuickAdapter {

    /**
     * Used for date and size formatting, colour lookup and every Glide request, so it must stay
     * valid while rows are bound.
     */
    private Context context;

    /**
     * 图片加载配置
     */
    private RequestOptions requestOptions;

    /**
     * Instantiates a new choose file adapter.
     *
     * @param context the context
     */
    public ChooseFileAdapter(Context context) {
        super(R.layout.item_choose_files, null);
        this.context = context;
        requestOptions = new RequestOptions();

        // With memory and disk caches off, each bind loads the picture from its source again
        // instead of reusing a cached copy.
        requestOptions.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }



    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Throws ClassCastException if the list holds anything other than a ChooseFileItem.
        bindItem(helper, (ChooseFileItem)item);
    }

    /**
     * Bind item.
     *
     * @param helper the helper
     * @param item   the item
     */
    protected void bindItem(BaseViewHolder helper, ChooseFileItem item) {

        int type = item.getType();
        helper.setText(R.id.tv_choose_files_name, item.getTitle());
        // Shows the date with its year, then two spaces, then a readable size; 2048 bytes comes
        // out near 2 kB, with units and rounding set by the platform formatter.
        helper.setText(R.id.tv_choose_files_desc,DateUtils.formatDateTime(context,item.getDate(),DateUtils.FORMAT_SHOW_YEAR) + "  " + formatSize(String.valueOf(item.getSize())));

        // A type other than 0 or 1 sets neither background nor image, so a recycled row keeps
        // whatever it showed before.
        if (type == 1) {
            // 设置图片背景
            helper.getView(R.id.img_choose_files).setBackgroundColor(context.getResources().getColor(R.color.dividerLine_color));
            Glide.with(context).load(item.getImageUrl()).apply(requestOptions).into((ImageView) helper.getView(R.id.img_choose_files));
        }else if (type == 0){
            // 清空背景图片
            helper.getView(R.id.img_choose_files).setBackground(null);

            // For type 0 the mime type has to be non-null, since equals is called on it.
            String mimeType = item.getMimeType();

            // Kept when no branch below matches, for example for text/plain.
            int imgId = R.mipmap.ic_choose_file_doc;

            if (mimeType.equals("application/msword")
                    || mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                imgId = R.mipmap.icon_doc;

            }else if (mimeType.equals("application/vnd.ms-excel")
                    || mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                imgId = R.mipmap.icon_xls;

            }else if (mimeType.equals("application/pdf")) {
                imgId = R.mipmap.icon_pdf;

            }else if (mimeType.equals("application/vnd.ms-powerpoint")
                    || mimeType.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                imgId = R.mipmap.icon_ppt;
            }

            Glide.with(context).load(imgId).apply(requestOptions).into((ImageView) helper.getView(R.id.img_choose_files));
        }

        // 是否选中
        ImageView imgView = helper.getView(R.id.img_choose);

        imgView.setImageResource(item.isSelected() ? R.mipmap.ic_choose_btn_pressed : R.mipmap.ic_choose_btn_normal);

    }

    public String formatSize(String bytes) {
        // Long.valueOf throws NumberFormatException on non-numeric text; from bindItem the string
        // always comes from a long, so it parses.
        return Formatter.formatFileSize(context, Long.valueOf(bytes));
    }
}
