/*
 * Feeds the home feed RecyclerView from a list of HomeEntity.Record, choosing one of seven holder
 * kinds from each record's cardType and shopAdMeta. onBindViewHolder stores the adapter position
 * in view tags, and the click handlers read those tags back to find the record, report tracking
 * events and route to other screens through ARouter or activity starters. Favorite toggling goes
 * through two presenters whose success callbacks rewrite the record's is_favorited flag and rebind
 * the favorite views. A single CountDownTimer, started on the first bind of an in-stock card with
 * porcelains, turns that card's carousel every five seconds, sharing porcelainPosition with the
 * snap helper and the indicator dots.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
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
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.entity.FirstOrderCouponEntity;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.glideload.StaggeredTarget;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.business.FirstOrderCouponDialogHelper;
import com.draletia.vvic.databinding.HomeItemOldStallBinding;
import com.draletia.vvic.databinding.ItemHomeChannelLayoutBinding;
import com.draletia.vvic.databinding.ItemHomeNewStyleBinding;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.activity.home.HomeFragment;
import com.draletia.vvic.listener.OnActionListener;
import com.draletia.vvic.listener.OnRetryListener;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.ui.view.HomeShopAdItemView;
import com.draletia.vvic.ui.view.TagView;
import com.draletia.vvic.utils.SalesDisclosureUtils;

import app.analytics.AnalyticsTracker;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click and long-click listener for every ItemHolder card, so onClick and onLongClick
 * receive the card view whose tag holds its holder.
 */
