/*
 * Runs a multi-select age filter inside a popup supplied by FilterPopupHelper. onContentCreated
 * builds a fixed list of eight age ranges and shows it in a three-column grid. Tapping an option
 * adds it to or removes it from selectedAges, and the adapter marks an option as selected while it
 * is in that list. onConfirmed joins the selected names and values into comma-separated strings
 * and passes them to setSelectedValue and setExtraValue. onClear empties the selection and resets
 * both values.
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

/**
 * 年龄选择帮助类
 */
public class AgeFilterPopup extends FilterPopupHelper {

    /**
     * Built by initAgeOptions during onContentCreated; each option uses its own label as both its
     * name and its value.
     */
    private List<FilterItem> ageOptions;

    /**
     * Holds the options in the order they were tapped, so the confirmed strings follow tap order
     * rather than grid order. Only onItemClick and onClear change this list.
     */
    private List<FilterItem> selectedAges = new ArrayList<>();

    private FilterAdapter ageAdapter;

    private RecyclerView ageList;

    public AgeFilterPopup(Context _this) {
        super(_this);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_standard_age_select_layout;
    }

    @Override
    public void onContentCreated(View contentView) {

        ageList = contentView.findViewById(R.id.rv_age);

        initAgeOptions();

        // The adapter reads selection state from selectedAges and does not keep its own copy, so
        // clearing the list and calling notifyDataSetChanged is enough to redraw every option.
        ageAdapter = new FilterAdapter(context, ageOptions) {

            @Override
            public boolean isItemSelected(FilterItem item) {
                return selectedAges.contains(item);
            }

            @Override
            public void onItemClick(FilterItem item) {
                // A tap toggles the option: if it is not in the list it is appended, otherwise it
                // is removed by its index.
                int index = selectedAges.indexOf(item);
                if (index < 0)
                    selectedAges.add(item);
                else
                    selectedAges.remove(index);
            }
        };

        ageList.setAdapter(ageAdapter);

        // With three columns, the eight options take three rows of 3, 3 and 2.
        ageList.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @Override
    public boolean isSelected() {
        // Reports the live selection, so it turns true as soon as one option is tapped, even
        // before onConfirmed runs.
        return !EmptyCheckUtils.isCollectionEmpty(selectedAges);
    }

    @Override
    public void onClear() {

        selectedAges.clear();

        setSelectedValue(null);

        setExtraValue(null);

        // ageAdapter is only assigned in onContentCreated, so this call needs the content to have
        // been created first.
        ageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirmed() {
        // With nothing selected, both values are reset to null instead of being set to empty
        // strings.
        if (!EmptyCheckUtils.isListNotEmpty(selectedAges)) {
            setSelectedValue(null);
            setExtraValue(null);
            return;
        }

        StringBuilder displayName = new StringBuilder();
        StringBuilder displayValue = new StringBuilder();

        for (FilterItem age : selectedAges) {
            // Adds the separator before every item except the first. For example, tapping "3-5周岁"
            // and then "1-3周岁" gives "3-5周岁,1-3周岁" for both the name and the value.
            if (displayValue.length() > 0) {
                displayName.append(",");
                displayValue.append(",");
            }
            displayName.append(age.name);
            displayValue.append(age.value);
        }

        setSelectedValue(displayName.toString());
        setExtraValue(displayValue.toString());
    }

    /**
     * Replaces ageOptions with a new list on every call. Because each name equals its value, the
     * two strings built in onConfirmed are always identical.
     */
    public void initAgeOptions() {
        ageOptions = new ArrayList<>();
        FilterItem age1 = new FilterItem();
        age1.name = "一周岁以下";
        age1.value = "一周岁以下";
        ageOptions.add(age1);

        FilterItem age2 = new FilterItem();
        age2.name = "1-3周岁";
        age2.value = "1-3周岁";
        ageOptions.add(age2);

        FilterItem age3 = new FilterItem();
        age3.name = "3-5周岁";
        age3.value = "3-5周岁";
        ageOptions.add(age3);

        FilterItem age4 = new FilterItem();
        age4.name = "5-7周岁";
        age4.value = "5-7周岁";
        ageOptions.add(age4);

        FilterItem age5 = new FilterItem();
        age5.name = "7-9周岁";
        age5.value = "7-9周岁";
        ageOptions.add(age5);

        FilterItem age6 = new FilterItem();
        age6.name = "9-11周岁";
        age6.value = "9-11周岁";
        ageOptions.add(age6);

        FilterItem age7 = new FilterItem();
        age7.name = "11-13周岁";
        age7.value = "11-13周岁";
        ageOptions.add(age7);

        FilterItem age8 = new FilterItem();
        age8.name = "13周岁以上";
        age8.value = "13周岁以上";
        ageOptions.add(age8);
    }
}
