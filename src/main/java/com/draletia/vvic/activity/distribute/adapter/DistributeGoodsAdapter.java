/*
 * Binds goods items into a two-column grid of product cards, mirroring each card's margins by
 * position parity. Each bind stores the adapter position as the item view's tag. The click handler
 * reads that tag back, asks the product detail service resolved through ARouter to open the item,
 * records a click event with the position index, and then notifies an optional listener.
 * displayMode feeds two of the card's boolean flags. The quick tag image is visible only for items
 * whose spotFlag is set.
 */
package com.draletia.vvic.activity.distribute.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class DistributeGoodsAdapter extends RecyclerView.Adapter<DistributeGoodsAdapter.GoodsCardViewHolder> {

    private Context context;
    private List<DistributeGoodsEntity.Item> items;
    /**
     * edgeMargin (8dp) and innerMargin (4dp) are converted to pixels once in the constructor.
     * defaultRightMargin stays 0.
     */
    private int edgeMargin;
    private int innerMargin;

    /**
     * displayMode is compared only with 1 during binding, so any other value passes false for both
     * card flags. Rows that are already bound keep their old flags until they are bound again.
     */
    private int displayMode = 0;
    private int extraMode = 0;

    private int defaultRightMargin = 0;

    public DistributeGoodsAdapter(Context context, List<DistributeGoodsEntity.Item> items) {
        this.context = context;
        this.items = items;

        edgeMargin = DensityUtils.dp(context, 8);
        innerMargin = DensityUtils.dp(this.context, 4f);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setExtraMode(int extraMode) {
        this.extraMode = extraMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsCardViewHolder holder, int position) {
        DistributeGoodsEntity.Item item = items.get(position);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.card.getLayoutParams();
        RelativeLayout.LayoutParams flagLp = (RelativeLayout.LayoutParams) holder.quickTagView.getLayoutParams();

        // An even position is the left column: the card gets the 8dp edge margin on the left and 0
        // on the right, and the tag sits 4dp in. An odd position mirrors this with a 3dp left gap
        // and the 8dp right edge, and a negative margin pulls the tag 1dp left. For example,
        // position 5 gives 5 % 2 = 1, so it takes the right-column branch.
        if (position % 2 == 0) {
            params.leftMargin = edgeMargin;
            params.rightMargin = defaultRightMargin;
            flagLp.leftMargin = innerMargin;
            flagLp.rightMargin = defaultRightMargin;
        } else {
            params.leftMargin = DensityUtils.dp(context, 3f);
            params.rightMargin = edgeMargin;
            flagLp.leftMargin = -DensityUtils.dp(context, 1f);
        }

        // The params objects are changed in place and then set again, so the recycled views lay
        // out with the margins of their new position.
        holder.card.setLayoutParams(params);
        holder.quickTagView.setLayoutParams(flagLp);

        // displayMode == 1 drives both of the card's first two boolean flags. The preference flag
        // is read from SharedPrefs on each bind rather than cached.
        holder.card.bind(item.itemId, item.title, item.indexImageUrl, item.price, item.sales, item.upTime, item.isLack, item.supplierInfo, displayMode == 1, displayMode == 1, SharedPrefs.getBoolean4("com.draletia.vvic.common.config.st_goods_card.ks"), null, false, item.benchMarkItem);
        holder.quickTagView.setVisibility(item.spotFlag ? View.VISIBLE : View.GONE);

        // onItemClick parses this tag back. It must be refreshed on every bind because a recycled
        // holder may now show a different position.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public GoodsCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.m_physical_goods_card_item_layout, null);
        return new GoodsCardViewHolder(view);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Optional callback. When it is null, a click still navigates and records tracking.
     */
    private OnItemViewClickListener itemClickListener;

    public interface OnItemViewClickListener {
        void onItemViewClick(DistributeGoodsEntity.Item item, int position);
    }

    class GoodsCardViewHolder extends RecyclerView.ViewHolder {
        DistributeGoodsUniversalCard card;
        ImageView quickTagView;

        public GoodsCardViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.distribute_goods_card);
            quickTagView = itemView.findViewById(R.id.iv_quick_tag);
            // The listener is attached once per holder. The item is resolved only at click time,
            // through the position tag.
            itemView.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // The tag is the Integer set in onBindViewHolder, so toString followed by parseInt
            // recovers that same position.
            int position = Integer.parseInt(v.getTag().toString());

            DistributeGoodsEntity.Item data = items.get(position);

            // The route is resolved on each click. If it yields null, navigation is skipped, but
            // tracking and the listener callback still run.
            ProductDetailService service = (ProductDetailService) ARouter.getInstance().build("/app_service/IIntentProductDetailService").navigation();
            if (service != null) {
                service.openDetailByItemId(context, data.itemId);
            }

            // extra becomes "sellout=1" only when isLack equals "2". An empty or null isLack, or
            // any other value, leaves it "". For example, isLack "2" gives "sellout=1" and isLack
            // "1" gives "".
            String extra = "";
            if (!TextUtils.isEmpty(data.isLack)) {
                extra = "2".equals(data.isLack) ? "sellout=1" : "";
            }
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", data.itemId, IndexUtils.makeIndexPair(position), extra);

            // The external callback runs after navigation and tracking. It receives the same item
            // and position that were used for both.
            if (null != itemClickListener) {
                itemClickListener.onItemViewClick(data, position);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
