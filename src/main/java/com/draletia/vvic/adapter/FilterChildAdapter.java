/*
 * Shows service options as labels, with selected ones drawn on a highlight background in red text
 * and the rest on a grey background in dark text. The adapter itself is the click listener of
 * every label. Binding stores the row position in the label's tag, and onClick reads that tag
 * back, passes it to the ItemClickListener and then reports the click to the Sensors analytics
 * helper. The ItemClickListener is looked up at click time, so it can be set or replaced at any
 * point.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.NewStyleFilterEntity;

import java.util.List;

import decoration.ItemClickListener;

public class FilterChildAdapter extends RecyclerView.Adapter<FilterChildAdapter.FilterChildViewHolder> implements View.OnClickListener {

    private List<NewStyleFilterEntity.Service> services;
    private Context context;
    private ItemClickListener itemClickListener;

    public FilterChildAdapter(Context context, List<NewStyleFilterEntity.Service> services) {
        this.context = context;
        this.services = services;
    }

    @Override
    public FilterChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout_ attributes on the item layout's root are not
        // applied against the list.
        View view = View.inflate(this.context, R.layout.m_physical_search_result_filter_child_item, null);
        return new FilterChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterChildViewHolder holder, int position) {
        NewStyleFilterEntity.Service service = this.services.get(position);
        holder.label.setText(service.serviceName);
        if (service.isSelect) {
            holder.label.setBackgroundResource(R.drawable.ic_selector_filter_selected);
            holder.label.setTextColor(Color.parseColor("#F41A51"));
        } else {
            holder.label.setBackgroundResource(R.drawable.lib_base_re_f5f5f5_2dp);
            holder.label.setTextColor(Color.parseColor("#1E1E1E"));
        }
        // onClick turns this tag back into the position.
        holder.label.setTag(position);
    }

    @Override
    public int getItemCount() {
        return this.services == null ? 0 : this.services.size();
    }


    class FilterChildViewHolder extends RecyclerView.ViewHolder {

        TextView label;

        public FilterChildViewHolder(View itemView) {
            super(itemView);
            this.label = itemView.findViewById(R.id.tv_child);
            // Every label shares the same listener, and only the tag tells the rows apart.
            this.label.setOnClickListener(FilterChildAdapter.this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is the Integer set during binding, so for row 3 it turns into "3" and parses
            // back to 3.
            itemClickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
        // The click is tracked whether or not an ItemClickListener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
