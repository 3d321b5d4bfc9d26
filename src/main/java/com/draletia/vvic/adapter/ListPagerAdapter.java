/*
 * Shows a fixed list of prebuilt views as ViewPager pages. Each view is returned as its own page
 * key, so isViewFromObject is a reference check.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ListPagerAdapter extends PagerAdapter {
	private List<View> views;
	/**
	 * The page count is read once in the constructor, so adding or removing views in the list
	 * later does not change getCount.
	 */
	private int count ;
	public ListPagerAdapter( List<View> views){
		this.views = views;
		this.count = views.size();

	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = views.get(position);
		ViewParent parent = v.getParent();
		// A view can have only one parent, so it is detached from any earlier parent before it is
		// added to the container.
		if (parent != null) {
			ViewGroup group = (ViewGroup) parent;
			group.removeView(v);
		}
		container.addView(v);
		return v;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
	
	@Override
	public int getCount() {
		return count;
	}
	
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

}
