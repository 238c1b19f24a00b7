/*
 * Builds a bottom-aligned list dialog for picking one text item, with a title bar and a close
 * icon. The nested Builder collects title, items, a rating value and a choice listener, and create
 * wires them into a fresh dialog without showing it. The rating is handed to the list adapter, and
 * a tap reports the item and its position to the listener. The context must be an Activity,
 * because create reads the display width through it.
 */
package com.dd2007.app.zhengwubang.view.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.StarRatingListDialogAdapter;

import java.util.List;

public class StarRatingDialog extends Dialog {

    public StarRatingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private OnItemChooseListener listener;
        private String title;
        private List<String> items;
        /**
         * Defaults to 0 when setRating is never called; it is only passed to the list adapter.
         */
        private int rating;

        public Builder(Context context, String title) {
            this.context = context;
            this.title = title;
        }

        public Builder setOnItemChooseListener(OnItemChooseListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public Builder setRating(int rating) {
            this.rating = rating;
            return this;
        }


        /**
         * Each call builds a new dialog from the builder's current values; the caller still has to
         * call show.
         */
        public StarRatingDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 加载布局文件
            final StarRatingDialog dialog = new StarRatingDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.star_rating_list_dailog, null);
            // The views are looked up on the dialog after this call, since findViewById can only
            // find them once the layout is in the dialog.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView ivReturn = dialog.findViewById(R.id.iv_return);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
            tvTitle.setText(title);
            ivReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            StarRatingListDialogAdapter dialogAdapter = new StarRatingListDialogAdapter(rating);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(dialogAdapter);
            // Null or empty items leave the list empty, yet the dialog can still be closed with
            // the return icon.
            dialogAdapter.setNewData(items);
            dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Without a listener, taps do nothing and the dialog stays open.
                    if (listener != null) {
                        String selectedItem = (String) adapter.getData().get(position);
                        listener.onItemChoose(selectedItem, position);
                        dialog.dismiss();
                    }
                }
            });

            Window dialogWindow = dialog.getWindow();
            Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);

            // Setting the width to the full display width, with bottom gravity, makes the dialog
            // span the screen edge to edge along the bottom, e.g. 1080 px on a 1080 px wide
            // display.
            lp.width = display.getWidth();
            dialogWindow.setAttributes(lp);

            return dialog;
        }
    }

    /**
     * Receives the chosen text and its index in the list given to setItems.
     */
    public interface OnItemChooseListener {
        void onItemChoose(String item, int position);
    }
}
