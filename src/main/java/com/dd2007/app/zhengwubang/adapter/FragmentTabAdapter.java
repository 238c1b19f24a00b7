/*
 * Supplies a ViewPager with pages from a list of fragments, with tab titles taken from a second
 * list at the same position.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * 配合ViewPager使用的Fragment Adapter
 *
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	/**
	 * getPageTitle reads this list at the page position, so it needs an entry for each fragment;
	 * with fewer titles than fragments it throws IndexOutOfBoundsException.
	 */
	private List<String> titles;

	/**
	 * 构造
	 */
	public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
		super(fm);
		// The lists are stored as given, so later changes the caller makes to them show through
		// getCount and getItem.
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 不调用父类实现，页面不被销毁
	}
}
