/*
 * Binds NewLookingSameEntity.SameItem rows into RecyclerView cards, using each row's cardType as
 * the view type: 3 gives a ButterKnife-bound topic card, and any other value gives a goods card
 * built on a layout binding class. onBindViewHolder writes row positions into view tags, and the
 * click handlers read them back to open detail, shop, similar-item or topic screens and to record
 * Minerix, Sensors and ad-exposure events. A long press scales in one card's action layer.
 * selectedHolder remembers that card, and hideActionLayer, called first by most handlers, closes
 * its layer. Favourite taps check login, then add or remove the favourite and redraw the button on
 * success.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.glideload.StaggeredTarget;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.databinding.ItemMoreSameProductLayoutBinding;
import com.draletia.vvic.entity.BaseSloganEntity;
import com.draletia.vvic.entity.NewLookingSameEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.ui.view.TagView;
import com.draletia.vvic.utils.SalesDisclosureUtils;

import app.analytics.AnalyticsTracker;
import toast.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：相似款
 */
public class MoreSameProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnLongClickListener, View.OnClickListener {
    private static final int STAGGER_SPAN_COUNT = 2;

    /**
     * These are the values of SameGoodsItem.isFavorited. Only STATUS_ON counts as favourited;
     * toggleFavorite treats any other value as not favourited and adds.
     */
    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = 0;
    private static final int DEFAULT_SPAN = 1;
    private static final int DEFAULT_COLUMN = 1;

    /**
     * Opens the similar-items screen for the card whose position is stored as an Integer in the
     * clicked view's tag by onBindViewHolder.
     */
    private class LookingSameClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            hideActionLayer();

            Object tag = v.getTag();
            int position = (Integer) tag;

            NewLookingSameEntity.SameItem item = items.get(position);
            // item.itemId must be a numeric string, because Long.parseLong throws
            // NumberFormatException on anything else.
            LookingSameActivity.launch(context, Long.parseLong(item.item.itemId));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Handles taps on the action layer itself, and only closes the layer.
     */
    private class DismissClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            hideActionLayer();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * item间间隙
     */
    public static int itemGap;
    /**
     * tag尺寸
     */
    public static int tagHorizontalPadding;
    /**
     * Vertical slogan padding, in pixels. All three static sizes are rewritten by every
     * constructor call using that adapter's context. createSloganView is static and reads whatever
     * the most recently built adapter set.
     */
    public static int tagVerticalPadding;;

    /**
     * The list is held by reference and not copied, so the caller's changes to it are what
     * getItemCount and the click handlers see. Positions index straight into it.
     */
    private List<NewLookingSameEntity.SameItem> items;

    private Context context;
    private String pageName;//发埋点时的页面名称

    /**
     * 当前操作的holder
     */
    private RecyclerView.ViewHolder selectedHolder;

    public MoreSameProductAdapter(Context c, List<NewLookingSameEntity.SameItem> items, String pageName) {
        context = c;
        this.items = items;
        this.pageName = pageName;
        tagHorizontalPadding  = DensityUtils.dp2px(context, 2);
        tagVerticalPadding = DensityUtils.dp2px(context, 1);
        itemGap = DensityUtils.dp2px(context, 4);
    }

