/*
 * Shows the options of one ShopGoodsScreenManager.FilterGroup as selectable labels, and the group
 * object itself holds the selection. A tap reads the row position from the itemView tag.
 * selectItem then writes selectedIndex and each item's selected flag, and a full refresh redraws
 * every label from selectedIndex.
 */
package com.lorlavik.module.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.business.ShopGoodsScreenManager;

/**
 * 库存界面筛选栏  adapter
 */
public class SelectorAdapter extends RecyclerView.Adapter<SelectorAdapter.SelectorViewHolder> {
    private Context context;
    /**
     * Held by reference, so the writes in selectItem are seen by whoever passed the group in.
     */
    private ShopGoodsScreenManager.FilterGroup selectionState;

    public SelectorAdapter(Context context, ShopGoodsScreenManager.FilterGroup model) {
        this.context = context;
        this.selectionState = model;
    }

    @Override
    public int getItemCount() {
        // A null group or null item list counts as empty, so the list shows nothing.
        return selectionState == null || selectionState.items == null ? 0 : selectionState.items.size();
    }

    //联动的筛选adapter ,顶端的状态改变
    @Override
    public void onBindViewHolder(@NonNull final SelectorViewHolder holder, int position) {
        if (selectionState != null) {
            ShopGoodsScreenManager.FilterItem item = selectionState.items.get(position);
            holder.labelText.setText(item.title);

            //被选中的position所对应的TextView 改变
            holder.labelText.setSelected(position == selectionState.selectedIndex);
            holder.itemView.setTag(position);
        }
    }

    /**
     * Example: with three items and position 2, selectedIndex becomes 2 and the flags become
     * false, false, true; notifyDataSetChanged then rebinds all rows so the old label loses its
     * selected look.
     */
    private void selectItem(int position) {
        selectionState.selectedIndex = position;
        for (int i = 0; i < getItemCount(); i++) {
            selectionState.items.get(i).selected = i == position;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_shop_goods_info_selecte_rv_item, parent, false);
        return new SelectorViewHolder(view);
    }

    public class SelectorViewHolder extends RecyclerView.ViewHolder {

        TextView labelText;

        public SelectorViewHolder(@NonNull View itemView) {
            super(itemView);
            labelText = (TextView) itemView.findViewById(R.id.title);
            labelText.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The tag is the Integer set in onBindViewHolder, so this cast only works once
                    // the holder has been bound.
                    int position = (Integer) itemView.getTag();
                    selectItem(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
