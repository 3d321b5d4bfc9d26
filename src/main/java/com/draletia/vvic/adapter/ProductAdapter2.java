/*
 * Fills a staggered grid with two kinds of rows, chosen by each entity's cardType. Type 101 gives
 * a recommendation divider with a fixed title spanning all columns, and any other value gives an
 * in-stock goods card. Each goods card stores its holder in its tag, so the shadow callbacks can
 * find it. The adapter remembers at most one shownHolder, whose quick shade hideShadow hides.
 * Record callbacks report clicks to Minerix as either an ad material click or a plain item click,
 * and report sensor data to AnalyticsTracker.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.RecommendDivideBinding;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.ui.view.GoodsInStockItemView;
import com.draletia.vvic.ui.view.ProductBaseView;

import java.util.List;

import app.analytics.AnalyticsTracker;

public class ProductAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<BaseProductEntity> products;

    public ProductAdapter2(Context context, List<BaseProductEntity> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // cardType is used directly as the view type, and onCreateViewHolder treats only 101
        // specially.
        return products.get(position).cardType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Stored under tag_position_key. The holder itself goes into the card's default tag below,
        // and both live on the same view because the card is the item view.
        holder.itemView.setTag(R.id.tag_position_key, position);
        if (holder instanceof GoodsViewHolder) {
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            BaseProductEntity product = products.get(position);

            goodsViewHolder.goodsView.setStaggeredEnable(true);
            goodsViewHolder.goodsView.bind(product, position);
            goodsViewHolder.goodsView.updateSalesText(false, false);
            // onShadowHide reads this tag to recover the holder of the card that reported.
            goodsViewHolder.goodsView.setTag(holder);
        } else if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // Divider rows always show this fixed title, whatever their entity holds.
            adViewHolder.binding.recommendTitle.setText("为您推荐更多现货商品");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 推荐分隔标题
        if (viewType == 101) {
            // Divider rows use a view binding. Goods rows inflate a layout whose root must be a
            // GoodsInStockItemView, as the cast in GoodsViewHolder requires.
            RecommendDivideBinding binding = RecommendDivideBinding.inflate(LayoutInflater.from(context), parent, false);
            return new AdViewHolder(binding);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_in_stock_layout, parent, false);
            return new GoodsViewHolder(view);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        RecommendDivideBinding binding;

        public AdViewHolder(@NonNull RecommendDivideBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        GoodsInStockItemView goodsView;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast throws ClassCastException if the inflated root is not a
            // GoodsInStockItemView.
            goodsView = (GoodsInStockItemView) itemView;
            goodsView.setStaggeredEnable(true);
            goodsView.setOnShowAndHideShadowListener(new ProductBaseView.ShadowVisibilityListener() {
                @Override
                public void onShadowShow(int position) {
                    // Before a card shows its shade, the shade of the holder remembered earlier is
                    // hidden.
                    hideShadow();
                }

                @Override
                public void onShadowHide(int position, ProductBaseView current) {
                    if (current != null) {
                        Object o = current.getTag();
                        if (o instanceof GoodsViewHolder) {
                            // The reporting card's holder becomes shownHolder, the one the next
                            // onShadowShow or hideShadow call will hide.
                            shownHolder = (GoodsViewHolder) o;
                        }
                    }
                }
            });
            goodsView.setOnClickRecordListener(new ProductBaseView.RecordListener() {
                @Override
                public void onRecorded(int position, BaseProductEntity entity) {
                    // An entity counts as an ad only when ad_detail exists and adsType is
                    // non-zero. Its material id is also set as the Minerix ad source before
                    // tracking.
                    if (entity.ad_detail != null && entity.ad_detail.adsType != 0) {
                        Minerix.getInstance().setAdSource(entity.ad_detail.getMaterialId());
                        // Ad clicks carry three segments: exposure number, item id and ad id.
                        String key = "item_id=" + entity.id;
                        // 广告指标
                        String value = "ad_id=" + entity.ad_detail.adId;
                        MinerixTracking.trackClickWithIndexAndSegment(context,
                                "spot_list", "c_ad_materialid",
                                entity.ad_detail.getMaterialId(),
                                IndexUtils.makeIndexPair(position),
                                MinerixSegments.build("expose_no=" + entity.exposeNo, key, value));
                    } else {
                        // Non-ad clicks are tracked under c_item with the item id and only the
                        // exposure number segment.
                        MinerixTracking.trackClickWithIndexAndSegment(context,
                                "spot_list", "c_item", entity.id,
                                IndexUtils.makeIndexPair(position),
                                MinerixSegments.build("expose_no=" + entity.exposeNo));
                    }
                    // Both click branches also report to AnalyticsTracker when sensor data exists.
                    if (entity.sensorData != null) {
                        AnalyticsTracker.trackItemClick("", entity.sensorData.clickData);
                    }
                }

                @Override
                public void onUnrecorded(int position, BaseProductEntity entity) {
                    // Un-recording sends a favorite event with the same click data, and only when
                    // both the entity and its sensor data are present.
                    if (entity != null) {
                        if (entity.sensorData != null) {
                            AnalyticsTracker.trackItemFavorite("", entity.sensorData.clickData);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof AdViewHolder) {
            // Full span is set on attach, once the item has StaggeredGridLayoutManager layout
            // params. The cast assumes the list uses that layout manager.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }
    }

    /**
     * Holds at most one goods holder at a time.
     */
    private GoodsViewHolder shownHolder;

    /**
     * Clears the reference after hiding, so repeated calls do nothing until a card reports again.
     */
    public void hideShadow() {
        if (shownHolder == null) return;
        shownHolder.goodsView.hideQuickShade();
        shownHolder = null;
    }
}
