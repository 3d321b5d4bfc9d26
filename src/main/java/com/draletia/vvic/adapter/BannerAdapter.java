/*
 * Shows shop banners in a RecyclerView as an endless strip: with more than one banner the item
 * count is Integer.MAX_VALUE and each adapter position is folded back onto the list by modulo.
 * Binding stores the folded index on the item view under tag_position_key. The click listener,
 * attached once per view holder, reads that tag back to find the banner, opens the
 * /app/StallHomeActivity route with the shop id and pinnedVid, and reports the click to two
 * tracking services when the banner carries sensor data. Each bound banner also gets its own
 * three-column grid of goods.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ChildClothesBannerBinding;
import com.draletia.vvic.entity.ChildClothesEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;

import java.util.List;

import app.analytics.AnalyticsTracker;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    private Context context;
    private List<ChildClothesEntity.Banner> banners;

    public BannerAdapter(Context context, List<ChildClothesEntity.Banner> banners) {
        this.context = context;
        this.banners = banners;
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        ChildClothesBannerBinding binding;

        public BannerViewHolder(@NonNull ChildClothesBannerBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // This is the folded index stored by onBindViewHolder, not the raw adapter
                    // position, which can be far past the list end (position 1000 with three
                    // banners is index 1).
                    int index = (int) v.getTag(R.id.tag_position_key);
                    ChildClothesEntity.Banner bean = banners.get(index);
                    // Long.parseLong throws NumberFormatException if shopId is null or not
                    // numeric, so shopId must hold a plain integer string.
                    ARouter.getInstance()
                            .build("/app/StallHomeActivity")
                            .withLong("mStallId", Long.parseLong(bean.shopId))
                            .withString("pinnedVid", bean.pinnedVid)
                            .navigation();
                    SensorEventDataEntity sensorData = bean.sensorData;
                    // Navigation always happens, but both tracking calls are skipped for banners
                    // without sensor data.
                    if (sensorData != null) {
                        AnalyticsTracker.trackEvent(sensorData.clickData);
                        // The same clickData sent to AnalyticsTracker is serialized to JSON and
                        // passed as the segment of the material-id exposure event.
                        String exposeSegmentation = JsonUtils.toJson2(bean.sensorData.clickData);
                        MinerixTracking.trackExposureWithIndexAndSegment(context,
                                "c_ad_materialid",
                                bean.materialId,
                                null,
                                exposeSegmentation);
                    }
                    // Reports the click to SensorsData auto-tracking after the app's own handling
                    // has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        // Example: with 3 banners, position 7 maps to 7 % 3 = 1. The list is never empty here,
        // because getItemCount returns 0 for an empty list and no bind then happens.
        int positionReal = position % banners.size();
        holder.itemView.setTag(R.id.tag_position_key, positionReal);

        ChildClothesEntity.Banner info = banners.get(positionReal);

        holder.binding.tagText.setText(info.shopName);
        holder.binding.priceText.setText(info.address);
        holder.binding.nameText.setText(info.slogan);
        // The strength-factory badge wins over the strength badge. GONE in the last branch is
        // needed because a recycled holder keeps the previous banner's image.
        if (info.strengthFactory == 1) {
            holder.binding.image.setVisibility(View.VISIBLE);
            holder.binding.image.setImageResource(R.drawable.market_strength_factory);
        } else if (info.strength == 1) {
            holder.binding.image.setVisibility(View.VISIBLE);
            holder.binding.image.setImageResource(R.drawable.market_slzz);
        } else {
            holder.binding.image.setVisibility(View.GONE);
        }

        // A new goods adapter and grid layout manager are built on every bind, so a recycled
        // holder never shows the goods of an earlier banner.
        BannerGoodsAdapter goodsAdapter = new BannerGoodsAdapter(context, info.itemList);
        holder.binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        holder.binding.recyclerView.setAdapter(goodsAdapter);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 and a single banner gives 1, so it does not loop. Two or
        // more banners give Integer.MAX_VALUE for endless scrolling.
        if (banners == null || banners.isEmpty()) return 0;
        // 多于一个时无限循环
        return banners.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        ChildClothesBannerBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.item_child_clothes_banner_layout, parent, false);
        return new BannerViewHolder(binding);
    }

}
