/*
 * Shows the picked media in a grid and appends one add cell while there is room. Tapping that cell
 * calls back so the caller can open a picker, and the caller passes the new selection in through
 * setList. Neither setList nor setSelectMax notifies the RecyclerView, so the caller must call a
 * notify method afterwards for the grid to change.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dd2007.app.zhengwubang.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked photos followed by an "add" cell while fewer than selectMax are picked.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private Context context;
    private OnPhotoAddListener listener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public interface OnPhotoAddListener {
        void onAddPicClick();
    }

    public PhotoAdapter(Context context, OnPhotoAddListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the given list itself, not a copy. The list must not be null, because getItemCount
     * reads its size.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three photos give four items, the last being the add cell, and nine
        // photos give nine items with no add cell. With selectMax 0 and no photos the grid is
        // empty.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled, so each branch resets both visibilities and the click listener.
        // Otherwise a former add cell could show a photo and still open the picker.
        if (position == list.size()) {
            holder.ivPhoto.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddPicClick();
                }
            });
        } else {
            holder.tvAdd.setVisibility(View.GONE);
            holder.ivPhoto.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
            LocalMedia media = list.get(position);
            // A compressed copy is shown when its path is set; an empty or null compressed path
            // falls back to the original path.
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            Glide.with(context).load(path).into(holder.ivPhoto);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvAdd = itemView.findViewById(R.id.tv_photo_add);
        }
    }
}
