/*
 * A popup filter with four fixed return options, shown in a two-column grid, where any number of
 * options can be on at once. onContentCreated finds the list and sets its grid, and showPopup then
 * attaches an adapter that reads and flips selectedSet, so onContentCreated must run first.
 * onConfirmed writes the selection to the base helper as comma-joined labels and keys.
 * buildFilterParams turns the same set into request parameters.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.popupFilter.FilterAdapter;
import com.lorlavik.lib.ui.popupFilter.FilterItem;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.draletia.vvic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * 退货筛选弹窗：退货成功率、可退货率（与筛选菜单 FilterMenuController 的同名选项一致），
 * 选中项以 key → "1" 作为请求参数。
 */
public class ReturnableFilterHelper extends FilterPopupHelper {

    private final List<FilterItem> items = new ArrayList<>();
    /**
     * Insertion-ordered, so the joined names and values in onConfirmed follow the order in which
     * options were tapped; each option instance is held at most once.
     */
    private final LinkedHashSet<FilterItem> selectedSet = new LinkedHashSet<>();
    private RecyclerView recyclerView;
    private FilterAdapter adapter;

    public ReturnableFilterHelper(Context context) {
        super(context);
        items.add(new FilterItem("退货成功率≥90%", "returnRateNinety"));
        items.add(new FilterItem("退货成功率≥80%", "returnRateSeventyFive"));
        items.add(new FilterItem("可退货率>30%", "returnPercentThirty"));
        items.add(new FilterItem("可退货率>50%", "returnPercentFifty"));
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_vvic_standard_select_layout;
    }

    @Override
    public void onContentCreated(View contentView) {
        recyclerView = contentView.findViewById(R.id.rv_data_list);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    protected void showPopup() {
        // A new adapter is built on each show but keeps no state of its own: the selection lives
        // in selectedSet and survives reopening the popup.
        adapter = new FilterAdapter(context, items) {
            @Override
            public boolean isItemSelected(FilterItem item) {
                return selectedSet.contains(item);
            }

            @Override
            public void onItemClick(FilterItem item) {
                // remove returns false only when the item was not selected, so this single branch
                // deselects a selected item and selects an unselected one.
                if (!selectedSet.remove(item)) {
                    selectedSet.add(item);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        super.showPopup();
    }

    @Override
    public boolean isSelected() {
        return !EmptyCheckUtils.isCollectionEmpty(selectedSet);
    }

    @Override
    public void onClear() {
        selectedSet.clear();
        if (adapter != null) {
            // adapter stays null until the popup has been shown once, so clearing before that only
            // empties the set.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfirmed() {
        if (isSelected()) {
            StringBuilder names = new StringBuilder();
            StringBuilder values = new StringBuilder();
            for (FilterItem item : selectedSet) {
                // The separator goes before every item but the first; tapping the 90% option and
                // then the >50% option gives values "returnRateNinety,returnPercentFifty".
                if (values.length() > 0) {
                    names.append(",");
                    values.append(",");
                }
                names.append(item.name);
                values.append(item.value);
            }
            setSelectedValue(names.toString());
            setExtraValue(values.toString());
        } else {
            // With nothing selected, both shown values are reset to null on the base helper.
            setSelectedValue(null);
            setExtraValue(null);
        }
    }

    /**
     * 每个选中项的 key 对应 "1"，未选时为空 map
     */
    public Map<String, String> buildFilterParams() {
        Map<String, String> params = new HashMap<>();
        for (FilterItem item : selectedSet) {
            // The HashMap drops the tap order; with nothing selected it returns an empty map, not
            // null.
            params.put(item.value, "1");
        }
        return params;
    }
}
