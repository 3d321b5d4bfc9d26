/*
 * Single-choice popup list of stall states: a fixed All row with value -1 plus two concrete
 * states, the second row picked from the start. A tap replaces the selection, closes the popup,
 * publishes through onConfirmed and then notifies confirmListener, which is why the confirm button
 * is hidden. The All row is never stored in selectedItems. An empty selection is drawn as All in
 * the list, published as null, read back as "-1" from getExtraValue, and titled with the default
 * label.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.popupFilter.FilterAdapter;
import com.lorlavik.lib.ui.popupFilter.FilterItem;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.draletia.vvic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Des 档口状态
 */
public class StallStateFilter extends FilterPopupHelper {

    /**
     * Preselects row 1 (onShelf, value "1") and publishes it, so the first query carries value 1
     * before the popup is ever opened.
     */
    public StallStateFilter(Context context) {
        super(context);
        addDefaultItems();
        selectedItems.add(items.get(1));
        setSelectedValue(items.get(1).name);
        setExtraValue(items.get(1).value);
    }

    private RecyclerView recyclerView;
    private FilterAdapter adapter;

    private final List<FilterItem> items = new ArrayList<>();
    private final List<FilterItem> selectedItems = new ArrayList<>();

    /**
     * The title shows the picked row's name, or the default label when nothing is picked or the
     * pick is the All row. It does nothing until a filter view is attached.
     */
    private void updateTitle() {
        if (getFilterView() != null) {
            FilterItem item = null;
            if (EmptyCheckUtils.isListNotEmpty(selectedItems)) {
                item = selectedItems.get(0);
            }
            if (item != null && !"-1".equals(item.value)) {
                getFilterView().setContent(item.name);
            } else {
                getFilterView().setContent("档口状态");
            }
        }
    }

    /**
     * Order matters: the constructor, the adapter and getExtraValue address rows by position, and
     * index 0 must be the All row.
     */
    private void addDefaultItems() {
        FilterItem all = new FilterItem();
        all.name = "全部";
        all.value = "-1";

        FilterItem onShelf = new FilterItem();
        onShelf.name = "在架档口";
        onShelf.value = "1";

        FilterItem offShelf = new FilterItem();
        offShelf.name = "已下架档口";
        offShelf.value = "3";


        items.add(all);
        items.add(onShelf);
        items.add(offShelf);
    }

    private void initAdapter() {
        if (adapter == null) {
            this.adapter = new FilterAdapter(context, items, R.layout.lib_ui_item_filter_select_line_layout) {

                @Override
                public boolean isItemSelected(FilterItem item) {
                    // With no pick, the All row is drawn as selected so the list never looks
                    // empty.
                    if (selectedItems.size() == 0 && items.get(0).equals(item)) {
                        return true;
                    } else {
                        return selectedItems.contains(item);
                    }
                }

                @Override
                public void onItemClick(FilterItem item) {
                    // Clearing first makes the choice single; tapping All leaves the list empty,
                    // which means no filter.
                    selectedItems.clear();
                    if (!items.get(0).equals(item)) {
                        selectedItems.add(item);
                    }

                    // Publishing happens before the listener runs, so the listener reads the new
                    // values.
                    dismiss();
                    onConfirmed();
                    if (null != confirmListener) {
                        confirmListener.onConfirm();
                    }
                }

            };
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setFilterView(PopupFilterView filterView) {
        // Refreshes the title as soon as a view is attached, which shows the constructor's
        // preselection.
        super.setFilterView(filterView);
        updateTitle();
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_vvic_stall_state_select_layout;
    }

    @Override
    public String getExtraValue() {
        // An empty or null extra value is reported as the All row's "-1", so callers never get an
        // empty value.
        if (TextUtils.isEmpty(extraValue)) {
            return items.get(0).value;
        } else {
            return super.getExtraValue();
        }

    }

    @Override
    public boolean isSelected() {
        return !EmptyCheckUtils.isCollectionEmpty(selectedItems);
    }

    /**
     * The null check lets this run before the popup has ever been opened.
     */
    @Override
    public void onClear() {
        selectedItems.clear();
        setSelectedValue(null);
        setExtraValue(null);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfirmed() {
        // selectedItems holds at most one row here, so the join yields one name and value; picking
        // offShelf publishes "3".
        if (EmptyCheckUtils.isListNotEmpty(selectedItems)) {
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            for (FilterItem t : selectedItems) {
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
            setSelectedValue(null);
            setExtraValue(null);
        }

        updateTitle();
    }

    @Override
    public void onContentCreated(View contentView) {
        this.recyclerView = contentView.findViewById(R.id.rv_data_list);
        // buttonView belongs to the base class; it is hidden because a tap already confirms.
        this.buttonView.setVisibility(View.GONE);
    }

    @Override
    protected void showPopup() {
        // Creates the adapter once, after onContentCreated has set recyclerView.
        initAdapter();
        super.showPopup();
    }
}
