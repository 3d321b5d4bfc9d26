/*
 * Lists market properties and highlights the one whose bid matches the selectedProperty held in a
 * shared PropertyFilterPopup object. Binding stores each row's position under a tag key, and the
 * row's click listener reads it back to find the tapped property. A click notifies the
 * OnPropertySelectListener, writes the choice into the shared object and redraws every row, so the
 * old highlight goes away and the new one appears. The listener is called without a null check, so
 * it must be set before any row can be clicked.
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

public class MarketPropertyAdapter2 extends RecyclerView.Adapter<MarketPropertyAdapter2.PropertyViewHolder> {

    private final Context context;
    private final List<MarketPropertyEntity.Property> properties;

    private OnPropertySelectListener listener;

    /**
     * The adapter reads and writes this object's selectedProperty field, so both the adapter and
     * the popup see the current choice.
     */
    private PropertyFilterPopup selectionState;

    public MarketPropertyAdapter2(Context context, List<MarketPropertyEntity.Property> properties, PropertyFilterPopup selectionState) {
        this.context = context;
        this.properties = properties;
        this.selectionState = selectionState;
    }

    @Override
    public int getItemCount() {
        return properties == null ? 0 : properties.size();
    }

    @NonNull

    @Override
    public PropertyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVvicPropertyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_vvic_property, parent, false);
        return new PropertyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PropertyViewHolder holder, int position) {

        // The click listener is created once per holder, so it takes the position from this tag
        // rather than from a captured value.
        holder.itemView.setTag(R.id.tag_position_key, position);

        MarketPropertyEntity.Property property = properties.get(position);

        holder.binding.propertyText.setText(property.bname);

        // Properties are matched by bid rather than by identity, and a null selection leaves every
        // row unselected.
        holder.itemView.setSelected(selectionState.selectedProperty != null && selectionState.selectedProperty.bid == property.bid);
    }

    public class PropertyViewHolder extends RecyclerView.ViewHolder {

        public ItemVvicPropertyBinding binding;

        public PropertyViewHolder(@NonNull ItemVvicPropertyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    int position = (int) v.getTag(R.id.tag_position_key);

                    MarketPropertyEntity.Property property = properties.get(position);

                    // The listener runs before the new choice is stored, so at this moment
                    // selectionState still holds the previous property.
                    listener.onPropertySelected(property);
                    selectionState.selectedProperty = property;
                    // A full refresh is used because both the newly selected row and the
                    // previously selected row, whose position is not kept, need to be redrawn.
                    notifyDataSetChanged();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setOnPropertySelectListener(OnPropertySelectListener l) {
        this.listener = l;
    }

    public interface OnPropertySelectListener {
        void onPropertySelected(MarketPropertyEntity.Property property);
    }
}
