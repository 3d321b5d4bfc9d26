/*
 * Shows goods to cancel, one row per goods item with its art number and a nested view for each of
 * its skus. onBindViewHolder rebuilds the sku views on every bind and gives each one its goods
 * index and sku index. When a sku view reports a new count, the listener writes it back into
 * goodsList at those indexes. It then passes the art number and count on to
 * onSkuNumChangeListener, so the list holds the counts the user set.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CancelOrderGoodsEntity;
import com.draletia.vvic.ui.view.CancelOrderGoodsView;

import java.util.List;

public class CancelOrderGoodsAdapter extends RecyclerView.Adapter<CancelOrderGoodsAdapter.Holder> {
    private Context mContext;
    private List<CancelOrderGoodsEntity.GoodsData> goodsList;

    public CancelOrderGoodsAdapter(Context context, List<CancelOrderGoodsEntity.GoodsData> goodsList) {
        mContext = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CancelOrderGoodsEntity.GoodsData goodsData = goodsList.get(position);
        holder.mOrderNoTv.setText(goodsData.artNo);
        // Rows are recycled, so the sku views added for the previous goods must be removed first,
        // or they would pile up.
        holder.mShopContainerLayout.removeAllViews();

        List<CancelOrderGoodsEntity.SkuDetailData> skuList = goodsData.skuList;
        // A goods item with a null or empty sku list shows only its art number and an empty
        // container.
        if (skuList == null || skuList.size() <= 0) {
            return;
        }

        // The index i also counts null entries, so skuIndex is the position in skuList. For [a,
        // null, c], views are added for a with index 0 and for c with index 2.
        for (int i = 0; i < skuList.size(); i++) {
            CancelOrderGoodsEntity.SkuDetailData skuDetailData = skuList.get(i);
            if (skuDetailData == null) {
                continue;
            }

            CancelOrderGoodsView itemView = new CancelOrderGoodsView(mContext);
            itemView.setInfo(skuDetailData);
            itemView.setGoodsIndex(position);
            itemView.setSkuIndex(i);
            // A new view and listener are made on each bind. The captured goods and sku indexes
            // let the listener find the matching entry in goodsList later.
            itemView.setItemAddListener(new CancelOrderGoodsView.OnCountChangeListener() {
                @Override
                public void onCountChanged(String artNo, int skuNum, int goodsIndex, int skuIndex) {
                    // Each index is checked against the current lists before writing, so a stale
                    // index after a list shrinks is ignored instead of throwing.
                    if (goodsIndex >= 0 && goodsIndex < goodsList.size()) {
                        CancelOrderGoodsEntity.GoodsData goodsData = goodsList.get(goodsIndex);
                        if (goodsData != null && EmptyCheckUtils.isListNotEmpty(goodsData.skuList)) {
                            if (skuIndex >= 0 && skuIndex < goodsData.skuList.size()) {
                                goodsData.skuList.get(skuIndex).skuNum = skuNum;
                            }
                        }
                    }

                    // The outer listener is called even when an index check fails and nothing was
                    // written.
                    if (onSkuNumChangeListener != null) {
                        onSkuNumChangeListener.onSkuNumChanged(artNo, skuNum);
                    }
                }
            });
            holder.mShopContainerLayout.addView(itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(mContext).inflate(R.layout.item_cancel_order_goods, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_no)
        TextView mOrderNoTv;
        @Bind(R.id.ll_shop_container)
        LinearLayout mShopContainerLayout;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnSkuNumChangeListener onSkuNumChangeListener;

    public void setOnSkuNumChangeListener(OnSkuNumChangeListener listener) {
        onSkuNumChangeListener = listener;
    }

    public interface OnSkuNumChangeListener {
        void onSkuNumChanged(String artNo, int skuNum);
    }
}
