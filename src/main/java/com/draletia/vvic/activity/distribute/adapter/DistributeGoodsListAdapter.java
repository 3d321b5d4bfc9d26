/*
 * Binds goods items into a two-column grid of product cards, with margins mirrored by position
 * parity, and on click opens the product detail page and records a click event. Unlike the
 * quick-tag adapter, it has no click callback. Instead, a caller-supplied suffix is attached to
 * every click event, and a sell-out marker is appended for items whose isLack is "2". suffix is
 * read at click time and showFlag at bind time, so each one affects only clicks or binds that
 * happen after it is set.
 */
package com.draletia.vvic.activity.distribute.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.DistributeGoodsEntity;
import com.draletia.vvic.ui.view.DistributeGoodsUniversalCard;
import app.prefs.SharedPrefs;
import service.api.ProductDetailService;

import java.util.List;

public class DistributeGoodsListAdapter extends RecyclerView.Adapter<DistributeGoodsListAdapter.GoodsListViewHolder> {

    private Context context;
    private List<DistributeGoodsEntity.Item> items;
    private int edgeMargin;
    /**
     * sideMargin is not reassigned anywhere in this class, so the inner side of each card always
     * gets 0 margin.
     */
    private int sideMargin = 0;

    private String suffix;

    private boolean showFlag;

    public DistributeGoodsListAdapter(Context context, List<DistributeGoodsEntity.Item> items) {
        this.context = context;
        this.items = items;
        edgeMargin = DensityUtils.dp(context, 8);
    }

    /**
     * setCompoundDrawables draws a drawable only within its bounds. The bounds are therefore set
     * to the drawable's minimum size first; without this the drawable would take no space and not
     * show.
     */
    private void setLeftDrawable(TextView view, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Passing null for all four sides removes any left, top, right or bottom drawable set earlier
     * on this view.
     */
    private void clearDrawables(TextView view) {
        view.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsListViewHolder holder, int position) {
        DistributeGoodsEntity.Item item = items.get(position);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.card.getLayoutParams();
        // An even position is the left column, with the 8dp edge on the left. An odd position is
        // the right column, with the 8dp edge on the right. For example, position 3 gives 3 % 2 =
        // 1, so it gets leftMargin 0 and rightMargin 8dp.
        if (position % 2 == 0) {
            params.leftMargin = edgeMargin;
            params.rightMargin = sideMargin;
        } else {
            params.leftMargin = sideMargin;
            params.rightMargin = edgeMargin;
        }

        holder.card.setLayoutParams(params);

        // The first card flag is fixed to false here, and the second follows showFlag. The
        // preference flag is read on every bind.
        holder.card.bind(item.itemId, item.title, item.indexImageUrl, item.price, item.sales, item.upTime, item.isLack, item.supplierInfo,false, showFlag, SharedPrefs.getBoolean4("com.draletia.vvic.common.config.st_goods_card.ks"),null,false, item.benchMarkItem);

        // The click handler parses this tag back. It is refreshed on each bind because the holder
        // is recycled across positions.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public GoodsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.m_physical_goods_card_item_layout, null);
        return new GoodsListViewHolder(view);
    }

    class GoodsListViewHolder extends RecyclerView.ViewHolder {
        DistributeGoodsUniversalCard card;

        public GoodsListViewHolder(View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.distribute_goods_card);
            itemView.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // The tag holds the Integer position from onBindViewHolder; toString and parseInt turn
            // it back into an int.
            int position = Integer.parseInt(v.getTag().toString());

            DistributeGoodsEntity.Item data = items.get(position);

            // When the route resolves to null, the detail page is not opened, but the click is
            // still tracked.
            ProductDetailService service = (ProductDetailService) ARouter.getInstance().build("/app_service/IIntentProductDetailService").navigation();
            if (service != null) {
                service.openDetailByItemId(context, data.itemId);
            }

            // extra starts as suffix, and when isLack is "2", ",sellout=1" is appended. For
            // example, suffix "a=1" with isLack "2" gives "a=1,sellout=1". Any other non-empty
            // isLack, or an empty one, leaves the suffix unchanged.
            String extra = suffix;
            if (!TextUtils.isEmpty(data.isLack)) {
                extra = "2".equals(data.isLack) ? (suffix + ",sellout=1") : suffix;
            }
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", data.itemId, IndexUtils.makeIndexPair(position), extra);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setShowFlag(boolean showFlag){this.showFlag = showFlag;}
}
