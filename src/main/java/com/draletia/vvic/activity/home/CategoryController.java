/*
 * Keeps the home category navigation: two horizontal bars (recyclerTwo and recyclerThree) show the
 * same navigationList, and a dialog lists categories and styles. Both bar adapters ask this class
 * whether an item equals selectedStyle to decide highlighting. A pick in either bar updates
 * selectedStyle, refreshes both bars and then notifies the listener. A pick in the dialog only
 * notifies the listener. setData replaces all three lists in place and redraws both bars.
 */
package com.draletia.vvic.activity.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.entity.HomeMainInfoEntity;
import com.draletia.vvic.fragment.HomeFragment2;

import java.util.ArrayList;
import java.util.List;

public class CategoryController {
    /**
     * One list instance is shared by both adapters, so it is cleared and refilled, never
     * reassigned.
     */
    public final List<HomeEntity.CategoryStyle> navigationList = new ArrayList<>();
    /**
     * Compared with equals, so the CategoryStyle equality decides what counts as selected.
     */
    public HomeEntity.CategoryStyle selectedStyle;
    private final Context context;
    private HomeFragment2 fragment;
    private MultiStyleCategoryAdapter navigationAdapter;
    private MultiStyleCategoryAdapter categoryAdapter;
    private OnCategorySelectListener listener;

    /**
     * 分类弹窗中的分类和风格列表
     */
    private final List<HomeEntity.CategoryStyle> categoryList = new ArrayList<>();
    private final List<HomeEntity.CategoryStyle> styleList = new ArrayList<>();

    public CategoryController(Context context, HomeFragment2 fragment) {
        this.context = context;
        this.fragment = fragment;
        initNavigation();
        initCategoryBar();
    }

    private void initNavigation() {
        navigationAdapter = new MultiStyleCategoryAdapter(context, navigationList, false);
        fragment.binding.recyclerTwo.setAdapter(navigationAdapter);
        navigationAdapter.setSelectListener(this::onNavigationSelected);
    }

    private void initCategoryBar() {
        // The same navigationList as the first bar; only the boolean flag differs.
        categoryAdapter = new MultiStyleCategoryAdapter(context, navigationList, true);
        fragment.binding.recyclerThree.setAdapter(categoryAdapter);
        categoryAdapter.setSelectListener(this::onCategorySelected);

        // Both adapters must exist before these checkers are set, which is why initNavigation runs
        // before initCategoryBar.
        navigationAdapter.setSelectionChecker(this::isNavigationSelected);
        categoryAdapter.setSelectionChecker(this::isCategorySelected);
        fragment.binding.iconSeven.setOnClickListener(this::onTopExpandClick);
        fragment.binding.iconTwo.setOnClickListener(this::onBottomExpandClick);
    }

    private void onNavigationSelected(HomeEntity.CategoryStyle style) {
        // The selection is stored and both bars are redrawn before the listener runs, so the
        // listener sees the new state.
        setSelectedStyle(style);
        if (listener != null) {
            listener.onSelected(style);
        }
    }

    private void onCategorySelected(HomeEntity.CategoryStyle style) {
        setSelectedStyle(style);
        if (listener != null) {
            listener.onSelected(style);
        }
    }

    private boolean isNavigationSelected(HomeEntity.CategoryStyle style) {
        return style.equals(selectedStyle);
    }

    private boolean isCategorySelected(HomeEntity.CategoryStyle style) {
        return style.equals(selectedStyle);
    }

    @SensorsDataInstrumented
    private void onTopExpandClick(View v) {
        showCategoryDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBottomExpandClick(View v) {
        showCategoryDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 导航条滚动到该分类
     */
    public void scrollToCategory(HomeEntity.CategoryStyle style) {
        if (style == null) {
            return;
        }
        // A style not in the list gives -1, which is clamped to 0 and scrolls to the first item.
        // The offset places the item just under half the bar's width from the start: a 900 px bar
        // gives 450 - 100 = 350 px.
        int index = navigationList.indexOf(style);
        int scrollIndex = Math.max(index, 0);
        RecyclerView.LayoutManager layoutManager = fragment.binding.recyclerTwo.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int scrollOffset = fragment.binding.recyclerTwo.getMeasuredWidth() / 2 - fragment.binding.recyclerTwo.getMeasuredWidth() / 9;
            linearLayoutManager.scrollToPositionWithOffset(scrollIndex, scrollOffset);
        }
        layoutManager = fragment.binding.recyclerThree.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int scrollOffset = fragment.binding.recyclerThree.getMeasuredWidth() / 2 - fragment.binding.recyclerThree.getMeasuredWidth() / 9;
            linearLayoutManager.scrollToPositionWithOffset(scrollIndex, scrollOffset);
        }
    }

    public void setSelectedStyle(HomeEntity.CategoryStyle style) {
        // A null style or one equal to the current selection is ignored, so no redraw happens; the
        // callers still notify the listener.
        if (style == null || style.equals(selectedStyle))
            return;
        this.selectedStyle = style;
        navigationAdapter.notifyDataSetChanged();
        categoryAdapter.notifyDataSetChanged();
    }

    public void setData(HomeMainInfoEntity.PickData pickData){
        // All lists are cleared even when pickData is null, leaving both bars empty.
        navigationList.clear();
        categoryList.clear();
        styleList.clear();

        if (pickData != null) {
            if (EmptyCheckUtils.isListNotEmpty(pickData.navigationList)) {
                navigationList.addAll(pickData.navigationList);
            }
            if (pickData.category != null) {
                if (EmptyCheckUtils.isListNotEmpty(pickData.category.categoryList)) {
                    categoryList.addAll(pickData.category.categoryList);
                }
                if (EmptyCheckUtils.isListNotEmpty(pickData.category.styleList)) {
                    styleList.addAll(pickData.category.styleList);
                }
            }
        }
        navigationAdapter.notifyDataSetChanged();
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * 弹出分类的选择框
     */
    public void showCategoryDialog() {
        // A new dialog is built on every call from the current category and style lists.
        CategoryDialog dialog = new CategoryDialog(context, categoryList, styleList);
        dialog.setItemSelectListener(this::onDialogStyleSelected);
        dialog.show();
    }

    /**
     * This does not change selectedStyle or redraw the bars; it only forwards the pick.
     */
    private void onDialogStyleSelected(HomeEntity.CategoryStyle style) {
        if (listener != null) {
            listener.onSelected(style);
        }
    }

    public void setSelectListener(OnCategorySelectListener listener) {
        this.listener = listener;
    }

    public interface OnCategorySelectListener {
        void onSelected(HomeEntity.CategoryStyle style);
    }
}
