/*
 * A single-choice stall state filter built on FilterPopupHelper, with three fixed items whose
 * values are "0", "3" and "7". The first item acts as the default. Tapping an item confirms at
 * once: selectedItems stays empty for the first item and holds the tapped item otherwise.
 * onConfirmed then turns that into the base class's selected name and extra value. The list
 * adapter is built on the first show, so the recycler view must already be set by
 * onContentCreated.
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
import com.draletia.vvic.R;

import java.util.ArrayList;
import java.util.List;

public class StallStateFilterPopup extends FilterPopupHelper {

    private RecyclerView recyclerView;
    private FilterAdapter adapter;

    private List<FilterItem> stateItems = new ArrayList<>();
    private List<FilterItem> selectedItems = new ArrayList<>();

    public StallStateFilterPopup(Context context) {
        super(context);

        initStates();
    }

    /**
     * 初始化状态列表
     */
    private void initStates() {
        // The first item is the default, and choosing it is stored as having no selection.
        FilterItem all = new FilterItem();
        all.name = "\u5168\u90e8";
        all.value = "0";

        FilterItem stateThree = new FilterItem();
        stateThree.name = "\u8fd1\u4e09\u65e5\u5185\u4e0a\u65b0";
        stateThree.value = "3";

        FilterItem stateSeven = new FilterItem();
        stateSeven.name = "\u8fd1\u4e03\u65e5\u5185\u4e0a\u65b0";
        stateSeven.value = "7";

        stateItems.add(all);
        stateItems.add(stateThree);
        stateItems.add(stateSeven);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The adapter is built only once, and later shows reuse it with the same items.
        if (adapter == null) {
            adapter = new FilterAdapter(context, stateItems, R.layout.lib_ui_item_filter_select_line_layout) {
                @Override
                public boolean isItemSelected(FilterItem item) {
                    // With nothing selected, the first item is drawn as ticked.
                    if (selectedItems.size() == 0) {
                        return stateItems.get(0).equals(item);
                    } else {
                        return selectedItems.contains(item);
                    }
                }

                @Override
                public void onItemClick(FilterItem item) {
                    // Only one item is ever kept, and the first item is never added, so choosing
                    // it makes isSelected return false.
                    selectedItems.clear();
                    if (!stateItems.get(0).equals(item)) {
                        selectedItems.add(item);
                    }
                    // onConfirmed runs before dismiss, so the base class values are already
                    // updated when confirmListener fires.
                    onConfirmed();
                    dismiss();
                    if (confirmListener != null)
                        confirmListener.onConfirm();
                }
            };

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_vvic_stall_state_select_layout;
    }

    @Override
    public String getExtraValue() {
        // A null or empty value falls back to the first item's value "0", so callers get "0" when
        // no state is chosen.
        if (TextUtils.isEmpty(extraValue))
            return stateItems.get(0).value;

        return super.getExtraValue();
    }

    @Override
    public boolean isSelected() {
        return !EmptyCheckUtils.isCollectionEmpty(selectedItems);
    }

    @Override
    public void onClear() {
        selectedItems.clear();
        setSelectedValue(null);
        setExtraValue(null);
        // After this the adapter redraws with the first item ticked, since selectedItems is empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirmed() {
        // For example, tapping the item with value "3" sets the extra value to "3" and the
        // selected value to that item's name. Several items would be joined with commas, but
        // onItemClick only ever leaves one.
        if (EmptyCheckUtils.isListNotEmpty(selectedItems)) {
            StringBuilder names = new StringBuilder();
            StringBuilder values = new StringBuilder();
            for (FilterItem item : selectedItems) {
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
            setSelectedValue(null);
            setExtraValue(null);
        }
    }

    @Override
    public void onContentCreated(View contentView) {
        recyclerView = contentView.findViewById(R.id.rv_data_list);
        // The button row is hidden because a tap on an item already confirms and closes the popup.
        buttonView.setVisibility(View.GONE);
    }

    @Override
    protected void showPopup() {
        initRecyclerView();
        super.showPopup();
    }
}
