/*
 * Lists goods by article number, each with one row view per SKU that reports quantity changes.
 * onBindViewHolder rebuilds a holder's SKU rows from goodsList. When a row reports a new count,
 * the listener writes it back into the matching SkuDetailData, then forwards the SKU id and count
 * to skuNumListener, so goodsList holds the current quantities.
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
import com.draletia.vvic.activity.shopsend.ShopSendAgentBusinessView;
import com.draletia.vvic.entity.ShopSendOpenAcountEntity;

import java.util.List;

public class AgentBusinessAdapter extends RecyclerView.Adapter<AgentBusinessAdapter.Holder> {
    private Context context;
    /**
     * The list is kept by reference and updated in place on SKU count changes. It must not be
     * null, because getItemCount reads its size directly.
     */
    private List<ShopSendOpenAcountEntity.GoodsData> goodsList;

    public AgentBusinessAdapter(Context context, List<ShopSendOpenAcountEntity.GoodsData> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {

        ShopSendOpenAcountEntity.GoodsData goodsData = goodsList.get(position);
        holder.mOrderNoTv.setText(goodsData.artNo);

        // Clearing first keeps a recycled holder from stacking rows from an earlier binding.
        holder.mShopContainerLayout.removeAllViews();
        List<ShopSendOpenAcountEntity.SkuDetailData> skuList = goodsData.skuList;
        if (skuList != null && skuList.size() > 0) {
            for (int i = 0; i < skuList.size(); i++) {
                ShopSendOpenAcountEntity.SkuDetailData skuDetailData = skuList.get(i);
                // Null SKUs get no row, but i still advances, so skuIndex stays the index within
                // skuList.
                if (skuDetailData != null) {
                    ShopSendAgentBusinessView shopSendAgentBusinessView = new ShopSendAgentBusinessView(context);
                    shopSendAgentBusinessView.setInfo(skuDetailData);
                    // The goods and SKU indexes travel with the row and come back in
                    // onSkuCountChange to locate the data to update.
                    shopSendAgentBusinessView.setGoodsIndex(position);
                    shopSendAgentBusinessView.setSkuIndex(i);
                    shopSendAgentBusinessView.setItemAddListener(new ShopSendAgentBusinessView.OnSkuCountChangeListener() {
                        @Override
                        public void onSkuCountChange(String skuId, int num, int goodsIndex, int skuIndex) {
                            // 保持数据一致性
                            if (goodsIndex >= 0
                                    && goodsIndex < goodsList.size()) {
                                ShopSendOpenAcountEntity.GoodsData goodsData = goodsList.get(goodsIndex);
                                if (goodsData != null
                                        && EmptyCheckUtils.isListNotEmpty(goodsData.skuList)) {
                                    // 保持数据一致性
                                    if (skuIndex >= 0
                                            && skuIndex < goodsData.skuList.size()) {
                                        ShopSendOpenAcountEntity.SkuDetailData skuDetailData = goodsData.skuList.get(skuIndex);
                                        // Stores the new count on the SKU entry so goodsList holds
                                        // it for later reads.
                                        skuDetailData.skuNum = num;
                                    }
                                }
                            }

                            // The listener is optional; with none set, only the stored count
                            // changes.
                            if (skuNumListener != null) {
                                skuNumListener.onSkuNumChanged(skuId, num);
                            }
                        }
                    });
                    holder.mShopContainerLayout.addView(shopSendAgentBusinessView);
                }
            }
        }

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.shop_send_open_acount_layout, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_no)
        TextView mOrderNoTv; // 货号

        @Bind(R.id.ll_shop_container)
        LinearLayout mShopContainerLayout;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives every SKU count change reported by a row, after the count-write step in
     * onSkuCountChange.
     */
    private OnSkuNumChangeListener skuNumListener;

    public void setSkuNumListener(OnSkuNumChangeListener skuNumListener) {
        this.skuNumListener = skuNumListener;
    }

    public interface OnSkuNumChangeListener {
        /**
         * 商品 sku 数量变化回调
         *
         * @param skuId 商品 sku id
         * @param num   变化后数量
         */
        void onSkuNumChanged(String skuId, int num);
    }

}
