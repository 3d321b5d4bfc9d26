/*
 * Lists items by name and shows each item's selected flag as the title view's selected state. The
 * title view's tag carries its position, and a click turns the tag back into an index and passes
 * the item and index to the listener, if one is set. The adapter never changes an item's selected
 * flag itself, so any change in the highlighted title comes from whoever handles the callback,
 * after updating the items and notifying the adapter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.IndustrialBeltEntity;

import java.util.List;

/**
 * 获取产地item适配器
 */

public class StallEnterSiteAdapter extends RecyclerView.Adapter<StallEnterSiteAdapter.Holder> {
    private Context context;
    private List<IndustrialBeltEntity.Item> items;
    /**
     * Null until setListener is called, and clicks before then are only tracked.
     */
    private ItemSelectListener listener;

    public StallEnterSiteAdapter(Context context, List<IndustrialBeltEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IndustrialBeltEntity.Item item = items.get(position);
        holder.mTitleTv.setText(item.getName());
        // The selected state lets a state-based background or text color on the title reflect the
        // item.
        holder.mTitleTv.setSelected(item.isSelected());
        // The tag is reset on each bind so a recycled title reports its current position.
        holder.mTitleTv.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row root's XML layout params
        // without adding it twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_stall_site_select_layout, parent,
            false);
        return new Holder(view);
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTitleTv;
        /**
         * Bound but not read or changed by this adapter.
         */
        @Bind(R.id.tv_new)
        TextView tvNew;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTitleTv.setOnClickListener(view -> onItemClick(view));
        }

        @SensorsDataInstrumented
        private void onItemClick(View view) {
            // A title bound at position 4 carries tag 4, which parses back to index 4.
            int position = Integer.parseInt(view.getTag().toString());
            IndustrialBeltEntity.Item item = items.get(position);
            // Without a listener the click is still reported to analytics before returning.
            if (listener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            listener.onItemSelected(item, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Receives the clicked item together with its position in the adapter's list.
     */
    public interface ItemSelectListener {
        void onItemSelected(IndustrialBeltEntity.Item item, int position);
    }
}
