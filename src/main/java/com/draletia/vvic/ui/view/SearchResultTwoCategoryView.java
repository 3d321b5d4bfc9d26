/*
 * A vertical layout that shows a second-level category name above a two-column grid of third-level
 * category tags. The grid does not scroll. init inflates the layout into this view and sets up the
 * grid once. Each call to setCategoryThirdData then installs a new MarketTagAdapter, and
 * setCategoryTwo fills in the header and moves it with a top margin. getAdapter returns the
 * adapter installed last, or null before any data has been set.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MarketTagAdapter;
import com.draletia.vvic.entity.CategoryEntity;

import java.util.List;

import decoration.SidesSpacingItemDecoration;

public class SearchResultTwoCategoryView extends LinearLayout {

    private Context context;
    TextView categoryTwoTv;
    MeasureRecyclerView categoryThreeRv;
    LinearLayout categoryTwoLayout;
    private MarketTagAdapter categoryAdapter;

    public SearchResultTwoCategoryView(Context context) {
        this(context, null);
    }

    public SearchResultTwoCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.m_physical_search_result_two_category_layout,this,true);
        categoryTwoTv = findViewById(R.id.tv_category_two);
        categoryThreeRv = findViewById(R.id.rv_category_three);
        categoryTwoLayout = findViewById(R.id.ll_category_two);
        // Vertical scrolling is turned off, so this grid never scrolls its own content.
        GridLayoutManager manager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        categoryThreeRv.setLayoutManager(manager);
        // A change duration of zero makes item updates redraw at once, without the default change
        // animation.
        categoryThreeRv.getItemAnimator().setChangeDuration(0);
        // Both spacing values are given in dp (4 and 8) and converted to pixels for the current
        // screen density.
        categoryThreeRv.addItemDecoration(new SidesSpacingItemDecoration(DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 8)));
    }

    /**
     * @param data 三级类目
     * @param listener 三级类目点击事件
     */
    public void setCategoryThirdData(List<CategoryEntity.Third> data, MarketTagAdapter.OnMarketClickListener listener){
        // Each call builds a fresh adapter, so the previous adapter and its listener are dropped.
        categoryAdapter = new MarketTagAdapter(context,data);
        categoryAdapter.setOnMarketClickListener(listener);
        categoryThreeRv.setAdapter(categoryAdapter);
    }

    /**
     * @param name 二级类目名称
     * @param isShow 是否显示二级类目名称
     */
    public void setCategoryTwo(String name, boolean isShow){
        // A null or empty name shows as blank text.
        categoryTwoTv.setText(TextUtils.isEmpty(name) ? "" : name);
        // The cast requires the header's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) categoryTwoLayout.getLayoutParams();
        // The header is never hidden. When isShow is false it is pulled up by 8dp through a
        // negative top margin; when true the margin is reset to 0.
        layoutParams.topMargin = isShow ? 0 : -DensityUtils.dp2px(context,8);
        // Setting the params again is what makes the new margin take effect in layout.
        categoryTwoLayout.setLayoutParams(layoutParams);
    }

    public MarketTagAdapter getAdapter(){
        return categoryAdapter;
    }
}
