/*
 * Shows product-zone items in a staggered product grid, each row being a GoodsInStockItemView. The
 * adapter remembers at most one row holder: when a row reports its shadow hidden, that row's
 * holder is stored, and when any row reports its shadow shown, the stored row's quick shade is
 * hidden and the reference cleared. Rows find their holder through the view tag set on each bind.
 * Taps that a row reports as recorded or unrecorded go to analytics when the item carries sensor
 * data.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ProductZoneListEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.ui.view.GoodsInStockItemView;
import com.draletia.vvic.ui.view.ProductBaseView;

import java.util.List;

public class HomeTopicAdapter extends RecyclerView.Adapter<HomeTopicAdapter.HomeTopicViewHolder> {
    private Context context;
    private List<ProductZoneListEntity.ProductZoneItemEntity> entities;
    /**
     * Holder most recently stored from onShadowHide, or null after releaseHolder.
     */
    private RecyclerView.ViewHolder attachedHolder;

    public HomeTopicAdapter(Context context, List<ProductZoneListEntity.ProductZoneItemEntity> items) {
        this.context = context;
        this.entities = items;
    }

    /**
     * 隐藏已记录条目的阴影并释放引用
     */
    public void releaseHolder() {
        if (this.attachedHolder == null) return;

        if (attachedHolder instanceof HomeTopicViewHolder) {
            ((HomeTopicViewHolder) attachedHolder).goodsView.hideQuickShade();
        }
        attachedHolder = null;
    }

    @NonNull
    @Override
    public HomeTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_topic_layout, parent, false);
        return new HomeTopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTopicViewHolder holder, int position) {
        ProductZoneListEntity.ProductZoneItemEntity item = entities.get(position);
        holder.goodsView.setHintRecommendReason(true);
        // 瀑布流布局
        holder.goodsView.setStaggeredEnable(true);

        holder.goodsView.bind(item, position);
        holder.goodsView.updateSalesText(false, false);
        // The holder is stored as the view's tag so shadow callbacks coming from this view can
        // recover it.
        holder.goodsView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    class HomeTopicViewHolder extends RecyclerView.ViewHolder {
        GoodsInStockItemView goodsView;

        public HomeTopicViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsView = (GoodsInStockItemView) itemView;
            goodsView.setOnShowAndHideShadowListener(new ProductBaseView.ShadowVisibilityListener() {
                @Override
                public void onShadowShow(int position) {
                    // Clears the shade on the row stored earlier and forgets that row.
                    releaseHolder();
                }

                @Override
                public void onShadowHide(int position, ProductBaseView view) {
                    if (view != null) {
                        Object tag = view.getTag();
                        if (tag instanceof RecyclerView.ViewHolder) {
                            // Tags that are not holders are ignored, which leaves any earlier
                            // stored holder in place.
                            attachedHolder = (RecyclerView.ViewHolder)tag;
                        }
                    }
                }
            });
            goodsView.setOnClickRecordListener(new ProductBaseView.RecordListener() {
                @Override
                public void onRecorded(int position, BaseProductEntity item) {
                    // Negative positions are ignored and nothing is tracked.
                    if (position < 0) return;
                    // 此处添加埋点
                    SensorEventDataEntity sensorEntity;
                    if ((sensorEntity = item.sensorData) != null) {
                        // Items without sensorData send nothing; otherwise their click payload is
                        // tracked as a plain event.
                        AnalyticsTracker.trackEvent(sensorEntity.clickData);
                    }
                }

                @Override
                public void onUnrecorded(int position, BaseProductEntity item) {
                    if (position < 0) return;
                    // 此处添加埋点
                    SensorEventDataEntity sensorEntity;
                    if ((sensorEntity = item.sensorData) != null) {
                        // The unrecorded case sends the same click payload through
                        // trackItemFavorite, with an empty first argument.
                        AnalyticsTracker.trackItemFavorite("", sensorEntity.clickData);
                    }
                }
            });
        }
    }

}
