/*
 * Feeds a RecyclerView with a mixed list of ranking products, ranking entries and shopping-cart
 * recommendations, choosing one of six view types from each item's class and divider flag.
 * getItemViewType and onCreateViewHolder share the type codes, and onBindViewHolder fills each
 * holder by its class. Every row's root view gets its position as tag, so click listeners can find
 * the item in items. The holders' overlay listeners share currentHolder, which
 * releaseCurrentHolder clears. Their exposure listeners report to Minerix with the page name from
 * setPageName, and load-more and check-more taps go to the one OnLoadMoreListener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.ui.layout.SquareRelativeLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseItemEntity;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ProductRankMainEntity;
import com.draletia.vvic.entity.RankingProductListEntity;
import com.draletia.vvic.entity.ShopCartAdProductEntity;
import com.draletia.vvic.ui.view.ProductBaseView;
import com.draletia.vvic.ui.view.RankingBaseView;

import java.util.List;

/**
 * 商品榜单列表适配器
 */
public class ProductRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 商品列表类型
     */
    private final int rankingProductType = 0;

    /**
     * 榜单底部带查看更多的类型
     */
    private final int rankingEndingDividerType = 1;

    /**
     * Ranking entry shown as a title above a three-column grid of its items.
     */
    private final int moreRankType = 2;

    /**
     * Ranking entry whose layout also has a header title or a check-more row.
     */
    private final int moreRankDividerType = 3;

    //购物车推荐类型
    private final int shopCartAdType = 4;
    /**
     * Placeholder row for a shop-cart item carrying the divider flag; binding leaves it empty
     * apart from the position tag.
     */
    private final int shopCartAdDividerType = 5;


    /**
     * 上下文
     */
    private Context context;
    /**
     * 数据源
     */
    private List<BaseItemEntity> items;

    /**
     * 加载更多后调用
     */
    private OnLoadMoreListener listener;

    /**
     * 正常显示榜单的page name
     */
    private long pageName;

    /**
     * 间距
     */
    private int spacing;
    /**
     * 滚动列表的偏置量
     * 计算position在adapter中的位置正确量
     */
    private int offset = 0;

    /**
     * The list is kept by reference, not copied, so later changes to it need the usual notify
     * calls. spacing is 4 dp in pixels, and the shop-cart cards' margins are built from it.
     */
    public ProductRankingAdapter(Context context, List<BaseItemEntity> items) {
        this.context = context;
        this.items = items;
        this.spacing = DensityUtils.dip2px(context, 4.0F);
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so RecyclerView never asks for a type or a
        // bind and items.get is not reached.
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        final BaseItemEntity itemEntity = items.get(position);
        if (itemEntity instanceof RankingProductListEntity.RankingProductEntity) {
            if (((RankingProductListEntity.RankingProductEntity) itemEntity)._isRankingProductListDivider_) {
                return rankingEndingDividerType;
            }
            return rankingProductType;
        } else if (itemEntity instanceof ProductRankMainEntity.Product) {
            if (((ProductRankMainEntity.Product) itemEntity)._isRankingProductListDivider_) {
                return moreRankDividerType;
            }
            return moreRankType;
        } else if (itemEntity instanceof ShopCartAdProductEntity) {
            if (((ShopCartAdProductEntity) itemEntity)._isShopCartListDivider_) {
                return shopCartAdDividerType;
            }
            return shopCartAdType;
        }
        return 0;
    }

    /**
     * Hides the overlay on the holder that last showed one, using the hide call its view type
     * offers, then forgets it. With no holder stored it returns at once. The shadow listeners also
     * call it before another card's overlay is tracked.
     */
    public void releaseCurrentHolder() {
        if (currentHolder == null) return;
        if (currentHolder instanceof ShopCartAdHolder) {
            ((ShopCartAdHolder) currentHolder).productBaseView.hideQuickShade();
        } else if (currentHolder instanceof RankingProductHolder) {
            ((RankingProductHolder) currentHolder).mRankingProductView.hideShade();
        }
        // Cleared so a second call, such as when the page closes, finds nothing to hide.
        currentHolder = null;
    }

    /**
     * onBindViewHolder subtracts offset minus one from a shop-cart card's position to decide
     * whether the card sits in the left or right column.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Sent as "page_name=" in every Minerix exposure event from this adapter.
     */
    public void setPageName(long pageName) {
        this.pageName = pageName;
    }

    /**
     * 当前显示浮层的holder
     * 页面关闭的时候 关闭浮层
     */
    private RecyclerView.ViewHolder currentHolder;


    /**
     * Branches on the holder's class rather than the view type. Subclasses are handled inside
     * their parent's branch, so a RankingEndingDividerHolder gets the full product binding first
     * and then its extra rows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final BaseItemEntity itemEntity = items.get(position);
        if (holder instanceof RankingProductHolder) {
            final RankingProductListEntity.RankingProductEntity product = (RankingProductListEntity.RankingProductEntity) itemEntity;
            final RankingProductHolder productHolder = (RankingProductHolder) holder;
            productHolder.mRankingProductView.bindData(product, position, true);
            productHolder.mRankingProductView.artNoText.setVisibility(View.GONE);
            // The rank picks the badge. Ranks 1 to 3 get their own badge and text color, 0 gets
            // the ad badge with no number, and any other value, such as 7, gets the generic badge
            // with the white text "7".
            switch (product.ranking) {
                case 1:
                    productHolder.mTopNumLayout.setBackgroundResource(R.drawable.icon_ranking_list_top_1);
                    productHolder.mTopNumTv.setText(String.valueOf(product.ranking));
                    productHolder.mTopNumTv.setTextColor(ContextCompat.getColor(context, R.color.color_d19c12));
                    break;
                case 2:
                    productHolder.mTopNumLayout.setBackgroundResource(R.drawable.icon_ranking_list_top_2);
                    productHolder.mTopNumTv.setText(String.valueOf(product.ranking));
                    productHolder.mTopNumTv.setTextColor(ContextCompat.getColor(context, R.color.color_7c83a3));
                    break;
                case 3:
                    productHolder.mTopNumLayout.setBackgroundResource(R.drawable.icon_ranking_list_top_3);
                    productHolder.mTopNumTv.setText(String.valueOf(product.ranking));
                    productHolder.mTopNumTv.setTextColor(ContextCompat.getColor(context, R.color.color_d39044));
                    break;
                // The text color is left from any earlier bind, which does not show because the
                // text is empty.
                case 0:
                    productHolder.mTopNumLayout.setBackgroundResource(R.drawable.icon_ranking_list_ad);
                    productHolder.mTopNumTv.setText("");
                    break;
                default:
                    productHolder.mTopNumLayout.setBackgroundResource(R.drawable.icon_ranking_list_other);
                    productHolder.mTopNumTv.setText(String.valueOf(product.ranking));
                    productHolder.mTopNumTv.setTextColor(Color.WHITE);
                    break;
            }
            // The holder class fixes the layout while the flag fixes the content, so both are
            // checked. When more entries exist the view-more text shows and the no-more row hides,
            // and the reverse when none are left.
            if (holder instanceof RankingEndingDividerHolder && product._isRankingProductListDivider_) {
                final RankingEndingDividerHolder dividerHolder = (RankingEndingDividerHolder) holder;
                dividerHolder.mViewMoreRankingProductTv.setVisibility(product._isHasMore_ ? View.VISIBLE : View.GONE);
                dividerHolder.mNoMoreRankingProductLayout.setVisibility(product._isHasMore_ ? View.GONE : View.VISIBLE);
            }
            // The holder itself goes on the ranking view's plain tag, so another row's onSameShow
            // can read it back and store it as currentHolder.
            productHolder.mRankingProductView.setTag(productHolder);

        } else if (holder instanceof MoreRankHolder) {
            final MoreRankHolder moreRankHolder = (MoreRankHolder) holder;
            final ProductRankMainEntity.Product productRank = (ProductRankMainEntity.Product) itemEntity;
            moreRankHolder.tvProductTitle.setText(productRank.title);
            // A new grid adapter is made on each bind, so a recycled holder shows the current
            // entry's item list and not the last one's.
            final ProductRankMainSkuAdapter adapter = new ProductRankMainSkuAdapter(context, productRank.itemList);
            moreRankHolder.rvProduce.setLayoutManager(new GridLayoutManager(context, 3));
            moreRankHolder.rvProduce.setAdapter(adapter);
            // Freezing stops the inner grid from laying out anew or scrolling.
            moreRankHolder.rvProduce.setLayoutFrozen(true);
            if (holder instanceof MoreRankDividerHolder) {
                final MoreRankDividerHolder dividerHolder = (MoreRankDividerHolder) holder;
                // The header flag decides which single row is visible, the header title or the
                // check-more row, never both.
                if (productRank._isRankingDividerHeader_) {
                    dividerHolder.tvHeader.setVisibility(View.VISIBLE);
                    dividerHolder.llCheckMore.setVisibility(View.GONE);
                } else {
                    dividerHolder.tvHeader.setVisibility(View.GONE);
                    dividerHolder.llCheckMore.setVisibility(View.VISIBLE);
                }
            }
            moreRankHolder.itemView.setTag(position);
        } else if (holder instanceof ShopCartAdHolder) {
            //根据偏置量计算所在的列
            final int judgePosition = position - (offset - 1);
            final ShopCartAdHolder shopCartAdHolder = (ShopCartAdHolder) holder;
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) shopCartAdHolder.productBaseView.getLayoutParams();
            // Outer edges get double spacing and the inner edge single spacing, so two
            // neighbouring cards are also 2×spacing apart.
            layoutParams.leftMargin = judgePosition % 2 == 0 ? 2 * spacing : spacing;
            layoutParams.rightMargin = judgePosition % 2 == 0 ? spacing : 2 * spacing;
            layoutParams.topMargin = 2 * spacing;
            final ShopCartAdProductEntity product = (ShopCartAdProductEntity) itemEntity;
            shopCartAdHolder.productBaseView.bind(product, position);
            shopCartAdHolder.productBaseView.updateSalesText(false, false);
            shopCartAdHolder.productBaseView.binding.contentLayout.setVisibility(View.GONE);
            // The holder is stored as a keyed tag for the overlay listeners, since the plain tag
            // on this root view is set to the position below.
            shopCartAdHolder.productBaseView.setTag(R.id.product_base_view, shopCartAdHolder);
        } else if (holder instanceof AdDividerHolder) {

        }
        // Every row's root gets its position as tag. The MoreRank click listeners cast it back to
        // int as the index into items, so this tag must stay an Integer.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cases use the same type codes as getItemViewType. Because these are final fields
        // with constant initialisers, they are valid case labels. Unknown codes fall to the plain
        // ranking product layout.
        View view;
        switch (viewType) {
            case rankingEndingDividerType:
                view = LayoutInflater.from(context).inflate(R.layout.ranking_ending_divider_layout, parent, false);
                return new RankingEndingDividerHolder(view);
            case moreRankType:
                view = LayoutInflater.from(context).inflate(R.layout.product_rank_main_item, parent, false);
                return new MoreRankHolder(view);
            case moreRankDividerType:
                view = LayoutInflater.from(context).inflate(R.layout.product_rank_main_divider_item, parent, false);
                return new MoreRankDividerHolder(view);
            case shopCartAdType:
                view = LayoutInflater.from(context).inflate(R.layout.shop_cart_ad_product_layout, parent, false);
                return new ShopCartAdHolder(view);
            case shopCartAdDividerType:
                view = LayoutInflater.from(context).inflate(R.layout.ranking_list_ad_divider_layout, parent, false);
                return new AdDividerHolder(view);
            case rankingProductType:
            default:
                view = LayoutInflater.from(context).inflate(R.layout.ranking_list_product_layout, parent, false);
                return new RankingProductHolder(view);
        }
    }

    /**
     * Plain ranking row. Its views are bound by annotation, and two RankingBaseView listeners are
     * wired: one keeps currentHolder in step with the row showing its shade, the other sends
     * exposure events.
     */
    class RankingProductHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_ranking_product)
        RankingBaseView mRankingProductView;
        @Bind(R.id.rl_top_num)
        SquareRelativeLayout mTopNumLayout;
        @Bind(R.id.tv_top_num)
        TextView mTopNumTv;


        RankingProductHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Hiding a shade releases whatever holder is stored, and onSameShow then records the
            // row whose view is passed in.
            mRankingProductView.setOnShowAndHideShadowListener(new RankingBaseView.ShadowListener() {
                @Override
                public void onShadowHide(int position) {
                    releaseCurrentHolder();
                }

                @Override
                public void onSameShow(int position, View otherView) {
                    // Only a ViewHolder found on the other view's plain tag is stored; a null view
                    // or any other tag leaves currentHolder unchanged.
                    if (otherView != null) {
                        final Object viewHolder = otherView.getTag();
                        if (viewHolder instanceof RecyclerView.ViewHolder) {
                            currentHolder = (RecyclerView.ViewHolder) viewHolder;
                        }
                    }
                }
            });
            // Both callbacks send one Minerix exposure. Ad items of adsType 2 or 3 go out as
            // c_ad_materialid with the ad fields, and all other items as c_item with the page name
            // and district rank.
            mRankingProductView.setOnClickRecordListener(new RankingBaseView.ClickRecordListener() {
                @Override
                public void onItemRecord(int position, BaseProductEntity productEntity) {
                    if (productEntity != null) {
                        // The ad source is set before the exposure is sent. Only adsType 2 adds
                        // cpcAlgoId; otherwise an empty string is passed to MinerixSegments.build.
                        if (productEntity.ad_detail != null && (productEntity.ad_detail.adsType == 2 || productEntity.ad_detail.adsType == 3)) {
                            Minerix.getInstance().setAdSource(productEntity.ad_detail.getMaterialId());
                            MinerixTracking.trackExposureWithIndexAndSegment(
                                    context,
                                    "c_ad_materialid",
                                    productEntity.ad_detail.getMaterialId(),
                                    IndexUtils.makeIndexPair(position),
                                    MinerixSegments.build("item_id=" + productEntity.id, "ad_id=" + productEntity.ad_detail.adId, "expose_no=" + productEntity.exposeNo, "ad=" + productEntity.ad_detail.ad_exposure_detail, "page_name=" + pageName,
                                            "district=rank", productEntity.ad_detail.adsType == 2 ? "cpcAlgoId=" + productEntity.ad_detail.cpcAlgoId : ""));
                        } else {
                            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", productEntity.id,
                                    IndexUtils.makeIndexPair(position), MinerixSegments.build("page_name=" + pageName, "district=rank"));
                        }
                        //神策数据埋点
                        if (productEntity.sensorData != null) {
                            // The click report to AnalyticsTracker is sent only when the item
                            // carries sensor data.
                            AnalyticsTracker.trackItemClick("item_rank", productEntity.sensorData.clickData);
                        }
                    }
                }

                @Override
                public void onFavoriteRecord(int position, BaseProductEntity productEntity) {
                    // Sends the same exposure as onItemRecord but no AnalyticsTracker click
                    // report.
                    if (productEntity.ad_detail != null && (productEntity.ad_detail.adsType == 2 || productEntity.ad_detail.adsType == 3)) {
                        Minerix.getInstance().setAdSource(productEntity.ad_detail.getMaterialId());
                        MinerixTracking.trackExposureWithIndexAndSegment(
                                context,
                                "c_ad_materialid",
                                productEntity.ad_detail.getMaterialId(),
                                IndexUtils.makeIndexPair(position),
                                MinerixSegments.build("item_id=" + productEntity.id, "ad_id=" + productEntity.ad_detail.adId, "expose_no=" + productEntity.exposeNo, "ad=" + productEntity.ad_detail.ad_exposure_detail, "page_name=" + pageName,
                                        "district=rank", productEntity.ad_detail.adsType == 2 ? "cpcAlgoId=" + productEntity.ad_detail.cpcAlgoId : ""));
                    } else {
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", productEntity.id,
                                IndexUtils.makeIndexPair(position), MinerixSegments.build("page_name=" + pageName, "district=rank"));
                    }

                }
            });
        }

    }

    /**
     * 榜单入口 点击跳转榜单列表
     */
    class MoreRankHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_product_title)
        TextView tvProductTitle;
        @Bind(R.id.rv_produce)
        RecyclerView rvProduce;

        /**
         * Clicking the whole entry reads the position from the root's tag, then opens the ranking
         * list screen through ARouter with that entry's id and title, then reports the click. The
         * tag must already be set by onBindViewHolder, because the cast unboxes it.
         */
        MoreRankHolder(View b) {
            super(b);
            ButterKnife.bind(this, b);

            b.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    final int position = (int) b.getTag();
                    final ProductRankMainEntity.Product sd = (ProductRankMainEntity.Product) items.get(position);
                    ARouter.getInstance().build("/app/ProductRankingListActivity")
                            .withLong("id", sd.id)
                            .withString("title", sd.title)
                            .navigation();
                    //神策数据埋点
                    if (sd.sensorData != null) {
                        AnalyticsTracker.trackItemClick("item_rank", sd.sensorData.clickData);
                    }
                    // Reports the view click to the Sensors autotrack helper after navigation and
                    // tracking.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * 带标题或查看更多的榜单入口
     */
    class MoreRankDividerHolder extends MoreRankHolder {
        @Bind(R.id.tv_header)
        TextView tvHeader;
        @Bind(R.id.tv_check_more)
        TextView tvCheckMore;
        @Bind(R.id.ll_check_more)
        LinearLayout llCheckMore;

        /**
         * super already binds the base fields and sets a root click listener. This constructor
         * binds again for the extra fields, and its own setOnClickListener replaces that listener
         * with one that checks the item's class first.
         */
        MoreRankDividerHolder(View b) {
            super(b);
            ButterKnife.bind(this, b);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    final int position = (int) b.getTag();
                    final BaseItemEntity item = items.get(position);
                    final ProductRankMainEntity.Product sd = (item instanceof ProductRankMainEntity.Product) ? ((ProductRankMainEntity.Product) items.get(position)) : null;
                    // If the item at that position is not a ranking entry, the click is only
                    // reported and no screen opens.
                    if (sd == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    ARouter.getInstance().build("/app/ProductRankingListActivity")
                            .withLong("id", sd.id)
                            .withString("title", sd.title)
                            .navigation();
                    //神策数据埋点
                    if (sd.sensorData != null) {
                        AnalyticsTracker.trackItemClick("item_rank", sd.sensorData.clickData);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The check-more text forwards to onCheckMore. Without a listener the tap is only
            // reported.
            tvCheckMore.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCheckMore();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 为加载更多提供占位
     */
    class RankingEndingDividerHolder extends RankingProductHolder {

        @Bind(R.id.tv_view_more_ranking_product)
        TextView mViewMoreRankingProductTv;
        @Bind(R.id.ll_no_more_product)
        LinearLayout mNoMoreRankingProductLayout;


        /**
         * super binds the product views and wires their listeners. This second bind fills the
         * view-more text and the no-more row.
         */
        RankingEndingDividerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Taps go to onViewMoreClicked, which calls onLoadMore when a listener is set and
            // always reports the click.
            mViewMoreRankingProductTv.setOnClickListener(view1 -> onViewMoreClicked(view1));
        }

        @SensorsDataInstrumented
        private void onViewMoreClicked(View view) {
            if (listener != null) {
                listener.onLoadMore();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * <pre>
     *     说明 Shop Cart Ads 类型
     * </pre>
     */
    class ShopCartAdHolder extends RecyclerView.ViewHolder {
        ProductBaseView productBaseView;

        ShopCartAdHolder(@NonNull View itemView) {
            super(itemView);
            productBaseView = itemView.findViewById(R.id.product_base_view);
            // Showing a shade releases the stored holder, and onShadowHide then stores the holder
            // of the card passed in.
            productBaseView.setOnShowAndHideShadowListener(new ProductBaseView.ShadowVisibilityListener() {
                @Override
                public void onShadowShow(int position) {
                    releaseCurrentHolder();
                }

                @Override
                public void onShadowHide(int position, ProductBaseView otherView) {
                    // The holder comes from the keyed tag R.id.product_base_view, not the plain
                    // tag, which holds the position; any other value is ignored.
                    if (otherView != null) {
                        final Object viewHolder = otherView.getTag(R.id.product_base_view);
                        if (viewHolder instanceof RecyclerView.ViewHolder) {
                            currentHolder = (RecyclerView.ViewHolder) viewHolder;
                        }
                    }
                }
            });
            // Any item with ad_detail is sent as an ad exposure whatever its adsType, and only
            // adsType 2 adds cpcAlgoId. onRecorded uses district recommend and adds a click report
            // when sensor data exists. onUnrecorded uses district rank and sends no click report.
            productBaseView.setOnClickRecordListener(new ProductBaseView.RecordListener() {
                @Override
                public void onRecorded(int position, BaseProductEntity entity) {
                    if (entity.ad_detail != null) {
                        Minerix.getInstance().setAdSource(entity.ad_detail.getMaterialId());
                        MinerixTracking.trackExposureWithIndexAndSegment(
                                context,
                                "c_ad_materialid",
                                entity.ad_detail.getMaterialId(),
                                IndexUtils.makeIndexPair(position),
                                MinerixSegments.build("item_id=" + entity.id, "ad_id=" + entity.ad_detail.adId, "expose_no=" + entity.exposeNo, "ad=" + entity.ad_detail.ad_exposure_detail, "page_name=" + pageName,
                                        "district=" + "recommend", entity.ad_detail.adsType == 2 ? "cpcAlgoId=" + entity.ad_detail.cpcAlgoId : ""));
                    } else {
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", entity.id,
                                IndexUtils.makeIndexPair(position), MinerixSegments.build("page_name=" + pageName, "district=" + "recommend"));
                    }
                    //神策数据埋点
                    if (entity.sensorData != null) {
                        AnalyticsTracker.trackItemClick("item_rank", entity.sensorData.clickData);
                    }
                }

                @Override
                public void onUnrecorded(int position, BaseProductEntity entity) {
                    if (entity.ad_detail != null) {
                        Minerix.getInstance().setAdSource(entity.ad_detail.getMaterialId());
                        MinerixTracking.trackExposureWithIndexAndSegment(
                                context,
                                "c_ad_materialid",
                                entity.ad_detail.getMaterialId(),
                                IndexUtils.makeIndexPair(position),
                                MinerixSegments.build("item_id=" + entity.id, "ad_id=" + entity.ad_detail.adId, "expose_no=" + entity.exposeNo, "ad=" + entity.ad_detail.ad_exposure_detail, "page_name=" + pageName,
                                        "district=rank", entity.ad_detail.adsType == 2 ? "cpcAlgoId=" + entity.ad_detail.cpcAlgoId : ""));
                    } else {
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", entity.id,
                                IndexUtils.makeIndexPair(position), MinerixSegments.build("page_name=" + pageName, "district=rank"));
                    }
                }
            });

        }
    }

    /**
     * <pre>
     *     说明 推荐购物车的分隔占位
     * </pre>
     */
    class AdDividerHolder extends RecyclerView.ViewHolder {
        /**
         * Placeholder with no bound fields. onBindViewHolder only sets its position tag.
         */
        AdDividerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 加载更多和查看更多的回调
     */
    public interface OnLoadMoreListener {
        /**
         * Called from the view-more text on a ranking ending row.
         */
        void onLoadMore();

        /**
         * Called from the check-more text on a ranking entry divider.
         */
        void onCheckMore();
    }

    /**
     * Only one listener is kept. A later call replaces it, and null leaves both taps doing nothing
     * but the click report.
     */
    public void setOnClickLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }
}
