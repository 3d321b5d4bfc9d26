/*
 * Builds a row with a title above a four-column grid of third-level category entries, and the grid
 * does not scroll on its own. Each constructor inflates the layout and binds the views, so the
 * grid exists before any setter runs. Call setTraceId before setRecyclerView, because the trace id
 * is handed to the adapter only when the adapter is created.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CategoryItemAdapter;
import com.draletia.vvic.entity.CategoryEntity;

import java.util.List;

public class CategoryItemView extends LinearLayout {
    private Context context;
    /**
     * Read only when the next adapter is built, so changing it later does not affect an adapter
     * already set.
     */
    private String traceId;

    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.rv_category)
    MeasureRecyclerView mCategoryRv;

    public CategoryItemView(Context context) {
        super(context);
        initView(context);
    }

    public CategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        View.inflate(context, R.layout.category_item_layout, this);
        // Binding has to follow inflation, because the views it looks up are the children just
        // added to this layout.
        ButterKnife.bind(this);

        // Grid that never scrolls on its own; the parent handles scrolling
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mCategoryRv.setLayoutManager(layoutManager);
        // 10dp of spacing, converted to pixels for this screen's density.
        mCategoryRv.addItemDecoration(new decoration.SpaceItemDecoration(DensityUtils.dp2px
                (context, 10.0F)));

    }

    public void setRecyclerView(List<CategoryEntity.Third> list) {
        CategoryItemAdapter adapter = new CategoryItemAdapter(context, list, traceId);
        mCategoryRv.setAdapter(adapter);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
