/*
 * Feeds a three-column grid of payment methods. replaceEntries copies the caller's list into the
 * adapter's own list, pads it with blank placeholder entries through CasherView.fillPlaceholders,
 * and tells the grid to redraw. getView builds each cell in code, keeps its icon and label in a
 * CasherViewHolder stored as the view tag, and fills them from the entry at that position.
 */
package com.dorsaza.cashier;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsaza.cashier.pay.PayEntry;
import com.dorsaza.cashier.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

// grid adapter for the pay entries
class CasherAdapter extends BaseAdapter {

	final CasherView view;
	/**
	 * Adapter-owned copy; padding is added here only, so the view's own list never holds
	 * placeholders.
	 */
	private List entries = new ArrayList();

	CasherAdapter(CasherView view) {
		this.view = view;
	}

	/**
	 * Clears before copying, so a second call replaces rather than appends; the padding makes the
	 * count at least nine and a multiple of three.
	 */
	void replaceEntries(List newEntries) {
		entries.clear();
		entries.addAll(newEntries);
		view.fillPlaceholders(entries);
		notifyDataSetChanged();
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

	/**
	 * The position doubles as the id, so an id follows the slot, not the entry, across reorders.
	 */
	public long getItemId(int position) {
		return position;
	}

	// builds (or reuses) an icon-and-label cell for each entry
	public View getView(int position, View convertView, ViewGroup parent) {
		PayEntry entry = getEntry(position);

		CasherViewHolder holder;
		// A new cell is a 120 dp square box holding a 45 dp icon above a 13 dp label; reused cells
		// skip this and are only rebound below.
		if (convertView == null) {
			holder = new CasherViewHolder(this);
			LinearLayout cell = new LinearLayout(view.getContext());
			convertView = cell;
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER);
			cell.setBackground(view.getbg());

			LinearLayout innerBox = new LinearLayout(view.getContext());
			innerBox.setOrientation(LinearLayout.VERTICAL);
			innerBox.setGravity(Gravity.CENTER);

			holder.icon = new ImageView(view.getContext());
			holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
			LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(
					ViewUtils.dip2px(view.getContext(), 45),
					ViewUtils.dip2px(view.getContext(), 45));
			innerBox.addView(holder.icon, imageLp);

			holder.label = new TextView(view.getContext());
			holder.label.setTextColor(0xFF333333);
			int textSize = 13; // dp
			holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
			holder.label.setIncludeFontPadding(false);
			LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			textLp.setMargins(0, ViewUtils.dip2px(view.getContext(), 6), 0, 0);
			innerBox.addView(holder.label, textLp);

			cell.addView(innerBox, new LinearLayout.LayoutParams(ViewUtils.dip2px(
					view.getContext(), 120), ViewUtils.dip2px(view.getContext(), 120)));
			convertView.setTag(holder);

		} else {
			holder = (CasherViewHolder) convertView.getTag();
		}
		holder.icon.setImageBitmap(entry.getIcon());
		holder.label.setText(entry.getName());
		return convertView;
	}
}
