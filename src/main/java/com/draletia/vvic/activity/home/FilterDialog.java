/*
 * Shows a bottom sheet where the user edits the price range and follow-status filters held by a
 * HomeFilterManager. The constructor copies the manager's markets and statuses into working lists,
 * so edits stay inside the dialog. The click handler on textReset is the only path that writes
 * back: it copies the two inputs and both working lists into the manager, dismisses, and then
 * calls the listener given to setFilterChangeListener. Closing through closeIcon dismisses without
 * writing anything back.
 */
package com.draletia.vvic.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.HomeFilterDialogBinding;
import com.draletia.vvic.entity.FilterEntity;
import com.draletia.vvic.entity.PickCityMarketEntity;
import com.draletia.vvic.manager.PickCityMarketManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.constants.ScreenMetrics;

public class FilterDialog extends Dialog {

    public HomeFilterDialogBinding binding;

    private HomeFilterManager helper;
    private final List<FilterEntity> markets = new ArrayList<>();
    private final List<FilterEntity> sorts = new ArrayList<>();
    /**
     * Working copies of the manager's markets and statuses, filled in the constructor; changing
     * them leaves the manager untouched until the textReset handler copies them over.
     */
    private List<FilterEntity> selectedMarkets = new ArrayList<>();
    private List<FilterEntity> selectSorts = new ArrayList<>();
    private HomeFilterManager.OnFilterChangeListener onFilterChangeListener;

    public FilterDialog(@NonNull Context context, HomeFilterManager helper) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_home_filter, null, false);
        setContentView(binding.getRoot());
        this.helper = helper;
        selectedMarkets.addAll(helper.markets);
        selectSorts.addAll(helper.statuses);

        Window window = getWindow();
        // The window is pinned to the bottom, and its attributes are given the full screen width
        // and a fixed 450 dp height converted to pixels for the current density.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenMetrics.width;
        params.height = DensityUtils.dp2px(context, 450.0F);

        binding.closeIcon.setOnClickListener(this::onCloseClicked);

        // Builds one entry per market from the shared PickCityMarketManager list, pairing each
        // market's name with its code.
        for (PickCityMarketEntity.Market item : PickCityMarketManager.getInstance().getMarkets()) {
            markets.add(new FilterEntity(item.name, item.code));
        }

        // Status options. HomeFilterManager treats the entry with value "0" as no status filter,
        // and the textSortTitle handler restores that entry.
        sorts.add(new FilterEntity("不限", "0"));
        sorts.add(new FilterEntity("已关注档口", "1"));
        sorts.add(new FilterEntity("未关注档口", "-1"));

        // maxInput is filled from priceMin and minInput from priceMax; the textReset handler
        // writes them back with the same pairing, so the values round-trip unchanged.
        binding.maxInput.setText(this.helper.priceMin);
        binding.minInput.setText(this.helper.priceMax);

        FilterAdapter adapter = new FilterAdapter(context, sorts);
        adapter.setListener(new FilterAdapter.OnFilterListener() {
            @Override
            public void onFilterSelected(FilterEntity filterEntity) {
                // Single choice: the list is cleared before the tapped entry is added, so it holds
                // at most one status. The adapter is then refreshed so each row asks
                // isFilterSelected again.
                selectSorts.clear();
                selectSorts.add(filterEntity);
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean isFilterSelected(FilterEntity filterEntity) {
                // Membership uses List.contains and so depends on FilterEntity's equals; the
                // textSortTitle handler adds a new instance rather than the one stored in sorts.
                return selectSorts.contains(filterEntity);
            }
        });
        binding.optionList.setAdapter(adapter);
        // Clears both inputs and the selected markets and sets statuses back to the single value
        // "0" entry. This changes only the dialog's working state; the manager keeps its values
        // until textReset is tapped.
        binding.textSortTitle.setOnClickListener(view -> {
            binding.maxInput.setText("");
            binding.minInput.setText("");
            selectedMarkets.clear();
            selectSorts.clear();
            selectSorts.add(new FilterEntity("不限", "0"));
            adapter.notifyDataSetChanged();

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.textReset.setOnClickListener(view -> {
            // The manager is updated before the listener runs, so the listener and
            // HomeFilterManager.updateTabs see the new values.
            this.helper.priceMin = binding.maxInput.getText().toString();
            this.helper.priceMax = binding.minInput.getText().toString();

            helper.markets.clear();
            helper.markets.addAll(selectedMarkets);

            helper.statuses.clear();
            helper.statuses.addAll(selectSorts);

            dismiss();

            if (onFilterChangeListener != null) {
                onFilterChangeListener.onFilterChanged();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setFilterChangeListener(HomeFilterManager.OnFilterChangeListener listener) {
        this.onFilterChangeListener = listener;
    }

    /**
     * Dismisses without touching the manager, so every edit made in the dialog is discarded.
     */
    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
