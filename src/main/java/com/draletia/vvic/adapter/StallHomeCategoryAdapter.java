/*
 * Shows category names in a list and sends taps on them to one optional ItemClickListener. The
 * adapter itself is the click listener on every category view. Each bind tags the view with its
 * position, and onClick parses that tag and passes the view and index on. The adapter only reports
 * clicks and holds no selection state.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StallHomeCategory;

import decoration.ItemClickListener;

import java.util.List;

/**
 * 档口-首页-分类列表adapter
 */

public class StallHomeCategoryAdapter extends RecyclerView.Adapter<StallHomeCategoryAdapter.Holder> implements View
    .OnClickListener {

    private Context context;
    private List<StallHomeCategory.Item> items;
    /**
     * Optional, and when null taps are only tracked.
     */
    private ItemClickListener listener;

    public StallHomeCategoryAdapter(Context context, List<StallHomeCategory.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // No null guard, so the items list must be non-null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StallHomeCategory.Item item = items.get(position);
        holder.mCategoryTv.setText(item.name);
        // Rewritten on each bind so a recycled view gives onClick its current position.
        holder.mCategoryTv.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the item root's XML layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.stall_home_category_item, parent, false);
        return new Holder(view);
    }


    /**
     * The field is read on each click, so a new listener takes effect from the next tap.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (listener != null) {
            // A view bound at position 5 has tag 5, so the listener gets index 5.
            listener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_category)
        TextView mCategoryTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One adapter instance serves as the click listener for every row's category view.
            mCategoryTv.setOnClickListener(StallHomeCategoryAdapter.this);
        }
    }
}