    /**
     * Returns the raw cardType, which onCreateViewHolder receives as viewType. Only 3 is told
     * apart there, so a cardType 6 row still gets a GoodsHolder and is recognised later by
     * comparing sameItem.cardType.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).cardType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 3 marks a topic card, inflated from the topic layout and bound through ButterKnife.
        // Every other cardType falls through to the goods layout binding.
        if (viewType == 3) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.looking_same_new_topic_item, parent, false);
            return new TopicHolder(contentView);
        }

        ItemMoreSameProductLayoutBinding binding = ItemMoreSameProductLayoutBinding.inflateView(LayoutInflater.from(context), parent, false);
        return new GoodsHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same position is written to view tags further down. The click handlers read it back
        // instead of capturing it, because holders are recycled across positions.
        NewLookingSameEntity.SameItem sameItem = items.get(position);
        if (holder instanceof TopicHolder) {
            TopicHolder topicHolder = (TopicHolder) holder;
            // The favourite icon is never shown on topic cards. When topic is null, nothing else
            // in the card is updated on this bind.
            topicHolder.mFeedFavoriteIv.setVisibility(View.INVISIBLE);
            if (sameItem.topic != null) {
                String url = DensityUtils.formatImageUrl(sameItem.topic.indexImgUrl);
                RequestBuilder loadfinal = Glide.with(context).asBitmap()
                        .load(url).placeholder(R.drawable.lib_common_image_placeholder)
                        .error(R.drawable.lib_common_image_placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                // When the ratio is above 0, the view's height ratio is set before loading.
                // Otherwise the load goes through StaggeredTarget, which receives the builder, the
                // view and the topic.
                if (sameItem.topic._ratio_ > 0) {
                    topicHolder.mTopicIv.setMeasuredHeightRatio(sameItem.topic._ratio_);
                    loadfinal.into(topicHolder.mTopicIv);
                } else loadfinal.into(new StaggeredTarget(loadfinal, topicHolder.mTopicIv, sameItem.topic));

                ImageLoader.getInstance().loadUrl(context,sameItem.topic.backgroundUrl).into(topicHolder.mTopicBgIv);
                // topic.rgb must be a colour string that Color.parseColor accepts, or it throws
                // IllegalArgumentException. The same colour colours the title and both fills and
                // strokes the 10dp rounded button background.
                topicHolder.mTitleTv.setTextColor(Color.parseColor(sameItem.topic.rgb));
                topicHolder.mTitleTv.setText(sameItem.topic.title);
                topicHolder.mSloganTv.setText(sameItem.topic.slogan);

                GradientDrawable drawable = TagItemView.createRoundDrawable(
                        Color.parseColor(sameItem.topic.rgb), Color.parseColor(sameItem.topic.rgb), 0, DensityUtils.dp2px(context, 10));
                topicHolder.mSelectGoodTv.setBackground(drawable);
                topicHolder.mSelectGoodTv.setText(sameItem.topic.topicColumn);
            }
        } else if (holder instanceof GoodsHolder) {
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            // Content and mask visibility are reset on every bind, because the holder may come
            // back from another row in any state.
            goodsHolder.binding.contentLayout.setVisibility(View.VISIBLE);
            goodsHolder.binding.maskView.setVisibility(View.INVISIBLE);
            // Null or empty strings are shown as empty text.
            goodsHolder.binding.tvTitle.setText(TextUtils.isEmpty(sameItem.item.title) ? "" : sameItem.item.title);
            goodsHolder.binding.tvAddress.setText(TextUtils.isEmpty(sameItem.item.address) ? "" : sameItem.item.address);
            goodsHolder.binding.tvArtNo.setText(TextUtils.isEmpty(sameItem.item.artNo) ? "" : sameItem.item.artNo);

            // isBlock 1 swaps the plain address text for the block address view, which gets the
            // same address string. Any other value shows the plain text.
            if (sameItem.item.isBlock == 1) {
                goodsHolder.binding.tvAddress.setVisibility(View.GONE);
                goodsHolder.binding.blockAddressView.setVisibility(View.VISIBLE);
                goodsHolder.binding.blockAddressView.setLeftText(sameItem.item.address);
            } else {
                goodsHolder.binding.tvAddress.setVisibility(View.VISIBLE);
                goodsHolder.binding.blockAddressView.setVisibility(View.GONE);
            }

            PriceDisplayHelper.bindPrice(sameItem.item.discountPrice, goodsHolder.binding.tvPrice);

            //展示披露销量逻辑
            NewLookingSameEntity.SameGoodsItem realItem = sameItem.item;
            // The line stays hidden when the type is 0 or the shop is not allWinShop, unless the
            // item is an ad. Otherwise type 1 formats curTotalDfSale, type 2 curUploadNum and type
            // 3 curFavItemNum, and any other type hides it. For example, type 2 with allWinShop
            // false on an ad item is shown with curUploadNum, while type 0 on an ad item is
            // hidden.
            int disclosureType = SalesDisclosureUtils.chooseDisclosureType(realItem.curTotalDfSale, realItem.curUploadNum, realItem.curFavItemNum);
            if ((disclosureType == 0 || !sameItem.item.allWinShop) && !isAdItem(sameItem.item)) {
                goodsHolder.binding.tvDisclosure.setVisibility(View.GONE);
            } else {
                if (disclosureType == 1) {
                    goodsHolder.binding.tvDisclosure.setVisibility(View.VISIBLE);
                    goodsHolder.binding.tvDisclosure.setText(String.format(context.getString(R.string.info_disclosure_sales_num), sameItem.item.curTotalDfSale));
                } else if (disclosureType == 2) {
                    goodsHolder.binding.tvDisclosure.setVisibility(View.VISIBLE);
                    goodsHolder.binding.tvDisclosure.setText(String.format(context.getString(R.string.info_disclosure_upload_num), sameItem.item.curUploadNum));
                } else if (disclosureType == 3) {
                    goodsHolder.binding.tvDisclosure.setVisibility(View.VISIBLE);
                    goodsHolder.binding.tvDisclosure.setText(String.format(context.getString(R.string.info_disclosure_fav_num), sameItem.item.curFavItemNum));
                } else {
                    goodsHolder.binding.tvDisclosure.setVisibility(View.GONE);
                }
            }

            //标签
            if (EmptyCheckUtils.isNotEmpty(sameItem.item.sloganList)) {
                // With slogan tags the title is limited to one line, and the tag row is shown.
                // Without them the title gets two lines and the row is hidden. The row is emptied
                // before adding, so a recycled holder does not keep the previous item's tags.
                goodsHolder.binding.tvTitle.setLines(1);
                goodsHolder.binding.llSlogan.setVisibility(View.VISIBLE);
                goodsHolder.binding.llSlogan.removeAllViews();
                for (BaseSloganEntity entity : sameItem.item.sloganList) {
                    TagView sloganView = createSloganView(context, entity);
                    goodsHolder.binding.llSlogan.addView(sloganView);
                }
            } else {
                goodsHolder.binding.tvTitle.setLines(2);
                goodsHolder.binding.llSlogan.setVisibility(View.GONE);
            }

            if (sameItem.item.strength == 1) {
                goodsHolder.binding.tvTitle.setContentWithTag(sameItem.item.title, "实力质造");
            } else {
                goodsHolder.binding.tvTitle.setContent(sameItem.item.title);
            }
            goodsHolder.binding.hiddenActionView.setVisibility(View.GONE);

            // cardType 6 shows the card-type tag and always shows the shop row, with the credit
            // level only when creditLevel is non-empty and not "-1". Other cards show the shop row
            // only when such a credit level exists. Levels "2" and "3" use color_724fbc, and every
            // other level uses color_665980.
            if (sameItem.cardType == 6) {
                goodsHolder.binding.cardTypeTagView.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(sameItem.item.creditLevel) || "-1".equals(sameItem.item.creditLevel)) {
                    goodsHolder.binding.llShop.setVisibility(View.VISIBLE);
                    goodsHolder.binding.tvCreditLevel.setVisibility(View.GONE);
                    goodsHolder.binding.tvShopName.setText(sameItem.item.shopName);
                } else {
                    goodsHolder.binding.llShop.setVisibility(View.VISIBLE);
                    goodsHolder.binding.tvCreditLevel.setVisibility(View.VISIBLE);
                    goodsHolder.binding.tvCreditLevel.setTextColor(ContextCompat.getColor(context,
                            "3".equals(sameItem.item.creditLevel) || "2".equals(sameItem.item.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                    goodsHolder.binding.tvCreditLevel.setText(sameItem.item.creditLevelName);
                    goodsHolder.binding.tvShopName.setText(sameItem.item.shopName);
                }
            } else {
                goodsHolder.binding.cardTypeTagView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(sameItem.item.creditLevel) || "-1".equals(sameItem.item.creditLevel)) {
                    goodsHolder.binding.llShop.setVisibility(View.GONE);
                } else {
                    goodsHolder.binding.llShop.setVisibility(View.VISIBLE);
                    goodsHolder.binding.tvCreditLevel.setTextColor(ContextCompat.getColor(context,
                            "3".equals(sameItem.item.creditLevel) || "2".equals(sameItem.item.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                    goodsHolder.binding.tvCreditLevel.setText(sameItem.item.creditLevelName);
                    goodsHolder.binding.tvShopName.setText(sameItem.item.shopName);
                }
            }

            // Only isFavorited equal to STATUS_ON counts as favourited. The favourite layout and
            // background are made visible either way.
            updateFavoriteView(goodsHolder.binding.llFavorite, goodsHolder.binding.favoriteBgView, sameItem.item.isFavorited == STATUS_ON);

            // goodsInStock 1 shows the in-stock badge. The ad logo needs isRecommend 1 and
            // hideAdLogo other than 1.
            if (sameItem.item.goodsInStock == 1) {
                goodsHolder.binding.ivInStock.setVisibility(View.VISIBLE);
            } else {
                goodsHolder.binding.ivInStock.setVisibility(View.GONE);
            }
            //广告logo是否展示
            if (sameItem.item.isRecommend == 1 && sameItem.item.hideAdLogo != 1)
                goodsHolder.binding.ivAdLogo.setVisibility(View.VISIBLE);
            else
                goodsHolder.binding.ivAdLogo.setVisibility(View.GONE);

            // The product image follows the same sizing rule as the topic image, with the white
            // placeholder. A positive _ratio_ sets the height ratio before loading; otherwise
            // StaggeredTarget gets the builder, the view and the item.
            String url = DensityUtils.formatImageUrl(sameItem.item.indexImageUrl);
            RequestBuilder loadfinal = Glide.with(context).asBitmap()
                    .load(url).placeholder(R.drawable.lib_common_image_placeholder_white)
                    .error(R.drawable.lib_common_image_placeholder_white).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            if (sameItem.item._ratio_ > 0) {
                goodsHolder.binding.ivProduct.setMeasuredHeightRatio(sameItem.item._ratio_);
                loadfinal.into(goodsHolder.binding.ivProduct);
            } else loadfinal.into(new StaggeredTarget(loadfinal, goodsHolder.binding.ivProduct, sameItem.item));

            // These are position tags for the listeners wired in GoodsHolder. llItem instead
            // carries the holder itself, and getPositionFromView reaches the position through
            // positionTagView.
            goodsHolder.binding.llActions.setTag(position);
            goodsHolder.binding.llFavorite.setTag(position);
            goodsHolder.binding.lookingSameView.setTag(position);
            goodsHolder.binding.favoriteBgView.setTag(position);
            goodsHolder.binding.positionTagView.setTag(position);

            goodsHolder.binding.llItem.setTag(goodsHolder);
            goodsHolder.binding.llShop.setTag(position);
        }

        // Every holder type gets this keyed tag. TopicHolder.onTopicClick reads the position from
        // it.
        holder.itemView.setTag(R.id.tag_position_key, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Builds one slogan chip in code: text size 8, one line, centred, with the static horizontal
     * padding also used as corner radius and right margin. Each colour is applied only when its
     * string is non-empty, and it must then be parseable by Color.parseColor. A stroke of width 1
     * is added only together with a stroke colour.
     */
    private static TagView createSloganView(Context context, BaseSloganEntity entity) {
        TagView tag = new TagView(context);
        tag.setTextSize(8);
        tag.setPadding(tagHorizontalPadding, tagVerticalPadding, tagHorizontalPadding, tagVerticalPadding);
        tag.setGravity(Gravity.CENTER);
        tag.setText(entity.slogan);
        tag.setViewRadius(tagHorizontalPadding);
        tag.setMaxLines(1);
        if (!TextUtils.isEmpty(entity.textColor)) tag.setTextColor(Color.parseColor(entity.textColor));
        if (!TextUtils.isEmpty(entity.strokeColor)) {
            tag.setStrokeColor(Color.parseColor(entity.strokeColor));
            tag.setStrokeWidth(1);
        }
        if (!TextUtils.isEmpty(entity.bgColor)) tag.setFillColor(Color.parseColor(entity.bgColor));

        LinearLayout.LayoutParams tagLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tagLp.rightMargin = tagHorizontalPadding;
        tag.setLayoutParams(tagLp);
        return tag;
    }

