/*
 * Shows filter names in a list and leaves selection to an OnFilterListener, which is asked each
 * item's selected state at bind time and receives its clicks. Without a listener, rows show only
 * their name, with no selected state and no click handler.
 */
package com.draletia.vvic.activity.home;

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
import com.draletia.vvic.entity.FilterEntity;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    private Context context;
    private List<FilterEntity> filterList;
    private OnFilterListener listener;

    public FilterAdapter(Context context, List<FilterEntity> filterList) {
        this.context = context;
        this.filterList = filterList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so no row is bound.
        return filterList == null ? 0 : filterList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        FilterEntity filterEntity = filterList.get(position);
        holder.nameView.setText(filterEntity.name);
        // The listener is read at bind time. Setting it after rows are bound takes effect only
        // once those rows are bound again, for example after notifyDataSetChanged.
        if (listener != null) {
            holder.itemView.setSelected(listener.isFilterSelected(filterEntity));
            holder.itemView.setOnClickListener(view -> onItemClick(filterEntity, view));
        }
    }

    @Override
    @NonNull
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ss_filter, parent, false);
        return new FilterViewHolder(view);
    }

    public void setListener(OnFilterListener listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    private void onItemClick(final FilterEntity filterEntity, View view) {
        // The click handler is only attached when a listener was present at bind time.
        listener.onFilterSelected(filterEntity);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_filter);
        }
    }

    /**
     * isFilterSelected is called for every bind, so it should be cheap and match the current
     * filter state.
     */
    public interface OnFilterListener {
        void onFilterSelected(FilterEntity entity);

        boolean isFilterSelected(FilterEntity entity);
    }
}
