/*
 * Shows the payment methods listed by a content provider as a tappable three-column grid.
 * Construction reads the provider rows into entries, then builds the GridView with a CasherAdapter
 * and a CasherItemClickListener, and calls refresh, which copies entries into the adapter. Callers
 * can then append entries, remove them by name, or set the transaction data that each tap passes
 * to the chosen entry's launch.
 */
package com.dorsaza.cashier;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dorsaza.cashier.pay.AppPayEntry;
import com.dorsaza.cashier.pay.CashPayEntry;
import com.dorsaza.cashier.pay.EmptyPayEntry;
import com.dorsaza.cashier.pay.PayEntry;
import com.dorsaza.cashier.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CasherView extends RelativeLayout {

	CasherAdapter adapter; // 适配器

	private List entries;

	/**
	 * Handed to launch on each tap, so set it through setTranData before the user taps.
	 */
	String tranData = "";

	public CasherView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public CasherView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Pads to at least nine cells, then to a full row of three: 4 entries get 5 blanks, 10 get 2
	 * to reach 12, and 12 get none.
	 */
	final void fillPlaceholders(List out) {
		int total;
		if (out.size() <= 9) {
			total = 9 - out.size();
		} else if (out.size() % 3 != 0) {
			total = 3 - (out.size() % 3);
		} else {
			total = 0;
		}
		for (int i = 0; i < total; i++) {
			out.add(new EmptyPayEntry());
		}
	}

	/**
	 * Pressed cells draw light grey and enabled ones white; the pressed state is added first so it
	 * wins when both apply.
	 */
	final Drawable getbg() {
		StateListDrawable ret = new StateListDrawable();
		ret.addState(new int[] { android.R.attr.state_pressed },
				new ColorDrawable(0xffeeeeee));
		ret.addState(new int[] { android.R.attr.state_enabled }, new ColorDrawable(Color.WHITE));
		return ret;
	}

	/**
	 * Does nothing until initView has created the adapter.
	 */
	public void refresh() {
		if (adapter != null) {
			adapter.replaceEntries(entries);
			adapter.notifyDataSetChanged();
		}
	}

	private void initView() {
		// 获得支付方式列表
		loadPayStyles();

		Log.d("View", "result = " + entries);
		GridView gridView = new GridView(getContext());
		gridView.setColumnWidth(ViewUtils.dip2px(getContext(), 120)); // 设置列表宽
		gridView.setGravity(Gravity.CENTER);
		gridView.setNumColumns(3); // 显示3列数据
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);// 设置拉伸模式
		gridView.setHorizontalSpacing(1);
		gridView.setVerticalSpacing(1);
		gridView.setBackgroundColor(Color.GRAY);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		addView(gridView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		adapter = new CasherAdapter(this);// 初始化适配器
		gridView.setAdapter(adapter);// 绑定适配器到GridView上
		gridView.setOnItemClickListener(new CasherItemClickListener(this));// 绑定事件监听器

		// Copies the entries loaded above into the new adapter; without this the grid starts
		// empty.
		refresh();
	}

	/**
	 * The cursor row named 现金 becomes a CashPayEntry and every other row an AppPayEntry. Both cast
	 * the context to Activity, so the view must sit in an Activity.
	 */
	private void loadPayStyles() {

		if (entries == null) {
			entries = new ArrayList();
		}
		if (entries != null && entries.size() > 0) {
			entries.clear();
		}
		Uri uri = Uri
				.parse("content://com.dorsaza.tss.mastercontrol.paystylelist");
		Cursor cursor = null;
		try {
			ContentResolver cr = getContext().getContentResolver();
			cursor = cr.query(uri, null, null, null, null);
			while (cursor.moveToNext()) {
				String image = cursor.getString(cursor
						.getColumnIndexOrThrow("image"));
				Bitmap icon = ViewUtils.decodeBitmap(image);
				String name = cursor.getString(cursor
						.getColumnIndexOrThrow("name"));
				String appName = cursor.getString(cursor
						.getColumnIndexOrThrow("appName"));
				String transId = cursor.getString(cursor
						.getColumnIndexOrThrow("transId"));
				if ("现金".equals(name)) {
					CashPayEntry entry = new CashPayEntry((Activity) getContext(), icon,
							name, appName, transId);
					entries.add(entry);
				} else {
					AppPayEntry appPayEntry = new AppPayEntry((Activity) getContext(),
							icon, name, appName, transId);
					entries.add(appPayEntry);
				}
				Log.d("View", "name = " + name);
			}
			cursor.close();
		} catch (Exception e) {
			// Any failure in the query or row loop lands here, and the entries already read stay
			// in the list.
			System.err.println("getBaseSysInfo exception:" + e);
			e.printStackTrace();
			if (cursor != null) {
				cursor.close();
			}

		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed for both dimensions, so the height is measured under the same
		// constraint as the width.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);

	}

	public void setTranData(String tranData) {
		this.tranData = tranData;
	}

	/**
	 * Appends the given PayEntry objects after the provider entries and reshows the grid; a null
	 * or empty list changes nothing.
	 */
	public void setWhiteList(List whiteList) {
		if (whiteList != null && whiteList.size() > 0) {
			entries.addAll(whiteList);
			refresh();
		}
	}

	/**
	 * Each non-empty name removes only the first entry whose display name matches. The grid
	 * refreshes only if entries was non-empty to begin with.
	 */
	public void setBlacklist(List blacklist) {
		if (blacklist != null && blacklist.size() > 0) {
			if (entries != null && entries.size() > 0) {
				for (int j = 0; j < blacklist.size(); j++) {
					String blackTitle = (String) blacklist.get(j);
					if (!blackTitle.isEmpty()) {
						for (int i = 0; i < entries.size(); i++) {
							PayEntry entry = (PayEntry) entries.get(i);
							if (blackTitle.equals(entry.getName())) {
								entries.remove(i);
								break;
							}
						}
					}
				}
				refresh();
			}

		}

	}

}
