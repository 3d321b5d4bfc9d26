/*
 * Shows goods statistics in a bottom sheet: a horizontal row of dimension tabs, with up to two
 * two-column grids of statistics below it. The two grids are filled from the first and second
 * groups of the selected dimension. showDimensions builds all the adapters over two list fields
 * owned by the dialog, shows the tab that the tab adapter has selected, and rebinds the grids
 * whenever another tab is chosen. updateStatistics refills those lists in place and then notifies
 * the adapters. Until showDimensions is called with a non-empty list, the tab row and grids have
 * no adapters.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.SpaceItemDecoration;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.goodsdetail.adapter.DimTabAdapter;
import com.draletia.vvic.activity.goodsdetail.adapter.StatisticAdapter;
import com.draletia.vvic.databinding.DetailIndicatorBinding;
import com.draletia.vvic.entity.DetailIndicatorEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.constants.ScreenMetrics;

/**
 * 商品统计指标。
 */
public class GoodsIndicatorDialog extends Dialog {


    private DetailIndicatorBinding binding;

    /**
     * The context is kept because the adapters and layout managers are created later, in
     * showDimensions.
     */
    private final Context context;
    private StatisticAdapter secondaryAdapter;
    private StatisticAdapter primaryAdapter;
    /**
     * The adapters hold these lists by reference, so they stay final and are cleared and refilled
     * rather than replaced.
     */
    private final List<DetailIndicatorEntity.Statistic> primaryStats = new ArrayList<>();
    private final List<DetailIndicatorEntity.Statistic> secondaryStats = new ArrayList<>();

    public GoodsIndicatorDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        this.context = context;
        binding = DetailIndicatorBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        window.setGravity(Gravity.BOTTOM);
        attributes.width = ScreenMetrics.width;
        // 初始化事件监听
        binding.closeIcon.setOnClickListener(v -> dismiss());
    }


    /**
     * 切换数据
     *
     * @param item 选中的维度
     */
    private void updateStatistics(DetailIndicatorEntity.Dim item) {
        // Both lists are cleared first, so a null dimension or one with no groups leaves both
        // grids empty and hidden.
        secondaryStats.clear();
        primaryStats.clear();
        // 二级数据
        if (item != null && EmptyCheckUtils.isListNotEmpty(item.groupedStatistics)) {
            // Group 0 feeds the grid in secondList and group 1 feeds the grid in firstList; any
            // group after the second is ignored.
            primaryStats.addAll(item.groupedStatistics.get(0));
            if (item.groupedStatistics.size() > 1) {
                secondaryStats.addAll(item.groupedStatistics.get(1));
            }
        }
        // The adapters are null until showDimensions creates them, so this method can run earlier
        // without failing.
        if (primaryAdapter != null) {
            primaryAdapter.notifyDataSetChanged();
        }
        if (secondaryAdapter != null) {
            secondaryAdapter.notifyDataSetChanged();
        }
        boolean p = EmptyCheckUtils.isListNotEmpty(primaryStats);
        boolean s = EmptyCheckUtils.isListNotEmpty(secondaryStats);
        binding.secondList.setVisibility(p ? View.VISIBLE : View.GONE);
        // The divider shows only when both grids have data; with one group, just secondList is
        // visible.
        binding.divider.setVisibility(p && s ? View.VISIBLE : View.GONE);
        binding.firstList.setVisibility(s ? View.VISIBLE : View.GONE);
    }

    /**
     * 展示第一行的指标
     *
     * @param statistics 指标集合
     */
    public void showDimensions(List<DetailIndicatorEntity.Dim> statistics) {
        // A null or empty dimension list leaves the dialog unchanged, and the tab row keeps
        // whatever visibility the layout gives it.
        if (EmptyCheckUtils.isListNotEmpty(statistics) && binding != null) {
            DimTabAdapter tabAdapter = new DimTabAdapter(context, statistics);
            // selectChecked runs before getSelectedDim below, which then supplies the first
            // dimension to display.
            tabAdapter.selectChecked();
            binding.thirdList.setAdapter(tabAdapter);
            // A decoration is added on every call, so calling showDimensions more than once stacks
            // the spacing.
            binding.thirdList.addItemDecoration(new SpaceItemDecoration(context));
            binding.thirdList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            binding.thirdList.setVisibility(View.VISIBLE);
            primaryAdapter = new StatisticAdapter(context, primaryStats);
            binding.secondList.setAdapter(primaryAdapter);
            binding.secondList.setLayoutManager(new GridLayoutManager(context, 2));
            secondaryAdapter = new StatisticAdapter(context, secondaryStats);
            binding.firstList.setAdapter(secondaryAdapter);
            binding.firstList.setLayoutManager(new GridLayoutManager(context, 2));
            // 第一次默认选中
            updateStatistics(tabAdapter.getSelectedDim());
            // 设置选中监听
            tabAdapter.setSelectListener(this::updateStatistics);
        }
    }

}
