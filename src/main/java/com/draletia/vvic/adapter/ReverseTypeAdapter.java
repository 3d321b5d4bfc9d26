/*
 * Shows a list of reverse-order types as labels where only one can be selected at a time.
 * Selection is stored in each entity's _isSelected_ flag, and binding reflects that flag in the
 * label's selected state. Tapping a label moves the flag to that entry, redraws the list and tells
 * the registered listener which position was picked.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ReverseOrderStatusEntity;

import java.util.List;

public class ReverseTypeAdapter extends RecyclerView.Adapter<ReverseTypeAdapter.ReverseTypeViewHolder> {

    private Context context;
    private List<ReverseOrderStatusEntity> items;
    private ReverseTypeListener listener;

    public ReverseTypeAdapter(Context context, List<ReverseOrderStatusEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ReverseTypeViewHolder holder, int position) {
        ReverseOrderStatusEntity item = items.get(position);
        holder.typeView.setText(item.value);
        // The selected state comes only from the entity flag, so the selection survives view
        // recycling.
        holder.typeView.setSelected(item._isSelected_);
        // The tag carries the adapter position to onItemClick, since the click handler lives on
        // the holder.
        holder.typeView.setTag(position);
    }

    @Override
    public ReverseTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_reverse_type_item_layout, parent, false);
        return new ReverseTypeViewHolder(view);
    }


    class ReverseTypeViewHolder extends RecyclerView.ViewHolder {

        TextView typeView;

        public ReverseTypeViewHolder(View itemView) {
            super(itemView);
            typeView = (TextView) itemView.findViewById(R.id.tv_reverse_type);
            typeView.setOnClickListener(v -> onItemClick(v));
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            int position = (int) v.getTag();
            // Sets the flag on the tapped entry and clears it on every other entry, so exactly one
            // is selected afterwards, even if several were flagged before. The whole list is
            // redrawn because any row's state may have changed.
            int size = items.size();
            for (int i = 0; i < size; i++) {
                items.get(i)._isSelected_ = (i == position);
            }
            notifyDataSetChanged();
            // The listener is told after the data is updated, so it sees the new selection when it
            // runs.
            if (listener != null) {
                listener.onTypeSelected(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setReverseTypeItemSelectedListener(ReverseTypeAdapter.ReverseTypeListener listener) {
        this.listener = listener;
    }

    public interface ReverseTypeListener {
        void onTypeSelected(int position);
    }
}
