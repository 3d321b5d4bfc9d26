/*
 * Binds filter option items to single TextViews, colouring each one as checked or unchecked from
 * its isCheck flag. The adapter itself is the click listener for every cell. Each bind stores the
 * position as the view tag, and onClick parses it back and passes it with the view to the optional
 * ItemClickListener, then reports the click to the analytics helper. Check state is not changed
 * here; any change to isCheck has to be made by the listener's owner and followed by a refresh.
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
import com.draletia.vvic.entity.ShopUploadTypeEntity;

import java.util.List;

import decoration.ItemClickListener;

/**
 * 描述：筛选子视图
 */
public class FilterChildAdapter2 extends RecyclerView.Adapter<FilterChildAdapter2.FilterChildViewHolder> implements View.OnClickListener{

    /**
     * The caller's list, kept by reference, so edits made to it appear after a notify call.
     */
    private List<ShopUploadTypeEntity.Item> items;

    private ItemClickListener itemClickListener;
    private Context context;
    public FilterChildAdapter2(Context context, List<ShopUploadTypeEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(FilterChildViewHolder holder, int position) {
        ShopUploadTypeEntity.Item item = items.get(position);
        holder.nameText.setText(item.name);

        if (item.isCheck) {
            holder.nameText.setBackgroundResource(R.drawable.search_result_filter_check_blue);
            holder.nameText.setTextColor(Color.parseColor("#4A98F8"));
        } else {
            holder.nameText.setBackgroundResource(R.drawable.lib_base_re_f5f5f5_2dp);
            holder.nameText.setTextColor(Color.parseColor("#1E1E1E"));
        }
        // The tag is the position at bind time; onClick depends on it because the holder does not
        // track its own position.
        holder.nameText.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FilterChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's XML layout attributes are not applied as
        // LayoutParams.
        View view = View.inflate(context, R.layout.m_physical_search_result_filter_child_item, null);
        return new FilterChildViewHolder(view);
    }

    class FilterChildViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public FilterChildViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_child);
            // Every holder shares the adapter as its listener, and the tag tells the cells apart.
            nameText.setOnClickListener(FilterChildAdapter2.this);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {

        if (itemClickListener != null) {
            // Without a listener the tap is only tracked; the tag must hold an integer string or
            // parseInt throws.
            this.itemClickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
