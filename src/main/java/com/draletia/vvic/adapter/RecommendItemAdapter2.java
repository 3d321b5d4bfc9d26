/*
 * Shows recommended product and ad cards and reports which cards have scrolled into view. The host
 * passes scroll offsets to onScrollOffset. That method measures one item's height from the first
 * bound view, turns the offset into a page number, and exposeItems reports every item up to the
 * end of that page, each item only once. Tapping a card sends ad and analytics click events, pulls
 * a trace id from the click data and opens the product detail page. For card type 6, tapping the
 * info area opens the stall page.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.databinding.RecommendBottomItemBinding;
import com.draletia.vvic.entity.RecommendWpBottomEntity;
import com.draletia.vvic.listener.ItemClickListener;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AnalyticsTracker;

public class RecommendItemAdapter2 extends RecyclerView.Adapter<RecommendItemAdapter2.RecommendViewHolder> {

    private Context context;
    private List<RecommendWpBottomEntity.AdItemEntity> items;
    /**
     * Items already reported, so scrolling back and forth never reports an item twice for this
     * adapter. Membership depends on the entity's equality in a HashSet.
     */
    private Set<RecommendWpBottomEntity.AdItemEntity> exposedItems = new HashSet<>();
    private String pageName;
    private String sourceId;
    private View firstView;
    private int itemHeight;
    /**
     * Number of items counted as one scroll page when deciding how far exposure reporting reaches.
     */
    private static final int PAGE_SIZE = 2;

    public RecommendItemAdapter2(Context context, List<RecommendWpBottomEntity.AdItemEntity> items, String pageName) {
        this.context = context;
        this.items = items;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
        holder.itemView.setTag(R.id.tag_position_key, position);
        RecommendWpBottomEntity.AdItemEntity item = items.get(position);
        // The view bound at position 0 is kept only so onScrollOffset can measure item height from
        // it.
        if (position == 0) {
            firstView = holder.itemView;
        }
        holder.binding.soldText.setText(item.title);
        holder.binding.priceText.setText(item.shop_name);
        PriceDisplayHelper.bindPrice(item.price, holder.binding.priceView);
        String formatImgUrl = DensityUtils.toAbsoluteUrl(item.img_url);
        Glide.with(context).load(formatImgUrl).into(holder.binding.productImage);

        // Recycled holders may have shown another card type, so the non-6 branch must hide the
        // badge, credit title and thumbnail explicitly.
        if(item.cardType == 6){
            holder.binding.badgeImage.setVisibility(View.VISIBLE);
            //信用等级
            if (!TextUtils.isEmpty(item.creditLevel) && !"-1".equals(item.creditLevel)) {
                holder.binding.titleText.setVisibility(View.VISIBLE);
                holder.binding.titleText.setTextColor(ContextCompat.getColor(context, "3".equals(item.creditLevel) || "2".equals(item.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                holder.binding.titleText.setText(item.creditLevelName);
            } else {
                holder.binding.titleText.setVisibility(View.GONE);
            }

            holder.binding.thumbnailImage.setVisibility(View.VISIBLE);

        }else{
            holder.binding.badgeImage.setVisibility(View.GONE);
            holder.binding.titleText.setVisibility(View.GONE);
            holder.binding.thumbnailImage.setVisibility(View.GONE);
        }

    }

    private   void  exposeItems(int page){
        if(EmptyCheckUtils.isCollectionEmpty(items)){
            return;
        }
        // Reports the first (page + 1) * 2 items. For example, page 3 covers items 0 to 7, or
        // fewer if the list is shorter. Each reported index comes from indexOf on the full list.
        List<RecommendWpBottomEntity.AdItemEntity> displayItems = items.subList(0, Math.min((page + 1) *PAGE_SIZE, items.size()));
        for (RecommendWpBottomEntity.AdItemEntity item : displayItems) {
            if(!exposedItems.contains(item)){
                // Ad type 2 adds the cpcAlgoId segment to the exposure event; the other parameters
                // are the same in both branches.
                if(item.adsType == 2){
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(context,"e_ad_materialid", item.materialId, IndexUtils.makeIndexPair(items.indexOf(item)), MinerixSegments.buildParams("item_id=" + item.id, "ad_id=" + item.adId, "page_name=" + pageName, "cpcAlgoId=" + item.cpcAlgoId));
                }else{
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(context,"e_ad_materialid", item.materialId, IndexUtils.makeIndexPair(items.indexOf(item)), MinerixSegments.buildParams("item_id=" + item.id, "ad_id=" + item.adId, "page_name=" + pageName));
                }
                if(item.sensorData != null){
                    AnalyticsTracker.trackItemExposure("item_detail", item.sensorData.exposureData);
                }
                exposedItems.add(item);
            }
        }
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecommendBottomItemBinding layout = RecommendBottomItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RecommendViewHolder(layout);
    }


    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        RecommendBottomItemBinding binding;

        public RecommendViewHolder(@NonNull RecommendBottomItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            //商品详情
            itemView.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View view, View itemView, int position) {
                    // Ad type 2 sends an ad-exposure request and an ad click event before
                    // navigating. Every card type then goes on to the detail page.
                    RecommendWpBottomEntity.AdItemEntity item = RecommendItemAdapter2.this.items.get(position);
                    if(item.adsType == 2){
                        AdRequestHelper.requestAdExposure(item.materialId, IndexUtils.formatIndexOf(position), item.adId, item.areaId, item.exposureId, item.exposureValue);
                        MinerixTracking.trackClickWithIndexAndSegment(RecommendItemAdapter2.this.context,"item_detail", "c_ad_materialid", item.materialId, IndexUtils.makeIndexPair(position), MinerixSegments.buildParams("item_id=" + item.id, "ad_id=" + item.adId, "page_name=" + RecommendItemAdapter2.this.pageName, "cpcAlgoId=" + item.cpcAlgoId));
                    }

                    // The trace id stays empty when there is no sensor data, the serialized click
                    // data is empty, or the JSON has no "trace_id" key, because getString throws
                    // and the exception is caught.
                    String traceId = "";
                    if(item.sensorData != null){
                        AnalyticsTracker.trackItemClick("item_detail", item.sensorData.clickData);
                        String clickData = JsonUtils.toJson2(item.sensorData.clickData);
                        if(!TextUtils.isEmpty(clickData)){
                            try {
                                JSONObject jsonObject = new JSONObject(clickData);
                                traceId = jsonObject.getString("trace_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    ProductDetailActivity.start(RecommendItemAdapter2.this.context, String.valueOf(item.item_id), traceId);
                }
            });
            //商户详情
            binding.infoLayout.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View view, View itemView, int position) {
                    RecommendWpBottomEntity.AdItemEntity item = RecommendItemAdapter2.this.items.get(position);
                    // Only card type 6 opens the stall page, and the shop id is parsed as a long
                    // for the route parameter.
                    if(item.cardType == 6){
                        ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId",Long.parseLong(item.shop_id)).navigation();
                    }
                }
            });
        }
    }

    public void onScrollOffset(float scrollOffset) {
        // The height is measured once and then cached. A zero measurement, for example before
        // layout, is retried on the next call.
        if (null != firstView && itemHeight == 0) {
            itemHeight = firstView.getMeasuredHeight();
        }

        // The offset is divided by item height to get the page. With a 300px item, an offset of
        // 950 gives page 3, and any offset below 300 gives page 0, which still reports the first
        // two items.
        if (itemHeight > 0 && scrollOffset > 0) {
            exposeItems((int)scrollOffset / itemHeight);
        }

    }

    public void  setSourceId(String sourceId){
        this.sourceId = sourceId;
    }
}
