/*
 * Shows coupon filters as a multi-select list. Tapping a row toggles its filter in selectedFilters
 * and reports the selection to the listener as a comma-joined string of ids. Every row is then
 * redrawn so each shows whether its filter is selected. The row position travels from
 * onBindViewHolder to the click handler through the item view's tag.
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
import com.draletia.vvic.entity.CouponFiltersEntity;

import java.util.ArrayList;
import java.util.List;

public class CouponFilterAdapter extends RecyclerView.Adapter<CouponFilterAdapter.FilterViewHolder> {

    private Context context;

    private List<CouponFiltersEntity.Filter> filters;
    /**
     * Kept in tap order. Membership tests use the filter's equals, both for the selected state and
     * for toggling.
     */
    private List<CouponFiltersEntity.Filter> selectedFilters = new ArrayList<>();

    public CouponFilterAdapter(Context context, List<CouponFiltersEntity.Filter> filters) {
        this.context = context;
        this.filters = filters;
    }

    @Override
    public int getItemCount() {
        return filters == null ? 0 : filters.size();
    }

    public void notifyFilterChanged() {
        if (clickListener != null) {
            // Example: selecting ids 3 then 7 yields "3,7," with a trailing comma. An empty
            // selection yields an empty string.
            StringBuilder stringBuilder = new StringBuilder();
            for (CouponFiltersEntity.Filter filter : selectedFilters) {
                stringBuilder.append(filter.id).append(",");
            }

            clickListener.onClick(stringBuilder.toString());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        // Stores the bound position for the click handler set up once in the view holder's
        // constructor.
        holder.itemView.setTag(R.id.tag_position_key, position);
        CouponFiltersEntity.Filter filter = filters.get(position);
        holder.titleView.setText(filter.name);

        holder.itemView.setSelected(selectedFilters.contains(filter));
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_coupon_type_filter_layout, parent, false);
        return new FilterViewHolder(v);
    }


    public class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_filter);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag holds the position from the last bind. The full redraw after each
                    // tap rebinds rows, which keeps the tags current.
                    int position = (int) v.getTag(R.id.tag_position_key);
                    CouponFiltersEntity.Filter selectFilter = filters.get(position);
                    int foundIndex = selectedFilters.indexOf(selectFilter);
                    if (foundIndex >= 0) {
                        selectedFilters.remove(foundIndex);
                    } else {
                        selectedFilters.add(selectFilter);
                    }
                    // 更新元素状态
                    notifyFilterChanged();
                    // Redraws every row so the selected state follows selectedFilters.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public interface OnFilterClickListener {
        void onClick(String type);
    }

    private OnFilterClickListener clickListener;

    public void setFilterClickListener(OnFilterClickListener listener) {
        this.clickListener = listener;
    }
}
