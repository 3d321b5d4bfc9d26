/*
 * Shows a list of time filter options and keeps one selected option in selectedItem. The selected
 * option is marked by setting its text view selected. A tap stores the tapped item, reports it to
 * the listener and redraws every row. Rows are matched to the selection by equality on value and
 * text, not by position.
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

import java.util.List;
import java.util.Objects;

public class TimeFilterAdapter extends RecyclerView.Adapter<TimeFilterAdapter.TimeFilterViewHolder> {
    private List<TimeFilterItem> filterItems;
    private OnFilterSelectListener listener;
    private Context context;
    private TimeFilterItem selectedItem;

    public TimeFilterAdapter(Context context, List<TimeFilterItem> filterItems) {
        this.context = context;
        this.filterItems = filterItems;
        // The list must hold at least two items, because the second one becomes the default
        // selection. A shorter list makes get(1) throw.
        this.selectedItem = filterItems.get(1);
    }

    public static class TimeFilterItem {
        public int sortOrder;
        public String text;
        public int value;

        /**
         * Equality uses only value and text and ignores sortOrder. Two items that differ only in
         * sortOrder count as the same option.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TimeFilterItem)) return false;
            TimeFilterItem that = (TimeFilterItem) o;
            if (value != that.value) return false;
            return Objects.equals(text, that.text);
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, so equal items always have equal hash
            // codes.
            int result = text != null ? text.hashCode() : 0;
            result = 31 * result + value;
            return result;
        }
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(TimeFilterItem item);
    }

    public void setSelectListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    public TimeFilterItem getSelectedItem() {
        return selectedItem;
    }

    @NonNull
    @Override
    public TimeFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_filter_layout, parent, false);
        return new TimeFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeFilterViewHolder holder, int position) {
        holder.itemView.setTag(R.id.tag_position_key, position);
        TimeFilterItem item = filterItems.get(position);
        holder.textView.setText(item.text);
        // Because matching goes through equals, a different object with the same text and value as
        // selectedItem is also shown as selected.
        holder.textView.setSelected(item.equals(selectedItem));
    }

    @Override
    public int getItemCount() {
        return filterItems == null ? 0 : filterItems.size();
    }

    public static TimeFilterItem createItem(String text, int value,int sortOrder) {
        TimeFilterItem item = new TimeFilterItem();
        item.text = text;
        item.value = value;
        item.sortOrder = sortOrder;
        return item;
    }

    public class TimeFilterViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TimeFilterViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_time_filter);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The tag written in onBindViewHolder gives the index of the item this
                    // recycled view shows.
                    int curPosition = (int) itemView.getTag(R.id.tag_position_key);
                    TimeFilterItem item = filterItems.get(curPosition);
                    selectedItem = item;
                    // The listener is optional. The new selection is stored and redrawn whether or
                    // not a listener is set.
                    if (listener != null) {
                        listener.onFilterSelected(selectedItem);
                    }
                    // A full refresh rebinds the previously selected row so it is cleared, along
                    // with marking the new one. Tapping the item that is already selected still
                    // notifies the listener.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
