package com.lorlavik.lib.ui.stickyheaderlv;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表：每组第一条上方显示组头，当前最上面一组的组头吸在列表顶部
 */
public class StickyListHeadersListView extends ListView {
    private StickyHeaderAdapter stickyAdapter;
    private View stickyHeader;
    private int stickyPosition = -1;
    private SectionAdapter sectionAdapter;

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (sectionAdapter != null) {
            sectionAdapter.release();
            sectionAdapter = null;
        }
        if (adapter instanceof StickyHeaderAdapter) {
            stickyAdapter = (StickyHeaderAdapter) adapter;
            sectionAdapter = new SectionAdapter(stickyAdapter);
            super.setAdapter(sectionAdapter);
        } else {
            stickyAdapter = null;
            super.setAdapter(adapter);
        }
        stickyHeader = null;
        stickyPosition = -1;
    }

    public int getListChildCount() {
        return getChildCount();
    }

    public View getListChildAt(int index) {
        return getChildAt(index);
    }

    private boolean isGroupStart(int position) {
        return position == 0 || stickyAdapter.getHeaderId(position) != stickyAdapter.getHeaderId(position - 1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stickyAdapter == null || getChildCount() == 0) return;
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (first < 0 || first >= stickyAdapter.getCount()) return;
        if (first != stickyPosition || stickyHeader == null) {
            stickyHeader = stickyAdapter.getHeaderView(first, stickyHeader, this);
            stickyPosition = first;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        stickyHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        stickyHeader.layout(0, 0, width, stickyHeader.getMeasuredHeight());
        // 下一组的组头顶上来时把吸顶组头推上去
        int offset = 0;
        if (getChildCount() > 1 && first + 1 < stickyAdapter.getCount() && isGroupStart(first + 1)) {
            int nextTop = getChildAt(1).getTop();
            offset = Math.min(0, nextTop - stickyHeader.getMeasuredHeight());
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        stickyHeader.draw(canvas);
        canvas.restore();
    }

    /**
     * 每组第一条的上方加上组头
     */
    private class SectionAdapter extends BaseAdapter {
        private final StickyHeaderAdapter delegate;
        private final DataSetObserver observer;

        SectionAdapter(StickyHeaderAdapter delegate) {
            this.delegate = delegate;
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    stickyPosition = -1;
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    stickyPosition = -1;
                    notifyDataSetInvalidated();
                }
            };
            delegate.registerDataSetObserver(observer);
        }

        void release() {
            delegate.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return delegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return delegate.getItemId(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return delegate.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout wrapper = new LinearLayout(parent.getContext());
            wrapper.setOrientation(LinearLayout.VERTICAL);
            if (isGroupStart(position)) {
                wrapper.addView(delegate.getHeaderView(position, null, wrapper),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            wrapper.addView(delegate.getView(position, null, wrapper),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return wrapper;
        }
    }
}
