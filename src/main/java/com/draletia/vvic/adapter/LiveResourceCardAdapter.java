/*
 * Binds a staggered list of product cards, where each entry of the shared card list becomes either
 * an empty placeholder or a goods card. A goods card shows an image, title, slogan tags, price, a
 * sales count and one bottom info strip. onBindViewHolder fills the goods holder and stores the
 * adapter position in the item view's tag; the holder's click listeners read that tag back to open
 * the product detail or toggle the favorite. Favoriting needs a login token, sends an add or
 * remove request through a presenter, and on success flips the item's isFavorited flag and the
 * heart's selected state. Ad items also send ad exposure requests and extra tracking on clicks.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.glideload.StaggeredItem;
import com.lorlavik.module.base.glideload.StaggeredTarget;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.BaseSloganEntity;
import com.draletia.vvic.entity.LiveResourceOptimalEntity;
import com.draletia.vvic.entity.ProductCardBottomEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.ui.view.ProductCardBottomTagView;
import com.draletia.vvic.ui.view.TagTextView;
import com.draletia.vvic.ui.view.TagView;
import com.draletia.vvic.utils.SalesDisclosureUtils;
import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐优货瀑布流卡片
 */
public class LiveResourceCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Card types are read straight from cardType: a value equal to TYPE_PLACEHOLDER (3) gets an
     * empty holder, and any other value, including 0, 1 and 2, gets a goods card.
     */
    private static final int TYPE_TITLE = 0;

    public static final int TYPE_GOODS = 1;
    public static final int TYPE_DEFAULT = 0;

    private static final int TYPE_BANNER = 1;

    private static final int TYPE_LOADING = 0;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_PLACEHOLDER = 3;

    private BaseActivity activity;
    /**
     * Held by reference, since the constructor assigns the caller's list. Positions are read from
     * it on every bind and click, so any change to the list must be followed by the matching
     * RecyclerView notify call.
     */
    private List<LiveResourceOptimalEntity.CardItem> cardItems;

    /**
     * Pixel sizes shared with the static createSloganTag. Every constructor call recomputes them
     * for its own activity's density, so the values always reflect the adapter created most
     * recently.
     */
    public static int smallSpacing;
    public static int hairlineWidth;
    public static int largeSpacing;

    public LiveResourceCardAdapter(BaseActivity activity, List<LiveResourceOptimalEntity.CardItem> datas) {
        this.activity = activity;
        this.cardItems = datas;
        smallSpacing = DensityUtils.dp2px(activity, 2.0F);
        hairlineWidth = DensityUtils.dp2px(activity, 1.0F);
        largeSpacing = DensityUtils.dp2px(activity, 4.0F);
    }

    /**
     * 加入收藏
     */
    private void addFavorite(final LiveResourceOptimalEntity.GoodsItem goodsItem, final View v, final View v1, final boolean shouldUpdateUI, final int position) {
        // On success the item is marked favorited and the heart is selected, so the next tap on it
        // takes the remove branch of toggleFavorite.
        new FavoriteMessagePresenter(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(activity.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                goodsItem.isFavorited = 1;
                setViewSelected(v1, true);


                AnalyticsTracker.trackItemFavorite(SensorsDataAPI.sharedInstance().getLastScreenUrl(), goodsItem.sensorData.clickData);

            }

            @Override
            public void onError(ApiError2 error) {
                // Error code 299 shows the server message as a long plain toast; every other code
                // uses the error toast.
                if (error.getErrorCode() == 299) {
                    ToastUtils.show(error.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showError(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                v.setEnabled(true);
                v1.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                v.setEnabled(false);
                v1.setEnabled(false);
            }
        }).loadFavoriteMessages(Long.parseLong(goodsItem.itemId), goodsItem.shopId);
    }

    /**
     * Builds one single-line tag with text size 8 for a slogan, padded and rounded with the shared
     * spacings. A right margin of smallSpacing keeps neighbouring tags apart. Each of the three
     * colors is applied only when its string is non-empty. A non-empty string that
     * Color.parseColor cannot read throws IllegalArgumentException during binding.
     */
    private static TagView createSloganTag(Context context, BaseSloganEntity sloganEntity) {
        TagView tagView = new TagView(context);
        tagView.setTextSize(8.0F);
        tagView.setPadding(smallSpacing, hairlineWidth, smallSpacing, hairlineWidth);
        tagView.setGravity(Gravity.CENTER);
        tagView.setText(sloganEntity.slogan);
        tagView.setViewRadius(smallSpacing);
        tagView.setMaxLines(1);
        if (!TextUtils.isEmpty(sloganEntity.textColor)) {
            tagView.setTextColor(Color.parseColor(sloganEntity.textColor));
        }
        if (!TextUtils.isEmpty(sloganEntity.strokeColor)) {
            tagView.setStrokeColor(Color.parseColor(sloganEntity.strokeColor));
            // The stroke width is set only when a stroke color is also given.
            tagView.setStrokeWidth(1);
        }
        if (!TextUtils.isEmpty(sloganEntity.bgColor)) {
            tagView.setFillColor(Color.parseColor(sloganEntity.bgColor));
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = smallSpacing;
        tagView.setLayoutParams(layoutParams);
        return tagView;
    }

    /**
     * 移除收藏
     */
    private void removeFavorite(final LiveResourceOptimalEntity.GoodsItem goodsItem, final View v, final View v1, final boolean shouldUpdateUI) {
        // The remove request sends the id as a string, unlike the add request. On success
        // isFavorited goes back to 0 and the heart is deselected, so the next tap adds the item
        // again.
        new FavoriteMessagePresenter2(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(activity.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                goodsItem.isFavorited = 0;
                setViewSelected(v1, false);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showError(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                v.setEnabled(true);
                v1.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                v.setEnabled(false);
                v1.setEnabled(false);
            }
        }).requestByItemIds(String.valueOf(goodsItem.itemId));
    }

    /**
     * 切换收藏状态
     */
    private void toggleFavorite(int position, final View v, final View v1, final boolean shouldUpdateUI) {
        // 检查登录
        if (!AccountManager.getInstance().hasToken()) {
            // Without a token the user is sent to one-key login and nothing else happens. The tap
            // has to be repeated after logging in.
            OneKeyLoginManager.getInstance().startOneKeyLogin(activity);
            return;
        }
        // position comes from the item view's tag, so it is the position recorded at the card's
        // last bind.
        LiveResourceOptimalEntity.CardItem cardItem = cardItems.get(position);
        LiveResourceOptimalEntity.GoodsItem goods = cardItem.item;
        if (goods.isFavorited == 1) {
            removeFavorite(goods, v, v1, shouldUpdateUI);
            // The tracking event is sent as soon as the request starts, not when it succeeds. The
            // second argument is "0" for a removal and "1" for an add.
            String segment = MinerixSegments.fromPairs("item_id=" + cardItem.item.itemId);
            MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_fav_item", "0", null, segment);
        } else {
            // Only ad items that are being added send an ad exposure request, and they send it
            // before the add request.
            if (isAdItem(goods)) {
                AdRequestHelper.requestAdExposure(cardItem.item.adDetail.getMaterialId()
                        , IndexUtils.formatIndexOf(position), cardItem.item.adDetail.adId
                        , cardItem.item.adDetail.areaId, cardItem.item.adDetail.exposureId
                        , cardItem.item.adDetail.exposureValue);
            }
            addFavorite(cardItem.item, v, v1, shouldUpdateUI, position);
            String segment = MinerixSegments.fromPairs("item_id=" + cardItem.item.itemId);
            MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_fav_item", "1", null, segment);
        }
    }

    private void openItemDetail(int position) {
        LiveResourceOptimalEntity.CardItem cardItem = cardItems.get(position);
        // Placeholder cards open nothing; a card with no item is also skipped below.
        if (cardItem.cardType == TYPE_PLACEHOLDER) return;
        LiveResourceOptimalEntity.GoodsItem goods = cardItem.item;
        if (goods != null) {
            // Every ad item sets the ad source, but only ads with adsType 2 also send the exposure
            // request before the detail page opens.
            if (isAdItem(goods)) {
                Minerix.getInstance().setAdSource(cardItem.item.adDetail.getMaterialId());
            }
            if (isAdItem(cardItem.item)) {
                if (cardItem.item.adDetail.adsType == 2) {
                    AdRequestHelper.requestAdExposure(cardItem.item.adDetail.getMaterialId()
                            , IndexUtils.formatIndexOf(position), cardItem.item.adDetail.adId
                            , cardItem.item.adDetail.areaId, cardItem.item.adDetail.exposureId
                            , cardItem.item.adDetail.exposureValue);
                }
            }
            // The exposure number is the prefix followed by the current time in milliseconds, and
            // the segment then appends the item id directly. For example, at time 123 with item id
            // 42 the value is the prefix followed by 12342.
            String mCurExposureNo = ScreenMetrics.exposeNoPrefix + String.valueOf(System.currentTimeMillis());
            String segment = MinerixSegments.fromPairs("tab=买手精选", "expose_no=" + mCurExposureNo + cardItem.item.itemId);
            MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_item", cardItem.item.itemId, IndexUtils.makeIndexPair(position), segment);

            // traceId stays empty unless the click data serialises to JSON that has a trace_id
            // entry. A missing entry makes getString throw JSONException, which is caught, so the
            // detail page still opens, just without a trace id.
            String traceId = "";
            if (cardItem.item.sensorData!=null && cardItem.item.sensorData.clickData!=null){
                AnalyticsTracker.trackItemClick("",cardItem.item.sensorData.clickData);
                String param = JsonUtils.toJson2(cardItem.item.sensorData.clickData);
                if (!TextUtils.isEmpty(param)){
                    try {
                        JSONObject jsonObject = new JSONObject(param);
                        traceId = jsonObject.getString("trace_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            ProductDetailActivity.start(activity, cardItem.item.itemId,traceId);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards, so getItemViewType and onBindViewHolder are not called for
        // it.
        return cardItems == null ? 0 : cardItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // cardType is passed on unchanged, so onCreateViewHolder decides on the raw value.
        return cardItems.get(position).cardType;
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position) {
        StaggeredItem stag1;
        LiveResourceOptimalEntity.CardItem cardItem = cardItems.get(position);
        // Placeholder holders receive no data.
        if (holder instanceof EmptyViewHolder) {
            // 纯占位对象
        } else {
            final GoodsViewHolder gvh = (GoodsViewHolder) holder;
            final LiveResourceOptimalEntity.GoodsItem goodsItem = cardItem.item;
            // A goods holder whose card has no item is left exactly as it was, including any
            // position tag from a previous bind.
            if (goodsItem != null) {
                // 设置标题
                gvh.mNameTv.setText(TextUtils.isEmpty(goodsItem.title) ? "" : cardItem.item.title);
                gvh.mFeedFavoriteIv.setSelected(goodsItem.isFavorited == 1);
                // 设置价格显示
                PriceDisplayHelper.bindPrice(cardItem.item.discountPrice, gvh.mGoodsPriceView);

                // The disclosure type picks which count is shown: 1 for sales, 2 for uploads, 3
                // for favorites.
                int typeDisplay = SalesDisclosureUtils.chooseDisclosureType(cardItem.item.curTotalDfSale, cardItem.item.curUploadNum, cardItem.item.curFavItemNum);
                // When the type is 0 or the shop is not allWinShop, only ad items show a count.
                // For example, a non-ad item from such a shop has the count hidden even when the
                // type is 1.
                if (typeDisplay == 0 || !cardItem.item.allWinShop) {
                    if (isAdItem(cardItem.item)){
                        if (typeDisplay == 1) {
                            gvh.mSalesNumTv.setVisibility(View.VISIBLE);
                            gvh.mSalesNumTv.setText(String.format(activity.getString(R.string.info_disclosure_sales_num), cardItem.item.curTotalDfSale));
                        } else if (typeDisplay == 2) {
                            gvh.mSalesNumTv.setVisibility(View.VISIBLE);
                            gvh.mSalesNumTv.setText(String.format(activity.getString(R.string.info_disclosure_upload_num), cardItem.item.curUploadNum));
                        }else if (typeDisplay == 3){
                            gvh.mSalesNumTv.setVisibility(View.VISIBLE);
                            gvh.mSalesNumTv.setText(String.format(activity.getString(R.string.info_disclosure_fav_num), cardItem.item.curFavItemNum));
                        } else {
                            gvh.mSalesNumTv.setVisibility(View.GONE);
                        }
                    }else {
                        gvh.mSalesNumTv.setVisibility(View.GONE);
                    }

                } else {
                    // Reached only when the type is non-zero and the shop is allWinShop, so types
                    // 1 to 3 show their matching count.
                    if (typeDisplay == 1) {
                        gvh.mSalesNumTv.setVisibility(View.VISIBLE);
                        gvh.mSalesNumTv.setText(String.format(activity.getString(R.string.info_disclosure_sales_num), cardItem.item.curTotalDfSale));
                    } else if (typeDisplay == 2) {
                        gvh.mSalesNumTv.setVisibility(View.VISIBLE);
                        gvh.mSalesNumTv.setText(String.format(activity.getString(R.string.info_disclosure_upload_num), cardItem.item.curUploadNum));
                    }
                    else if (typeDisplay == 3){
                        gvh.mSalesNumTv.setVisibility(View.VISIBLE);
                        gvh.mSalesNumTv.setText(String.format(activity.getString(R.string.info_disclosure_fav_num), cardItem.item.curFavItemNum));
                    }
                }

                // 设置标签
                if (EmptyCheckUtils.isListNotEmpty(cardItem.item.sloganList)) {
                    // With slogans the title shrinks to one line and the tag row is shown.
                    // removeAllViews first clears tags left over from a recycled card, so tags
                    // never accumulate across binds.
                    gvh.mNameTv.setLines(1);
                    gvh.mTagsLayout.setVisibility(View.VISIBLE);
                    gvh.mTagsLayout.removeAllViews();
                    for (BaseSloganEntity ent : cardItem.item.sloganList) {
                        TagView tag = createSloganTag(activity, ent);
                        gvh.mTagsLayout.addView(tag);
                    }
                } else {
                    // 标签与标题保证充满两行
                    gvh.mNameTv.setLines(2);
                    gvh.mTagsLayout.setVisibility(View.GONE);
                }
                gvh.mNameTv.setContent(cardItem.item.title);

                // 设置图片
                String url = DensityUtils.formatImageUrl(cardItem.item.indexImageUrl);
                // The same shared placeholder drawable is used while loading and when the load
                // fails.
                RequestBuilder requestBuilder = Glide
                        .with(activity)
                        .asBitmap()
                        .load(url)
                        .placeholder(R.drawable.lib_common_image_placeholder)
                        .error(R.drawable.lib_common_image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                stag1 = cardItem.item;
                // A positive ratio sizes the image view before the load, so the staggered cell has
                // its height at once. Without one, the request goes through a StaggeredTarget
                // built from the request, the image view and the item.
                if (stag1._ratio_ > 0) {
                    gvh.mNewStyleIv.setMeasuredHeightRatio((float) stag1._ratio_);
                    requestBuilder.into(gvh.mNewStyleIv);
                }else {
                    StaggeredTarget util = new StaggeredTarget(requestBuilder, gvh.mNewStyleIv, stag1);
                    requestBuilder.into(util);
                }
                //设置底部信息
                bindBottomInfo(cardItem.item.cardBottom, gvh, cardItem.item);

                // Both click listeners read this tag, so it must be rewritten on every bind or a
                // recycled card would act on its old position.
                gvh.itemView.setTag(R.id.tag_position_key, position);
            }
        }
    }


    /**
     * 设置底部信息
     *
     * @param cardBottom 底部信息内容
     */
    private void bindBottomInfo(final ProductCardBottomEntity cardBottom, final GoodsViewHolder holder, final LiveResourceOptimalEntity.GoodsItem goodsItem) {
        // A missing bottom entity hides the whole strip.
        if (cardBottom == null) {
            holder.clBottomInfo.setVisibility(View.GONE);
        } else {
            // cardBottom.type selects one of the four sub views: 1 credit level, 2 more same
            // model, 3 shop ranking, 4 bottom tags. Any other type shows the strip with all four
            // hidden.
            holder.clBottomInfo.setVisibility(View.VISIBLE);

            //信誉等级View 位于 1
            holder.mCreditLevelView.setVisibility(cardBottom.type == 1 ? View.VISIBLE : View.GONE);

            //更多同模特View 位于 2
            holder.mMoreSameModelLl.setVisibility(cardBottom.type == 2 ? View.VISIBLE : View.GONE);

            //店铺排名View 位于 3
            holder.mShopRankingTv.setVisibility(cardBottom.type == 3 ? View.VISIBLE : View.GONE);

            //标签View 位于 4
            holder.mBottomTagsLl.setVisibility(cardBottom.type == 4 ? View.VISIBLE : View.GONE);

            // Holders are recycled, so the strip's listener is cleared on every bind. Only a
            // credit level card with credit data attaches a new one below.
            holder.clBottomInfo.setOnClickListener(null);
            holder.clBottomInfo.setClickable(false);

            //信誉等级
            if (cardBottom.type == 1
                    && cardBottom.credit != null) {

                //设置信誉等级名称颜色
                holder.mCreditLevelNameTv.setTextColor(ContextCompat.getColor(activity,
                        "3".equals(cardBottom.credit.creditLevel) ||
                                "2".equals(cardBottom.credit.creditLevel) ?
                                R.color.color_724fbc : R.color.color_665980));

                holder.mCreditLevelNameTv.setText(cardBottom.credit.creditLevelName);
                holder.mCreditLevelDescTv.setText(goodsItem.shopName);

                // The click first sends an ad exposure for ads with adsType 2, using the holder's
                // current adapter position rather than the tag. It then follows the credit jump
                // model if present, or otherwise opens the stall home page with the item's shop
                // id.
                holder.clBottomInfo.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        BaseAdDetailEntity adDetailEntity = goodsItem.adDetail;
                        if (adDetailEntity != null && adDetailEntity.adsType == 2) {
                            AdRequestHelper.requestAdExposure(adDetailEntity.getMaterialId(), IndexUtils.formatIndexOf(holder.getAdapterPosition()), adDetailEntity.adId,
                                    adDetailEntity.areaId, adDetailEntity.exposureId, adDetailEntity.exposureValue);
                        }

                        if (cardBottom.credit.jumpModel!=null){
                            PageJumpRouter.jump(activity,cardBottom.credit.jumpModel);
                        }else {
                            ARouter.getInstance().build("/app/StallHomeActivity")
                                    .withLong("mStallId", goodsItem.shopId)
                                    .navigation();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            //更多同模特
            if (cardBottom.type == 2
                    && cardBottom.model!=null){

                // The text and its highlighted part are fixed strings; the model data only has to
                // be present.
                StringUtils.setHighlightText(holder.mMoreSameModelTv, "更多同模特商品", "同模特",
                        Color.parseColor("#F41A51"),0.0F,false);
            }
            //排名
            if (cardBottom.type == 3
                    && cardBottom.rank!=null){
                // For ranking 5 the text reads 入选图搜榜 第5名.
                holder.mShopRankingTv.setText("入选图搜榜 " + "第" + cardBottom.rank.ranking + "名");
                holder.mShopRankingTv.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        PageJumpRouter.jump(activity,cardBottom.rank.jumpModel);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            //标签
            if (cardBottom.type == 4
                    && EmptyCheckUtils.isListNotEmpty(cardBottom.slogan)){
                // The tag view receives the list only when it is non-empty, so an empty list
                // leaves the view showing whatever it had before.
                holder.mBottomTagsLl.setSloganData(cardBottom.slogan);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both holder types inflate the same layout; a placeholder simply never has data bound to
        // it.
        if (viewType == TYPE_PLACEHOLDER) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_live_resource_hand_card, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_live_resource_hand_card, parent, false);
            return new GoodsViewHolder(view);
        }
    }

    /**
     * Makes the view visible as well as setting its selected state, so the heart shows even if it
     * was hidden before.
     */
    private void setViewSelected(View v, boolean isSelected) {
        v.setVisibility(View.VISIBLE);
        v.setSelected(isSelected);
    }


    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_new_style)
        CustomSizeImageView mNewStyleIv;

        @Bind(R.id.goods_price_view)
        GoodsPriceView mGoodsPriceView;

        @Bind(R.id.iv_feed_favorite)
        ImageView mFeedFavoriteIv;

        @Bind(R.id.ll_tags)
        LinearLayout mTagsLayout;
        @Bind(R.id.tv_name)
        TagTextView mNameTv;
        @Bind(R.id.tv_sales_num)
        TextView mSalesNumTv;
        @Bind(R.id.cl_bottom_info)
        ConstraintLayout clBottomInfo;

        //更多同模特商品
        @Bind(R.id.tv_more_same_model)
        TextView mMoreSameModelTv;
        @Bind(R.id.ll_more_same_model)
        LinearLayout mMoreSameModelLl;

        //信誉等级
        @Bind(R.id.ll_credit_level)
        View mCreditLevelView;
        @Bind(R.id.tv_credit_level_name)
        TextView mCreditLevelNameTv;
        @Bind(R.id.tv_credit_level_desc)
        TextView mCreditLevelDescTv;

        //店铺排名
        @Bind(R.id.tv_shop_ranking)
        TextView mShopRankingTv;

        //标签
        @Bind(R.id.ll_bottom_tags)
        ProductCardBottomTagView mBottomTagsLl;

        GoodsViewHolder(final View itemView) {
            super(itemView);
            // Fields must be bound before the listeners are attached, because mFeedFavoriteIv is
            // null until ButterKnife.bind runs.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position is read at click time from the tag written in onBindViewHolder,
                    // not captured when the holder is created.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    openItemDetail(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            mFeedFavoriteIv.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    // The heart view is passed as both views, so the loading listener and the
                    // success handler all act on it.
                    toggleFavorite(position, mFeedFavoriteIv, mFeedFavoriteIv, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public boolean isAdItem(LiveResourceOptimalEntity.GoodsItem goods) {
        // An item counts as an ad only when it is non-null and has ad details with a non-empty
        // adId.
        if (goods != null && goods.adDetail != null && !TextUtils.isEmpty(goods.adDetail.adId)) {
            return true;
        }
        return false;
    }
}
