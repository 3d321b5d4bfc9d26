/*
 * Lists goods in a refund application, each row showing an image, name, shop, item number and
 * price with a nested list of its SKUs. updateItems replaces the goods and stores a sku count that
 * every row hands to its nested adapter together with its own position. SKU count changes reported
 * by any nested adapter travel up through the row holder to the one listener set on this adapter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PhysicalApplyRefundListEntity;

import java.util.ArrayList;
import java.util.List;

public class RefundGoodsAdapter extends RecyclerView.Adapter<RefundGoodsAdapter.RefundGoodsViewHolder> {

    /**
     * Starts empty and is refilled in place by updateItems rather than replaced.
     */
    private List<PhysicalApplyRefundListEntity.ItemListBean> items = new ArrayList<>();
    private Context context;
    /**
     * Passed unchanged to every nested SKU adapter when a row binds.
     */
    private int skuCount;
    private RefundSkuAdapter.OnSkuCountChangedListener skuChangeListener;

    RefundGoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RefundGoodsViewHolder holder, int position) {
        PhysicalApplyRefundListEntity.ItemListBean item = items.get(position);
        // A null item only hides the SKU list; the texts and image keep what the reused holder
        // showed before.
        if (item != null) {
            ImageLoader.getInstance().loadUrl(context, item.itemUrl)
                    .transform(new RoundedCornersTransform(context, 10))
                    .into(holder.image);
            holder.itemSnText.setText(item.itemName);
            holder.supplierNameText.setText(item.shopName);
            holder.goodsNoText.setText(item.itemSn);
            holder.amountText.setText(item.itemPrice);
            // The nested list is bound only when there are SKUs, otherwise it is hidden.
            if (EmptyCheckUtils.isNotEmpty(item.skuList)) {
                holder.skuList.setVisibility(View.VISIBLE);
                holder.bindSkus(position, item.skuList);
            } else {
                holder.skuList.setVisibility(View.GONE);
            }
        } else {
            holder.skuList.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RefundGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_refund_goods_item_layout, parent, false);
        return new RefundGoodsViewHolder(view);
    }

    /**
     * Copies the given goods into this adapter's own list; no notify call is made here, so rows
     * change only once the adapter is notified.
     */
    public void updateItems(int skuCount, List<PhysicalApplyRefundListEntity.ItemListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        this.skuCount = skuCount;
    }

    /**
     * Read each time a change arrives, so it can be set after holders have been created.
     */
    void setOnSkuCountChangedListener(RefundSkuAdapter.OnSkuCountChangedListener listener) {
        this.skuChangeListener = listener;
    }

    class RefundGoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView itemSnText;
        TextView supplierNameText;
        TextView goodsNoText;
        TextView amountText;

        RecyclerView skuList;
        RefundSkuAdapter skuAdapter;

        public RefundGoodsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_img);
            itemSnText = itemView.findViewById(R.id.tv_item_sn);
            supplierNameText = itemView.findViewById(R.id.tv_supplier_name);
            goodsNoText = itemView.findViewById(R.id.tv_goods_no);
            amountText = itemView.findViewById(R.id.tv_amount);
            skuList = itemView.findViewById(R.id.rv_sku);
            // Each row owns one nested adapter, created with the holder and attached on the first
            // bindSkus.
            skuAdapter = new RefundSkuAdapter(context);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            skuList.setLayoutManager(manager);
            // Passes every SKU count change on to the outer listener.
            skuAdapter.setOnSkuCountChangedListener((orderPosition, itemPosition, skuPosition, oldSkuCount, skuCount) -> {
                onSkuCountChanged(orderPosition, itemPosition, skuPosition, oldSkuCount, skuCount);
            });
        }

        private void onSkuCountChanged(int orderPosition, int itemPosition, int skuPosition, int oldSkuCount, int skuCount) {
            if (skuChangeListener != null) {
                skuChangeListener.onSkuCountChanged(orderPosition, itemPosition, skuPosition, oldSkuCount, skuCount);
            }
        }

        void bindSkus(int position, List<PhysicalApplyRefundListEntity.SkuListBean> skuList) {
            // The first bind fills the nested adapter before attaching it; later binds update the
            // attached adapter in place and refresh it.
            if (this.skuList.getAdapter() != null) {
                ((RefundSkuAdapter) this.skuList.getAdapter()).updateSkus(skuCount, position, skuList);
                this.skuList.getAdapter().notifyDataSetChanged();
            } else {
                skuAdapter.updateSkus(skuCount, position, skuList);
                this.skuList.setAdapter(skuAdapter);
            }
        }
    }
}
