/*
 * A RecyclerView adapter for a list of market shops. Each row shows the shop name, status badges,
 * two rating rows, a slogan, a follow button, up to three product thumbnails, category tags and a
 * market position. onCreateViewHolder inflates one layout. Each Holder binds its views and
 * attaches its click listeners once. onBindViewHolder then fills the views and stores the row
 * position in view tags, and the listeners read those tags back to look the entry up in the shared
 * items list. Thumbnail clicks open a product detail page and send tracking. Row clicks, follow
 * clicks on shops already followed, and thumbnail clicks without products all go through
 * notifyItemClicked, which opens the shop page.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.entity.FindMarketEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.fragment.FindShopFragment;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.ui.view.FullRedRatingBar;

import app.analytics.AnalyticsTracker;
import decoration.ItemClickListener;

import java.util.List;

public class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.Holder> {
    /**
     * Used for inflating rows, reading resources, loading images and starting activities.
     */
    private Context context;
    /**
     * Kept by reference and read by the click listeners at click time, so they see the list as it
     * is then. Only getItemCount treats a null list as empty.
     */
    private List<FindMarketEntity.Item> items;
    /**
     * Set only through setListener. While it is null, a follow tap on a shop not yet followed only
     * sends analytics.
     */
    private ItemClickListener listener;
    /**
     * Provides buildTrackingParams for every Minerix click event this adapter sends.
     */
    private FindShopFragment fragment;

    public static final int VIEW_TYPE_1 = 2;
    public static final int VIEW_TYPE_2 = 3;

    /**
     * The click listener is not a constructor argument; call setListener separately.
     */
    public MarketAdapter(Context context, List<FindMarketEntity.Item> items, FindShopFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Every visual state below is set on both branches of its condition. Holders are recycled,
        // so a branch that changed a view without resetting it would carry over the previous row's
        // look.
        FindMarketEntity.Item item = items.get(position);
        // The position is stored as an Integer. The row listener turns it back into an int with
        // toString and parseInt.
        holder.itemView.setTag(position);
        holder.mShopNameTv.setText(EmptyCheckUtils.nullToEmpty(item.shopName));


        // A null background removes the black-list background that a recycled view may still have.
        holder.mShopNameTv.setBackground(item.isBlock == 1 ? context.getResources().getDrawable(R
                .drawable.stall_black_list_title_left_bg) : null);

        holder.mBlackListTv.setVisibility(item.isBlock == 1 ? View.VISIBLE : View.GONE);
        // Each of these flags shows its view only when it equals 1; 0 or any other value hides it.
        holder.mStrengthIv.setVisibility(item.strength == 1 ? View.VISIBLE : View.GONE);
        holder.mGoldIv.setVisibility(item.isGoldShop == 1 ? View.VISIBLE : View.GONE);
        holder.mCooperateShopTagIv.setVisibility(item.cooperateShop == 1 ? View.VISIBLE : View.GONE);

        // The real-order row is shown when show_sp_rate is 1. It uses abs_sp_rate as its text and
        // rel_sp_rate as its star score.
        bindRateRow(item.show_sp_rate == 1, item.abs_sp_rate, item.rel_sp_rate, holder.mLayoutRealOrder, holder
                .mRealOrderTv, holder.mRtRealOrder);
        bindRateRow(item.showOntimeDeliveryRate == 1, item.absOntimeDeliveryRate, item.ontimeDeliveryRate,
                holder.mLayoutSendGoods, holder.mGoodsRateTv, holder.mRtSendGoods);
        if (!TextUtils.isEmpty(item.slogan)) {
            holder.mSloganTv.setVisibility(View.VISIBLE);


            // strengthSlogan 1 and 0 each pick a background and text color pair. Any other value
            // leaves whatever colors the recycled view last had.
            if (item.strengthSlogan == 1) {
                holder.mSloganTv.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffe8ec));
                holder.mSloganTv.setTextColor(ContextCompat.getColor(context, R.color.color_f21a53));
            } else if (item.strengthSlogan == 0) {
                holder.mSloganTv.setBackgroundColor(ContextCompat.getColor(context, R.color.color_fff7e8));
                holder.mSloganTv.setTextColor(ContextCompat.getColor(context, R.color.color_ef7013));
            }

            holder.mSloganTv.setText(item.slogan);
        } else {
            holder.mSloganTv.setVisibility(View.GONE);
        }

        // This tag is read back with a direct (int) cast, not parsed from a string like the other
        // position tags.
        holder.mFocusLL.setTag(position);
        // Followed (isConcern 1): filled shape, no icon and the "focus" label. Any other value
        // gets the gradient shape, a white label, the visible icon and the "not focus" label.
        if (item.isConcern == 1) {
            holder.mFocusLL.setBackground(ContextCompat.getDrawable(context, R.drawable.market_focus_shape));
            holder.mUnFocusIv.setVisibility(View.GONE);
            holder.mUnFocusTv.setTextColor(ContextCompat.getColor(context, R.color
                    .return_request_submit_btn_enable));
            holder.mUnFocusTv.setText(R.string.stall_home_focus);
        } else {
            holder.mFocusLL.setBackground(ContextCompat.getDrawable(context, R.drawable
                    .gradient_unfocus_shape));
            holder.mUnFocusIv.setVisibility(View.VISIBLE);
            holder.mUnFocusTv.setTextColor(Color.WHITE);
            holder.mUnFocusTv.setText(R.string.stall_home_not_focus);
        }

        // With no products the whole thumbnail strip is hidden, so its image views get no clicks.
        if (!EmptyCheckUtils.isListNotEmpty(item.itemList)) {
            holder.mShopImgLL.setVisibility(View.GONE);//加载图片的布局
        } else {
            holder.mShopImgLL.setVisibility(View.VISIBLE);

            int size = item.itemList.size();
            // Extra slots are made INVISIBLE rather than GONE, so they keep their space in the
            // strip. For example, two products load images 0 and 1, and slot 2 stays blank but
            // still takes up room. Only the first three products are ever shown.
            if (size > 2) {
                holder.mShopImgIv1.setVisibility(View.VISIBLE);
                holder.mShopImgIv2.setVisibility(View.VISIBLE);

                loadImage(item.itemList.get(0).indexImgUrl, holder.mShopImgIv0);
                loadImage(item.itemList.get(1).indexImgUrl, holder.mShopImgIv1);
                loadImage(item.itemList.get(2).indexImgUrl, holder.mShopImgIv2);
            } else if (size > 1) {
                holder.mShopImgIv1.setVisibility(View.VISIBLE);
                holder.mShopImgIv2.setVisibility(View.INVISIBLE);

                loadImage(item.itemList.get(0).indexImgUrl, holder.mShopImgIv0);
                loadImage(item.itemList.get(1).indexImgUrl, holder.mShopImgIv1);
            } else {
                holder.mShopImgIv1.setVisibility(View.INVISIBLE);
                holder.mShopImgIv2.setVisibility(View.INVISIBLE);

                loadImage(item.itemList.get(0).indexImgUrl, holder.mShopImgIv0);
            }


            // Each slot gets the position under its own tag key, which only that slot's listener
            // reads. The tags are written only when the strip is shown.
            holder.mShopImgIv0.setTag(R.id.tag_market_one_img, position);//三张图设置，tag值一个对应一个
            holder.mShopImgIv1.setTag(R.id.tag_market_one_img1, position);
            holder.mShopImgIv2.setTag(R.id.tag_market_one_img2, position);
        }

        // With both categories empty, the "no main product" label shows and both tags are hidden.
        // Otherwise each non-empty category gets its own tag. For example, an empty first category
        // and a non-empty second one show only the second tag.
        if (TextUtils.isEmpty(item.firstAdCate) && TextUtils.isEmpty(item.secondAdCate)) {
            holder.mMainProductTv.setText(context.getString(R.string.product_detail_no_main_product));

            holder.mTvClothesTypeOne.setVisibility(View.GONE);
            holder.mTvClothesTypeTwo.setVisibility(View.GONE);
        } else {
            holder.mMainProductTv.setText(context.getString(R.string.product_detail_main_product));

            if (TextUtils.isEmpty(item.firstAdCate)) {
                holder.mTvClothesTypeOne.setVisibility(View.GONE);
            } else {
                holder.mTvClothesTypeOne.setVisibility(View.VISIBLE);
                holder.mTvClothesTypeOne.setText(item.firstAdCate);
            }

            if (TextUtils.isEmpty(item.secondAdCate)) {
                holder.mTvClothesTypeTwo.setVisibility(View.GONE);
            } else {
                holder.mTvClothesTypeTwo.setVisibility(View.VISIBLE);
                holder.mTvClothesTypeTwo.setText(item.secondAdCate);
            }
        }

        if (TextUtils.isEmpty(item.position)) {
            holder.mTvMarket.setVisibility(View.GONE);
        } else {
            holder.mTvMarket.setVisibility(View.VISIBLE);
            holder.mTvMarket.setText(item.position);
        }
    }

    private void loadImage(String imageUrl, final SquareImageView indexImgIv) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // A non-empty URL is first passed through DensityUtils.getImageUrl with 0, and the
            // result is loaded into the view.
            ImageLoader.getInstance().loadUrl(context, DensityUtils.getImageUrl(0, imageUrl))
                    .into(indexImgIv);
        } else {
            // A null or empty URL shows the placeholder. That also replaces any image left from
            // the previous row that used this view.
            indexImgIv.setImageResource(R.drawable.market_placeholder);
        }
    }

    /**
     * @param isItemVisible  item是否显示
     * @param text           后台返回多少
     * @param score          头衔评分多少
     */
    private void bindRateRow(boolean isItemVisible, String text, float score, View container, TextView textView,
                             FullRedRatingBar scoreView) {
        // A hidden row skips all text and score updates. A negative score means there is no
        // rating: the bar is hidden and the text becomes "insufficient data". Otherwise the given
        // text and score are shown, so -1 gives "insufficient data" and 4.5 sets the bar to 4.5.
        if (isItemVisible) {
            container.setVisibility(View.VISIBLE);
            if (score < 0) {
                scoreView.setVisibility(View.GONE);
                textView.setText(context.getString(R.string.insufficient_data));
            } else {
                textView.setText(text);
                scoreView.setVisibility(View.VISIBLE);
                scoreView.setRating(score);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row uses the same layout. attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.market_list_item_layout, viewGroup, false);
        return new Holder(view);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * An inner, non-static class, so its listeners can reach the adapter's items, context,
     * fragment and listener.
     */
    class Holder extends RecyclerView.ViewHolder {
        /**
         * Shadows ViewHolder's own itemView field. The constructor assigns the same view to it.
         */
        View itemView;

        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;

        @Bind(R.id.tv_blacklist)
        TextView mBlackListTv;

        @Bind(R.id.iv_slzz)
        ImageView mStrengthIv;

        @Bind(R.id.iv_gold)
        ImageView mGoldIv;

        @Bind(R.id.iv_cooperate_shop_tag)
        ImageView mCooperateShopTagIv;

        @Bind(R.id.ll_real_order)
        LinearLayout mLayoutRealOrder;

        @Bind(R.id.tv_real_order_rate)
        TextView mRealOrderTv;

        @Bind(R.id.fe_rb_real_order)
        FullRedRatingBar mRtRealOrder;

        @Bind(R.id.ll_send_goods)
        LinearLayout mLayoutSendGoods;

        @Bind(R.id.tv_goods_rate)
        TextView mGoodsRateTv;
        @Bind(R.id.fe_rb_send_goods)
        FullRedRatingBar mRtSendGoods;

        @Bind(R.id.tv_slogan)
        TextView mSloganTv;

        @Bind(R.id.ll_focus)
        LinearLayout mFocusLL;

        @Bind(R.id.iv_unfocus)
        ImageView mUnFocusIv;
        @Bind(R.id.tv_unfocus)
        TextView mUnFocusTv;

        @Bind(R.id.ll_shop_img)
        LinearLayout mShopImgLL;

        @Bind(R.id.iv_shop_img0)
        SquareImageView mShopImgIv0;
        @Bind(R.id.iv_shop_img1)
        SquareImageView mShopImgIv1;
        @Bind(R.id.iv_shop_img2)
        SquareImageView mShopImgIv2;

        @Bind(R.id.tv_main_product)
        TextView mMainProductTv;
        @Bind(R.id.tv_clothes_type_one)
        TextView mTvClothesTypeOne;
        @Bind(R.id.tv_clothes_type_two)
        TextView mTvClothesTypeTwo;
        @Bind(R.id.tv_market)
        TextView mTvMarket;

        Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Must run before the listeners below are attached, because the view fields stay null
            // until the binding fills them.
            ButterKnife.bind(this, itemView);
            mShopImgIv0.setOnClickListener(v -> {
                // Reads the position that onBindViewHolder stored under this slot's tag key.
                int position = Integer.parseInt(v.getTag(R.id.tag_market_one_img).toString());
                // Only the upper bound is checked here, because the position came from a bound
                // adapter index and cannot be negative. It guards against the list having shrunk
                // since binding.
                if (position >= items.size()) return;
                FindMarketEntity.Item shopItem = items.get(position);
                List<FindMarketEntity.Product> productList = shopItem.itemList;
                if (EmptyCheckUtils.isListNotEmpty(productList)) {
                    FindMarketEntity.Product product = productList.get(0);
                    String itemId = product.itemId;
                    // A product without an id ends the click with no navigation and no tracking.
                    if (TextUtils.isEmpty(itemId)) return;
                    ProductDetailActivity.start(context, itemId);
                    // Ad attribution for Minerix comes from the shop's adsType, while the exposure
                    // request below depends on the product's own adsType. A non-ad click sends the
                    // item id; an ad click sends the shop's material id.
                    boolean isAdStat = shopItem.adsType != 0;
                    MinerixTracking.trackClickWithIndexAndSegment(context, "markets",
                            isAdStat ? "c_ad_materialid" : "c_item",
                            isAdStat ? shopItem.orderMaterialId : itemId, IndexUtils.makeOneBasedIndexPair
                                    (position, 0), fragment.buildTrackingParams(shopItem, false, 0, isAdStat));

                    if (product.adsType == 2) {
                        AdRequestHelper.requestAdExposure(product.orderMaterialId, IndexUtils
                                .formatIndexOf(position), product.adId, product.areaId,
                                product.exposureId, product.exposureValue);
                    }

                    if(product.sensorData!=null){
                        AnalyticsTracker.trackItemClick("",product.sensorData.clickData);
                    }
                } else {
                    // A shop without products handles the thumbnail tap as a row click.
                    notifyItemClicked(position);
                }

            });
            mShopImgIv1.setOnClickListener(v -> {
                // Ignores the click unless this slot is visible. onBindViewHolder shows slot 1
                // only when the shop has at least two products.
                if (v.getVisibility() != View.VISIBLE) return;
                int position = Integer.parseInt(v.getTag(R.id.tag_market_one_img1).toString());
                if (position >= items.size()) return;
                FindMarketEntity.Item shopItem = items.get(position);
                List<FindMarketEntity.Product> productList = shopItem.itemList;
                // Needs a second product for this slot; otherwise the tap is handled as a row
                // click.
                if (productList != null && productList.size() > 1) {
                    FindMarketEntity.Product product = productList.get(1);
                    String itemId = product.itemId;
                    if (TextUtils.isEmpty(itemId)) return;
                    ProductDetailActivity.start(context, itemId);
                    boolean isAdStat = shopItem.adsType != 0;
                    MinerixTracking.trackClickWithIndexAndSegment(context, "markets",
                            isAdStat ? "c_ad_materialid" : "c_item",
                            isAdStat ? shopItem.orderMaterialId : itemId, IndexUtils.makeOneBasedIndexPair
                                    (position, 1), fragment.buildTrackingParams(shopItem, false, 1, isAdStat));
                    if (product.adsType == 2) {
                        AdRequestHelper.requestAdExposure(product.orderMaterialId, IndexUtils
                                .formatIndexOf(position), product.adId, product.areaId,
                                product.exposureId, product.exposureValue);
                    }
                    if (product.sensorData != null) {
                        AnalyticsTracker.trackItemClick("", product.sensorData.clickData);
                    }
                } else {
                    notifyItemClicked(position);
                }

            });
            mShopImgIv2.setOnClickListener(v -> {
                // Slot 2 is visible only for shops with three or more products.
                if (v.getVisibility() != View.VISIBLE) return;
                int position = Integer.parseInt(v.getTag(R.id.tag_market_one_img2).toString());
                if (position >= items.size()) return;
                FindMarketEntity.Item shopItem = items.get(position);
                List<FindMarketEntity.Product> productList = shopItem.itemList;
                // Needs a third product for this slot; otherwise the tap is handled as a row
                // click.
                if (productList != null && productList.size() > 2) {
                    FindMarketEntity.Product product = productList.get(2);
                    String itemId = product.itemId;
                    if (TextUtils.isEmpty(itemId)) return;
                    ProductDetailActivity.start(context, itemId);
                    boolean isAdStat = shopItem.adsType != 0;
                    MinerixTracking.trackClickWithIndexAndSegment(context, "markets",
                            isAdStat ? "c_ad_materialid" : "c_item",
                            isAdStat ? shopItem.orderMaterialId : itemId, IndexUtils.makeOneBasedIndexPair
                                    (position, 2), fragment.buildTrackingParams(shopItem, false, 2, isAdStat));
                    if (product.adsType == 2) {
                        AdRequestHelper.requestAdExposure(product.orderMaterialId, IndexUtils
                                .formatIndexOf(position), product.adId, product.areaId,
                                product.exposureId, product.exposureValue);
                    }   if (product.sensorData != null) {
                        AnalyticsTracker.trackItemClick("", product.sensorData.clickData);
                    }
                } else {
                    notifyItemClicked(position);
                }
            });

            mFocusLL.setOnClickListener(v -> {
                int position = (int) v.getTag();
                FindMarketEntity.Item item = items.get(position);
                // A shop already followed is not unfollowed here; the tap opens the shop page like
                // a row click.
                if (item.isConcern == 1) {
                    notifyItemClicked(position);
                    return;
                }
                // The actual follow request is left to the listener. The adapter does not change
                // isConcern itself, so the button keeps its old look until the data changes and
                // the row is bound again.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
                if (item.sensorData != null) {
                    AnalyticsTracker.trackShopFollow("", item.sensorData.clickData);
                }
            });
            this.itemView.setOnClickListener(v -> {
                // Parses back the Integer position that onBindViewHolder stored on the row view.
                int position = Integer.parseInt(v.getTag().toString());
                notifyItemClicked(position);
            });
        }
    }

    private void notifyItemClicked(int position) {
        // Checks both bounds because callers pass positions taken from view tags.
        if (position < 0 || position >= items.size()) return;
        FindMarketEntity.Item item = items.get(position);
        // An ad exposure request is sent for adsType 2 even when the shop id is empty.
        if (item.adsType == 2) {
            AdRequestHelper.requestAdExposure(item.orderMaterialId, IndexUtils
                    .formatIndexOf(position), item.adId, item.areaId, item.exposureId, item.exposureValue);
        }
        // shopId must be a decimal number, because Long.parseLong throws on anything else. An
        // empty id skips navigation and Minerix tracking, but not the tracking below.
        String id = item.shopId;
        if (!TextUtils.isEmpty(id)) {
            StallHomeActivity.startStallHome(context, Long.parseLong(id));
            // Ad rows are tracked with the order material id under "c_ad_materialid", other rows
            // with the shop id under "c_shop". Both pass -1 in place of the 0 to 2 slot index that
            // thumbnail clicks pass.
            if (item.adsType != 0) {
                MinerixTracking.trackClickWithIndexAndSegment(context, "markets",
                        "c_ad_materialid", item.orderMaterialId,
                        IndexUtils.makeIndexPair(position), fragment.buildTrackingParams(item, true,
                                -1, true));
            } else {
                MinerixTracking.trackClickWithIndexAndSegment(context, "markets",
                        "c_shop", id,
                        IndexUtils.makeIndexPair(position), fragment.buildTrackingParams(item, true,
                                -1, false));
            }

        }
        // 神策点击上传
        if (item.sensorData != null) {
            // Sent whenever sensorData is present, even if the shop id was empty and no navigation
            // happened.
            AnalyticsTracker.trackShopClick(item.sensorData.clickData,"market_index");
        }
    }

}
