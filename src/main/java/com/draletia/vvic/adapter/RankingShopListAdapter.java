/*
 * Shows ranked shop rows, each with a rank badge, name, follow icon, market, monthly counts and a
 * nested three-column grid of goods images. Each holder sets up its click listeners once.
 * onBindViewHolder writes the row's position into a view tag, and those listeners later use it to
 * look up the current item in the shared items list. Goods clicks go to one of two tracking
 * methods, chosen by pageMode. Both log the click, pull a trace id from sensor data and then open
 * the product page. The follow icon only forwards to the external ShopClickListener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.entity.RankingListEntity;
import com.draletia.vvic.entity.StallCreditDataEntity;
import com.draletia.vvic.ui.view.ShopCreditLevelView;

import app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the shop ranking list. Every row gets the same view type, taken from pageMode. Mode
 * 0 inflates the total layout, which has credit, strength, gold and credit-level badges. Any other
 * mode inflates the simpler layout. A row click opens the shop and a goods-image click opens the
 * product detail. Both report to Minerix, and to the sensor tracker when sensor data is present.
 */
public class RankingShopListAdapter extends RecyclerView.Adapter<RankingShopListAdapter.BaseShopViewHolder> {

    /**
     * Used to inflate rows, read strings, pass to the tracking calls and start activities.
     */
    private Context context;
    /**
     * Kept by reference. getItemCount treats null as empty, but onBindViewHolder and the click
     * handlers index it directly.
     */
    private List<RankingListEntity.Item> items;
    /**
     * Chooses the layout, whether a row click counts as a ranking click, and which goods-click
     * tracker runs.
     */
    private int pageMode;

    private ShopClickListener shopClickListener;
    /**
     * Goes into the page_name segment in trackGoodsClickPage when pageMode is not 1. String
     * concatenation renders it as its decimal text.
     */
    private Integer pageName;
    private String refPage;// 用于countly
    /**
     * Passed to every AnalyticsTracker call this adapter makes.
     */
    private String sourcePage;
    /**
     * Left gap, in pixels, between goods images. It is computed once, in the constructor.
     */
    private int itemSpacing;
    /**
     * A single instance shared by the goods grids of all holders, attached once in each holder's
     * constructor.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    public RankingShopListAdapter(Context context, List<RankingListEntity.Item> items, int pageMode, Integer pageName, String refPage, String sourcePage) {
        this.context = context;
        this.items = items;
        this.pageMode = pageMode;
        this.pageName = pageName;
        this.refPage = refPage;
        this.sourcePage = sourcePage;

        itemSpacing = DensityUtils.dp2px(context, 8);
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Positions are counted within the goods grid. Every image except position 0 gets
                // the left gap. With five images, positions 1 to 4 are offset, including position
                // 3, which starts the second row of three.
                int position = parent.getChildLayoutPosition(view);
                if (position != 0) {
                    outRect.left = itemSpacing;
                }
            }
        };
    }

    /**
     * Does nothing when shop_id is 0. Otherwise it opens the shop and records exactly one Minerix
     * click. An ad row counts as an ad click only when fromRanking is true; in other modes an ad
     * row is recorded as a plain shop click.
     */
    private void handleShopClick(RankingListEntity.Item item, int position, boolean fromRanking) {// 点击店铺
        if (item.shop_id != 0) {
            StallHomeActivity.startStallHome(context, item.shop_id);
            // 广告数据上报materialId
            if (fromRanking && !TextUtils.isEmpty(item.adsType)) {// 广告
                // The ad branch reports orderMaterialId in place of the shop id, and sends no
                // sensor event.
                MinerixTracking.recordClick(context, "c_ad_materialid",
                        item.orderMaterialId,
                        IndexUtils.fromPosition(position),
                        refPage);
            } else {
                // 上报countly埋点
                MinerixTracking.recordClick(context, "c_shop",
                        String.valueOf(item.shop_id),
                        IndexUtils.fromPosition(position),
                        refPage);

                // 上报sensorData埋点
                if (item.sensorData != null) {
                    // The sensor event is sent only on this non-ad path, and only when the item
                    // carries sensor data.
                    AnalyticsTracker.trackShopClick(item.sensorData.clickData, sourcePage);
                }
            }
        }
    }

