/*
 * Routes a grid tap to the tapped entry's launch with the view's current transaction data;
 * placeholder cells do nothing.
 */
package com.dorsaza.cashier;

import android.view.View;
import android.widget.AdapterView;

class CasherItemClickListener implements AdapterView.OnItemClickListener {

	final CasherView view;

	CasherItemClickListener(CasherView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		view.adapter.getEntry(position).launch(view.tranData);
	}
}
