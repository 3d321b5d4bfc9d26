/*
 * Shows banner goods as RecyclerView rows, each with an image loaded through Glide and a price
 * filled in by PriceDisplayHelper. During binding each row stores its adapter position as a view
 * tag. The single click listener attached when the view holder is created reads that tag to find
 * the tapped item. It then opens the product detail screen for the item's itemId, and when the
 * item carries sensor data it reports the click to two analytics trackers.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity;
import com.draletia.vvic.databinding.ChildClothesBannerGoodsBinding;
import com.draletia.vvic.entity.ChildClothesEntity;
import app.analytics.AnalyticsTracker;

import java.util.List;

public class BannerGoodsAdapter extends RecyclerView.Adapter<BannerGoodsAdapter.BannerGoodsViewHolder> {
    private Context context;
    private List<ChildClothesEntity.BannerGoods> goodsList;

    public BannerGoodsAdapter(Context context, List<ChildClothesEntity.BannerGoods> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder and the click handler never index into
        // a null list.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BannerGoodsViewHolder holder, int position) {
        // Holders are recycled across positions, so the tag must be rewritten on every bind; the
        // click listener created in the holder's constructor relies on it to know which item it
        // now shows.
        holder.itemView.setTag(R.id.tag_position_key, position);
        ChildClothesEntity.BannerGoods item = goodsList.get(position);
        // The raw URL goes through DensityUtils.formatImageUrl before loading, and the same white
        // placeholder is shown both while loading and when loading fails.
        String url = DensityUtils.formatImageUrl(item.indexImageUrl);
        Glide.with(context).load(url).placeholder(R.drawable.lib_common_image_placeholder_white)
                .error(R.drawable.lib_common_image_placeholder_white)
                .into(holder.binding.imageView);

        // 绑定价格
        PriceDisplayHelper.bindPrice(item.discountPrice, holder.binding.priceView);
    }

    @NonNull
    @Override
    public BannerGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChildClothesBannerGoodsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_child_clothes_banner_goods_layout, parent, false);
        return new BannerGoodsViewHolder(binding);
    }

    public class BannerGoodsViewHolder extends RecyclerView.ViewHolder{
        ChildClothesBannerGoodsBinding binding;

        public BannerGoodsViewHolder(@NonNull ChildClothesBannerGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once per holder rather than per bind, which is why the position has to
            // come from the tag instead of a captured variable.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads the position written by onBindViewHolder for the item this view
                    // currently shows.
                    int position = (int) v.getTag(R.id.tag_position_key);
                    ChildClothesEntity.BannerGoods goods = goodsList.get(position);
                    ProductDetailContainerActivity.start(context, goods.itemId, "");
                    // Navigation above always happens; the analytics calls run only when the item
                    // has sensor data.
                    if (goods.sensorData != null) {
                        AnalyticsTracker.trackEvent(goods.sensorData.clickData);
                        // The same click data is serialized to JSON and passed as the segment for
                        // the material-id event.
                        String segment = JsonUtils.toJson2(goods.sensorData.clickData);
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_ad_materialid", goods.materialId, null, segment);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