public class HomeNewStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * getItemViewType returns this value for any record no other rule matches, and
     * onCreateViewHolder maps it to ItemHolder through its final branch.
     */
    public static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_PLAIN = 1;
    public static final int VIEW_TYPE_ITEM = 1;
    /**
     * Returned for records carrying shopAdMeta; onCreateViewHolder compares against the literal 16
     * to build a ShopAdHolder.
     */
    private static final int VIEW_TYPE_SHOP_AD = 16;
    private Context context;
    /**
     * Set through setAlgo and added as an algo segment to ordinary item click events when it is
     * not empty.
     */
    private String algo;
    private String district;
    /**
     * The shop ad view whose video recycleShopAd releases; it changes only when setShopAdItemView
     * gets a non-null view.
     */
    private HomeShopAdItemView shopAdItemView;

    public void clearClickedHolder() {
        if (clickedHolder == null) {
            return;
        }
        clickedHolder = null;
    }

    private MainActivity activity;
    private List<HomeEntity.Record> records;
    private RecyclerView.ViewHolder clickedHolder;
    /**
     * Set just before addFavorite starts a request and reset by either of its callbacks, so the
     * success callback notifies feedFavoriteListener only for a request this adapter started.
     */
    private boolean favoriting = false;
    private OnActionListener feedFavoriteListener;
    private OnRetryListener refreshListListener;
    /**
     * Created on the first coupon click from either coupon card and then shared, so the new-user
     * listener registered by that first holder stays in place for later clicks.
     */
    private FirstOrderCouponDialogHelper couponDialogHelper;

    /**
     * Carousel page shared by all in-stock cards: the snap helper and the turn-page listener write
     * it, binding and updateIndicator read it. It can exceed the porcelain count, so readers take
     * it modulo the count; e.g. the starting 3 with two porcelains selects dot 1.
     */
    private int porcelainPosition = 3;
    private CountDownTimer countDownTimer;
    /**
     * Guards countDownTimer so onBindViewHolder starts it at most once; being public, outside code
     * can read or change it.
     */
    public boolean hasStartTimer;
    /**
     * The in-stock holder bound most recently with porcelains; each timer tick advances only this
     * one.
     */
    private InStockHolder inStockHolder;
    /**
     * Image URLs already reported by exposePorcelain; a URL in this list is not reported again,
     * whichever in-stock card shows it.
     */
    public List<String> showedPorcelainUrlList = new ArrayList<>();


    /**
     * Does nothing until setShopAdItemView has stored a view.
     */
    public void recycleShopAd() {
        if (this.shopAdItemView != null) {
            this.shopAdItemView.releaseVideo();
        }
    }

    public void setAlgo(String algo) {
        this.algo = algo;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * A null argument is ignored and keeps the previous view; a non-null one first gets
     * onVideoComplete and then becomes the view recycleShopAd releases.
     */
    public void setShopAdItemView(HomeShopAdItemView shopAdItemView) {
        if (shopAdItemView != null) {
            shopAdItemView.onVideoComplete();
            this.shopAdItemView = shopAdItemView;
        }
    }


    /**
     * The context must be a MainActivity, since it is cast for the favorite presenters and the
     * coupon dialog helper; any other Context makes the cast throw here.
     */
    public HomeNewStyleAdapter(Context context, List<HomeEntity.Record> records) {
        // turns the porcelain carousel every five seconds
        this.countDownTimer = new CountDownTimer(Long.MAX_VALUE, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With Long.MAX_VALUE as the length the timer in practice never reaches onFinish,
                // and ticks before any in-stock bind find inStockHolder null and do nothing.
                if (inStockHolder != null) {
                    inStockHolder.notifyPorcelainsChanged();
                }
            }

            @Override
            public void onFinish() {
            }
        };
        this.context = context;
        this.activity = (MainActivity) context;
        this.records = records;
    }

    /**
     * Card types 3, 4 and 5 are checked before shopAdMeta, so a topic, coupon or in-stock record
     * keeps its type even with ad data; after that shopAdMeta gives 16, then types 7 and 10, and
     * anything else 1. Example: cardType 7 with shopAdMeta returns 16, not 7.
     */
    @Override
    public int getItemViewType(int position) {
        HomeEntity.Record record = records.get(position);
        switch (record.cardType) {
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default: {

            }
        }
        if (record.shopAdMeta != null) {
            return HomeNewStyleAdapter.VIEW_TYPE_SHOP_AD;
        }
        if (record.cardType == 7) {
            return 7;
        }
        if (record.cardType == 10) {
            return 10;
        }
        return HomeNewStyleAdapter.VIEW_TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return records == null ? 0 : records.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type from getItemViewType maps to one layout and holder: 7 and 10 use data
        // binding classes, 3, 4 and 5 bind fields with ButterKnife, and any other type falls
        // through to ItemHolder.
        if (viewType == 3) {
            View v = LayoutInflater.from(context).inflate(R.layout.home_new_style_topic_item, parent, false);
            return new TopicHolder(v);
        } else if (viewType == 4) {
            View v = LayoutInflater.from(context).inflate(R.layout.home_new_style_coupon_item, parent, false);
            return new CouponHolder(v);
        } else if (viewType == 5) {
            View v = LayoutInflater.from(context).inflate(R.layout.home_new_style_in_stock_item, parent, false);
            return new InStockHolder(v);
        } else if (viewType == 16) {
            View v = LayoutInflater.from(context).inflate(R.layout.home_new_style_shop_ad_item, parent, false);
            // The root of this layout must be a HomeShopAdItemView, because ShopAdHolder casts
            // itemView to it.
            return new ShopAdHolder(v);
        } else if (viewType == 7) {
            ItemHomeChannelLayoutBinding channelLayoutBinding = ItemHomeChannelLayoutBinding.inflate(LayoutInflater.from(context));
            return new BusinessHolder(channelLayoutBinding);
        } else if (viewType == 10) {
            HomeItemOldStallBinding oldStallBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_item_old_stall, parent, false);
            return new OldStallHolder(oldStallBinding);
        } else {
            ItemHomeNewStyleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_home_new_style, parent, false);
            return new ItemHolder(binding);
        }
    }

    /**
     * Fills a holder according to its runtime class and refreshes the position tags every click
     * handler relies on, since a recycled holder still carries the tags and state of its previous
     * record until they are set again here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HomeEntity.Record record = records.get(position);
        // The keyed position tag is what ItemHolder.onMenuClick reads; the plain tags set further
        // down serve the other click handlers.
        holder.itemView.setTag(R.id.tag_position_key, position);
        if (holder instanceof ItemHolder) {
            ItemHolder asH = (ItemHolder) holder;
            asH.binding.setRecord(record);
            asH.binding.tagText.setText(TextUtils.isEmpty(record.title) ? "" : record.title);
            asH.binding.shadowImage.setVisibility(record.video_flag == 1 ? View.VISIBLE : View.GONE);

            PriceDisplayHelper.bindPrice(record.discount_price, asH.binding.priceView);

            // 渲染折扣信息
            if (!TextUtils.isEmpty(record.saleOffRatio)) {
                asH.binding.saleOffRatioText.setVisibility(View.VISIBLE);
                String saleOffRatio = String.format("%s 折", record.saleOffRatio);
                asH.binding.saleOffRatioText.setText(saleOffRatio);
            } else {
                asH.binding.saleOffRatioText.setVisibility(View.GONE);
            }

            // 渲染优惠金额信息
            if (!TextUtils.isEmpty(record.saleOffAmount) && AccountManager.getInstance().hasToken()) {
                asH.binding.priceText.setVisibility(View.VISIBLE);
                String saleOffAmount = String.format("已优惠 ¥%s", record.saleOffAmount);
                asH.binding.priceText.setText(saleOffAmount);
                asH.binding.salesText.setVisibility(View.GONE);
            } else {
                asH.binding.priceText.setVisibility(View.GONE);
                SalesDisclosureUtils.showDisclosure(context, asH.binding.salesText, record.cur_total_df_sale, record.cur_upload_num, record.cur_fav_item_num);
            }

            // Without slogans the whole info row is hidden instead of showing an empty tag layout.
            if (EmptyCheckUtils.isNotEmpty(record.sloganList)) {
                asH.binding.infoLayout.setVisibility(View.VISIBLE);
                TagView.addTags(context, asH.binding.infoLayout, record.sloganList);
            } else {
                asH.binding.infoLayout.setVisibility(View.GONE);
            }

            // Builds the card text as the shop name in bold, a space, then the title; e.g. shop
            // "A" and title "B" give a bold "A" followed by " B". Without a shop name only the
            // title remains, and a null title adds nothing.
            SpannableStringBuilder content = new SpannableStringBuilder();

            if (!TextUtils.isEmpty(record.shop_name)) {
                SpannableString sp = new SpannableString(record.shop_name);
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                sp.setSpan(span, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.append(sp);
                content.append(" ");
            }
            content.append(EmptyCheckUtils.nonNull(record.title));

            // strengthFactory wins over strength, so a record with both flags at 1 gets the
            // str_strength_factory tag.
            if (record.strengthFactory == 1) {
                asH.binding.tagText.setContentWithTag(content, context.getString(R.string.str_strength_factory));
            } else if (record.strength == 1) {
                asH.binding.tagText.setContentWithTag(content, "实力质造");
            } else {
                asH.binding.tagText.setContent(content);
            }
            // Favorite views are rebound on every bind so a recycled holder shows the current
            // record's state.
            bindFavoriteState(asH.binding.quickShadeView.getFavoriteView(), asH.binding.imageView, record.is_favorited);

            String url = DensityUtils.formatImageUrl(record.item_type, record.index_img_url);
            // The same placeholder serves for loading and error, with automatic disk caching; the
            // topic and old-stall branches repeat this pattern.
            RequestBuilder abstractGlideHelper = Glide.with(context).asBitmap().load(url).placeholder(R.drawable.lib_common_image_placeholder);//加载网络图片
            abstractGlideHelper.error(R.drawable.lib_common_image_placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // A known ratio sizes the view before the bitmap arrives; without one the
            // StaggeredTarget gets the builder, the view and the record to handle the load.
            if (record._ratio_ > 0) {
                asH.binding.coverImage.setMeasuredHeightRatio(record._ratio_);
                abstractGlideHelper.into(asH.binding.coverImage);
            } else {
                abstractGlideHelper.into(new StaggeredTarget(abstractGlideHelper, asH.binding.coverImage, record));
            }

            // The title view and its debut-topic click appear only for isFirstLaunch 1.
            if (record.isFirstLaunch != 1) {
                asH.binding.titleText.setVisibility(View.GONE);
            } else {
                asH.binding.titleText.setVisibility(View.VISIBLE);
                asH.binding.titleText.setOnClickListener(view -> openDebutTopic(record, view));
            }

            // All five views get the position as their plain tag; the favorite handlers read the
            // imageView tag and getPositionFromView reads the rootLayout tag.
            asH.binding.quickShadeView.setTag(position);
            asH.binding.quickShadeView.getFavoriteView().setTag(position);
            asH.binding.quickShadeView.getFindSameView().setTag(position);
            asH.binding.imageView.setTag(position);
            asH.binding.rootLayout.setTag(position);

            // The card view stores its holder rather than a position, which lets onClick and
            // onLongClick get from the clicked card back to the holder and its rootLayout
            // position.
            asH.binding.cardLayout.setTag(asH);

        } else if (holder instanceof TopicHolder) {
            TopicHolder topicHolder = (TopicHolder) holder;
            // onTopicClick reads this plain tag; it is separate from the keyed tag set at the top
            // of the method.
            topicHolder.itemView.setTag(position);

            // The favorite icon is hidden on topic cards but keeps its space in the layout.
            topicHolder.mFeedFavoriteIv.setVisibility(View.INVISIBLE);
            HomeEntity.TopicBean topicBean = record.topic;

            if (topicBean != null) {
                String url = DensityUtils.formatImageUrl(record.item_type, topicBean.indexImgUrl);
                RequestBuilder abstractGlideHelper = Glide.with(context).asBitmap().load(url).placeholder(R.drawable.lib_common_image_placeholder);//加载网络图片
                abstractGlideHelper.error(R.drawable.lib_common_image_placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                if (record._ratio_ > 0) {
                    topicHolder.mTopicIv.setMeasuredHeightRatio(record._ratio_);
                    abstractGlideHelper.into(topicHolder.mTopicIv);
                } else {
                    abstractGlideHelper.into(new StaggeredTarget(abstractGlideHelper, topicHolder.mTopicIv, record));
                }

                ImageLoader.getInstance().loadUrl(context, topicBean.backgroundUrl).into(topicHolder.mTopicBgIv);

                // Color.parseColor throws for a null or malformed rgb value, so topic records need
                // a valid color string for the title and the tag background.
                topicHolder.mTitleTv.setTextColor(Color.parseColor(topicBean.rgb));
                topicHolder.mTitleTv.setText(topicBean.title);
                topicHolder.mSloganTv.setText(topicBean.slogan);

                GradientDrawable shape = TagItemView.createDrawable(Color.parseColor(topicBean.rgb), Color.parseColor(topicBean.rgb), 0, DensityUtils.dp2px(context, 10));
                topicHolder.mSelectGoodTv.setBackground(shape);
                topicHolder.mSelectGoodTv.setText(topicBean.topicColumn);
            }
        } else if (holder instanceof CouponHolder) {
            CouponHolder couponHolder = (CouponHolder) holder;
            FirstOrderCouponEntity couponInfo = record.newCouponInfo;
            Glide.with(context)
                    .asGif()
                    .load(R.drawable.icon_red_envelope_home)
                    .into(couponHolder.ivCouponTag);

            // When offerInfo is null bindCouponAmount is skipped and the amount views are left as
            // they are.
            FirstOrderCouponEntity.CouponOfferInfoEntity offerInfoEntity = couponInfo.offerInfo;
            if (offerInfoEntity != null) {
                bindCouponAmount(couponHolder.tvCouponAmount, couponHolder.tvCouponSubTitle,
                        offerInfoEntity.orderTotal, offerInfoEntity.refundTotal);
            }
            // CouponHolder.onCouponClick reads this position to find the record.
            couponHolder.itemView.setTag(position);

        } else if (holder instanceof InStockHolder) {
            InStockHolder inStockHolder = (InStockHolder) holder;
            inStockHolder.itemView.setTag(R.id.tag_position_key, position);
            FirstOrderCouponEntity couponInfo = record.newCouponInfo;

            // Without coupon info the whole coupon block is hidden and gets no position tag.
            if (couponInfo != null) {
                inStockHolder.clCoupon.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .asGif()
                        .load(R.drawable.icon_red_envelope_home)
                        .into(inStockHolder.ivCouponTag);

                FirstOrderCouponEntity.CouponOfferInfoEntity offerInfoEntity = couponInfo.offerInfo;
                if (offerInfoEntity != null) {
                    bindCouponAmount(inStockHolder.tvCouponAmount, inStockHolder.tvCouponSubTitle,
                            offerInfoEntity.orderTotal, offerInfoEntity.refundTotal);
                }
                // InStockHolder.onCouponClick reads this tag, which is set only while the block is
                // visible.
                inStockHolder.clCoupon.setTag(position);
            } else {
                inStockHolder.clCoupon.setVisibility(View.GONE);
            }

            // The record's porcelains are copied into the holder's own list, which
            // porcelainsAdapter was built on, and the adapter is then moved to the shared carousel
            // page before it redraws.
            if (EmptyCheckUtils.isNotEmpty(record.porcelains)) {
                inStockHolder.clPorcelains.setVisibility(View.VISIBLE);
                inStockHolder.porcelains.clear();
                inStockHolder.porcelains.addAll(record.porcelains);
                inStockHolder.porcelainsAdapter.setCurrentPosition(this.porcelainPosition);
                inStockHolder.porcelainsAdapter.notifyDataSetChanged();

                // 添加指示器
                inStockHolder.llImageIndicator.removeAllViews();
                // One dot per porcelain, each tagged with its index for updateIndicator; e.g. four
                // porcelains give dots tagged 0 to 3.
                for (int i = 0; i < record.porcelains.size(); i++) {
                    View v = createIndicatorDot(i);
                    inStockHolder.llImageIndicator.addView(v);
                }
                inStockHolder.updateIndicator();
                // record must be set before exposePorcelain, which returns at once for a null
                // record; on bind only the first porcelain is reported, later ones when the
                // carousel turns.
                inStockHolder.record = record;
                inStockHolder.exposePorcelain(0);

                // The timer drives the last holder bound here, and it is started once however many
                // in-stock cards are bound.
                this.inStockHolder = inStockHolder;
                if (!this.hasStartTimer) {
                    this.countDownTimer.start();
                    this.hasStartTimer = true;
                }
            } else {
                inStockHolder.clPorcelains.setVisibility(View.GONE);
            }

        } else if (holder instanceof ShopAdHolder) {
            ShopAdHolder shopAdHolder = (ShopAdHolder) holder;
            shopAdHolder.shopAdView.bindRecord(record, position);
        } else if (holder instanceof BusinessHolder) {
            BusinessHolder businessHolder = (BusinessHolder) holder;
            // A new BusinessChannelAdapter and LinearLayoutManager are made on every bind of a
            // business card.
            BusinessChannelAdapter adapter = new BusinessChannelAdapter(context, record.business);
            businessHolder.binding.recyclerView.setAdapter(adapter);
            businessHolder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else if (holder instanceof OldStallHolder) {
            OldStallHolder stallHolder = (OldStallHolder) holder;
            // The listener is set on each bind so the lambda captures the current record.
            stallHolder.itemView.setOnClickListener(view -> openStall(record, view));

            String url = DensityUtils.formatImageUrl(record.item_type, record.index_img_url);
            RequestBuilder abstractGlideHelper = Glide.with(context).asBitmap().load(url).placeholder(R.drawable.lib_common_image_placeholder);//加载网络图片
            abstractGlideHelper.error(R.drawable.lib_common_image_placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            if (record._ratio_ > 0) {
                stallHolder.binding.sizeImage.setMeasuredHeightRatio(record._ratio_);
                abstractGlideHelper.into(stallHolder.binding.sizeImage);
            } else {
                abstractGlideHelper.into(new StaggeredTarget(abstractGlideHelper, stallHolder.binding.sizeImage, record));
            }

            // The badge appears only with strength 1; strengthFactory then picks between the two
            // badge images, and on its own it shows no badge.
            if (record.strength == 1) {
                stallHolder.binding.stallBadge.setVisibility(View.VISIBLE);
                if (record.strengthFactory == 1) {
                    stallHolder.binding.stallBadge.setImageResource(R.drawable.ic_sg_slgc);
                } else {
                    stallHolder.binding.stallBadge.setImageResource(R.drawable.ic_sg_slzz);
                }
            } else {
                stallHolder.binding.stallBadge.setVisibility(View.GONE);
            }

            stallHolder.binding.stallPrice.setText(record.shop_name);

            // Only the first slogan is shown. With no slogans the view is cleared.
            if (EmptyCheckUtils.isNotEmpty(record.sloganList)) {
                stallHolder.binding.stallCount.setText(record.sloganList.get(0).slogan);
            } else {
                stallHolder.binding.stallCount.setText("");
            }

            stallHolder.binding.stallTitle.setText(record.recommendSource);
        }
    }

    /**
     * Opens the stall page with the record's shopId and vid, tracks its click data when present,
     * and then reports the view click.
     */
    @SensorsDataInstrumented
    private static void openStall(HomeEntity.Record item, View v) {
        ARouter.getInstance()
                .build("/app/StallHomeActivity")
                .withLong("mStallId", item.shopId)
                .withString("pinnedVid", item.vid)
                .navigation();
        SensorEventDataEntity sensorDataBean = item.sensorData;
        if (sensorDataBean != null) {
            AnalyticsTracker.trackEvent(sensorDataBean.clickData);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A value counts as present only when non-empty and not starting with "0", so "0" and "0.00"
     * are both absent. Both present use the combined format, one present uses the currency format,
     * neither hides both views; e.g. order "20" with refund "0" shows only 20.
     */
    private void bindCouponAmount(TextView tv1, View tv2, String orderTotal, String refundTotal) {
        if (!TextUtils.isEmpty(orderTotal)
                && !orderTotal.startsWith("0")
                && !TextUtils.isEmpty(refundTotal)
                && !refundTotal.startsWith("0")) {
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv1.setText(context.getString(R.string.format_first_order_coupon_home, orderTotal, refundTotal));
        } else if (!TextUtils.isEmpty(orderTotal) && !orderTotal.startsWith("0")) {
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv1.setText(context.getString(R.string.str_rmb_unit_format, orderTotal));
        } else if (!TextUtils.isEmpty(refundTotal) && !refundTotal.startsWith("0")) {
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv1.setText(context.getString(R.string.str_rmb_unit_format, refundTotal));
        } else {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the debut-style topic page with the record id passed as a string.
     */
    @SensorsDataInstrumented
    private static void openDebutTopic(HomeEntity.Record record, View view) {
        ARouter.getInstance()
                .build("/app/DebutStyleTopicActivity")
                .withString("topItemId", String.valueOf(record.id))
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Promotions route by isToPhysicalSubSite; other items send ad exposure and tracking, then
     * open a product page. Each return path ends with the view click report.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        clearClickedHolder();
        if (v.getId() == R.id.ll_item) {
            // getPositionFromView gives 0 when the tag is not an ItemHolder, so such a click acts
            // on the first record.
            int position = getPositionFromView(v);
            int[] pos = IndexUtils.singlePosition(position);
            // 防越界
            if (position >= records.size()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            HomeEntity.Record record = records.get(position);

            // For a promotion, a physical-subsite record only logs the event, and a jump happens
            // only through a non-null jumpProtocol.
            if ("1".equals(record.is_popularize)) {
                if (record.isToPhysicalSubSite) {
                    MinerixTracking.recordPageEvent(context, "home", "c_promotion",
                            "std_home_promotion", pos, "program=" + record.id);
                } else {
                    JumpModel jumpModel = record.jumpProtocol;
                    if (jumpModel != null) {
                        PageJumpRouter.jump(context, jumpModel);
                    }
                }
            } else {
                String itemId = String.valueOf(record.id);

                // Ad exposure is requested only for type-2 ads with an adId, before the click
                // event is logged.
                if (!TextUtils.isEmpty(record.adId) && record.adsType == 2) {
                    AdRequestHelper.requestAdExposure(record.orderMaterialId, IndexUtils.adPosition(position), record.adId, record.areaId, record.exposureId, record.exposureValue);
                }
                // Recommended items log under the ad material id with the algo value stored in
                // SharedPrefs, adding cpcAlgoId only for isAds 1.
                if (record.is_recommend == 1) {
                    Minerix.getInstance().setAdSource(record.orderMaterialId);
                    MinerixTracking.recordPageEvent(context, "home", "c_ad_materialid", record.orderMaterialId, pos,
                            "item_id=" + record.id + ";ad_id=" + record.adId + ";algo="
                                    + SharedPrefs.getInt("com.draletia.vvic.common.config.land_page_id_key.ks")
                                    + (record.isAds == 1 ? (";cpcAlgoId=" + record.cpcAlgoIds) : ""));
                } else {

                    // Absent values become empty segments for join, and district is fixed to
                    // recommend for these clicks.
                    String params = MinerixSegments.join(
                            "filter_video=" + (HomeFragment.isVideoOnly ? "1" : "0"),
                            TextUtils.isEmpty(algo) ? "" : "algo=" + algo,
                            TextUtils.isEmpty(record.source) ? "" : "item_source=" + record.source,
                            TextUtils.isEmpty(record.expose_no) ? "" : "expose_no=" + record.expose_no,
                            "is_replace=" + record.isReplace,
                            "original_item_id=" + EmptyCheckUtils.nonNull(record.originalItemId),
                            "replace_item_type=" + EmptyCheckUtils.nonNull(record.replaceItemType),
                            "district=recommend",
                            record.insert == null ? "" : "insert=" + record.insert);
                    MinerixTracking.recordPageEvent(context, "home", "c_item", itemId, pos, params);
                }

                // traceId stays empty unless clickData serializes to JSON with a string trace_id;
                // a missing key throws JSONException, which is caught and leaves it empty.
                String traceId = "";
                if (record.sensorData != null) {
                    AnalyticsTracker.trackItemClick("home", record.sensorData.clickData);
                    String traceJson = JsonUtils.toJson2(record.sensorData.clickData);
                    if (!TextUtils.isEmpty(traceJson)) {
                        try {
                            JSONObject jsonObject = new JSONObject(traceJson);
                            traceId = jsonObject.getString("trace_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The middle page needs all three conditions: the market code equal to gzCode, the
                // landing flag in SharedPrefs set to 1 and a recommended record; any other case
                // opens ProductDetailActivity with the traceId.
                if (MarketSettings.getMarketCode().equals(MarketSettings.gzCode)
                        && SharedPrefs.getInt("com.draletia.vvic.common.config.land_page_key.ks") == 1
                        && record.is_recommend == 1) {
                    ARouter.getInstance().build("/app/ProductMiddleActivity")
                            .withString("mId", itemId)
                            .navigation();
                } else {
                    ProductDetailActivity.start(context, itemId, traceId);
                }
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs for menu 2: a promotion only logs a promotion event, any other record opens
     * LookingSameActivity for its id.
     */
    private void openItem(int position) {
        if (!TextUtils.isEmpty(records.get(position).is_popularize) && records.get(position).is_popularize.equals("1")) {
            MinerixTracking.recordEvent(context, "c_promotion", "std_home_promotion", IndexUtils.singlePosition(position), "program=" + records.get(position).id);
        } else {
            LookingSameActivity.launch(context, records.get(position).id);
        }
    }

    /**
     * Always returns true, so a long press is consumed even when nothing else happens; promotion
     * records never reach onLongPressItem.
     */
    @Override
    public boolean onLongClick(View v) {
        clearClickedHolder();
        if (v.getId() == R.id.ll_item) {
            final int position = getPositionFromView(v);
            if (TextUtils.isEmpty(records.get(position).is_popularize) || !records.get(position).is_popularize.equals("1")) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
                if (holder instanceof ItemHolder) {
                    onLongPressItem((ItemHolder) holder);
                }
            }
        }
        return true;
    }

    private void onLongPressItem(ItemHolder asH) {
    }

    /**
     * Needs a signed-in account, otherwise it only starts one-key login. The record's current
     * is_favorited picks remove or add, logged as "0" or "1"; the flag itself changes only in the
     * presenter success callbacks.
     */
    private void toggleFavorite(int position, View favoritedText, View favoriteBtn, boolean is_from_click) {
        if (AccountManager.getInstance().hasToken()) {
            HomeEntity.Record record = records.get(position);

            if (record.is_favorited) {
                removeFavorite(record, favoritedText, favoriteBtn, is_from_click);
                MinerixTracking.recordPageEvent(context, "home", "c_fav_item", "0", null,
                        MinerixSegments.join("item_id=" + record.id, "district=recommend"));
            } else {
                if (!TextUtils.isEmpty(record.adId) && record.adsType == 2) {
                    AdRequestHelper.requestAdExposure(record.orderMaterialId, IndexUtils.adPosition(position), record.adId, record.areaId, record.exposureId, record.exposureValue);
                }
                // favoriting is set before the request so the success callback can tell this
                // request was started here.
                this.favoriting = true;
                this.addFavorite(record, favoritedText, favoriteBtn, is_from_click, position);
                MinerixTracking.recordPageEvent(context, "home", "c_fav_item", "1", null,
                        MinerixSegments.join("item_id=" + record.id, "district=recommend"));
            }

        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
    }

    /**
     * Reads the holder from the view's tag and returns its rootLayout position tag; any other tag
     * gives 0.
     */
    private int getPositionFromView(View view) {
        Object layoutTag = view.getTag();
        if (layoutTag instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) layoutTag;
            return (int) holder.binding.rootLayout.getTag();
        }
        return 0;
    }

    /**
     * Wires its listeners once at creation; positions come from tags refreshed on every bind, so
     * the listeners stay correct after recycling.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        ItemHomeNewStyleBinding binding;

        public ItemHolder(ItemHomeNewStyleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The adapter itself handles the card's click and long click.
            this.binding.cardLayout.setOnClickListener(HomeNewStyleAdapter.this);
            this.binding.cardLayout.setOnLongClickListener(HomeNewStyleAdapter.this);

            this.binding.quickShadeView.setOnMenuClickListener(menuId -> onMenuClick(menuId));

            this.binding.quickShadeView.getFavoriteView().setOnClickListener(this::onUnfavoriteClick);
            this.binding.imageView.setOnClickListener(this::onFavoriteClick);
        }

        // menu 1 toggles the favorite, menu 2 opens the item
        private void onMenuClick(int menuId) {
            // Reads the keyed position tag; a menu id other than 1 or 2 only clears the clicked
            // holder.
            int position = (int) this.itemView.getTag(R.id.tag_position_key);
            if (menuId == 1) {
                clearClickedHolder();
                toggleFavorite(position, this.binding.quickShadeView.getFavoriteView(), this.binding.imageView, false);
            } else if (menuId == 2) {
                clearClickedHolder();
                HomeNewStyleAdapter.this.openItem(position);
            } else {
                clearClickedHolder();
            }
        }

        @SensorsDataInstrumented
        private void onUnfavoriteClick(View view) {
            // Both favorite handlers read the position from the imageView tag; this one also
            // clears the clicked holder and passes false for is_from_click.
            int position = (int) this.binding.imageView.getTag();
            clearClickedHolder();
            toggleFavorite(position, this.binding.quickShadeView.getFavoriteView(), this.binding.imageView, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onFavoriteClick(View view) {
            int position = (int) this.binding.imageView.getTag();
            toggleFavorite(position, this.binding.quickShadeView.getFavoriteView(), this.binding.imageView, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    class TopicHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_topic)
        CustomSizeImageView mTopicIv;
        @Bind(R.id.iv_feed_favorite)
        ImageView mFeedFavoriteIv;
        @Bind(R.id.iv_topic_bg)
        ImageView mTopicBgIv;
        @Bind(R.id.tv_title)
        TextView mTitleTv;
        @Bind(R.id.tv_slogan)
        TextView mSloganTv;
        @Bind(R.id.tv_select_good)
        TextView mSelectGoodTv;

        /**
         * ButterKnife.bind fills the annotated fields before the click listener is set; a layout
         * missing any bound id fails here.
         */
        public TopicHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onTopicClick);
        }

        @SensorsDataInstrumented
        private void onTopicClick(View v) {
            // The plain itemView tag holds the position; a position past the list end or a record
            // without topic skips navigation and events.
            int position = (int) v.getTag();
            if (position < HomeNewStyleAdapter.this.records.size()) {
                HomeEntity.Record record = HomeNewStyleAdapter.this.records.get(position);
                if (record.topic != null) {
                    ARouter.getInstance().build("/app/SearchProjectDirectActivity")
                            .withString("topicId", record.topic.id)
                            .withString("itemId", record.topic.itemId)
                            .withString("topicTitle", record.topic.title)
                            .withString("relatedId", record.topic.relatedId)
                            .navigation();
                    String params = MinerixSegments.join("espose_no=" + record.expose_no,
                            "material_id=" + record.topic.materialId,
                            "order_id=" + record.topic.orderId);
                    MinerixTracking.recordPageEvent(context, "home", "c_topic", record.topic.id, null, params);

                    if (record.topic.sensorData != null) {
                        AnalyticsTracker.trackEvent(record.topic.sensorData.clickData);
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    class CouponHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_coupon_amount)
        TextView tvCouponAmount;
        @Bind(R.id.tv_coupon_sub_tile)
        TextView tvCouponSubTitle;
        @Bind(R.id.iv_coupon_tag)
        ImageView ivCouponTag;

        public CouponHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onCouponClick);
        }

        /**
         * Once the dialog helper reports a received coupon, refreshListListener.onRetry asks the
         * list to reload, if a listener is set.
         */
        private void onNewUserCouponReceived(FirstOrderCouponEntity couponEntity) {
            if (HomeNewStyleAdapter.this.refreshListListener != null) {
                HomeNewStyleAdapter.this.refreshListListener.onRetry();
            }
        }

        @SensorsDataInstrumented
        private void onCouponClick(View v) {
            // Signed-out users only get the one-key login; the dialog opens on a later click after
            // sign-in.
            if (!AccountManager.getInstance().hasToken()) {
                OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int position = (int) v.getTag();
            if (position < HomeNewStyleAdapter.this.records.size()) {
                HomeEntity.Record record = HomeNewStyleAdapter.this.records.get(position);
                if (record == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The helper is shared across coupon and in-stock cards, so the first card to
                // create it owns the registered listener.
                if (HomeNewStyleAdapter.this.couponDialogHelper == null) {
                    HomeNewStyleAdapter.this.couponDialogHelper = new FirstOrderCouponDialogHelper(HomeNewStyleAdapter.this.activity);
                    HomeNewStyleAdapter.this.couponDialogHelper.setNewUserCouponInfoListener(this::onNewUserCouponReceived);
                }
                // This card always opens the dialog in state 1, while the in-stock card uses 2 for
                // an already received coupon.
                HomeNewStyleAdapter.this.couponDialogHelper.updateStateAndShow(1, record.newCouponInfo);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * porcelains is the list porcelainsAdapter was created with, so binding refills it in place
     * instead of making a new adapter.
     */
    class InStockHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cl_coupon)
        View clCoupon;
        @Bind(R.id.tv_coupon_amount)
        TextView tvCouponAmount;
        @Bind(R.id.tv_coupon_sub_tile)
        TextView tvCouponSubTitle;
        @Bind(R.id.iv_coupon_tag)
        ImageView ivCouponTag;
        @Bind(R.id.cl_porcelains)
        View clPorcelains;
        @Bind(R.id.rv_porcelains)
        RecyclerView rvPorcelains;
        @Bind(R.id.ll_image_indicator)
        LinearLayout llImageIndicator;

        HomePorcelainsAdapter porcelainsAdapter;
        HomeEntity.Record record;
        List<HomeEntity.Porcelain> porcelains = new ArrayList<>();

        public InStockHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clCoupon.setOnClickListener(this::onCouponClick);
            this.porcelainsAdapter = new HomePorcelainsAdapter(context, porcelains);
            rvPorcelains.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvPorcelains.setAdapter(porcelainsAdapter);

            // Runs before any dot exists, so it only makes the indicator row visible.
            updateIndicator();

            // keeps the shared carousel position in step with flings
            SnapHelper snapHelper = new PagerSnapHelper() {
                @Override
                public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                    // The target from PagerSnapHelper is pushed into the adapter and into the
                    // shared porcelainPosition before the indicator is redrawn.
                    int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                    HomePorcelainsAdapter adapter = porcelainsAdapter;
                    if (adapter != null) {
                        adapter.setCurrentPosition(targetSnapPosition);
                        HomeNewStyleAdapter.this.porcelainPosition = targetSnapPosition;
                    }
                    updateIndicator();
                    return targetSnapPosition;
                }
            };
            // attachToRecyclerView throws IllegalStateException when an OnFlingListener is already
            // set, so any existing one is cleared first.
            rvPorcelains.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(rvPorcelains);
            // On a page turn the list scrolls to the adapter's position and porcelainPosition
            // becomes that position modulo the porcelain count; e.g. position 7 with 3 porcelains
            // gives 1, which exposePorcelain then reports once.
            this.porcelainsAdapter.setTurnPageListener(new HomePorcelainsAdapter.TurnPageListener() {
                @Override
                public void onTurnPage() {
                    if (porcelainsAdapter != null && rvPorcelains != null) {
                        int currentPosition = porcelainsAdapter.getCurrentPosition();
                        rvPorcelains.scrollToPosition(currentPosition);
                        int porcelainsCount = porcelains.size();
                        porcelainPosition = currentPosition % porcelainsCount;
                        if (porcelainPosition < porcelainsCount) {
                            exposePorcelain(porcelainPosition);
                        }
                    }
                    updateIndicator();
                }
            });
        }

        /**
         * Reports a porcelain exposure at most once per image URL across the adapter; positions
         * past the list and a holder without record are ignored. The exposure report needs
         * eventData and the analytics event needs sensorData, each sent only when present.
         */
        public void exposePorcelain(int porcelainPosition) {
            if (this.record == null) return;
            if (porcelainPosition >= this.record.porcelains.size()) return;
            HomeEntity.Porcelain porcelain = this.record.porcelains.get(porcelainPosition);
            if (HomeNewStyleAdapter.this.showedPorcelainUrlList.contains(porcelain.imageUrl)) {
                return;
            }
            HomeNewStyleAdapter.this.showedPorcelainUrlList.add(porcelain.imageUrl);
            String contentValue = "";
            if (porcelain.jumpModel != null) {
                contentValue = porcelain.jumpModel.contentValue;
            }
            String params = MinerixSegments.join(
                    TextUtils.isEmpty(contentValue) ? "" : "contentValue=" + contentValue,
                    TextUtils.isEmpty(porcelain.adId) ? "" : "ad_id=" + porcelain.adId);

            if (porcelain.eventData != null) {
                ListExposureReporter.reportExposure(context, "home", porcelain.eventData.exposureKey,
                        porcelain.eventData.exposureValue, IndexUtils.gridPosition(0, porcelainPosition), params);
            }
            if (porcelain.sensorData != null) {
                AnalyticsTracker.trackEvent(porcelain.sensorData.exposureData);
            }
        }

        /**
         * Advances the carousel by one page; the adapter's timer calls this on each tick.
         */
        public void notifyPorcelainsChanged() {
            if (this.porcelainsAdapter != null) {
                this.porcelainsAdapter.nextPage();
            }
        }

        /**
         * Selects the dot whose index tag equals porcelainPosition modulo the dot count, e.g.
         * position 5 with 4 dots selects dot 1; with no dots nothing is selected.
         */
        private void updateIndicator() {
            if (this.llImageIndicator != null) {
                this.llImageIndicator.setVisibility(View.VISIBLE);
                int childCount = this.llImageIndicator.getChildCount();
                int selectedPosition = childCount == 0 ? 0 : (HomeNewStyleAdapter.this.porcelainPosition) % childCount;
                for (int i = 0; i < childCount; i++) {
                    View v = this.llImageIndicator.getChildAt(i);
                    v.setSelected(selectedPosition == (int) v.getTag());
                }
            } else {
                llImageIndicator.setVisibility(View.GONE);
            }
        }

        private void onNewUserCouponReceived(FirstOrderCouponEntity couponEntity) {
            if (HomeNewStyleAdapter.this.refreshListListener != null) {
                HomeNewStyleAdapter.this.refreshListListener.onRetry();
            }
        }

        @SensorsDataInstrumented
        private void onCouponClick(View v) {
            if (!AccountManager.getInstance().hasToken()) {
                OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int position = (int) v.getTag();
            if (position < HomeNewStyleAdapter.this.records.size()) {
                HomeEntity.Record record = HomeNewStyleAdapter.this.records.get(position);
                if (record == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (HomeNewStyleAdapter.this.couponDialogHelper == null) {
                    HomeNewStyleAdapter.this.couponDialogHelper = new FirstOrderCouponDialogHelper(HomeNewStyleAdapter.this.activity);
                    HomeNewStyleAdapter.this.couponDialogHelper.setNewUserCouponInfoListener(this::onNewUserCouponReceived);
                }
                // receivedFlag picks state 2 for an already received coupon, otherwise state 1.
                HomeNewStyleAdapter.this.couponDialogHelper
                        .updateStateAndShow(record.newCouponInfo.receivedFlag ? 2 : 1, record.newCouponInfo);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public class OldStallHolder extends RecyclerView.ViewHolder {
        HomeItemOldStallBinding binding;

        public OldStallHolder(@NonNull HomeItemOldStallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the channel binding whose inner RecyclerView gets a new adapter on each bind.
     */
    public class BusinessHolder extends RecyclerView.ViewHolder {
        ItemHomeChannelLayoutBinding binding;

        public BusinessHolder(@NonNull ItemHomeChannelLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The inflated root is itself the HomeShopAdItemView, and one listener per holder handles its
     * item and follow callbacks.
     */
    public class ShopAdHolder extends RecyclerView.ViewHolder {
        public HomeShopAdItemView shopAdView;

        public ShopAdHolder(@NonNull View itemView) {
            super(itemView);
            shopAdView = (HomeShopAdItemView) itemView;
            shopAdView.setOnClickRecordListener(new HomeShopAdItemView.OnRecordClickListener() {
                @Override
                public void onItemClick(int index, HomeEntity.Record record) {
                    // A negative index is ignored entirely, including analytics.
                    if (index < 0) return;
                    if (record.is_recommend == 1) {
                        String params = MinerixSegments.join("item_id=" + record.id,
                                "ad_id=" + record.adId,
                                "algo=" + SharedPrefs.getInt("com.draletia.vvic.common.config.land_page_id_key.ks"),
                                record.isAds == 1 ? "cpcAlgoId=" + record.cpcAlgoIds : "");
                        MinerixTracking.recordPageEvent(context, "home", "c_ad_materialid", record.orderMaterialId,
                                IndexUtils.singlePosition(index), params);
                    }
                    if (record.sensorData != null) {
                        AnalyticsTracker.trackEvent(record.sensorData.shopClickData);
                    }
                }

                @Override
                public void onFollowRequested(int index, HomeEntity.Record record) {
                    if (index < 0) return;
                    // Only a follow on a shop not yet followed logs the ad and analytics events;
                    // the c_focus event is logged either way, with 1 for a new follow and 0 for a
                    // shop already followed.
                    if (!record.shopAdMeta.isFavorite) {
                        if (record.is_recommend == 1) {
                            String params = MinerixSegments.join("item_id=" + record.id,
                                    "ad_id=" + record.adId,
                                    "algo=" + SharedPrefs.getInt("com.draletia.vvic.common.config.land_page_id_key.ks"),
                                    record.isAds == 1 ? "cpcAlgoId=" + record.cpcAlgoIds : "");
                            MinerixTracking.recordPageEvent(context, "home", "c_ad_materialid", record.orderMaterialId,
                                    IndexUtils.singlePosition(index), params);
                        }
                        if (record.sensorData != null) {
                            AnalyticsTracker.trackEvent(record.sensorData.shopFollowData);
                            AnalyticsTracker.trackEvent(record.sensorData.shopClickData);
                        }
                    }
                    MinerixTracking.recordEvent(context, "c_focus",
                            record.shopAdMeta.isFavorite ? "0" : "1",
                            IndexUtils.singlePosition(index),
                            "shop_id=" + record.shopId);
                }
            });

        }
    }

    /**
     * The listener runs after a successful add started through toggleFavorite.
     */
    public void setOnFeedFavoriteListener(OnActionListener action) {
        this.feedFavoriteListener = action;
    }

    /**
     * Its onRetry runs when a coupon dialog reports a received coupon.
     */
    public void setOnRefreshListListener(OnRetryListener onRetryListener) {
        this.refreshListListener = onRetryListener;
    }

    /**
     * textView must contain iv_favorited and tv_favorited, which get the collected or uncollected
     * icon, label and color; the icon view's selected state mirrors is_favorited.
     */
    private void bindFavoriteState(View textView, View iconView, boolean is_favorited) {
        textView.setVisibility(View.VISIBLE);
        ImageView imageView = textView.findViewById(R.id.iv_favorited);
        TextView rightView = textView.findViewById(R.id.tv_favorited);
        if (is_favorited) {
            imageView.setImageResource(R.drawable.product_detail_collect);
            rightView.setText("已收藏");
            rightView.setTextColor(Color.parseColor("#F41A51"));
        } else {
            imageView.setImageResource(R.drawable.product_detail_uncollect);
            rightView.setText("收藏商品");
            rightView.setTextColor(Color.parseColor("#1E1E1E"));
        }
        iconView.setVisibility(View.VISIBLE);
        iconView.setSelected(is_favorited);
    }

    /**
     * On success the record is marked favorited and the views rebound, and feedFavoriteListener
     * fires only while favoriting is set; both callbacks clear favoriting. Error code 299 shows
     * its message as a long toast, any other error goes through showMessage.
     */
    private void addFavorite(final HomeEntity.Record record, final View favoritedText, final View favoriteBtn, final boolean is_from_click, int position) {

        new FavoriteMessagePresenter(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object dataSet) {
                ToastUtils.show(HomeNewStyleAdapter.this.context.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                record.is_favorited = true;
                bindFavoriteState(favoritedText, favoriteBtn, true);
                if (feedFavoriteListener != null && favoriting) {
                    feedFavoriteListener.onAction();
                }
                HomeNewStyleAdapter.this.favoriting = false;
                if (record.sensorData != null) {
                    AnalyticsTracker.trackItemFavorite("", record.sensorData.clickData);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                HomeNewStyleAdapter.this.favoriting = false;
                if (error.getErrorCode() == 299) {
                    ToastUtils.show(error.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showMessage(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {

            @Override
            public void showLoading() {
                favoritedText.setEnabled(true);
                favoriteBtn.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                favoritedText.setEnabled(false);
                favoriteBtn.setEnabled(false);
            }

        }).loadFavoriteMessages(record.id, record.shopId);
    }

    /**
     * On success the record flag is cleared and the views rebound; an error only shows its message
     * and leaves the record as it was.
     */
    private void removeFavorite(final HomeEntity.Record record, final View favoritedText, final View favoriteBtn, final boolean is_from_click) {
        new FavoriteMessagePresenter2(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object dataSet) {
                ToastUtils.show(HomeNewStyleAdapter.this.context.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                record.is_favorited = false;
                bindFavoriteState(favoritedText, favoriteBtn, false);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showMessage(error.getErrorMsg());
            }
        }, new LoadingListener() {

            @Override
            public void showLoading() {
                favoritedText.setEnabled(true);
                favoriteBtn.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                favoritedText.setEnabled(false);
                favoriteBtn.setEnabled(false);
            }

        })
                .requestByItemIds(String.valueOf(record.id));
    }

    /**
     * Scales the view from nothing to full size about its center over 250 ms, making it visible
     * when the animation starts.
     */
    private void playScaleInAnimation(View target) {
        target.clearAnimation();
        Animation anim = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(250);
        target.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                target.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });
    }

    /**
     * Each dot holds a state list drawable that switches between the two oval drawables by
     * selected state, and its index tag is what updateIndicator compares with the current page.
     */
    private ImageView createIndicatorDot(int index) {
        ImageView view = new ImageView(context);
        Drawable selected = context.getResources().getDrawable(R.drawable.lib_base_ov_ffffffff_s4dp);
        Drawable unselect = context.getResources().getDrawable(R.drawable.lib_base_ov_4d000000_s4dp);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selected);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, unselect);

        view.setImageDrawable(stateListDrawable);
        view.setTag(index);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setAdjustViewBounds(true);
        return view;
    }
}
