/*
 * Shows the similar items under a favourited product, each with its main image and discount price.
 * Each holder sets one click listener when it is created, and onBindViewHolder stores the bound
 * position as a view tag. The listener reads that tag to find the item, opens its product detail
 * page and sends its click analytics. The list is held by reference, and a null list gives no
 * rows.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.databinding.ItemCollectionSameAdBinding;
import com.draletia.vvic.entity.CollectionEntity;

import app.analytics.AnalyticsTracker;

import java.util.List;

/**
 * 收藏商品下的相似推荐：每项显示主图和价格，点击打开商品详情
 */
public class SimilarItemAdapter extends RecyclerView.Adapter<SimilarItemAdapter.SimilarItemHolder> {
    private Context context;
    private List<CollectionEntity.SimilarItem> items;

    public SimilarItemAdapter(Context context, List<CollectionEntity.SimilarItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public SimilarItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCollectionSameAdBinding binding = ItemCollectionSameAdBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SimilarItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SimilarItemHolder holder, int position) {
        // 点击监听每个 holder 只建一次，当前位置记在 tag 上
        holder.itemView.setTag(R.id.tag_position_key, position);
        CollectionEntity.SimilarItem item = items.get(position);
        // The URL passes through DensityUtils.formatImageUrl before loading; the white placeholder
        // shows both while loading and when loading fails.
        Glide.with(context).load(DensityUtils.formatImageUrl(item.indexImgUrl))
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .error(R.drawable.lib_common_image_placeholder_white)
                .into(holder.binding.imageView);
        // PriceDisplayHelper formats the discount price and sets it on the price view.
        PriceDisplayHelper.bindPrice(item.discountPrice, holder.binding.priceView);
    }

    public class SimilarItemHolder extends RecyclerView.ViewHolder {
        ItemCollectionSameAdBinding binding;

        public SimilarItemHolder(@NonNull ItemCollectionSameAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag is set in onBindViewHolder, so it holds the position from this row's
                    // last bind.
                    int position = (int) v.getTag(R.id.tag_position_key);
                    CollectionEntity.SimilarItem item = items.get(position);
                    ProductDetailActivity.start(context, item.id);
                    // Items without sensorData skip the custom event, but the generic view click
                    // below is still tracked.
                    if (item.sensorData != null) {
                        AnalyticsTracker.trackEvent(item.sensorData.clickData);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
