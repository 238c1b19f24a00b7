/*
 * Supplies the cells of the payment-method grid and keeps drag reordering in step with them. Each
 * cell view comes from the activity's createPageView and is filled in getView. There, real entries
 * get a pressable background plus click, long-press and drag listeners, and placeholder entries
 * get a disabled look and no listeners. The drag listeners move entries within the list, call
 * saveOrder to store the new order in shared preferences, and call animateShift to slide the
 * displaced cells into place.
 */
package com.dorsaza.synthpayplugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.dorsaza.synthpayplugin.payentry.EmptyPayEntry;
import com.dorsaza.synthpayplugin.payentry.ItemPayEntry;
import com.dorsaza.synthpayplugin.payentry.PayEntry;
import com.dorsaza.synthpayplugin.theme.ButtonDrawables;

import java.util.ArrayList;

import org.json.JSONArray;

class PayGridAdapter extends BaseAdapter {
    /**
     * Copied from the constructor's list, so later changes to the caller's list do not reach the
     * grid; the drag listeners edit this list in place.
     */
    public ArrayList entries = new ArrayList();
    final SynthPayPluginActivity activity;

    public PayGridAdapter(SynthPayPluginActivity activity, ArrayList members) {
        this.activity = activity;
        this.entries.addAll(members);
    }

    public int getCount() {
        return entries.size();
    }

    public PayEntry getEntry(int position) {
        return (PayEntry) entries.get(position);
    }

    public Object getItem(int position) {
        return getEntry(position);
    }

    public long getItemId(int position) {
        return position;
    }

    // builds (or reuses) an icon-and-label cell for each entry
    public View getView(int position, View convertView, ViewGroup parent) {
        PayEntry entry = getEntry(position);

        ItemViewHolder holder;
        if (convertView == null) {
            convertView = activity.createPageView();

            holder = new ItemViewHolder(this);
            // These ids must match the ones createPageView gives the icon and the title.
            holder.icon = convertView.findViewById(7340037);
            holder.label = convertView.findViewById(7340038);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

		// Listeners are cleared as well as set, because a recycled cell may still carry those of a
		// real entry.
		if (entry instanceof EmptyPayEntry) {
            convertView.setBackground(ButtonDrawables.createDisabledDrawable(activity));
            holder.icon.setImageBitmap(null);
            holder.label.setText("");
            convertView.setOnDragListener(null);
            convertView.setOnLongClickListener(null);
            convertView.setOnClickListener(null);
        } else {
            convertView.setBackground(ButtonDrawables.createPressableDrawable(activity));
            holder.icon.setImageBitmap(entry.getIcon());
            holder.label.setText(entry.getTitle());
            // New listeners are made on every bind, so after a reorder and notifyDataSetChanged
            // each one captures the cell's current position and entry.
            convertView.setOnDragListener(new DragReorderListener(this, position));
            convertView.setOnLongClickListener(new LongPressDragListener(this, position, entry));
            convertView.setOnClickListener(new PayClickListener(this, entry));
        }
        return convertView;
    }

    /**
     * List index of the entry being dragged: set on long press, then moved along as the drag
     * crosses cells.
     */
    int dragIndex;

    /**
     * Stores appId plus channel of each real entry, in grid order, as a JSON array under
     * trans_sort/casher_sort, the key the activity sorts by on its next start. Placeholders are
     * skipped, and every other entry must be an ItemPayEntry.
     */
    final void saveOrder() {
        JSONArray appIds = new JSONArray();
        for (Object o : entries) {
		if (o instanceof EmptyPayEntry) {
		} else {
                ItemPayEntry itemEntry = (ItemPayEntry) o;
                appIds.put(itemEntry.getAppId() + itemEntry.getChannel());
            }
        }
        SharedPreferences globalPref = activity.getSharedPreferences("trans_sort", Context.MODE_PRIVATE);
        globalPref.edit().putString("casher_sort", appIds.toString()).apply();
    }

    /**
     * Slides each cell between the two indexes in from the slot its entry held before the move.
     * Offsets are multiples of the cell's own width and height on a grid of three columns.
     */
    final void animateShift(int dragIndex, int hoverIndex) {
        final GridView gridView = activity.gridView;
        if (dragIndex == hoverIndex) {
            // 两个元素重合
            return;
        } else if (dragIndex > hoverIndex) {
            // 上移
            for (int index = dragIndex; index > hoverIndex; --index) {
                // 已经显示的第一项
                final int firstVisiblePosition = gridView.getFirstVisiblePosition();

                // Moving up, cells hoverIndex+1 through dragIndex each took the entry from the
                // slot before them. For index 3, the first-column case starts 2 cells right and 1
                // row up, which is slot 2.
                float fromXDelta = 0;
                float toXDelta = 0;
                float fromYDelta = 0;
                float toYDelta = 0;

                // 每一行的第一个元素从上一行的最后一格滑入
                if (index % 3 == 0) {
                    fromXDelta = 2.0f;
                    toXDelta = 0;
                    fromYDelta = -1.0f;
                    toYDelta = 0;
                } else {
                        // 其他元素从左边一格滑入
                    fromXDelta = -1.0f;
                    toXDelta = 0;
                    fromYDelta = 0;
                    toYDelta = 0;
                }

                // RELATIVE_TO_SELF; 自己的宽度，高度
                // RELATIVE_TO_PARENT; 父布局的宽度，高度
                Animation anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, fromXDelta, Animation.RELATIVE_TO_SELF, toXDelta,
                    Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta
                );

                anim.setDuration(300);

                // GridView children cover only the visible items, so the adapter position is
                // offset by the first visible one.
                final View view = gridView.getChildAt(index - firstVisiblePosition);
                view.clearAnimation();
                view.startAnimation(anim);
            }
        } else {
            // 下移
            for (int index = dragIndex; index < hoverIndex; ++index) {
                // 已经显示的第一项
                final int firstVisiblePosition = gridView.getFirstVisiblePosition();

                // Moving down, cells dragIndex through hoverIndex-1 took the entry from the next
                // slot. For index 5, the last-column case starts 2 cells left and 1 row down,
                // which is slot 6.
                float fromXDelta = 0;
                float toXDelta = 0;
                float fromYDelta = 0;
                float toYDelta = 0;

                // 每一行的最后一个元素从下一行的第一格滑入
                if (index % 3 == 2) {
                    fromXDelta = -2.0f;
                    toXDelta = 0;
                    fromYDelta = 1.0f;
                    toYDelta = 0;
                } else {
                    // 其他元素从右边一格滑入
                    fromXDelta = 1.0f;
                    toXDelta = 0;
                    fromYDelta = 0;
                    toYDelta = 0;
                }

                // RELATIVE_TO_SELF; 自己的宽度，高度
                // RELATIVE_TO_PARENT; 父布局的宽度，高度
                Animation anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, fromXDelta, Animation.RELATIVE_TO_SELF, toXDelta,
                    Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta
                );

                anim.setDuration(300);

                final View view = gridView.getChildAt(index - firstVisiblePosition);
                view.clearAnimation();
                view.startAnimation(anim);
            }
        }
    }
}
