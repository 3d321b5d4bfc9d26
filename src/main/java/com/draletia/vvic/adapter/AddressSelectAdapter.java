/*
 * Lists area names in a RecyclerView and marks the row whose item equals selectedData through the
 * view's selected state. setData replaces the list and both selection values, then redraws every
 * row. A tap reads the row's position from a tag set at bind time, makes that item the selected
 * data, redraws and reports to the listener. Until setData is called items is null and the list
 * shows zero rows.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SelectAddressDataEntity;

import java.util.List;

public class AddressSelectAdapter extends RecyclerView.Adapter<AddressSelectAdapter.AddressViewHolder> {

    private List<SelectAddressDataEntity.Data> items;
    /**
     * Only set by setData and passed back unchanged in every callback, since taps never update it.
     */
    private int selectedPosition;
    private SelectAddressDataEntity.Data selectedData;
    private OnAddressSelectedListener listener;
    private Context context;

    public AddressSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        // The click listener is created once per holder, so this tag tells it which position the
        // recycled view currently shows.
        holder.itemView.setTag(R.id.tag_position_key, position);
        SelectAddressDataEntity.Data data = items.get(position);
        holder.tvName.setText(data.areaName);
        // The highlight follows item equality rather than position, so it stays on the same item
        // even when positions shift.
        holder.itemView.setSelected(data.equals(selectedData));
    }

    @Override
    public @NonNull AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_address_select_item,
                parent, false);
        return new AddressViewHolder(view);
    }

    public void setData(List<SelectAddressDataEntity.Data> items, int selectedPosition, SelectAddressDataEntity.Data selectedData) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.selectedData = selectedData;
        notifyDataSetChanged();
    }

    public void setAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(int position, SelectAddressDataEntity.Data data, int selected);
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_check)
        ImageView ivCheck;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // Reads the tag written in onBindViewHolder, so a row is only clickable once
                    // it has been bound.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    SelectAddressDataEntity.Data data = items.get(position);
                    // The selection changes before the redraw, so rebinding highlights the tapped
                    // item.
                    selectedData = data;
                    notifyDataSetChanged();
                    if (listener != null) {
                        // The third argument is the position given to setData, not the tapped one:
                        // after setData with position 1, tapping row 3 reports (3, that row's
                        // item, 1).
                        listener.onAddressSelected(position, data, selectedPosition);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
