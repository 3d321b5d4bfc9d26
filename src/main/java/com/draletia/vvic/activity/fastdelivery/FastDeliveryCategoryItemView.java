/*
 * Shows a titled, non-scrolling four-column grid of third-level categories. Every constructor runs
 * init, which inflates the layout into this view, binds the fields, and sets up the grid with 10dp
 * spacing. setRecyclerView then supplies the items and setTitle the heading.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CategoryEntity;
import decoration.SpaceItemDecoration;

import java.util.List;

/**
 * 快速发货分类view
 */
public class FastDeliveryCategoryItemView extends LinearLayout {
    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.rv_category)
    MeasureRecyclerView mCategoryRv;
    private Context context;

    public FastDeliveryCategoryItemView(Context context) {
        super(context);
        init(context);
    }

    public FastDeliveryCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FastDeliveryCategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.category_item_layout, this);
        ButterKnife.bind(this);
        // Vertical scrolling is switched off, so the grid never scrolls within itself.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mCategoryRv.setLayoutManager(layoutManager);
        mCategoryRv.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(context, 10f)));
    }

    /**
     * Creates a new adapter on each call, replacing any earlier items; the adapter keeps the given
     * list itself rather than a copy.
     */
    public void setRecyclerView(List<CategoryEntity.Third> items) {
        FastDeliveryCategoryItemAdapter adapter = new FastDeliveryCategoryItemAdapter(context, items);
        mCategoryRv.setAdapter(adapter);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }
}
