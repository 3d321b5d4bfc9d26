/*
 * Binds a list of FilterItem entries into RecyclerView rows whose root view is a single TextView
 * showing each item's name, with the selected look decided by the subclass through isItemSelected.
 * The row's position is stored as the view's tag at bind time; a click reads that tag back, looks
 * the item up, hands it to onItemClick and then rebinds every row so all highlights match whatever
 * the subclass changed. When no layout resource is given, a default item layout is used.
 */
package com.lorlavik.lib.ui.popupFilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.R;

import java.util.List;


public abstract class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so no bind or click ever reads it.
     */
    private List<? extends FilterItem> items;
    private int layoutRes;

    public FilterAdapter(Context context, List<? extends FilterItem> items) {
        this.context = context;
        this.items = items;
    }

    public FilterAdapter(Context context, List<? extends FilterItem> items, int layoutRes) {
        this.context = context;
        this.items = items;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        // The tag is rewritten on every bind, so a recycled row always carries its current index,
        // and handleClick relies on it to find the item.
        holder.itemView.setTag(position);
        FilterItem item = items.get(position);
        holder.label.setText(item.name);
        holder.itemView.setSelected(isItemSelected(item));
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Zero means the two-argument constructor was used; the default layout is written back
        // into the field, so later rows reuse it.
        if (layoutRes == 0) layoutRes = R.layout.lib_ui_item_filter_select_layout;
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new FilterViewHolder(view);
    }

    public abstract boolean isItemSelected(FilterItem item);

    public abstract void onItemClick(FilterItem item);

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated layout's root must itself be a TextView, otherwise this cast throws
            // ClassCastException.
            label = (TextView) itemView;
            label.setOnClickListener(view -> handleClick(view));
        }

        @SensorsDataInstrumented
        private void handleClick(View view) {
            int pos = (int) view.getTag();
            FilterItem item = items.get(pos);
            onItemClick(item);
            // Every row is rebound, not just the clicked one, because onItemClick can change what
            // isItemSelected reports for other items as well.
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
