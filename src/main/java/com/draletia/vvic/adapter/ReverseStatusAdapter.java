/*
 * Shows return and exchange status filters as selectable text tabs. updateData copies the given
 * list into the adapter's own list and records the caller's selected index. A tap marks only the
 * tapped entry as selected, refreshes every row and passes the listener the tapped index together
 * with the recorded one. What each row shows as selected comes from the entity's _isSelected_
 * flag, not from selectedIndex.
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
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ReverseOrderStatusEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 实物退换货状态筛选 Adapter
 */
public class ReverseStatusAdapter extends RecyclerView.Adapter<ReverseStatusAdapter.StatusViewHolder> {

    private int selectedIndex;
    private Context context;
    private List<ReverseOrderStatusEntity> statuses;

    /**
     * The same list instance is reused and cleared first, so a null or empty argument leaves the
     * adapter empty instead of holding the old rows.
     */
    public void updateData(List<ReverseOrderStatusEntity> data, int selectedIndex) {
        if (statuses == null) {
            statuses = new ArrayList<>();
        } else {
            statuses.clear();
        }
        if (EmptyCheckUtils.isListNotEmpty(data)) {
            statuses.addAll(data);
        }
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public ReverseStatusAdapter(Context context) {
        this.context = context;
    }

    private OnStatusSelectedListener listener;

    public void setReverseStatusItemSelectedListener(OnStatusSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return statuses == null ? 0 : statuses.size();
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        ReverseOrderStatusEntity statusEntity = statuses.get(position);
        holder.statusView.setText(statusEntity.value);
        holder.statusView.setSelected(statusEntity._isSelected_);
        // The position tag is how onStatusClick learns which entry was tapped.
        holder.statusView.setTag(position);
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.m_physical_reverse_status_item_layout, parent, false);
        return new StatusViewHolder(tabView);
    }

    class StatusViewHolder extends RecyclerView.ViewHolder {

        TextView statusView;

        public StatusViewHolder(View itemView) {
            super(itemView);

            statusView = (TextView) itemView.findViewById(R.id.tv_reverse_status);

            // The listener is attached once per holder; the tapped position comes from the tag,
            // which each bind refreshes when the holder is recycled.
            statusView.setOnClickListener(view -> onStatusClick(view));

        }

        @SensorsDataInstrumented
        private void onStatusClick(View view) {

            int newSelectedIndex = (int) view.getTag();

            // Flags are rewritten for every entry, so only the tapped one stays selected.
            int size = statuses.size();
            for (int i = 0; i < size; i++) {
                statuses.get(i)._isSelected_ = i == newSelectedIndex;
            }
            ReverseStatusAdapter.this.notifyDataSetChanged();
            if (listener != null) {
                // selectedIndex is set only in updateData, so oldIndex is the index from the last
                // updateData call, not the previously tapped entry.
                listener.onStatusSelected(newSelectedIndex, selectedIndex);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

    }

    public interface OnStatusSelectedListener {
        void onStatusSelected(int newIndex, int oldIndex);
    }
}
