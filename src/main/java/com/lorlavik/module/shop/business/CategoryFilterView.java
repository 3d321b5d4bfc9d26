/*
 * Drives a category filter bar. Tapping the bar opens a popup of grouped categories, or, when no
 * data is held, reports an empty click to the listener. The popup is rebuilt on each open from the
 * stored entity list: each group becomes a 40dp title plus a non-scrolling two-column grid, all
 * inside a ScrollView capped at 320dp. Tapping a grid item toggles its selection, clears the other
 * items' isSelect flags, updates the bar label, closes the popup and passes the chosen id, or null
 * after a deselect, to FilterListener. The bar's background and arrow rotation follow whether the
 * popup is open, and the popup's dismiss listener restores them.
 */
package com.lorlavik.module.shop.business;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.CategoryFilterAdapter;
import com.lorlavik.module.shop.entity.ShopInfoCategoryFilterEntity;

import decoration.ItemClickListener;
import app.shop.PopupHelper;
import app.spacing.AlternatingSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterView {

    private Context context;
    private View rootView;
    private View categoryLayout; // 关联popupWindow的父布局
    private ImageView arrowView;
    private TextView categoryText;
    /**
     * Filled by setCategories with clear then addAll, so the caller's list object is not kept; the
     * entity items are shared, and their isSelect flags carry over between opens.
     */
    private List<ShopInfoCategoryFilterEntity> categories = new ArrayList<>();//全部分类 数据
    /**
     * Null means nothing is selected. updateItemSelection sets it from the tapped item's vcid and
     * resets it to null when the selected item is tapped again.
     */
    private String selectedCategoryId; // 用户选中的分类id
    private FilterListener listener; // 接口回调
    /**
     * Non-null from showPopup until dismissPopupWindow clears it. If the window closes some other
     * way, the field keeps the old window, but the isShowing() checks treat it as closed.
     */
    private PopupWindow popupWindow; // 弹出窗口

    /**
     * rootView must contain views with ids tv_category, iv_category and ll_category, because
     * bindViews looks them up and attaches the tap handler during construction.
     */
    public CategoryFilterView(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        bindViews();
    }

    /**
     * Estimates the popup content height in pixels without laying anything out, using the same row
     * sizes as renderCategories: one 40dp title per group plus one 40dp row per two children, with
     * odd counts rounded up. An empty list gives 0.
     */
    private int measureCategoriesHeight(List<ShopInfoCategoryFilterEntity> categories) {
        int result = 0;
        if (EmptyCheckUtils.isListNotEmpty(categories)) {
            for (ShopInfoCategoryFilterEntity parentCategory : categories) {
                // ✅ 每个一级分类标题：40dp
                result += DensityUtils.dp(context, 40);
                // ✅ 子项高度：每两个为一行，每行也是 40dp
                List<ShopInfoCategoryFilterEntity.Item> childList = parentCategory.categoryList;
                if (childList != null && childList.size() > 0) {
                    int rowCount;
                    // Example: 3 children give 3/2+1 = 2 rows, and 4 children give 4/2 = 2 rows.
                    // Two such groups total 2 titles + 4 rows = 6 × 40dp = 240dp, which is under
                    // the 320dp cap in showPopup.
                    if (childList.size() % 2 == 0) {
                        rowCount = childList.size() / 2;
                        result += rowCount * DensityUtils.dp(context, 40);
                    } else {
                        rowCount = childList.size() / 2 + 1;
                        result += rowCount * DensityUtils.dp(context, 40);

                    }
                }
            }
        }
        return result;
    }

    /**
     * Rebuilds the popup body from scratch; removeAllViews comes first so that a reopen does not
     * stack duplicate groups. A group with no children gets only its title. Each click listener
     * captures its own group list and adapter, which updateItemSelection uses to tell the tapped
     * group from the rest.
     */
    private void renderCategories(LinearLayout container, List<ShopInfoCategoryFilterEntity> categories) {
        container.removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(categories)) {
            for (ShopInfoCategoryFilterEntity category : categories) {
                TextView titleText = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp(context, 40));
                //使用dp单位设置字体大小
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                titleText.setLayoutParams(params);
                titleText.setTextColor(Color.parseColor("#9C9C9C"));
                titleText.setText(category.parentName);
                titleText.setGravity(Gravity.CENTER_VERTICAL);
                titleText.setPadding(DensityUtils.dp(context, 16), 0, 0, 0);
                container.addView(titleText);
                final List<ShopInfoCategoryFilterEntity.Item> categoryList = category.categoryList;
                if (EmptyCheckUtils.isListNotEmpty(categoryList)) {
                    RecyclerView recyclerView = new MeasureRecyclerView(context);
                    final CategoryFilterAdapter adapter = new CategoryFilterAdapter(context, categoryList);
                    // Vertical scrolling is turned off for each grid so that the outer ScrollView
                    // handles all scrolling of the popup.
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    recyclerView.addItemDecoration(new AlternatingSpacingDecoration(DensityUtils.dp(context, 16), 0, DensityUtils.dp(context, 6), 0));
                    recyclerView.setAdapter(adapter);
                    container.addView(recyclerView);
                    adapter.setOnItemClickListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            updateItemSelection(categoryList, position, adapter, container);// 处理选中/取消逻辑
                            dismissPopupWindow();
                            // selectedCategoryId was already updated in updateItemSelection, so
                            // the listener receives the new value; a tap on the item that was
                            // already selected delivers null.
                            if (listener != null) {
                                listener.onCategorySelected(selectedCategoryId);// 回调外部接口
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Keeps a single selection across all groups. In the tapped group, the clicked item flips its
     * flag and every other item is cleared; then every other grid in the container has all its
     * items cleared. Deselecting resets the label to the default category string and the id to
     * null, while selecting sets both from the item.
     */
    private void updateItemSelection(List<ShopInfoCategoryFilterEntity.Item> categoryList, int position, CategoryFilterAdapter currentAdapter, LinearLayout jsRootLayout) {
        // 更新当前项的选中状态
        for (int i = 0; i < categoryList.size(); i++) {
            ShopInfoCategoryFilterEntity.Item item = categoryList.get(i);
            if (i == position) {
                if (item.isSelect) {
                    item.isSelect = false;
                    selectedCategoryId = null;
                    categoryText.setText(context.getString(R.string.m_shop_goods_category));
                } else {
                    item.isSelect = true;
                    selectedCategoryId = item.vcid;
                    categoryText.setText(item.name);
                }
            } else {
                item.isSelect = false;
            }
        }

        // 取消其他分组中的所有选中项
        int childCount = jsRootLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = jsRootLayout.getChildAt(i);
            // The instanceof check skips the group title TextViews that sit between the grids.
            // Comparing against currentAdapter keeps the selection just set from being cleared.
            if (view instanceof MeasureRecyclerView) {
                RecyclerView rv = (RecyclerView) view;
                CategoryFilterAdapter adapter = (CategoryFilterAdapter) rv.getAdapter();
                if (adapter != null && adapter != currentAdapter) {
                    List<ShopInfoCategoryFilterEntity.Item> otherList = adapter.getItems();
                    for (ShopInfoCategoryFilterEntity.Item item : otherList) {
                        item.isSelect = false;
                    }
                }
            }
        }
    }


    /**
     * dismiss() fires the listener set in showPopup, which restores the bar's background and
     * arrow. Clearing the field lets the next showPopup create a fresh window.
     */
    private void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        categoryText = rootView.findViewById(R.id.tv_category);
        arrowView = rootView.findViewById(R.id.iv_category);
        categoryLayout = rootView.findViewById(R.id.ll_category);
        categoryLayout.setOnClickListener(v -> onCategoryClick(v));
    }

    @SensorsDataInstrumented
    private void onCategoryClick(View v) {
        if (EmptyCheckUtils.isListNotEmpty(categories)) {
            showPopup();
        } else {
            if (listener != null) {
                listener.onEmptyClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 展示 popup
     */
    private void showPopup() {
        // The open-state styling is applied before the already-showing check, so a repeat call
        // while the popup is open only reapplies it and returns.
        categoryLayout.setBackgroundResource(R.drawable.lib_base_re_f5f5f5_top_2dp);
        arrowView.setRotation(180);
        // 如果已经弹出，不重复弹出
        if (popupWindow != null && popupWindow.isShowing()) return;

        // 加载弹窗布局
        View popupView = View.inflate(context, R.layout.m_shop_category_pop_layout, null);

        // 获取布局中子组件
        ScrollView scrollView = popupView.findViewById(R.id.sv);
        LinearLayout container = popupView.findViewById(R.id.ll_container);
        View view_transparent = popupView.findViewById(R.id.view_transparent);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        //scrollview 最高320dp，默认高度自适应wrap_content
        int categoriesHeight = measureCategoriesHeight(categories);
        // Example: 240dp of content stays WRAP_CONTENT, while 360dp (three groups of four
        // children: 3 titles + 6 rows) is clamped to 320dp and scrolls.
        if (categoriesHeight < DensityUtils.dp(context, 320)) {
            linearLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            linearLayoutParams.height = DensityUtils.dp(context, 320);
        }
        scrollView.setLayoutParams(linearLayoutParams);
        //动态生成 分类列表
        renderCategories(container, categories);

        // popup 以分类布局为锚点
        PopupHelper.PopupPosition position = new PopupHelper.PopupPosition();
        // The popup is anchored to the category bar with no vertical offset and spans full width
        // and height, so its transparent area serves as the close target.
        position.anchor = categoryLayout;
        position.atLocation = false;
        position.yOffset = 0;

        // 显示 popup
        popupWindow = PopupHelper.showPopup(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, position, -1);
        view_transparent.setOnClickListener(new View.OnClickListener() {//点击透明区域关闭弹窗
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Registered on every new window, so the closed-state background and arrow come back
        // whichever path dismisses it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                categoryLayout.setBackgroundResource(R.drawable.lib_base_filter_bg_re_fefefe_2dp);
                arrowView.setRotation(0);
            }
        });
    }

    /**
     * 设置分类数据（外部调用）
     */
    public void setCategories(List<ShopInfoCategoryFilterEntity> categories) {
        // Copies the list, then opens the popup at once, even when the list is empty, in which
        // case the popup has no groups. The argument must not be null, because addAll rejects
        // null.
        this.categories.clear();
        this.categories.addAll(categories);
        //设置数据后直接展示 popup
        showPopup();
    }

    /**
     * 设置回调监听
     */
    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * onCategorySelected receives the newly selected id, or null after a deselect. onEmptyClick
     * fires when the bar is tapped while no categories are held.
     */
    public interface FilterListener {
        void onCategorySelected(String categoryId);

        void onEmptyClick();
    }


}
