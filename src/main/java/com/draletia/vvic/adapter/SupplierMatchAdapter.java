/*
 * Lists matched suppliers with name, market and address, and lets the user pick exactly one by
 * tapping. Binding stores each row's position as its tag and shows the supplier's _isSelected
 * flag. Tapping an unselected supplier makes it the only selected entry, redraws all rows and then
 * passes it to the listener. Tapping the supplier that is already selected changes nothing apart
 * from the analytics call, so the listener hears only real changes.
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
import com.draletia.vvic.entity.SupplierMatchListEntity;

import java.util.List;

public class SupplierMatchAdapter extends RecyclerView.Adapter<SupplierMatchAdapter.SupplierViewHolder> {
    private Context context;
    private List<SupplierMatchListEntity.ListBean> suppliers;
    private OnSupplierSelectListener listener;

    public SupplierMatchAdapter(Context context, List<SupplierMatchListEntity.ListBean> suppliers) {
        this.context = context;
        this.suppliers = suppliers;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return suppliers != null ? suppliers.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final SupplierViewHolder holder, int position) {
        SupplierMatchListEntity.ListBean supplier = suppliers.get(position);
        holder.itemView.setTag(position);
        holder.selectedView.setSelected(supplier._isSelected);
        holder.nameView.setText(supplier.name);
        holder.marketView.setText(supplier.marketDesc);
        holder.addressView.setText(supplier.address);
    }

    @NonNull
    @Override
    public SupplierViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_supplier_match_item, parent, false);
        return new SupplierViewHolder(view);
    }

    class SupplierViewHolder extends RecyclerView.ViewHolder {
        ImageView selectedView;
        TextView nameView;
        TextView marketView;
        TextView addressView;
        public SupplierViewHolder(@NonNull View view) {
            super(view);
            selectedView = view.findViewById(R.id.iv_selected);
            nameView = view.findViewById(R.id.tv_supplier_name);
            marketView = view.findViewById(R.id.tv_supplier_market);
            addressView = view.findViewById(R.id.tv_supplier_address);
            // The whole row is the tap target, and its position comes from the tag set in
            // onBindViewHolder.
            view.setOnClickListener(v -> onItemClick(v));
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // The cast unboxes the Integer tag set at bind time.
            int position = (int) v.getTag();
            SupplierMatchListEntity.ListBean selectSupplier = suppliers.get(position);
            // An already selected supplier skips both the update and the callback.
            if (!selectSupplier._isSelected) {
                // Every entry must be non-null because each one is dereferenced. For example, with
                // four suppliers and a tap at index 2, the flags become false, false, true, false.
                for (int index = 0; index < suppliers.size(); index++) {
                    suppliers.get(index)._isSelected = index == position;
                }
                // Every row is redrawn because the previous selection could be at any position.
                notifyDataSetChanged();
                if (listener != null) {
                    // The listener runs after the flags are updated, so it sees the new selection
                    // when it reads the list.
                    listener.onSupplierSelected(selectSupplier);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * The listener is read on each tap, so it can be set or replaced at any time, including after
     * the rows are built.
     */
    public void setListener(OnSupplierSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSupplierSelectListener {
        void onSupplierSelected(SupplierMatchListEntity.ListBean supplier);
    }
}
