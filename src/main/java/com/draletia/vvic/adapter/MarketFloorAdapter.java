/*
 * Lists market floors as tappable labels, and the first row always shows a fixed all-floors/areas
 * text instead of its area. updateFloors copies the caller's floors into the adapter's own list
 * and refreshes every row. Each label's tag holds its position, and getFloor maps that position
 * back to a floor for the click listener the caller supplies.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.MarketPropertyEntity;

import java.util.ArrayList;
import java.util.List;

public class MarketFloorAdapter extends RecyclerView.Adapter<MarketFloorAdapter.FloorViewHolder> {
    private Context context;
    /**
     * The adapter owns this list and only copies into it, so later edits to the caller's list do
     * not appear until updateFloors runs again. It is never null.
     */
    private final List<MarketPropertyEntity.Floor> floors = new ArrayList<>();
    private View.OnClickListener itemClickListener;

    public MarketFloorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return floors == null ? 0 : floors.size();
    }

    public MarketPropertyEntity.Floor getFloor(int position) {
        // A position past the end returns null instead of throwing.
        if (position < floors.size()) {
            return floors.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(FloorViewHolder holder, int position) {
        MarketPropertyEntity.Floor floor = floors.get(position);
        // Selection only swaps the background drawable. The caller must set isSelect and refresh
        // the adapter to change it.
        if (floor.isSelect) {
            holder.nameView.setBackgroundResource(R.drawable.market_category_item_check_shape);
        } else {
            holder.nameView.setBackgroundResource(R.drawable.market_category_item_uncheck_shape);
        }

        // Position 0 always shows the fixed all-floors/areas label, whatever that entry's area
        // holds.
        if (position == 0) {
            holder.nameView.setText("全部楼层/区域");
        } else {
            holder.nameView.setText(floor.area);
        }
        holder.nameView.setTag(position);
    }

    @Override
    public FloorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_floor_layout, parent, false);
        return new FloorViewHolder(view);
    }

    public class FloorViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;

        FloorViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            // The listener is read when the holder is created, so setItemClickListener has to be
            // called before the first rows are built. Holders created earlier keep whatever
            // listener they had, or none.
            if (itemClickListener != null) {
                nameView.setOnClickListener(itemClickListener);
            }
        }
    }

    public void updateFloors(List<MarketPropertyEntity.Floor> floors) {
        this.floors.clear();
        // Null or empty input leaves the list cleared, and the notify below then shows zero rows.
        if (floors != null && floors.size() > 0) {
            this.floors.addAll(floors);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
