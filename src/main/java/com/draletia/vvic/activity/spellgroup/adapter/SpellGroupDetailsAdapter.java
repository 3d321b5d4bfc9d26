/*
 * Feeds a RecyclerView with one product card for each entry of a list owned by the caller.
 * onCreateViewHolder inflates the card layout, and the Holder wires its views through ButterKnife
 * and sets a click listener. onBindViewHolder fills the card and stores the adapter position in
 * the row's tag. A click reads that tag back to pick the item, opens its product page and sends a
 * c_item tracking event. That event's segment carries pageName and, for items whose isLack is "2",
 * a sellout flag. The list is held by reference, so changes to it show only after the usual
 * RecyclerView notify calls.
 */
package com.draletia.vvic.activity.spellgroup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.SharedPrefs;
import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.entity.SpellGroupDetailsEntity;
import com.draletia.vvic.ui.view.DistributeGoodsUniversalCard;

import java.util.List;

public class SpellGroupDetailsAdapter extends RecyclerView.Adapter<SpellGroupDetailsAdapter.Holder> {
    private Context context;
    private List<SpellGroupDetailsEntity.Item> items;
    private String pageName;
    private String pageSource;

    public SpellGroupDetailsAdapter(Context context, List<SpellGroupDetailsEntity.Item> items, String pageName, String pageSource) {
        this.context = context;
        this.items = items;
        this.pageName = pageName;
        this.pageSource = pageSource;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SpellGroupDetailsEntity.Item item = items.get(position);

        // The preference flag is read on every bind, so a changed value appears on the next bind
        // of each row; the other positional flags are passed as fixed values.
        holder.goodsCard.bind(
                item.id,
                item.title,
                item.indexImageUrl,
                item.price,
                item.sales, null, item.isLack,
                item.supplierInfo, false, false,
                SharedPrefs.getBoolean4("com.draletia.vvic.common.config.st_goods_card.ks"),
                item.videoFlag,
                false, item.benchMarkItem);

        // The click handler parses this tag back into an index, so it has to be set on every bind,
        // recycled rows included, to match the item now shown.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.m_physical_goods_card_item_layout, null);
        return new Holder(view);
    }

    /**
     * 设置页面来源
     */
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.distribute_goods_card)
        DistributeGoodsUniversalCard goodsCard;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> onItemClick(view));
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            ProductDetailActivity.start(context, items.get(position).id);
            String sellout = "";
            // Example: isLack "2" with pageName "home" gives the segment
            // "page_name=home,sellout=1"; any other isLack, or null, gives just "page_name=home".
            if (!TextUtils.isEmpty(items.get(position).isLack) && "2".equals(items.get(position).isLack)) {
                sellout = ",sellout=1";
            }
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item",
                    items.get(position).id, IndexUtils.makeIndexPair(position),
                    "page_name=" + pageName + sellout);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
