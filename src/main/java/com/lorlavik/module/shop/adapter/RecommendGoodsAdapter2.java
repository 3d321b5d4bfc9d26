/*
 * Lists goods that already have a recommendation setting, showing art number, price,
 * recommendation time, image and stock status. A tag with the recommendation type name appears
 * only when the item has a non-empty recommendId. Each row has an un-recommend button and a
 * change-recommend button. Both share one click listener, which reads the position stored on the
 * row view at bind time and passes that position and its item to OnRecommendListener. removeItem
 * and updateRecommend edit the backing list by itemId without notifying the adapter, so the caller
 * has to notify afterwards for the rows to redraw.
 */
package com.lorlavik.module.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.ShopRecommendGoodsEntity;

import java.util.List;

/**
 * 已设置推荐商品列表适配器
 */
public class RecommendGoodsAdapter2 extends RecyclerView.Adapter<RecommendGoodsAdapter2.GoodsViewHolder> {

    private Context context;
    /**
     * This may be null; getItemCount treats null as an empty list, but onBindViewHolder and the
     * click handler index it directly.
     */
    private List<ShopRecommendGoodsEntity.Item> items;
    private OnRecommendListener listener;

    public RecommendGoodsAdapter2(Context context, List<ShopRecommendGoodsEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        ShopRecommendGoodsEntity.Item item = items.get(position);
        holder.noView.setText(item.artNo);
        holder.priceView.setText("¥ " + item.price);
        holder.updateView.setText(item.recommendTime + " 推荐");
        // The index image path goes through DensityUtils.formatImageUrl before ImageLoader loads
        // it into the row image.
        String url = DensityUtils.formatImageUrl(item.indexImg);
        ImageLoader.getInstance().loadUrl(context, url).into(holder.goodsImage);
        // The type tag depends only on recommendId, so updateRecommend with an empty recommendId
        // hides it on the next bind.
        if (TextUtils.isEmpty(item.recommendId)) {
            holder.recommendTagView.setVisibility(View.GONE);
        } else {
            holder.recommendTagView.setVisibility(View.VISIBLE);
            holder.recommendTagView.setText(item.recommendTypeName);
        }
        holder.stockStateView.setText(item.stockStatusStr);
        // The click listener reads the position from this tag, so the position is current only as
        // of the last bind.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.m_shop_recommend_goods_item, parent, false);
        return new GoodsViewHolder(itemView);
    }

    /**
     * Removes only the first entry whose itemId matches. Because of the break, the index shift
     * after remove never reaches the loop. Each entry's itemId is dereferenced, so an entry with a
     * null itemId throws before a later match is reached.
     */
    public void removeItem(String itemId) {
        // Returns with no change when EmptyCheckUtils.isNotEmpty rejects the list.
        if (!EmptyCheckUtils.isNotEmpty(items)) return;
        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i).itemId.equals(itemId)) {
                items.remove(i);
                break;
            }
        }
    }

    /**
     * Sets both recommendation fields on the first matching entry only. The row shows them after
     * the caller notifies the adapter.
     */
    public void updateRecommend(String itemId, String recommendId, String recommendName) {
        if (!EmptyCheckUtils.isNotEmpty(items)) return;
        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i).itemId.equals(itemId)) {
                items.get(i).recommendId = recommendId;
                items.get(i).recommendTypeName = recommendName;
                break;
            }
        }
    }

    public void setOnRecommendListener(OnRecommendListener listener) {
        this.listener = listener;
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView goodsImage;
        TextView noView, updateView, spStateView, recommendTagView, priceView, stockStateView;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.iv_goods_img);
            noView = itemView.findViewById(R.id.tv_no);
            updateView = itemView.findViewById(R.id.tv_update);
            spStateView = itemView.findViewById(R.id.tv_sp_state);
            recommendTagView = itemView.findViewById(R.id.tv_recommend_tag);
            priceView = itemView.findViewById(R.id.tv_price);
            stockStateView = itemView.findViewById(R.id.tv_stock_state);
            // One listener serves both buttons and tells them apart by view id. Clicks still reach
            // the analytics helper when no OnRecommendListener is set.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The tag is an Integer from onBindViewHolder, unboxed here; a click on a
                        // row that was never bound would fail on the null tag.
                        int position = (int) itemView.getTag();
                        ShopRecommendGoodsEntity.Item item = items.get(position);
                        if (v.getId() == R.id.tv_set_un_recommend) {
                            listener.onUnRecommend(position, item);
                        } else if (v.getId() == R.id.tv_set_change_recommend) {
                            listener.onChangeRecommend(position, item);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            itemView.findViewById(R.id.tv_set_un_recommend).setOnClickListener(clickListener);
            itemView.findViewById(R.id.tv_set_change_recommend).setOnClickListener(clickListener);
        }
    }

    /**
     * Callbacks receive both the adapter position and the item, so an implementation can call
     * removeItem or updateRecommend and then notify that position.
     */
    public interface OnRecommendListener {

        void onUnRecommend(int position, ShopRecommendGoodsEntity.Item item);

        void onChangeRecommend(int position, ShopRecommendGoodsEntity.Item item);
    }
}
