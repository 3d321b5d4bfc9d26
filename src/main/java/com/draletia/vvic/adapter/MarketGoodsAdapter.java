/*
 * Shows market goods as cards and opens a product detail page when a card is tapped. Binding
 * alternates the card's side margins by position and fills the card from the entity. It also reads
 * a card setting from shared preferences and applies the adapter's label flag. The tap handler
 * reads the position from the view tag and records an analytics click. The event type depends on
 * mode: market list or home, where the home event gets different parameters depending on whether
 * the item has an algorithm id. It then looks up a product detail service through ARouter and
 * opens the item if that service is found.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.MarketCommodityEntity;
import com.draletia.vvic.ui.view.DistributeGoodsUniversalCard;

import app.prefs.SharedPrefs;
import service.api.ProductDetailService;

import java.util.List;

public class MarketGoodsAdapter extends RecyclerView.Adapter<MarketGoodsAdapter.MarketGoodsViewHolder> {

    private Context context;
    private List<MarketCommodityEntity.ListBean> items;
    /**
     * Chooses which analytics event a tap records; it is compared with MODE_MARKET and MODE_HOME.
     * Any other value records no click event but still opens the detail page.
     */
    private int mode;
    public static int MODE_MARKET = 0;
    public static int MODE_HOME = 1;
    private int spacing;
    private boolean showLabel = false;
    private int innerMargin = 0;

    public MarketGoodsAdapter(Context context, List<MarketCommodityEntity.ListBean> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        // 8dp is turned into pixels once, using the screen density of the given context, and
        // reused for every bind.
        spacing = DensityUtils.dpToPx(context, 8.0F);
    }

    @NonNull
    @Override
    public MarketGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_goods_card_item_layout, parent, false);
        return new MarketGoodsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MarketGoodsViewHolder holder, int position) {
        MarketCommodityEntity.ListBean entity = items.get(position);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.cardView.getLayoutParams();
        // Even positions get the outer spacing on the left and odd positions get it on the right.
        // For example, position 0 has leftMargin = spacing and rightMargin = innerMargin, while
        // position 3 has leftMargin = innerMargin and rightMargin = spacing.
        if (position%2==0) {
            params.leftMargin = spacing;
            params.rightMargin = innerMargin;
        } else {
            params.leftMargin = innerMargin;
            params.rightMargin = spacing;
        }
        // The changed params are set back on the card so that the new margins take effect.
        holder.cardView.setLayoutParams(params);
        // The card setting is read from SharedPrefs on every bind, so a change shows the next time
        // a row is bound.
        holder.cardView.bind(entity.itemId, entity.title,
                entity.indexImageUrl, entity.price, entity.sales,
                entity.upTime, entity.isLack, entity.supplierInfo,
                false, showLabel, SharedPrefs.getBoolean("com.draletia.vvic.common.config.st_goods_card.ks"),
                null, false, entity.benchMarkItem);
        // The position is stored as the tag, and onItemClick reads it back.
        holder.itemView.setTag(position);
    }

    class MarketGoodsViewHolder extends RecyclerView.ViewHolder {

        DistributeGoodsUniversalCard cardView;

        public MarketGoodsViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.distribute_goods_card);
            itemView.setOnClickListener((view -> onItemClick(view)));
        }

        @SensorsDataInstrumented
        private void onItemClick(View view) {
            // The tag is parsed from its string form, so this needs a row that has been bound.
            int position = Integer.parseInt(view.getTag().toString());
            MarketCommodityEntity.ListBean listBean = items.get(position);
            if (mode == MODE_MARKET) {
                // A market list tap sends the position as an index pair and expose_no, with an
                // empty item id.
                MinerixTracking.trackClickWithIndexAndSegment(context, "market_item_list", "c_item", "", IndexUtils.makeIndexPair(position), "expose_no=" + listBean.expose_no);
            } else if (mode == MODE_HOME) {
                String params;
                // Without an algorithm id, the home event carries only request_no and expose_no.
                // With one, it also adds algo_id and item_source.
                if (TextUtils.isEmpty(items.get(position)._algoId)){
                    params = MinerixSegments.buildParams("request_no=" + items.get(position).request_no,
                            "expose_no=" + items.get(position).expose_no);
                }else{
                    params = MinerixSegments.buildParams("algo_id=" + items.get(position)._algoId,
                            "request_no=" + items.get(position).request_no,
                            "expose_no=" + items.get(position).expose_no,
                            "item_source=" +items.get(position).dataOrigin);
                }
                MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_item", listBean.itemId, null, params);
            }
            // The detail service is looked up by its route on each tap.
            ProductDetailService serviceImpl = (ProductDetailService) ARouter.getInstance()
                    .build("/app_service/IIntentProductDetailService")
                    .navigation();
            // If the route gives no service, the tap opens nothing, but the analytics calls still
            // run.
            if (serviceImpl != null) {
                serviceImpl.openDetailByItemId(context, listBean.itemId);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }
}
