/*
 * Shows delivery addresses with consignee, phone, merged address and a selection mark, and makes a
 * tapped address the only selected one. The adapter keeps the caller's list reference, so the
 * _isSelected_ flags it sets are seen by anyone reading that same list. Binding stores each row's
 * position as its tag. The click handler reads the position back, sets the flag on that index
 * only, clears it everywhere else, redraws all rows and then reports the click to analytics.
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PhysicalOrderAddressEntity;

import java.util.List;

public class PhysicalAddressAdapter extends RecyclerView.Adapter<PhysicalAddressAdapter.AddressViewHolder> {
    private Context context;
    private List<PhysicalOrderAddressEntity> addresses;

    public PhysicalAddressAdapter(Context context, List<PhysicalOrderAddressEntity> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final AddressViewHolder holder, int position) {
        PhysicalOrderAddressEntity addressEntity = addresses.get(position);
        // A null entry skips binding entirely, including the position tag.
        if (addressEntity == null) return;
        holder.nameView.setText(addressEntity.consignee);
        holder.mobileView.setText(addressEntity.mobile);
        holder.addressView.setText(addressEntity.addressMerging);
        holder.selectView.setSelected(addressEntity._isSelected_);
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_address_list_item_layout, parent, false);
        return new AddressViewHolder(view);
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView mobileView;
        TextView addressView;
        ImageView selectView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            mobileView = itemView.findViewById(R.id.tv_tel);
            addressView = itemView.findViewById(R.id.tv_address);
            selectView = itemView.findViewById(R.id.iv_select);

            itemView.setOnClickListener(v -> onItemClick(v));
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // The tag was stored as a boxed Integer in onBindViewHolder, so the cast unboxes it.
            int position = (int) v.getTag();
            int size = addresses.size();
            for (int index = 0; index < size; index++) {
                PhysicalOrderAddressEntity entry = addresses.get(index);
                // Null entries are skipped. For example, with three addresses and a tap at index
                // 1, the flags become false, true, false.
                if (entry != null) entry._isSelected_ = index == position;
            }
            // Every row is redrawn because the previously selected address could be at any
            // position.
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