    /**
     * Used only when pageMode is 0. It records an ad or module click, sends the sensor click, then
     * opens the product page. Navigation happens even if every tracking step fails.
     */
    private void trackGoodsClickRanking(int shopPosition, int goodsPosition, RankingListEntity.Item item, RankingListEntity.ItemList goods) {// 商品点击上报埋点

        // countly埋点
        int[] indexs = IndexUtils.fromPositions(shopPosition, goodsPosition);
        if (!TextUtils.isEmpty(item.adsType)) {// 广告
            // Ad goods report the shop's material id, plus segments built from a fixed page name,
            // the goods id and the shop id.
            MinerixTracking.recordClick(context, "c_ad_materialid",
                    item.orderMaterialId,
                    indexs,
                    MinerixSegments.joinParams("page_name=10000", "item_id="
                            + goods.id, "shop_id=" + item.shop_id));
        } else {
            // Non-ad goods are recorded as a module click under "rank_index", with the goods id.
            MinerixTracking.recordModuleClick(context, "rank_index",
                    "c_item",
                    String.valueOf(goods.id),
                    indexs,
                    "page_name=10000");
        }

        // sensor埋点
        String traceId = "";
        // traceId stays empty unless sensor data exists, serializes to non-empty JSON and holds a
        // "trace_id" key.
        if (goods.sensorData != null) {
            AnalyticsTracker.trackItemClick(sourcePage, goods.sensorData.clickData);
            // 获取traceId
            String json = JsonUtils.toJson2(goods.sensorData.clickData);
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when the key is missing. The catch below then
                    // leaves traceId as "".
                    traceId = jsonObject.getString("trace_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Opens the product page with the goods id and whatever traceId was found, possibly "".
        ProductDetailActivity.start(context, goods.id, traceId);
    }

    /**
     * Used for every pageMode other than 0. It follows the same steps as trackGoodsClickRanking,
     * but always records a plain click on the goods id with no ad branch.
     */
    private void trackGoodsClickPage(int shopPosition, int goodsPosition, RankingListEntity.Item item, RankingListEntity.ItemList goods) {// 商品点击上报埋点
        // countly埋点
        int[] indexs = IndexUtils.fromPositions(shopPosition, goodsPosition);
        // Because this runs only when pageMode is not 0, mode 1 gets a fixed page name and every
        // other mode falls back to pageName.
        if (pageMode == 1) {
            MinerixTracking.recordClick(context, "c_item",
                    String.valueOf(goods.id),
                    indexs,
                    "page_name=10001");
        } else {
            MinerixTracking.recordClick(context, "c_item",
                    String.valueOf(goods.id),
                    indexs,
                    "page_name=" + pageName);
        }

        // sensor埋点
        String traceId = "";
        if (goods.sensorData != null) {
            AnalyticsTracker.trackItemClick(sourcePage, goods.sensorData.clickData);
            // 获取traceId
            String json = JsonUtils.toJson2(goods.sensorData.clickData);
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    traceId = jsonObject.getString("trace_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        ProductDetailActivity.start(context, goods.id, traceId);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so one adapter instance only ever creates one kind of
        // holder.
        return pageMode;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseShopViewHolder holder, int position) {
        // This is reset on every bind, so a recycled holder's listeners always resolve to the row
        // it currently shows.
        holder.itemView.setTag(R.id.tag_position_key, position);
        final RankingListEntity.Item item = items.get(position);

        // 为全部店铺处理排名标识
        if (!TextUtils.isEmpty(item.adsType)) {// 广告
            holder.mRankingTagTv.setBackgroundResource(R.drawable.rank_total_icon);
            holder.mRankingTagTv.setText(context.getString(R.string.rank_list_ad_title));
        } else {
            // Non-ad rows always show the rank number, but only ranks of 3 or lower get the
            // highlight background. For example, rank 3 is highlighted and rank 4 uses the default
            // background.
            if (item.shop_rank <= 3) {
                holder.mRankingTagTv.setBackgroundResource(R.drawable.rank_total_icon);
                holder.mRankingTagTv.setText(String.valueOf(item.shop_rank));
            } else {
                holder.mRankingTagTv.setText(String.valueOf(item.shop_rank));
                holder.mRankingTagTv.setBackgroundResource(R.drawable.rank_total_default_icon);
            }
        }
        // 店铺名称
        holder.mShopNameTv.setText(item.shop_name);
        // A blocked shop (isBlock 1) swaps the normal name for the blacklist name view. It also
        // gets the blocked icon whatever is_followed says.
        holder.mShopNameTv.setVisibility(item.isBlock == 1 ? View.GONE : View.VISIBLE);
        holder.mBlackListShopNameTv.setVisibility(item.isBlock == 1 ? View.VISIBLE : View.GONE);
        //0表示未关注 1表示已关注
        if (item.isBlock == 1) {
            holder.mFocusIv.setImageResource(R.drawable.ic_favorite_blocked);
        } else {
            // Only 0 counts as not followed; any other value shows the followed icon.
            if (item.is_followed == 0) {
                holder.mFocusIv.setImageResource(R.drawable.ic_favorite_pt);
            } else {
                holder.mFocusIv.setImageResource(R.drawable.ic_favorite_ygz);
            }
        }
        // 档口信息
        holder.mMarketTv.setText(item.shop_address);
        // 本月新品
        holder.mTvUploadNum.setText(EmptyCheckUtils.nullToEmpty(item.upload_month));
        // 月销
        holder.mTvSaleNum.setText(EmptyCheckUtils.nullToEmpty(item.sales_month));

        // 商品
        if (EmptyCheckUtils.isNotEmpty(item.itemsList)) {
            holder.mGoodsRv.setVisibility(View.VISIBLE);
            List<ShopCardGoodsImgAdapter.GoodsImageItem> goodsImages = new ArrayList<>();
            for (RankingListEntity.ItemList goods : item.itemsList) {
                goodsImages.add(new ShopCardGoodsImgAdapter.GoodsImageItem(goods.index_img_url, goods));
            }

            // The row position is passed in so the goods click callback can hand it back as
            // shopPosition.
            ShopCardGoodsImgAdapter goodsImgAdapter = new ShopCardGoodsImgAdapter(context, goodsImages, position);
            goodsImgAdapter.setCornerRadius(1);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            holder.mGoodsRv.setLayoutManager(layoutManager);
            holder.mGoodsRv.setAdapter(goodsImgAdapter);

            // The listener captures the item of this bind. Since it belongs to the freshly created
            // image adapter, it always matches the row currently bound.
            goodsImgAdapter.setGoodsClickListener(new ShopCardGoodsImgAdapter.OnGoodsClickListener() {
                @Override
                public void onGoodsClick(int goodsPosition, Object data, int shopPosition) {
                    // The cast relies on data being the ItemList placed in each GoodsImageItem
                    // above.
                    RankingListEntity.ItemList itemList = (RankingListEntity.ItemList) data;
                    if (pageMode == 0) {
                        trackGoodsClickRanking(shopPosition, goodsPosition, item, itemList);
                    } else {
                        trackGoodsClickPage(shopPosition, goodsPosition, item, itemList);
                    }
                }
            });

        } else {
            // With a null or empty goods list the grid is hidden. Its previous adapter stays
            // attached, but is not shown.
            holder.mGoodsRv.setVisibility(View.GONE);
        }

        // 单独处理 视图
        if (holder instanceof TotalShopViewHolder) {
            // 服务标识
            TotalShopViewHolder totalShopViewHolder = (TotalShopViewHolder) holder;

            // The divider shows when at least one of the two credit rates is shown.
            if (item.show_sp_rate == 1 || item.showOntimeDeliveryRate == 1) {
                totalShopViewHolder.viewLine.setVisibility(View.VISIBLE);
            } else {
                totalShopViewHolder.viewLine.setVisibility(View.GONE);
            }
            // Type 10 fills the first slot and type 20 the second; other types are ignored. A
            // later entry of the same type replaces an earlier one. A missing type leaves its slot
            // null, which is still passed on below.
            StallCreditDataEntity realOrderCreditData = null;
            StallCreditDataEntity sendGoodsCreditData = null;
            if (EmptyCheckUtils.isNotEmpty(item.creditDataList)) {
                for (StallCreditDataEntity stallCreditDataEntity : item.creditDataList) {
                    if (stallCreditDataEntity.type == 10) {// 实拍真实度
                        realOrderCreditData = stallCreditDataEntity;
                    } else if (stallCreditDataEntity.type == 20) {// 发货率
                        sendGoodsCreditData = stallCreditDataEntity;
                    }
                }
            }
            bindCreditLevel(item.show_sp_rate == 1, totalShopViewHolder.sclRealOrder, realOrderCreditData);
            bindCreditLevel(item.showOntimeDeliveryRate == 1, totalShopViewHolder.sclSendGoods, sendGoodsCreditData);
            // When both flags are 1, the factory image wins over the strength image.
            if (item.strength == 1 || item.strengthFactory == 1) {
                totalShopViewHolder.mSlzzIv.setVisibility(View.VISIBLE);
                totalShopViewHolder.mSlzzIv.setImageResource(item.strengthFactory == 1 ? R.drawable.market_strength_factory : R.drawable.market_slzz);
            } else {
                totalShopViewHolder.mSlzzIv.setVisibility(View.GONE);
            }
            totalShopViewHolder.mSlzzIv.setVisibility(item.strength == 1 || item.strengthFactory == 1 ? View.VISIBLE : View.GONE);
            // The gold badge shows only when is_gold_shop is exactly 1.
            totalShopViewHolder.mGoldIv.setVisibility(item.is_gold_shop == 1 ? View.VISIBLE : View.GONE);

            // 新信誉
            if ("3".equals(item.creditLevel)) {// 优
                totalShopViewHolder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_great);
                totalShopViewHolder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("2".equals(item.creditLevel)) {// 良
                totalShopViewHolder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_good);
                totalShopViewHolder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("1".equals(item.creditLevel)) {// 差
                totalShopViewHolder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_bad);
                totalShopViewHolder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("0".equals(item.creditLevel)) {// 普
                totalShopViewHolder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_normal);
                totalShopViewHolder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else {
                totalShopViewHolder.mCreditLevelTagIv.setVisibility(View.GONE);
            }
        } else if (holder instanceof OtherShopViewHolder) {// 优品、上新、销售 暂无单独处理

        }
    }

    @NonNull
    @Override
    public BaseShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        // viewType is always pageMode: 0 inflates the total layout, and any other value inflates
        // the other layout.
        if (viewType == 0) {
            itemView = LayoutInflater.from(context).inflate(R.layout.shop_ranking_total_item, parent, false);
            return new TotalShopViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.shop_ranking_other_item, parent, false);
            return new OtherShopViewHolder(itemView);
        }
    }

    /**
     * Only the follow icon uses this listener. Leaving it null turns follow clicks into
     * tracking-only clicks.
     */
    public void setShopClickListener(ShopClickListener shopClickListener) {
        this.shopClickListener = shopClickListener;
    }

    /**
     * Credit data is applied even when the view is hidden, and it may be null when the item had no
     * entry of that type.
     */
    private void bindCreditLevel(boolean isShow, ShopCreditLevelView scl, StallCreditDataEntity creditDataEntity) {
        scl.setVisibility(isShow ? View.VISIBLE : View.GONE);
        scl.setCreditData(creditDataEntity);
    }

    /**
     * A non-static inner class, so its listeners read the adapter's current items, pageMode and
     * shopClickListener at click time.
     */
    public class BaseShopViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_ranking_tag)
        TextView mRankingTagTv;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.tv_blacklist_shop_name)
        AutoTextView mBlackListShopNameTv;
        @Bind(R.id.tv_market)
        TextView mMarketTv;
        @Bind(R.id.iv_focus)
        ImageView mFocusIv;
        @Bind(R.id.tv_upload_num)
        TextView mTvUploadNum;
        @Bind(R.id.tv_sale_num)
        TextView mTvSaleNum;
        @Bind(R.id.rv_goods)
        RecyclerView mGoodsRv;

