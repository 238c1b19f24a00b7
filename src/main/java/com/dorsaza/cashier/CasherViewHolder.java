/*
 * Keeps the icon and label views of one grid cell so that reused cells skip rebuilding them.
 */
package com.dorsaza.cashier;

import android.widget.ImageView;
import android.widget.TextView;

class CasherViewHolder {
	final CasherAdapter adapter;
	ImageView icon;
	TextView label;

	CasherViewHolder(CasherAdapter adapter) {
		this.adapter = adapter;
	}
}
