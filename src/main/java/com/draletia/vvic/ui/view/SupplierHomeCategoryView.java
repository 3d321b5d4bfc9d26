/*
 * Vertical column of category items built from a list. setCategoryList replaces all children with
 * one TextView per category, tagged with its index, and marks the first as selected. A click marks
 * the clicked item selected, clears the others and passes that category to the listener. Selection
 * is shown only through the view's selected state, which drives both the icon drawable and the
 * text color selector.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.DistributeGoodsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商home页面分类
 */
public class SupplierHomeCategoryView extends LinearLayout {
    /**
     * Holds the list last given to setCategoryList by reference; the indexes in child tags point
     * into it.
     */
    private List<DistributeGoodsEntity.Category> categories = new ArrayList<>();    // 分类列表
    private CategorySelectListener listener;    // 分类选中监听
    public SupplierHomeCategoryView(Context context) {
        this(context, null);
    }

    public SupplierHomeCategoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplierHomeCategoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * 创建分类item
     */
    private TextView createCategoryView(DistributeGoodsEntity.Category category) {
        Drawable mDrawablePre = getResources().getDrawable(R.drawable.supplier_home_category_item_pre);
        Drawable mDrawableNor = getResources().getDrawable(R.drawable.supplier_home_category_item_nor);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A state list uses the first entry that matches, so the selected drawable is added first
        // and shows while the item is selected, the unselected one otherwise.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, mDrawablePre);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, mDrawableNor);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , DensityUtils.dp2px(getContext(), 64));
        TextView tv = new TextView(getContext());
        tv.setTextColor(getResources().getColorStateList(R.color.lib_base_color_333300_6c6c6c_selector));
        tv.setCompoundDrawablesWithIntrinsicBounds(stateListDrawable, null, null, null);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(12);
        tv.setPadding(0, 0, DensityUtils.dp2px(getContext(), 4), 0);
        if (!TextUtils.isEmpty(category.categoryName)) {    // 对分类名进行换行处理
            String displayName = category.categoryName;
            // Names of up to 3 characters take one line; exactly 4 are split 2 + 2, so ABCD shows
            // as AB over CD; longer names get two lines and wrap where the TextView breaks them.
            // An empty or null name leaves the item without text.
            if (category.categoryName.length() <= 3) {
                tv.setLines(1);
            } else if (category.categoryName.length() == 4) {
                StringBuffer buffer = new StringBuffer(category.categoryName);
                buffer.insert(2, "\n");
                tv.setLines(2);
                // The split name is only shown on the item. The category keeps its original name,
                // so the listener receives it without the line break.
                displayName = buffer.toString();
            } else {
                tv.setLines(2);
            }
            tv.setText(displayName);
        }
        tv.setLayoutParams(layoutParams);
        return tv;
    }

    /**
     * 设置选中某个分类item
     */
    private void setSelectItemView(int index) {
        // Each child must carry an Integer tag as set by setCategoryList; a child without a tag
        // fails when its tag is unboxed.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int adaptIndex = (int) childView.getTag();
            childView.setSelected(adaptIndex == index);
        }
    }

    /**
     * 分类选中监听回调
     */
    private void setSelectListener(int index) {
        // No callback without a listener, and an index past the end of the list is ignored.
        if (listener == null) return;
        if (index < categories.size()) {
            listener.onCategorySelected(categories.get(index));
        }
    }

    /**
     * 是否有分类数据
     */
    public boolean hasCategories() {
        return EmptyCheckUtils.isListNotEmpty(categories);
    }

    /**
     * 设置分类数据列表
     */
    public void setCategoryList(List<DistributeGoodsEntity.Category> categoryList) {
        this.categories = categoryList;
        // Old items are removed before the new ones are built, so repeated calls never stack
        // items.
        removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(categoryList)) {
            for (int i = 0; i < categoryList.size(); i++) {
                DistributeGoodsEntity.Category category = categoryList.get(i);
                View categoryView = createCategoryView(category);
                // The tag ties the view to its list position for click handling and for
                // setSelectItemView.
                categoryView.setTag(i);
                categoryView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (int) v.getTag();
                        setSelectItemView(index);
                        setSelectListener(index);
                    }
                });
                // Inserted at i, which equals the current child count, so items appear in list
                // order.
                addView(categoryView, i);
            }
            // Only the view state changes here; the listener is not called for this initial
            // selection.
            setSelectItemView(0);
        }
    }

    /**
     * 设置分类选中监听
     */
    public void setOnCategorySelectListener(CategorySelectListener listener) {
        this.listener = listener;
    }

    public interface CategorySelectListener {
        /**
         * 分类选中回调
         */
        void onCategorySelected(DistributeGoodsEntity.Category category);
    }
}
