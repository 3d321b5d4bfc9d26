/*
 * Lists goods to send, each row showing an item number and a container of per-SKU count views, and
 * keeps the counts entered in those views in the goods list. Each bind rebuilds the container,
 * creating one ShopSendOpenAcountView for each non-null SKU and giving it its goods and SKU
 * indexes. When a view reports a new count, the callback writes it into the matching SKU entry of
 * goodsList and then notifies the CountChangeListener if one is set. On a later bind, setInfo
 * receives the same SKU object carrying the stored count.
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
import com.draletia.vvic.activity.shopsend.ShopSendOpenAcountView;
import com.draletia.vvic.entity.ShopSendOpenAcountEntity;

import java.util.List;

public class ShopSendOpenAcountAdapter  extends RecyclerView.Adapter<ShopSendOpenAcountAdapter.Holder> {

    private Context context;
    private List<ShopSendOpenAcountEntity.GoodsData> goodsList;
    /**
     * Optional; while it is null, counts are only stored in the list.
     */
    private CountChangeListener countChangeListener;

    /**
     * 数量变化监听器
     */
    public interface CountChangeListener {

        /**
         * Called after the count has been written into the list, with the item number reported by
         * the SKU view.
         */
        void onCountChanged(String itemSn, int count);
    }

    public void setCountChangeListener(CountChangeListener countChangeListener) {
        this.countChangeListener = countChangeListener;
    }

    public ShopSendOpenAcountAdapter(Context context, List<ShopSendOpenAcountEntity.GoodsData> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row gets no layout params from the RecyclerView at
        // inflation.
        View view = View.inflate(context, R.layout.shop_send_open_acount_layout, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        ShopSendOpenAcountEntity.GoodsData entry = goodsList.get(position);
        holder.mOrderNoTv.setText(entry.itemSn);
        //container
        holder.mShopContainerLayout.removeAllViews();
        // The container was emptied above. Without that, a recycled row would keep the SKU views
        // of earlier goods and add the new ones after them.
        List<ShopSendOpenAcountEntity.SkuDetailData> skuList = entry.skuList;
        if (skuList != null && skuList.size() > 0) {
            for (int i = 0; i < skuList.size(); i++) {
                ShopSendOpenAcountEntity.SkuDetailData item = skuList.get(i);
                // A null SKU gets no view, but i still advances, so skuIndex remains the entry's
                // position in skuList.
                if (item == null) continue;
                ShopSendOpenAcountView sView = new ShopSendOpenAcountView(context);
                sView.setInfo(item);
                sView.setGoodsIndex(position);
                sView.setSkuIndex(i);
                sView.setItemAddListener(new ShopSendOpenAcountView.OnNumChangeListener() {
                    @Override
                    public void onNumChanged(String itemSn, int count, int goodsIndex, int skuIndex) {
                        // An out-of-range goods or SKU index, or a goods entry that is null or has
                        // no SKUs, skips the write. The listener is still notified either way.
                        if (goodsIndex >= 0 && goodsIndex < goodsList.size()) {
                            ShopSendOpenAcountEntity.GoodsData good = goodsList.get(goodsIndex);
                            if (good != null && EmptyCheckUtils.isListNotEmpty(good.skuList)) {
                                if (skuIndex >= 0 && skuIndex < good.skuList.size()) {
                                    // The count is written into the shared SKU object, so it
                                    // survives the container being rebuilt on the next bind.
                                    good.skuList.get(skuIndex).count = count;
                                }
                            }
                        }
                        if (countChangeListener != null) {
                            countChangeListener.onCountChanged(itemSn, count);
                        }
                    }
                });
                holder.mShopContainerLayout.addView(sView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_order_no)
        TextView mOrderNoTv;
        @Bind(R.id.ll_shop_container)
        LinearLayout mShopContainerLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
