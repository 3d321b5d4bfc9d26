/*
 * Shows a list of filter chips that can each be toggled. Each row's text view stores its list
 * position as a tag when it is bound, and the click handler reads that tag back to find the entry.
 * A click flips that entry's _isCheck flag in the shared list and then asks for a full rebind, so
 * the background chosen in onBindViewHolder follows the flag. Several entries can be checked at
 * once because a click changes only its own entry.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.OtherFilterEntity;

import java.util.List;

public class OtherFilterAdapter extends RecyclerView.Adapter<OtherFilterAdapter.FilterViewHolder> {
    private Context context;
    private List<OtherFilterEntity.FilterEntity> filters;

    public OtherFilterAdapter(Context context, List<OtherFilterEntity.FilterEntity> filterEntities) {
        this.context = context;
        this.filters = filterEntities;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are bound.
        return filters == null ? 0 : filters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        OtherFilterEntity.FilterEntity filter = filters.get(position);
        holder.filterText.setText(filter.filterName);
        holder.filterText.setBackgroundResource(filter._isCheck ? R.drawable.ic_selector_filter_market_selected : R.drawable.market_category_item_uncheck_shape);
        // The tag is rewritten on every bind because recycled holders move to new positions.
        holder.filterText.setTag(position);
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_factory_filter_other, parent, false);
        return new FilterViewHolder(view);
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView filterText;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            filterText = itemView.findViewById(R.id.tv_other_filter);
            filterText.setOnClickListener(v -> onFilterClick(v));
        }

        @SensorsDataInstrumented
        private void onFilterClick(View v) {
            int position = (int) v.getTag();
            // XOR with true toggles the flag, so false becomes true and true becomes false.
            filters.get(position)._isCheck ^= true;
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
