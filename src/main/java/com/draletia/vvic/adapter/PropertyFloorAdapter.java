/*
 * Lists the floors of a market property and highlights the floor chosen in a shared
 * PropertyFilterPopup. The selection state lives on the popup rather than in this adapter: its
 * selectedProperty holds the chosen floor in _selectFloor. A row counts as selected only when its
 * bid matches that property's bid and its area equals the chosen floor's area. Tapping a row
 * writes the floor into the shared property, notifies the listener and rebinds all rows.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemVvicPropertyBinding;
import com.draletia.vvic.entity.MarketPropertyEntity;
import com.draletia.vvic.helper.PropertyFilterPopup;

import java.util.List;

public class PropertyFloorAdapter extends RecyclerView.Adapter<PropertyFloorAdapter.FloorViewHolder> {
    private final List<MarketPropertyEntity.Floor> floors;
    private FloorSelectListener listener;
    private final Context context;
    /**
     * Read on every bind and written on every tap, so any selection changes made elsewhere on the
     * popup show up at the next refresh.
     */
    private PropertyFilterPopup propertyHelper;

    public PropertyFloorAdapter(Context context, List<MarketPropertyEntity.Floor> floors, PropertyFilterPopup propertyHelper) {
        this.context = context;
        this.floors = floors;
        this.propertyHelper = propertyHelper;
    }

    @Override
    public int getItemCount() {
        return floors == null ? 0 : floors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FloorViewHolder holder, int position) {
        // The click listener created once per holder reads this tag to find the floor it now
        // shows.
        holder.itemView.setTag(R.id.tag_position_key, position);
        MarketPropertyEntity.Floor floor = floors.get(position);
        holder.binding.propertyText.setText(floor.area);

        boolean isSelected = false;
        MarketPropertyEntity.Property selectedProperty = propertyHelper.selectedProperty;
        if (selectedProperty != null) {
            // Floors belonging to another property are never highlighted, even when their area
            // text is the same.
            if (selectedProperty.bid == floor.bid) {
                MarketPropertyEntity.Floor selectedFloor = selectedProperty._selectFloor;
                // Calls equals on the selected floor's area, so that area must not be null once a
                // floor has been selected.
                if (selectedFloor != null && selectedFloor.area.equals(floor.area)) {
                    isSelected = true;
                }
            }
        }
        // Set on every bind, including false, so a recycled row does not keep another row's
        // highlight.
        holder.itemView.setSelected(isSelected);
    }

    @NonNull
    @Override
    public FloorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVvicPropertyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_vvic_property,parent,false);
        return new FloorViewHolder(binding);
    }

    public class FloorViewHolder extends RecyclerView.ViewHolder {
        public ItemVvicPropertyBinding binding;

        public FloorViewHolder(@NonNull ItemVvicPropertyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag(R.id.tag_position_key);
                    MarketPropertyEntity.Floor floor = floors.get(position);
                    // Requires the popup to already have a selectedProperty; the floor is stored
                    // before the listener runs, so the listener sees the new choice.
                    propertyHelper.selectedProperty._selectFloor = floor;
                    if (listener != null) {
                        listener.onFloorSelected(floor);
                    }
                    // Rebinding every row clears the old highlight and applies the new one.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setOnFloorSelectListener(FloorSelectListener listener) {
        this.listener = listener;
    }

    public interface FloorSelectListener {
        void onFloorSelected(MarketPropertyEntity.Floor floor);
    }
}
