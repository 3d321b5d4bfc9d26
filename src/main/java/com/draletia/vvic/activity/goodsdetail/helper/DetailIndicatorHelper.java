/*
 * Shows a product's indicator block: a horizontal row of dimension tabs and two two-column grids
 * of statistics for the selected tab. bindIndicator stores the entity and calls refreshDims, which
 * refills the tab list and asks the tab adapter for its selection. updateStatistics then splits
 * that dim's first two statistic groups into the two grids, and updateVisibility hides whatever
 * ended up empty. All three lists are kept as the same instances for the helper's life and are
 * cleared, refilled and followed by notifyDataSetChanged, never replaced.
 */
package com.draletia.vvic.activity.goodsdetail.helper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import decoration.SpaceItemDecoration;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.activity.goodsdetail.adapter.DimTabAdapter;
import com.draletia.vvic.activity.goodsdetail.adapter.StatisticAdapter;
import com.draletia.vvic.databinding.StandardDetailIndicatorBinding;
import com.draletia.vvic.dialog.GoodsIndicatorDialog;
import com.draletia.vvic.entity.DetailIndicatorEntity;

import java.util.ArrayList;
import java.util.List;

public class DetailIndicatorHelper {

    /**
     * Backing list for the tab row; refreshDims clears and refills it in place.
     */
    private final List<DetailIndicatorEntity.Dim> dims = new ArrayList<>();
    /**
     * Statistics from group 0 of the selected dim, shown in secondRecyclerView.
     */
    private final List<DetailIndicatorEntity.Statistic> firstGroupStatistics = new ArrayList<>();
    /**
     * Statistics from group 1 of the selected dim, shown in firstRecyclerView.
     */
    private final List<DetailIndicatorEntity.Statistic> secondGroupStatistics = new ArrayList<>();
    private final Context context;
    private StandardDetailIndicatorBinding binding;
    private DetailIndicatorEntity indicator;
    private DimTabAdapter dimAdapter;
    private StatisticAdapter firstGroupAdapter;
    private StatisticAdapter secondGroupAdapter;

    /**
     * context builds the adapters, layout managers and the indicator dialog, while uiContext is
     * only handed to the binding. Note the crossed wiring: the first group goes to
     * secondRecyclerView and the second group to firstRecyclerView.
     */
    public DetailIndicatorHelper(Context context, Context uiContext, StandardDetailIndicatorBinding binding) {
        this.context = context;
        this.binding = binding;
        this.binding.setContext(uiContext);
        dimAdapter = new DimTabAdapter(context, dims);
        binding.thirdRecyclerView.setAdapter(dimAdapter);
        binding.thirdRecyclerView.addItemDecoration(new SpaceItemDecoration(context));
        binding.thirdRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        firstGroupAdapter = new StatisticAdapter(context, firstGroupStatistics);
        binding.secondRecyclerView.setAdapter(firstGroupAdapter);
        binding.secondRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        secondGroupAdapter = new StatisticAdapter(context, secondGroupStatistics);
        binding.firstRecyclerView.setAdapter(secondGroupAdapter);
        binding.firstRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        dimAdapter.setSelectListener(new DimTabAdapter.OnDimSelectListener() {

            @Override
            public void onDimSelected(DetailIndicatorEntity.Dim dim) {
                // Selecting a tab rebuilds both statistic grids from the tapped dim.
                updateStatistics(dim);
            }
        });
        binding.firstTextView.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap; no reference to it is kept.
                new GoodsIndicatorDialog(context).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Only groups 0 and 1 are used; any later groups are ignored. A null dim or one with no groups
     * leaves both lists empty, so both grids clear and updateVisibility hides the optional parts.
     */
    private void updateStatistics(DetailIndicatorEntity.Dim dim) {
        secondGroupStatistics.clear();
        firstGroupStatistics.clear();
        if (dim != null && EmptyCheckUtils.isListNotEmpty(dim.groupedStatistics)) {
            firstGroupStatistics.addAll(dim.groupedStatistics.get(0));
            if (dim.groupedStatistics.size() > 1) {
                secondGroupStatistics.addAll(dim.groupedStatistics.get(1));
            }
        }
        firstGroupAdapter.notifyDataSetChanged();
        secondGroupAdapter.notifyDataSetChanged();
        updateVisibility();
    }

    /**
     * Example: a dim with one group of four statistics gives showFirst true and showSecond false,
     * so the divider and firstRecyclerView are both GONE. secondRecyclerView's visibility is never
     * changed here.
     */
    private void updateVisibility() {
        boolean showFirst = EmptyCheckUtils.isListNotEmpty(firstGroupStatistics);
        boolean showSecond = EmptyCheckUtils.isListNotEmpty(secondGroupStatistics);
        binding.divider.setVisibility(showFirst && showSecond ? View.VISIBLE : View.GONE);
        binding.firstRecyclerView.setVisibility(showSecond ? View.VISIBLE : View.GONE);
    }

    private void refreshDims() {
        // A null indicator hides the whole block and leaves the old lists and grids as they were.
        if (indicator == null) {
            binding.rootLayout.setVisibility(View.GONE);
            return;
        }
        binding.rootLayout.setVisibility(View.VISIBLE);
        dims.clear();
        dims.addAll(indicator.dim);
        // Runs after dims is refilled and before getSelectedDim, so the statistics below follow
        // whatever dim the adapter picks from the new list.
        dimAdapter.selectChecked();
        dimAdapter.notifyDataSetChanged();
        updateStatistics(dimAdapter.getSelectedDim());
    }

    /**
     * Public entry point. The field must be set before refreshDims, which reads it. The passed
     * context replaces the binding's context from the constructor.
     */
    public void bindIndicator(Context context, DetailIndicatorEntity indicator) {
        this.indicator = indicator;
        this.binding.setContext(context);
        refreshDims();
    }
}