    /**
     * Listeners are attached once per holder here. Each one reads the current position from a view
     * tag, so the same holder stays correct after it is rebound to another row.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {
        ItemMoreSameProductLayoutBinding binding;

        public GoodsHolder(@NonNull ItemMoreSameProductLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Taps and long presses on the card body are handled by the adapter's own onClick and
            // onLongClick.
            this.binding.llItem.setOnClickListener(MoreSameProductAdapter.this);
            this.binding.llItem.setOnLongClickListener(MoreSameProductAdapter.this);

            this.binding.lookingSameView.setOnClickListener(new LookingSameClickListener());
            this.binding.llFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Both favourite listeners read the position from favoriteBgView's tag. The
                    // button path closes the action layer first and passes false. The background
                    // path leaves the layer open and passes true.
                    int position = (Integer) binding.favoriteBgView.getTag();
                    hideActionLayer();
                    toggleFavorite(position, binding.llFavorite, binding.favoriteBgView, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            this.binding.favoriteBgView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = (Integer) binding.favoriteBgView.getTag();
                    toggleFavorite(position, binding.llFavorite, binding.favoriteBgView, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Setting a listener makes this view clickable, so taps on it are consumed here and
            // only reported to analytics.
            this.binding.hiddenActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //选择取消
            this.binding.llActions.setOnClickListener(new DismissClickListener());

            this.binding.llShop.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position is bounds-checked before use. The stall screen receives shopId
                    // as mStallId. Ad exposure is requested only when the ad's adsType is 2.
                    int position = (Integer) v.getTag();
                    if (position >= 0 && position < items.size()) {
                        NewLookingSameEntity.SameItem sameItem = items.get(position);
                        if (sameItem.item != null) {
                            ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", sameItem.item.shopId).navigation();
                            if (sameItem.item.sensorData != null) {
                                AnalyticsTracker.trackEvent(sameItem.item.sensorData.shopClickData);
                            }
                            //广告item
                            if (isAdItem(sameItem.item) && sameItem.item.adDetail.adsType == 2) {
                                AdRequestHelper.requestAdExposure(sameItem.item.adDetail.getMaterialId(), IndexUtils.formatIndexOf(position), sameItem.item.adDetail.adId,
                                        sameItem.item.adDetail.areaId, sameItem.item.adDetail.exposureId, sameItem.item.adDetail.exposureValue);
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public class TopicHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_feed_favorite)
        ImageView mFeedFavoriteIv;
        @Bind(R.id.iv_topic)
        CustomSizeImageView mTopicIv;
        @Bind(R.id.iv_topic_bg)
        ImageView mTopicBgIv;
        @Bind(R.id.tv_title)
        TextView mTitleTv;
        @Bind(R.id.tv_slogan)
        TextView mSloganTv;
        @Bind(R.id.tv_select_good)
        TextView mSelectGoodTv;

        public TopicHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the six @Bind fields from itemView, so each of those ids must
            // exist in the topic layout.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> onTopicClick(v));
        }

        @SensorsDataInstrumented
        private void onTopicClick(View view) {
            // The position comes from the tag_position_key tag written in onBindViewHolder. An
            // index at or beyond the list size is ignored, and a null topic leads to nothing but
            // the analytics call.
            int position = (int) view.getTag(R.id.tag_position_key);
            IndexUtils.makeIndexPair(position);
            if (position < items.size()) {
                NewLookingSameEntity.SameItem sameItem = items.get(position);
                if (sameItem.topic != null) {
                    ARouter.getInstance().build("/app/SearchProjectDirectActivity")
                            .withString("topicId", sameItem.topic.id)
                            .withString("itemId", sameItem.topic.itemId)
                            .withString("topicTitle", sameItem.topic.title)
                            .navigation();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * 添加收藏
     *
     * @param item        商品数据
     * @param parent      收藏布局
     * @param loadingView 收藏View
     */
    private void addFavorite(final NewLookingSameEntity.SameGoodsItem item, final View parent,
                             final View loadingView, boolean favoriteStatus, int position) {
        // context must be a BaseActivity, because it is cast for the presenter. On success,
        // isFavorited becomes STATUS_ON, so the next toggle on this item removes it, and the
        // button is redrawn. Error code 299 shows the server message in a long toast; other errors
        // go through showError.
        new FavoriteMessagePresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast(context.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                item.isFavorited = STATUS_ON;
                updateFavoriteView(parent, loadingView, true);
                if (item.sensorData != null) {
                    AnalyticsTracker.trackItemFavorite(SensorsDataAPI.sharedInstance().getLastScreenUrl(),
                            item.sensorData.clickData);
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                if (apiError.getErrorCode() == 299) {
                    ToastUtils.showToast(apiError.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showError(apiError.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                parent.setEnabled(true);
                loadingView.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                parent.setEnabled(false);
                loadingView.setEnabled(false);
            }
        }).loadFavoriteMessages(Long.parseLong(item.itemId), item.shopId);
    }

    private void removeFavorite(final NewLookingSameEntity.SameGoodsItem item, final View parent,
                                final View loadingView, boolean isFavorite) {
        // Mirrors addFavorite with the second presenter. On success, isFavorited becomes
        // STATUS_OFF and the button is redrawn as not favourited. Every error goes to showError.
        new FavoriteMessagePresenter2((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast(context.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                item.isFavorited = STATUS_OFF;
                updateFavoriteView(parent, loadingView, false);
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showError(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                parent.setEnabled(true);
                loadingView.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                parent.setEnabled(false);
                loadingView.setEnabled(false);
            }
        }).requestByItemIds(String.valueOf(item.itemId));
    }

    /**
     * 从view中获取tag对应的position
     */
    private int getPositionFromView(View view) {
        // llItem's tag is its GoodsHolder, and the position comes from that holder's
        // positionTagView tag. Any other tag yields 0, the first row.
        Object tag = view.getTag();
        if (tag instanceof GoodsHolder) {
            GoodsHolder holder = (GoodsHolder) tag;
            return (Integer) holder.binding.positionTagView.getTag();
        }
        return 0;
    }

    /**
     * Without a login token nothing is sent and one-key login starts instead. The Minerix event
     * records the intent ("0" removes, "1" adds) when the request is sent, not when it succeeds.
     */
    private void toggleFavorite(int position, View parent, View loadingView, boolean isFavorite) {
        // For example, an item with isFavorited 1 is sent to removeFavorite and recorded with "0".
        // Any other value first reports ad exposure for an ad item, whatever its adsType, then
        // adds and records "1".
        if (AccountManager.getInstance().hasToken()) {
            NewLookingSameEntity.SameItem item = items.get(position);
            NewLookingSameEntity.SameGoodsItem sameGoodsItem = item.item;
            if (sameGoodsItem.isFavorited == STATUS_ON) {
                removeFavorite(sameGoodsItem, parent, loadingView, isFavorite);

                MinerixTracking.recordEvent(context, "c_fav_item", "0", null,
                        MinerixSegments.build("item_id=" + item.item.itemId));
            } else {
                //广告item
                if (isAdItem(sameGoodsItem)) {
                    AdRequestHelper.requestAdExposure(item.item.adDetail.getMaterialId(), IndexUtils.formatIndexOf(position), item.item.adDetail.adId,
                            item.item.adDetail.areaId, item.item.adDetail.exposureId, item.item.adDetail.exposureValue);
                }

                addFavorite(item.item, parent, loadingView, isFavorite, position);
                MinerixTracking.recordEvent(context, "c_fav_item", "1", null,
                        MinerixSegments.build("item_id=" + item.item.itemId));
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Any layer already open is closed first, so at most one card shows its actions.
        hideActionLayer();

        int id = v.getId();
        if (id == R.id.ll_item) {
            int position = getPositionFromView(v);
            // Topic cards, cardType 3, never open the action layer.
            if (items.get(position).cardType != 3) {//非话题
                RecyclerView.ViewHolder tag = (RecyclerView.ViewHolder) v.getTag();
                if (tag instanceof GoodsHolder) {
                    GoodsHolder holder = (GoodsHolder) tag;

                    selectHolder(holder);
                }
            }
        }

        // Always returns true, so the long press is consumed and no regular click follows it.
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        hideActionLayer();

        int id = v.getId();
        if (id == R.id.ll_item) {
            int position = getPositionFromView(v);
            // The index pair built from the row position is passed to both Minerix click events
            // below.
            int[] indexPair = IndexUtils.makeIndexPair(position);
            //不在有效范围内
            if (position >= items.size()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            NewLookingSameEntity.SameItem sameItem = items.get(position);
            // Topic rows and rows without a goods item do nothing here beyond the analytics call
            // at the end.
            if (sameItem.cardType != 3
                    && sameItem.item != null) {
                // Ad clicks set the ad source to the material id and record c_ad_materialid with
                // ad_id in the extras. Plain items record c_item keyed by itemId. Both carry
                // request_no, expose_no, item_id and pageName.
                if (isAdItem(sameItem.item)) {
                    Minerix.getInstance().setAdSource(sameItem.item.adDetail.getMaterialId());

                    // Exposure is reported only for adsType 2. The Minerix ad event below is
                    // recorded for every ad item.
                    if (isAdItem(sameItem.item) && sameItem.item.adDetail.adsType == 2) {
                        AdRequestHelper.requestAdExposure(sameItem.item.adDetail.getMaterialId(), IndexUtils.formatIndexOf(position), sameItem.item.adDetail.adId,
                                sameItem.item.adDetail.areaId, sameItem.item.adDetail.exposureId, sameItem.item.adDetail.exposureValue);
                    }

                    String extra = MinerixSegments.build(
                            "request_no=" + sameItem.request_no,
                            "expose_no=" + sameItem.expose_no,
                            "item_id=" + sameItem.item.itemId,
                            "ad_id=" + sameItem.item.adDetail.adId,
                            "page_name=" + pageName);
                    MinerixTracking.recordEvent(context, "c_ad_materialid", sameItem.item.adDetail.getMaterialId(), indexPair, extra);
                } else {
                    String extra = MinerixSegments.build(
                            "request_no=" + sameItem.request_no,
                            "expose_no=" + sameItem.expose_no,
                            "item_id=" + sameItem.item.itemId,
                            "page_name=" + pageName);
                    MinerixTracking.recordEvent(context, "c_item", sameItem.item.itemId, indexPair, extra);
                }

                SensorEventDataEntity sensorData = sameItem.item.sensorData;
                // The trace id is found by serialising clickData to JSON and reading trace_id. If
                // sensorData is null, the JSON is empty, the key is missing or parsing fails,
                // traceId stays empty. For example, clickData serialised as {"trace_id":"t1"}
                // gives "t1", which is passed to the detail screen.
                String traceId = "";
                if (sensorData != null) {
                    AnalyticsTracker.trackItemClick("", sensorData.clickData);
                    String jsonStr = JsonUtils.toJson2(sensorData.clickData);
                    if (!TextUtils.isEmpty(jsonStr)) {
                        try {
                            JSONObject obj = new JSONObject(jsonStr);
                            traceId = obj.getString("trace_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                ProductDetailActivity.start(context, sameItem.item.itemId, traceId);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 点击关注后选中widget
     * 恢复view状态（保持初始的选中状态）
     */
    private void updateFavoriteView(final View favoriteLayout, final View bgView, boolean isFavorite) {
        // The icon and label are looked up by id inside favoriteLayout, so that layout must
        // contain iv_favorited and tv_favorited. Favourited shows the collected icon and a red
        // #F41A51 label. Otherwise it shows the uncollected icon and a dark #1E1E1E label.
        // bgView's selected state follows isFavorite.
        favoriteLayout.setVisibility(View.VISIBLE);
        ImageView imageView = favoriteLayout.findViewById(R.id.iv_favorited);
        TextView textView = favoriteLayout.findViewById(R.id.tv_favorited);
        if (isFavorite) {
            imageView.setImageResource(R.drawable.product_detail_collect);
            textView.setText("已收藏");
            textView.setTextColor(Color.parseColor("#F41A51"));
        } else {
            imageView.setImageResource(R.drawable.product_detail_uncollect);
            textView.setText("收藏商品");
            textView.setTextColor(Color.parseColor("#1E1E1E"));
        }

        bgView.setVisibility(View.VISIBLE);
        bgView.setSelected(isFavorite);
    }

    /**
     * 缩放动画
     * 选中指定holder
     */
    private void selectHolder(GoodsHolder holder) {
        LinearLayout viewActions = holder.binding.llActions;
        // Only one holder is remembered at a time. hideActionLayer uses it to find the layer to
        // close.
        selectedHolder = holder;

        if (viewActions != null) {
            animateIn(viewActions);
        }
    }

    private void animateIn(View target) {
        target.clearAnimation();
        // Scales from zero to full size on both axes around the view's centre over 250 ms.
        // clearAnimation first stops any animation still running on the view. The layer turns
        // visible in onAnimationStart and stays visible until hideActionLayer hides it.
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(250);
        target.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                target.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 隐藏点击的view的布局
     */
    public void hideActionLayer() {
        // With nothing selected this does nothing, which lets click handlers call it
        // unconditionally. The layer is made INVISIBLE, so it keeps its layout space. The
        // selection is cleared, so a second call is a no-op.
        if (selectedHolder == null) {
            return;
        }
        View target = null;
        if (selectedHolder instanceof GoodsHolder) {
            target = ((GoodsHolder) selectedHolder).binding.llActions;
        }

        if (target != null) {
            target.setVisibility(View.INVISIBLE);
        }

        selectedHolder = null;
    }

    public boolean isAdItem(NewLookingSameEntity.SameGoodsItem item) {
        // An item counts as an ad only when it has adDetail with a non-empty adId. A null item
        // returns false.
        return item != null && item.adDetail != null && !TextUtils.isEmpty(item.adDetail.adId);
    }
}
