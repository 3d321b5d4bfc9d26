package com.lorlavik.lib.ui.stickyheaderlv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 分组列表的适配器：相邻且 getHeaderId 相同的条目属于同一组，组头由 getHeaderView 给出
 */
public interface StickyHeaderAdapter extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
