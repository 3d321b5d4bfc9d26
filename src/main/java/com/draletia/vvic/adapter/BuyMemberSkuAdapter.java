/*
 * Lists membership periods as selectable rows and tracks which one is chosen. The chosen item is
 * kept in selectedSku. A row click sets it from the clicked position, or selectSkuFromPreOrder
 * sets it by matching id. onBindViewHolder marks the row whose item equals it as selected. A click
 * redraws every row and then reports the choice to the listener, if one is set.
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
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StallGetMemberSkuEntity;

import java.util.List;

public class BuyMemberSkuAdapter extends RecyclerView.Adapter<BuyMemberSkuAdapter.SkuViewHolder> {

    private Context mContext;
    private List<StallGetMemberSkuEntity.SkuItem> skuList;
    /**
     * Shared by bind, the click handler and getSelectedSku. It stays null until a row is clicked
     * or a pre-order id matches.
     */
    private StallGetMemberSkuEntity.SkuItem selectedSku;
    private StallGetMemberSkuEntity.PreOrderInfo preOrderInfo;
    private OnSkuClickListener onSkuClickListener;

    public BuyMemberSkuAdapter(Context context, List<StallGetMemberSkuEntity.SkuItem> skuList) {
        mContext = context;
        this.skuList = skuList;
    }

    @Override
    public int getItemCount() {
        return skuList == null ? 0 : skuList.size();
    }

    public StallGetMemberSkuEntity.SkuItem getSelectedSku() {
        return selectedSku;
    }

    @Override
    public void onBindViewHolder(@NonNull SkuViewHolder holder, int position) {
        // The click handler reads this tag back to find which item the row shows. It must be set
        // on every bind, because recycled rows change position.
        holder.itemView.setTag(R.id.tag_position_key, position);

        StallGetMemberSkuEntity.SkuItem skuItem = skuList.get(position);
        holder.tvSkuName.setText(skuItem.periodName);
        // Both branches are needed, because a recycled row may still be marked selected from the
        // item it showed before.
        if (skuItem.equals(selectedSku)) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
    }

    @NonNull
    @Override
    public SkuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_buy_member_sku_layout, parent, false);
        return new SkuViewHolder(view);
    }

    /**
     * Changes selectedSku only when the list is non-empty, the info is not null and some id
     * matches. Otherwise the earlier choice stays. Rows are not redrawn here, so the selection
     * shows on the next bind.
     */
    public void selectSkuFromPreOrder(StallGetMemberSkuEntity.PreOrderInfo preOrderInfo) {
        this.preOrderInfo = preOrderInfo;
        if (EmptyCheckUtils.isListNotEmpty(skuList) && this.preOrderInfo != null) {
            for (int i = 0; i < skuList.size(); i++) {
                StallGetMemberSkuEntity.SkuItem skuItem = skuList.get(i);
                // The loop does not stop at a match, so if several items share the id, the last
                // one wins.
                if (preOrderInfo.vasSkuId == skuItem.vasSkuId) {
                    selectedSku = skuItem;
                }
            }
        }
    }

    public class SkuViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_sku_name)
        TextView tvSkuName;

        public SkuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    selectedSku = skuList.get(position);
                    // Rebinds every row, so the old selection is cleared and the new one is marked
                    // before the listener hears of it.
                    notifyDataSetChanged();

                    if (onSkuClickListener != null) {
                        onSkuClickListener.onSkuClick(selectedSku);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setOnSkuClickListener(OnSkuClickListener onSkuClickListener) {
        this.onSkuClickListener = onSkuClickListener;
    }

    public interface OnSkuClickListener{
        void onSkuClick(StallGetMemberSkuEntity.SkuItem skuItem);
    }
}