        public BaseShopViewHolder(@NonNull View itemView) {
            super(itemView);

            // Must run before the lines below, which use the bound mGoodsRv and mFocusIv.
            ButterKnife.bind(this, itemView);

            // Added here because the constructor runs once per holder. Adding it on every bind
            // would stack the gap again each time.
            mGoodsRv.addItemDecoration(itemDecoration);

            // 商品列表的触摸事件同时交给整个条目处理
            mGoodsRv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    itemView.onTouchEvent(event);
                    // Returning false leaves the touch for the grid's own handling too, so its
                    // scrolling and image clicks keep working.
                    return false;
                }
            });

            mFocusIv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position comes from the tag written in onBindViewHolder, so it always
                    // refers to the row last bound to this holder.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    RankingListEntity.Item item = items.get(position);
                    if (shopClickListener != null) {
                        shopClickListener.onItemClick(position, item, mFocusIv);
                    }
                    // Reports the click to the Sensors auto-track helper after the app's own
                    // handling.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    RankingListEntity.Item item = items.get(position);
                    // pageMode 0 is passed as fromRanking, so only that mode reports ad rows as ad
                    // clicks.
                    handleShopClick(item, position, pageMode == 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Adds the badge views that only the total layout has: the two credit rate views, the strength
     * and gold icons, the divider and the credit level tag.
     */
    public class TotalShopViewHolder extends BaseShopViewHolder {
        @Bind(R.id.scl_real_order)
        ShopCreditLevelView sclRealOrder;
        @Bind(R.id.scl_send_goods)
        ShopCreditLevelView sclSendGoods;
        @Bind(R.id.iv_slzz)
        ImageView mSlzzIv;
        @Bind(R.id.iv_gold)
        ImageView mGoldIv;
        @Bind(R.id.view_line)
        View viewLine;
        @Bind(R.id.iv_credit_shop_tag)
        ImageView mCreditLevelTagIv;


        public TotalShopViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Adds no views of its own; onBindViewHolder applies only the shared row binding to it.
     */
    public class OtherShopViewHolder extends BaseShopViewHolder {
        public OtherShopViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Receives the clicked row's position, its item and the follow icon view that was tapped.
     */
    public interface ShopClickListener {
        void onItemClick(int position, RankingListEntity.Item shopEntity, View clickView);
    }

}
