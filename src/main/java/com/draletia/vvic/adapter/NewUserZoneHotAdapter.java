/*
 * Binds new-user-zone hot items to ProductBaseView rows and reports tracking events for them. Each
 * row view carries its own holder as a tag, so the shadow callbacks can find the holder behind the
 * view they receive. The adapter remembers one such holder and hides its quick shade when another
 * row's shadow shows or when clearSelectedHolder is called from outside. Record callbacks from the
 * view send MinerixTracking exposure events, using the ad or the plain item event depending on
 * whether ad_detail is present. They also send AnalyticsTracker events whenever sensorData is set.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.NewUserZoneAllKindActivity;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.NewUserZoneHomeEntity;
import com.draletia.vvic.ui.view.ProductBaseView;

import app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public class NewUserZoneHotAdapter extends RecyclerView.Adapter<NewUserZoneHotAdapter.NewUserZoneHotViewHolder> {

    private Context context;
    private List<NewUserZoneHomeEntity.NewUserZoneItemEntity> items;
    private List<NewUserZoneHomeEntity.NewUserZoneItemEntity> tempList = new ArrayList<>();

    public NewUserZoneHotAdapter(Context context, List<NewUserZoneHomeEntity.NewUserZoneItemEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public NewUserZoneHotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.new_user_zone_hot_item_layout,parent,false);
        return new NewUserZoneHotViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull NewUserZoneHotViewHolder holder, int position) {
        NewUserZoneHomeEntity.NewUserZoneItemEntity item = items.get(position);
        holder.productView.bind(item, position);
        holder.productView.updateSalesText(false, false);
        // The holder is stored as the view's tag so that onShadowHide can recover it from the
        // ProductBaseView passed to it.
        holder.productView.setTag(holder);
    }

    /**
     * The holder recorded by the last onShadowHide callback; clearSelectedHolder resets it to
     * null.
     */
    private NewUserZoneHotViewHolder selectedHolder;

    /**
     * Hides the quick shade on the recorded holder and forgets it. When no holder is recorded it
     * returns at once, so calling it repeatedly does nothing extra.
     */
    public void clearSelectedHolder(){
        if (selectedHolder == null) {
            return;
        }
        selectedHolder.productView.hideQuickShade();
        selectedHolder = null;
    }

    class NewUserZoneHotViewHolder extends RecyclerView.ViewHolder {

        ProductBaseView productView;

        NewUserZoneHotViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated layout root must be a ProductBaseView, or this cast throws
            // ClassCastException.
            productView = (ProductBaseView) itemView;
            productView.setOnShowAndHideShadowListener(new ProductBaseView.ShadowVisibilityListener() {
                @Override
                public void onShadowShow(int position) {
                    // When a shadow shows on this row, the shade on the previously recorded row is
                    // hidden first.
                    clearSelectedHolder();
                }

                @Override
                public void onShadowHide(int position, ProductBaseView productView) {
                    if (productView != null) {
                        Object tagObj = productView.getTag();
                        if (tagObj instanceof NewUserZoneHotViewHolder) {
                            // Only a view tagged in onBindViewHolder yields a holder; any other
                            // tag leaves the recorded holder unchanged.
                            selectedHolder = (NewUserZoneHotViewHolder) tagObj;
                        }
                    }
                }
            });
            productView.setOnClickRecordListener(new ProductBaseView.RecordListener() {
                @Override
                public void onRecorded(int index, BaseProductEntity productEntity) {
                    if (productEntity == null) {
                        return;
                    }
                    // Ad items are reported under c_ad_materialid, keyed by material id, with the
                    // item id, ad id and ad click detail in the segments. Plain items are reported
                    // under c_item, keyed by item id. Both events carry the tab name for index 5.
                    if (productEntity.ad_detail != null) {
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_ad_materialid", productEntity.ad_detail.getMaterialId(), IndexUtils.makeIndexPair(index),
                                MinerixSegments.build("expose_no=" + productEntity.exposeNo, "item_id=" + productEntity.id, "ad_id=" + productEntity.ad_detail.adId, "ad=" + productEntity.ad_detail.ad_click_detail, "tab=" + NewUserZoneAllKindActivity.getTabName(5)));
                    } else {
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", productEntity.id, IndexUtils.makeIndexPair(index),
                                MinerixSegments.build("expose_no=" + productEntity.exposeNo, "tab=" + NewUserZoneAllKindActivity.getTabName(5)));
                    }
                    //神策浏览商品
                    if (productEntity.sensorData != null) {
                        // The AnalyticsTracker item event is sent only when sensorData exists,
                        // independent of which exposure branch ran.
                        AnalyticsTracker.trackItemClick("", productEntity.sensorData.clickData);
                    }
                }

                @Override
                public void onUnrecorded(int index, BaseProductEntity productEntity) {
                    // Every field read below dereferences productEntity, so a null entity stops
                    // the callback here. The favorite event sends "0" when is_favorited is true
                    // and "1" when it is false, which is the inverse of the flag.
                    if (productEntity == null) {
                        return;
                    }
                    //统计商品点击收藏
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_fav_item", productEntity.is_favorited ? "0" : "1", IndexUtils.makeIndexPair(index),
                            MinerixSegments.build("expose_no=" + productEntity.exposeNo, "item_id=" + productEntity.id, "tab=" + NewUserZoneAllKindActivity.getTabName(5)));
                    //结果为收藏，神策统计点击收藏
                    if (productEntity.sensorData != null && !productEntity.is_favorited) {
                        // The AnalyticsTracker favorite event fires only when is_favorited is
                        // false, matching the "1" value sent above.
                        AnalyticsTracker.trackItemFavorite("", productEntity.sensorData.clickData);
                    }
                }
            });
        }
    }
}
