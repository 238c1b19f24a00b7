/*
 * Supplies one icon-and-label view per GuidePermsBean. getView inflates item_guide_perms only when
 * no recycled view is offered. It caches the two child views in a ViewHolder stored as the view's
 * tag, so recycled rows skip findViewById.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.GuidePermsBean;

import java.util.List;

public class GuidePermsAdapter extends BaseAdapter {

    private List<GuidePermsBean> perms;
    private Context context;

    public GuidePermsAdapter(List<GuidePermsBean> perms, Context context) {
        this.perms = perms;
        this.context = context;
    }

    @Override
    public int getCount() {

        // A null list counts as zero items, so the host shows nothing.
        return perms == null ? 0 : perms.size();
    }

    @Override
    public Object getItem(int position) {
        return perms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the beans carry no id of their own.
        return position;
    }

    private static class ViewHolder {
        private ImageView icon;
        private TextView title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_guide_perms, null);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.img_perms);
            holder.title = convertView.findViewById(R.id.tv_perms);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.icon.setImageResource(perms.get(position).getImg());
        holder.title.setText(perms.get(position).getName());
        return convertView;
    }
}
