/*
 * Shows a list of delivery cycles and keeps one selected cycle. Each bind writes the row's
 * position into its tag. It also marks the row selected when the row's entity equals the stored
 * selection. A row click reads that tag back, stores the cycle at that position as the selection,
 * redraws every row and then notifies the optional listener. The selection can also be set from
 * outside through selectCycle, and callers read the result back with getSelectedCycle.
 */
package com.lorlavik.module.shop.adapter;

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
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.DeliveryCycleEntity;

import java.util.List;

/**
 * 自定义发货周期
 */
public class DeliveryCycleAdapter extends RecyclerView.Adapter<DeliveryCycleAdapter.CycleViewHolder> {

    private Context context;
    private List<DeliveryCycleEntity> cycles;
    /**
     * Current selection, or null, in which case no row shows as selected; matching in
     * onBindViewHolder uses equals, so whether another instance counts as the same cycle depends
     * on the entity's equals.
     */
    private DeliveryCycleEntity selectedCycle;

    public DeliveryCycleAdapter(Context context, List<DeliveryCycleEntity> cycles, DeliveryCycleEntity selectedCycle) {
        this.context = context;
        this.cycles = cycles;
        this.selectedCycle = selectedCycle;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return cycles == null ? 0 : cycles.size();
    }

    public DeliveryCycleEntity getSelectedCycle() {
        return this.selectedCycle;
    }

    @Override
    public void onBindViewHolder(@NonNull CycleViewHolder holder, int position) {
        // The click listener is created once per holder, and holders are recycled, so the position
        // must be rewritten on every bind for a click to find the item the row now shows.
        holder.itemView.setTag(position);

        DeliveryCycleEntity cycle = cycles.get(position);
        holder.cycleNameText.setText(cycle.cycleName);

        // Every row is set true or false on each bind, so a reused row never keeps the highlight
        // of the item it showed before.
        holder.itemView.setSelected(cycle.equals(selectedCycle));
    }

    @NonNull
    @Override
    public CycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_shop_item_delivery_cycle_select_layout, parent, false);
        CycleViewHolder holder = new CycleViewHolder(view);
        return holder;
    }

    /**
     * Sets the selection from outside and redraws all rows; unlike a row click, it does not call
     * the listener.
     */
    public void selectCycle(DeliveryCycleEntity cycle) {
        this.selectedCycle = cycle;
        notifyDataSetChanged();
    }

    // 发货周期选择观察者
    public interface OnCycleSelectListener {
        void onCycleSelected();
    }

    /**
     * Optional; while null, a click only changes the selection.
     */
    private OnCycleSelectListener cycleSelectListener;

    public void setOnCycleSelectListener(OnCycleSelectListener listener) {
        cycleSelectListener = listener;
    }

    public class CycleViewHolder extends RecyclerView.ViewHolder {

        TextView cycleNameText;
        TextView commentText;
        ImageView selectTagIcon;

        public CycleViewHolder(@NonNull View itemView) {
            super(itemView);

            cycleNameText = itemView.findViewById(R.id.tv_cycle);
            commentText = itemView.findViewById(R.id.tv_comment);
            selectTagIcon = itemView.findViewById(R.id.iv_select_tag);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Position written by the latest onBindViewHolder for this row.
                    int position = (int) view.getTag();

                    selectedCycle = cycles.get(position);
                    // Full refresh so the old row loses its highlight and the new one gains it; it
                    // runs before the listener, so a listener calling getSelectedCycle already
                    // sees the new choice.
                    DeliveryCycleAdapter.this.notifyDataSetChanged();

                    if (cycleSelectListener != null) {
                        cycleSelectListener.onCycleSelected();
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
