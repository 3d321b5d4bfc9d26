/*
 * Multi-choice filter popup showing two fixed options in a three-column grid. Taps toggle items in
 * the public selected list. Confirm turns that list into a display string and a comma-separated
 * value for the base helper, and clear empties it. The options and adapter are created in
 * onContentCreated, so onClear needs the content to exist first.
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
import java.util.List;

public class SexSelectPopup extends FilterPopupHelper {

    private RecyclerView recyclerView;
    private FilterAdapter adapter;
    private List<FilterItem> sexOptions;
    /**
     * Kept in tap order, which sets the order of names and values on confirm.
     */
    public List<FilterItem> selected = new ArrayList<>();

    public SexSelectPopup(Context c) {
        super(c);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_standard_sex_select_layout;
    }

    @Override
    public boolean isSelected() {
        return !EmptyCheckUtils.isCollectionEmpty(selected);
    }

    @Override
    public void onClear() {
        selected.clear();
        setSelectedValue(null);
        setExtraValue(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirmed() {
        // Example: tapping the second option and then the first gives the two names joined by "、"
        // and the two values by ",", in that order. An empty list nulls both values.
        if (EmptyCheckUtils.isListNotEmpty(selected)) {
            StringBuilder names = new StringBuilder();
            StringBuilder values = new StringBuilder();
            for (FilterItem item : selected) {
                // Checks values to decide on separators; names and values grow together, so the
                // two stay aligned.
                if (values.length() > 0) {
                    names.append("、");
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
    public void onContentCreated(View view) {
        recyclerView = view.findViewById(R.id.rv_sex);

        loadSexOptions();

        adapter = new FilterAdapter(context, sexOptions) {
            @Override
            public boolean isItemSelected(FilterItem item) {
                return selected.contains(item);
            }

            @Override
            public void onItemClick(FilterItem item) {
                // indexOf finds the item by equals; a tap adds it if absent and removes it if
                // present.
                int idx = selected.indexOf(item);
                if (idx < 0) {
                    selected.add(item);
                } else {
                    selected.remove(idx);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // Three columns, so both options fit on one row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    /**
     * Public, and builds a new list on each call. Each option uses the same text for name and
     * value, so the extra value carries the displayed label.
     */
    public void loadSexOptions() {
        sexOptions = new ArrayList<>();
        FilterItem female = new FilterItem();
        female.name = "女童";
        female.value = "女童";
        sexOptions.add(female);
        FilterItem male = new FilterItem();
        male.name = "男童";
        male.value = "男童";
        sexOptions.add(male);
    }

}
