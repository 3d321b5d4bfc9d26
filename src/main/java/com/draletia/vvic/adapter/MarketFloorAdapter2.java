/*
 * Lists a market's floors by name and marks one as selected, with selected text state and a
 * visible check icon. The selection starts as the floor passed in, moves on each tap, and is read
 * back through selectedFloor. Matching uses equals, so the starting floor only has to equal a list
 * entry, not be the same instance.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.databinding.ItemMarketByIndustrialBinding;
import com.draletia.vvic.entity.MarketByIndustrialEntity;

import java.util.List;

/**
 * Floors of a market for MarketFloorDialog. One floor is selected at a time; the check icon marks it.
 */
public class MarketFloorAdapter2 extends RecyclerView.Adapter<MarketFloorAdapter2.Holder> {

    private final Context context;
    private final List<MarketByIndustrialEntity.Floor> floors;
    /**
     * May be null, in which case no row is marked until the first tap.
     */
    private MarketByIndustrialEntity.Floor selected;

    public MarketFloorAdapter2(Context context, List<MarketByIndustrialEntity.Floor> floors,
                               MarketByIndustrialEntity.Floor selected) {
        this.context = context;
        this.floors = floors;
        this.selected = selected;
    }

    /**
     * The floor picked last, or the one the dialog opened with; null when there is none.
     */
    public MarketByIndustrialEntity.Floor selectedFloor() {
        return selected;
    }

    @Override
    public int getItemCount() {
        return floors == null ? 0 : floors.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemMarketByIndustrialBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MarketByIndustrialEntity.Floor floor = floors.get(position);
        holder.binding.nameText.setText(floor.getProcessFloorName());
        // floor.equals(null) is false, so a null selection marks no row.
        boolean isSelected = floor.equals(selected);
        holder.binding.nameText.setSelected(isSelected);
        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether or not
        // they are checked.
        holder.binding.icon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The floor is read from the list at the current adapter position, and every row
                // is rebound so the old mark clears and the new one shows.
                selected = floors.get(pos);
                notifyDataSetChanged();
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemMarketByIndustrialBinding binding;

        Holder(ItemMarketByIndustrialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
