/*
 * Multi-select grid popup of style conditions that the caller supplies through loadConditions
 * instead of fetching them. Picks live in a HashSet, so onConfirmed joins them in the set's
 * iteration order, not in tap order. selectByValue picks rows from code without the popup and
 * notifies confirmListener as a confirm would. A new layout manager and adapter are built on every
 * showPopup, after onContentCreated has given the RecyclerView spacing and a 300dp height.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.popupFilter.FilterAdapter;
import com.lorlavik.lib.ui.popupFilter.FilterItem;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductSearchResult;
import decoration.EdgeSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class StandardSelectFilter extends FilterPopupHelper {

    public StandardSelectFilter(Context context) {
        super(context);
    }

    private RecyclerView recyclerView;
    private FilterAdapter adapter;

    /**
     * Rows come only from loadConditions; nothing here loads them.
     */
    private final List<FilterItem> items = new ArrayList<>();
    /**
     * Set membership follows FilterItem's equals and hashCode, and a row added twice is kept once.
     */
    private final HashSet<FilterItem> selectedSet = new HashSet<>();

    /**
     * There is no null guard: each opening replaces the adapter, while selectedSet survives, so
     * earlier picks stay marked.
     */
    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);

        this.adapter = new FilterAdapter(context, items) {

            @Override
            public boolean isItemSelected(FilterItem t) {
                return selectedSet.contains(t);
            }

            @Override
            public void onItemClick(FilterItem t) {
                // Toggle: removes a picked row, adds an unpicked one.
                if (selectedSet.contains(t)) {
                    selectedSet.remove(t);
                } else {
                    selectedSet.add(t);
                }
            }

        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_vvic_standard_select_layout;
    }

    @Override
    public boolean isSelected() {
        return !EmptyCheckUtils.isCollectionEmpty(selectedSet);
    }

    @Override
    public void onClear() {
        // Resets the picks and published strings, then redraws the grid.
        selectedSet.clear();
        setSelectedValue(null);
        setExtraValue(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirmed() {
        if (!EmptyCheckUtils.isCollectionEmpty(selectedSet)) {
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            // HashSet order is unspecified, so picks A (value 1) and B (value 2) may publish as
            // "B,A" and "2,1".
            for (FilterItem t : selectedSet) {
                if (value.length() > 0) {
                    name.append(",");
                    value.append(",");
                }

                name.append(t.name);
                value.append(t.value);
            }

            setSelectedValue(name.toString());
            setExtraValue(value.toString());
        } else {
            // No picks publish null for both strings.
            setSelectedValue(null);
            setExtraValue(null);
        }
    }

    @Override
    public void onContentCreated(View contentView) {
        this.recyclerView = contentView.findViewById(R.id.rv_data_list);
        // Spacing is added here and not in initAdapter, so it is applied once, not again on each
        // opening.
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(SizeUtils.itemSpacing, SizeUtils.itemSpacing));

        // The cast needs a FrameLayout parent in the layout; the 300dp height is converted to
        // pixels for the current density.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        p.height = DensityUtils.dp2px(context, 300);
        recyclerView.setLayoutParams(p);
    }

    @Override
    public void show(View anchor) {
        super.show(anchor);
    }

    @Override
    protected void showPopup() {
        initAdapter();
        super.showPopup();
    }

    /**
     * Adds every row whose value equals v and keeps earlier picks, then publishes, syncs the base
     * class's selected state and fires confirmListener. A value that matches no row still
     * publishes and notifies.
     */
    public void selectByValue(String v) {
        for (FilterItem t : items) {
            if (t.value.equals(v)) {
                selectedSet.add(t);
            }
        }
        onConfirmed();
        syncSelected(isSelected());
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    public void loadConditions(List<ProductSearchResult.StyleCondition> data) {
        // Fills the list only while it is empty, so the first non-empty list wins and later calls
        // are ignored.
        if (EmptyCheckUtils.isCollectionEmpty(items) && EmptyCheckUtils.isListNotEmpty(data)) {
            for (ProductSearchResult.StyleCondition condition : data) {
                FilterItem it = new FilterItem();
                // A condition's code becomes the published value and its name the display text.
                it.value = condition.code;
                it.name = condition.name;

                items.add(it);
            }
        }
    }
}
