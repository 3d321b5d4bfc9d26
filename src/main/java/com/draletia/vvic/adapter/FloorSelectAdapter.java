/*
 * Shows a list of floor areas, each with a name and a check mark, and keeps at most one floor
 * checked by writing the flag straight into the shared floor objects. Binding stores each row's
 * position as its view tag, and the row's click handler reads that tag back to find the floor.
 * Clicking an unchecked floor moves the check to it, redraws every row and passes the floor to the
 * optional listener. Clicking the floor that is already checked changes nothing, but the click is
 * still reported to the analytics helper.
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
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SelectFloorDataEntity;

import java.util.List;

public class FloorSelectAdapter extends RecyclerView.Adapter<FloorSelectAdapter.FloorViewHolder> {

    private Context context;
    /**
     * Shared with the caller and changed in place: onItemClick rewrites each entry's isCheck flag,
     * so the caller sees the new selection in its own list.
     */
    private List<SelectFloorDataEntity.ListBean> floors;
    private OnFloorSelectListener listener;

    public FloorSelectAdapter(Context context, List<SelectFloorDataEntity.ListBean> floors) {
        this.context = context;
        this.floors = floors;
    }

    @NonNull
    @Override
    public FloorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_select_market_dialog_item, parent, false);
        return new FloorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return floors != null ? floors.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull FloorViewHolder holder, int position) {
        SelectFloorDataEntity.ListBean floor = floors.get(position);
        // A missing name is shown as empty text.
        holder.nameView.setText(EmptyCheckUtils.nullToEmpty(floor.floorAreaName));
        // The check icon is set on every bind, because a recycled row may still show the previous
        // floor's state.
        holder.checkIcon.setVisibility(floor.isCheck ? View.VISIBLE : View.GONE);
        // The click handler reads the floor's position back from this tag.
        holder.itemView.setTag(position);
    }

    class FloorViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView checkIcon;

        public FloorViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            checkIcon = itemView.findViewById(R.id.iv_check);
            itemView.setOnClickListener((view -> onItemClick(view)));
        }

        @SensorsDataInstrumented
        private void onItemClick(View view) {
            // The tag is the Integer that onBindViewHolder stored, so this cast needs a row that
            // has been bound.
            int position = (int) view.getTag();
            SelectFloorDataEntity.ListBean floor = floors.get(position);
            // Only an unchecked floor starts a change, so tapping the current floor again does not
            // notify the listener twice.
            if (floor != null && !floor.isCheck) {
                for (int i = 0; i < floors.size(); i++) {
                    // Every floor is rewritten: for position 2 in a list of four, only index 2
                    // ends up true and the other three become false.
                    floors.get(i).isCheck = (i == position);
                }
                // Redraws all rows, because both the old checked row and the new one change.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onFloorSelected(floor);
                }
            }
            // Runs on every click, even one that changed nothing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public void setListener(OnFloorSelectListener listener) {
        this.listener = listener;
    }

    public interface OnFloorSelectListener {
        void onFloorSelected(SelectFloorDataEntity.ListBean floor);
    }
}
