/*
 * Runs a non-scrolling three-column grid of upload types in which taps toggle each item's isCheck
 * flag. One items list backs the adapter, the toggles, the clear button and the confirm button.
 * Confirm joins the type values of checked items with commas and hands the string to the listener;
 * clear unchecks everything. setUploadTypes refills that same list, so it must run after
 * construction, since the adapter is created there.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.FilterChildAdapter2;
import com.draletia.vvic.entity.ShopUploadTypeEntity;

import java.util.ArrayList;
import java.util.List;

import decoration.ItemClickListener;
import decoration.SidesSpacingItemDecoration;

public class UploadTypePicker {
    private Context context;
    private MeasureRecyclerView recyclerView;
    private TextView confirmButton;
    private TextView clearButton;
    private FilterChildAdapter2 adapter;
    /**
     * This list object is handed to the adapter once and is never reassigned; setUploadTypes
     * refills it in place.
     */
    private List<ShopUploadTypeEntity.Item> items = new ArrayList<>();
    private OnTypesSelectedListener listener;

    public interface OnTypesSelectedListener {
        void onTypesSelected(String types);
    }

    public UploadTypePicker(Context context, View contentView) {
        this.context = context;
        recyclerView = contentView.findViewById(R.id.rv_upload_type);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
        clearButton = contentView.findViewById(R.id.tv_clear);

        setupViews();
    }

    private void setupViews() {
        // Set an item animation duration to zero
        recyclerView.getItemAnimator().setChangeDuration(0);

        // Set grid layout manager
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3) {
            // Vertical scrolling is turned off, so the grid does not scroll on its own.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Add item decoration
        recyclerView.addItemDecoration(
                new SidesSpacingItemDecoration(
                        DensityUtils.dp2px(context, 4),
                        DensityUtils.dp2px(context, 8)
                )
        );

        // Create and set adapter
        adapter = new FilterChildAdapter2(context, items);
        recyclerView.setAdapter(adapter);

        // Set item click listener
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The flag is flipped directly on the shared item, so the confirm and clear
                // buttons see the change without any other bookkeeping.
                items.get(position).isCheck = !items.get(position).isCheck;
                adapter.notifyDataSetChanged();
            }
        });

        // Set confirm button listener
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // With no listener set, nothing is built, but the click is still tracked.
                if (listener != null) {
                    StringBuilder selectedTypes = new StringBuilder();
                    // Keeps list order and adds a comma only between picks: checked types "1" and
                    // "3" around an unchecked one give "1,3". With nothing checked, an empty
                    // string is passed.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isCheck) {
                            if (selectedTypes.length() > 0) {
                                selectedTypes.append(",");
                            }
                            selectedTypes.append(items.get(i).type);
                        }
                    }
                    listener.onTypesSelected(selectedTypes.toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Set clear button listener
        clearButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Clearing only resets the flags and does not call the listener; the caller learns
                // of the change at the next confirm.
                for (ShopUploadTypeEntity.Item item : items) {
                    item.isCheck = false;
                }
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnTypesSelectedListener(OnTypesSelectedListener listener) {
        this.listener = listener;
    }

    public void setUploadTypes(List<ShopUploadTypeEntity.Item> uploadTypes) {
        // Check state comes from the new items as given, replacing all earlier picks.
        items.clear();
        items.addAll(uploadTypes);
        adapter.notifyDataSetChanged();
    }
}
