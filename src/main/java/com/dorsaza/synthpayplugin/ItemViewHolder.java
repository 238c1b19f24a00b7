/*
 * Holds an icon view and a label view for one grid item, plus a reference to its PayGridAdapter.
 */
package com.dorsaza.synthpayplugin;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    ImageView icon;
    TextView label;

    final PayGridAdapter owner;

    ItemViewHolder(PayGridAdapter adapter) {
        this.owner = adapter;
    }
}
