/*
 * Feeds a RecyclerView of look-alike results and turns each SameItem into a topic card or a goods
 * card, chosen only by its cardType. The adapter is shown through a HeaderFooterAdapter passed to
 * setWrappedAdapter, and both refresh methods add that wrapper's header count to the position.
 * Goods cards show price, discount, sales disclosure, title tags, favorite or compare controls and
 * a card bottom chosen by its type. Clicks open product detail, the stall page, a topic page or
 * favorite requests, and record Minerix and Sensors analytics events. A long press marks one card
 * as selected, and most click handlers call clearSelection first. A main-looper Handler redraws
 * the first recommend card after its marquee text has been laid out.
 */
package com.draletia.vvic.activity.lookingSame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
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
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.base.manager.AccountManager;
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
import com.draletia.vvic.databinding.LookingSameNewGoodsItemBinding;
import com.draletia.vvic.entity.BaseSloganEntity;
import com.draletia.vvic.entity.NewLookingSameEntity;
import com.draletia.vvic.entity.ProductCardBottomEntity;
import com.draletia.vvic.helper.TagViewFactory;
import com.draletia.vvic.listener.ItemClickListener;
import com.draletia.vvic.listener.ItemLongClickListener;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagTextView;
import com.draletia.vvic.ui.view.TagView;
import com.draletia.vvic.utils.SalesDisclosureUtils;
import com.draletia.vvic.manager.PageJumpRouter;

import app.analytics.AnalyticsTracker;
import toast.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找同款结果列表Adapter
 */

public class LookingSameNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 未知
     */
    public static final int VIEW_TYPE_UNKNOWN = 0;

    /**
     * 商品Item
     */
    public static final int VIEW_TYPE_GOODS = 1;

    /**
     * 无
     */
    private static final int VIEW_TYPE_NONE = 0;

    /**
     * 话题
     */
    private static final int VIEW_TYPE_TOPIC = 3;



    /**
     * Source of the ad check (hasAd) and of the page-name and district parameters that every
     * Minerix click event in this adapter includes.
     */
    private LookingSameNewContentFragment fragment;
    /**
     * Read from the fragment once, in the constructor. It is used for inflating, for Glide and for
     * strings, and the favorite presenters cast it to BaseActivity.
     */
    private Context context;
    /**
     * The caller's list is kept as given, not copied, so later changes to it show up in
     * getItemCount and in every position lookup done in binding and in click handlers.
     */
    private List<NewLookingSameEntity.SameItem> items;

    // 页面类型
    private String pageType;
    /**
     * The adapter that is actually attached to the RecyclerView. While it is null, refreshItem and
     * refreshRecommendItem do nothing.
     */
    private HeaderFooterAdapter wrappedAdapter;
    private TagViewFactory animHelper;

    // 当前选中的Item位置
    private int selectedPosition = -1;

    /**
     * fragment.getContext() is read here, so the fragment should already be attached; a detached
     * fragment returns null, and every later use of context relies on this value.
     */
    public LookingSameNewAdapter(LookingSameNewContentFragment fragment, List<NewLookingSameEntity.SameItem> list, String pageType) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.items = list;
        this.pageType = pageType;
        animHelper = new TagViewFactory();
    }

    /**
     * Must receive the HeaderFooterAdapter that wraps this adapter, otherwise favorite results,
     * clearSelection and the recommend marquee cannot redraw any card.
     */
    public void setWrappedAdapter(HeaderFooterAdapter adapter) {
        wrappedAdapter = adapter;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Without a login token, page types 3 and 4 show at most six
        // items: 20 items give a count of 6, and 4 items give 4.
        if(items == null) {
            return 0;
        } else if(!AccountManager.getInstance().hasToken() && ("3".equals(pageType) || "4".equals(pageType))) {
            return Math.min(items.size(), 6);
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own cardType is passed on as the view type. onCreateViewHolder makes a topic
        // card only for 3, and every other value, including 6 for recommend cards, becomes a goods
        // card.
        return items.get(position).cardType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same position indexes items here and in the holder type check, so the view type and
        // the item agree only while the list is unchanged between layout and bind.
        NewLookingSameEntity.SameItem item = items.get(position);
        if (holder instanceof TopicHolder) {
            TopicHolder topicHolder = (TopicHolder) holder;
            // Topic cards hide the favorite icon but keep its space (INVISIBLE rather than GONE).
            topicHolder.mFeedFavoriteIv.setVisibility(View.INVISIBLE);

            // Without topic data, none of the card's views are set in this bind.
            if (item.topic != null) {
                String indexImgUrl= DensityUtils.formatImageUrl(item.topic.indexImgUrl);
                RequestBuilder requestBuilder = Glide.with(context).asBitmap().load(indexImgUrl).placeholder(R.drawable.lib_common_image_placeholder).error(R.drawable.lib_common_image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                // A positive _ratio_ lets the image view take its height from that ratio before
                // the bitmap loads. Otherwise the request is loaded into a StaggeredTarget built
                // from the request, the view and the topic.
                if (item.topic._ratio_ > 0) {
                    topicHolder.mTopicIv.setMeasuredHeightRatio(item.topic._ratio_);
                    requestBuilder.into(topicHolder.mTopicIv);
                } else {
                    StaggeredTarget target = new StaggeredTarget(requestBuilder, topicHolder.mTopicIv, item.topic);
                    requestBuilder.into(target);
                }

                ImageLoader.getInstance().loadUrl(context, item.topic.backgroundUrl).into(topicHolder.mTopicBgIv);
                // Color.parseColor needs a color string it accepts, such as "#RRGGBB". The same
                // rgb is parsed again for the fill and stroke of the select button, whose corner
                // radius is 10dp converted to pixels.
                topicHolder.mTitleTv.setTextColor(Color.parseColor(item.topic.rgb));
                topicHolder.mTitleTv.setText(item.topic.title);
                topicHolder.mSloganTv.setText(item.topic.slogan);
                GradientDrawable drawable= TagItemView.createBackground(Color.parseColor(item.topic.rgb),Color.parseColor(item.topic.rgb),0, DensityUtils.dp2px(context,10.0f));
                topicHolder.mSelectGoodTv.setBackground(drawable);
                topicHolder.mSelectGoodTv.setText(item.topic.topicColumn);
            }
        } else if (holder instanceof GoodsHolder) {
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            // The position under tag_position_key is what the quick-shade menu reads when it is
            // clicked, and what the long-press listener is given as its key. The plain tag is set
            // separately at the end of binding.
            goodsHolder.itemView.setTag(R.id.tag_position_key, position);
            // Content and mask visibility are reset on every bind because holders are recycled
            // between items.
            goodsHolder.binding.contentLayout.setVisibility(View.VISIBLE);
            goodsHolder.binding.maskView.setVisibility(View.INVISIBLE);
            goodsHolder.binding.addressText.setText(EmptyCheckUtils.nullToEmpty(item.item.address));
            goodsHolder.binding.artNoText.setText(EmptyCheckUtils.nullToEmpty(item.item.artNo));
            // isBlock equal to 1 moves the address from the plain text view into blockAddressView;
            // any other value shows the plain text view and hides the block view.
            if(item.item.isBlock == 1){
                goodsHolder.binding.addressText.setVisibility(View.GONE);
                goodsHolder.binding.blockAddressView.setLeftText(item.item.address);
                goodsHolder.binding.blockAddressView.setVisibility(View.VISIBLE);
            }else{
                goodsHolder.binding.addressText.setVisibility(View.VISIBLE);
                goodsHolder.binding.blockAddressView.setVisibility(View.GONE);
            }
            // Both flags equal to 1 choose the combined icon, only mobileCapturedFlag chooses the
            // mobile-captured icon, and only isVideoFlag chooses the video icon. When neither flag
            // is 1, the icon is hidden.
            if (item.item.isVideoFlag == 1 || item.item.mobileCapturedFlag == 1) {
                goodsHolder.binding.videoFlagImage.setVisibility(View.VISIBLE);

                if (item.item.isVideoFlag == 1 && item.item.mobileCapturedFlag == 1) {
                    goodsHolder.binding.videoFlagImage.setImageResource(R.drawable.ic_video_mobile_captured);
                } else if (item.item.mobileCapturedFlag == 1) {
                    goodsHolder.binding.videoFlagImage.setImageResource(R.drawable.ic_mobile_captured);
                } else {
                    goodsHolder.binding.videoFlagImage.setImageResource(R.drawable.ic_video_new);
                }

            } else {
                goodsHolder.binding.videoFlagImage.setVisibility(View.GONE);
            }



            PriceDisplayHelper.bindPrice(item.item.discountPrice, goodsHolder.binding.discountPriceText);
            // A non-empty ratio such as "8.5" is shown as "8.5 折"; an empty or null ratio hides
            // the view.
            if (!TextUtils.isEmpty(item.item.saleOffRatio)) {
                goodsHolder.binding.saleOffRatioText.setVisibility(View.VISIBLE);
                goodsHolder.binding.saleOffRatioText.setText(String.format("%s 折", item.item.saleOffRatio));
            } else {
                goodsHolder.binding.saleOffRatioText.setVisibility(View.GONE);
            }
            //会员有优惠金额则展示优惠金额
            if (!TextUtils.isEmpty(item.item.saleOffAmount) && AccountManager.getInstance().hasToken()) {
                goodsHolder.binding.saleOffAmountText.setVisibility(View.VISIBLE);
                goodsHolder.binding.saleOffAmountText.setText(String.format("已优惠 ¥%s", item.item.saleOffAmount));
                goodsHolder.binding.disclosureText.setVisibility(View.GONE);
            } else {
                goodsHolder.binding.saleOffAmountText.setVisibility(View.GONE);
                //销量信息展示
                int disclosureType = SalesDisclosureUtils.chooseDisclosureType(item.item.curTotalDfSale, item.item.curUploadNum, item.item.curFavItemNum);
                // The line can only appear for a non-zero type on an allWinShop item, or for any
                // item the fragment treats as an ad. An ad whose type is 0 still ends up hidden.
                if ((disclosureType != 0 && item.item.allWinShop) || fragment.hasAd(item.item)) {
                    if (disclosureType == 1) {
                        goodsHolder.binding.disclosureText.setVisibility(View.VISIBLE);
                        goodsHolder.binding.disclosureText.setText(String.format(context.getString(R.string.info_disclosure_sales_num), item.item.curTotalDfSale));
                    } else if (disclosureType == 2) {
                        goodsHolder.binding.disclosureText.setVisibility(View.VISIBLE);
                        goodsHolder.binding.disclosureText.setText(String.format(context.getString(R.string.info_disclosure_upload_num), item.item.curUploadNum));
                    } else if (disclosureType == 3) {
                        goodsHolder.binding.disclosureText.setVisibility(View.VISIBLE);
                        goodsHolder.binding.disclosureText.setText(String.format(context.getString(R.string.info_disclosure_fav_num), item.item.curFavItemNum));
                    } else {
                        goodsHolder.binding.disclosureText.setVisibility(View.GONE);
                    }
                } else {
                    goodsHolder.binding.disclosureText.setVisibility(View.GONE);
                }
            }

            // Passed to bindCardBottom as its showSloganSlot argument. It is set only by a
            // same-model slogan found in the loop below.
            boolean hasSameModelSlogan = false;
            if (item.cardType == VIEW_TYPE_RECOMMEND) {
                // Only the first position bound as a recommend card is stored. Later recommend
                // cards do not replace it, and no code in this adapter resets it to -1.
                if(recommendPosition == -1){
                    recommendPosition = position;
                }
                goodsHolder.binding.actionLayout.setVisibility(View.GONE);
                goodsHolder.binding.overlayImage.setVisibility(View.VISIBLE);
                goodsHolder.binding.marqueeText.setVisibility(View.VISIBLE);
                goodsHolder.binding.salesText.setVisibility(View.VISIBLE);
                goodsHolder.binding.marqueeText.setText(item.item.recommendReason);
                // Selecting the TextView is what lets marquee ellipsizing start scrolling.
                goodsHolder.binding.marqueeText.setSelected(true);
                // While fewer than two showings have been counted, a one-shot layout listener is
                // added. It removes itself on the first layout pass, sends message 10086 to
                // refreshHandler with a 500 ms delay and then increments the counter.
                if(recommendReasonShowCount < 2) {
                    goodsHolder.binding.marqueeText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            goodsHolder.binding.marqueeText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            refreshHandler.sendEmptyMessageDelayed(10086, 500L);
                            recommendReasonShowCount++;
                        }
                    });
                }
            } else if (EmptyCheckUtils.isListNotEmpty(item.item.sloganList)) {
                goodsHolder.binding.actionLayout.setVisibility(View.VISIBLE);
                // Slogan cards show the action tags and hide the recommend overlay, the marquee
                // and the sales text.
                TagView.addTags(context, goodsHolder.binding.actionLayout, item.item.sloganList);
                goodsHolder.binding.overlayImage.setVisibility(View.GONE);
                goodsHolder.binding.marqueeText.setVisibility(View.GONE);
                goodsHolder.binding.salesText.setVisibility(View.GONE);
                for (BaseSloganEntity sloganEntity : item.item.sloganList) {
                    // 同模特标签，页面类型为2或4时不计入
                    if ("同模特".equals(sloganEntity.slogan)) {
                        // Only the first matching slogan matters, so the loop breaks as soon as
                        // one is counted. pageType is dereferenced here, so it must be non-null
                        // when an item has slogans.
                        if (!pageType.equals("2") && !pageType.equals("4")) {
                            hasSameModelSlogan = true;
                            break;
                        }
                    }
                }
            } else {
                // With neither a recommend card nor slogans, all four tag and overlay views are
                // hidden.
                goodsHolder.binding.actionLayout.setVisibility(View.GONE);
                goodsHolder.binding.overlayImage.setVisibility(View.GONE);
                goodsHolder.binding.marqueeText.setVisibility(View.GONE);
                goodsHolder.binding.salesText.setVisibility(View.GONE);
            }

            // Only one title decoration is applied, in this order: strengthFactory, then strength,
            // then the isVipShop gold icon, then the plain title. For example, an item with both
            // strengthFactory and strength equal to 1 gets only "实力工厂".
            if (item.item.strengthFactory == 1) {
                goodsHolder.binding.tagText.setTextWithTags(EmptyCheckUtils.nullToEmpty(item.item.title), "实力工厂");
            } else if (item.item.strength == 1) {
                goodsHolder.binding.tagText.setTextWithTags(EmptyCheckUtils.nullToEmpty(item.item.title), "实力质造");
            } else if (item.item.isVipShop == 1) {
                Drawable drawable = TagTextView.loadIconDrawable(context, R.drawable.market_gold);
                goodsHolder.binding.tagText.setTextWithDrawables(EmptyCheckUtils.nullToEmpty(item.item.title), drawable);
            } else {
                goodsHolder.binding.tagText.setContent(EmptyCheckUtils.nullToEmpty(item.item.title));
            }

            // Compare mode applies only when pageType is "1", the host activity is
            // LookingSameNewActivity and its compareEnabled is set. There the select button calls
            // addCompareListener, which must have been set through setOnAddCompareListener, and
            // bindFavorite is skipped. Every other case shows the favorite icon and hides the
            // select button.
            if ("1".equals(pageType)) {
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof LookingSameNewActivity) {
                    LookingSameNewActivity lookingSameNewActivity = (LookingSameNewActivity) activity;
                    if (lookingSameNewActivity.compareEnabled) {
                        // 如果是对比模式，显示对比按钮
                        // 不显示收藏图标
                        goodsHolder.binding.cornerImage.setVisibility(View.GONE);
                        // 显示选择按钮
                        goodsHolder.binding.imageView.setVisibility(View.VISIBLE);
                        // 监听对比按钮点击事件
                        goodsHolder.binding.imageView.setOnClickListener(v -> {
                            addCompareListener.onAddCompare(item);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    } else {
                        bindFavorite(goodsHolder.binding, item.item.isFavorited == 1);
                        goodsHolder.binding.imageView.setVisibility(View.GONE);
                    }
                } else {
                    // 不显示选择按钮
                    goodsHolder.binding.imageView.setVisibility(View.GONE);
                    bindFavorite(goodsHolder.binding, item.item.isFavorited == 1);
                }

            } else {
                // 不显示选择按钮
                goodsHolder.binding.imageView.setVisibility(View.GONE);
                bindFavorite(goodsHolder.binding, item.item.isFavorited == 1);
            }

            // Runs after the tag section, so hasSameModelSlogan already holds its final value for
            // this item.
            bindCardBottom(item.item, goodsHolder, item.cardType, hasSameModelSlogan);

            // Only the card at selectedPosition shows the quick shade. clearSelection redraws the
            // previously selected card so that it is bound again with the shade hidden.
            if (selectedPosition == position) {
                goodsHolder.binding.quickShadeView.setVisibility(View.VISIBLE);
            } else {
                goodsHolder.binding.quickShadeView.setVisibility(View.INVISIBLE);
            }

            // Same loading rule as for topic images, but with the white placeholder: a positive
            // _ratio_ sizes the view first, and otherwise a StaggeredTarget receives the load.
            String indexImgUrl= DensityUtils.formatImageUrl(item.item.indexImageUrl);
            RequestBuilder requestBuilder = Glide.with(context).asBitmap().load(indexImgUrl).placeholder(R.drawable.lib_common_image_placeholder_white).error(R.drawable.lib_common_image_placeholder_white)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            if (item.item._ratio_ > 0) {
                goodsHolder.binding.productImage.setMeasuredHeightRatio(item.item._ratio_);
                requestBuilder.into(goodsHolder.binding.productImage);
            } else {
                StaggeredTarget target = new StaggeredTarget(requestBuilder, goodsHolder.binding.productImage, item.item);
                requestBuilder.into(target);
            }
        }

        // The plain tag holds the adapter position, and TopicHolder's click casts it back to int.
        // It is written for goods cards as well.
        holder.itemView.setTag(position);
    }

    /**
     * Recommend cards are bound in goods holders but show the marquee reason and a credit-style
     * bottom instead of the slogan tags.
     */
    private static final int VIEW_TYPE_RECOMMEND = 6;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view type 3 inflates the topic layout. Every other type, including 0 and 6, gets a
        // data-bound goods card.
        if (viewType == VIEW_TYPE_TOPIC) {
            View view = LayoutInflater.from(context).inflate(R.layout.looking_same_new_topic_item, parent, false);
            return new TopicHolder(view);
        } else {
            LookingSameNewGoodsItemBinding binding = LookingSameNewGoodsItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new GoodsHolder(binding);
        }
    }

    /**
     * Recommend cards use the info row with the credit level name and the shop name, whatever
     * cardBottom.type is. For other cards, a null cardBottom hides the whole bottom. Otherwise,
     * type 1, 2, 3 or 4 makes exactly one of the credit, same-model, ranking or slogan-slot rows
     * visible, and any other type shows none of them.
     */
    private void bindCardBottom(NewLookingSameEntity.SameGoodsItem item, GoodsHolder holder, int cardType, boolean showSloganSlot) {
        ProductCardBottomEntity cardBottom = item.cardBottom;
        if (cardType == VIEW_TYPE_RECOMMEND) {
            // 推荐卡片
            holder.binding.infoLayout.setVisibility(View.VISIBLE);
            holder.binding.priceLayout.setVisibility(View.GONE);
            holder.binding.rateText.setVisibility(View.GONE);
            holder.binding.bottomTagView.setVisibility(View.GONE);

            // The credit text needs cardBottom, its credit part and a non-empty level name; if any
            // of them is missing, the text is hidden.
            if (cardBottom != null && cardBottom.credit != null && !TextUtils.isEmpty(cardBottom.credit.creditLevelName)) {
                holder.binding.priceText.setVisibility(View.VISIBLE);
                // Credit levels "3" and "2" use color_724fbc; any other level, including null,
                // uses color_665980.
                holder.binding.priceText.setTextColor(ContextCompat.getColor(context, ("3".equals(item.creditLevel) || "2".equals(item.creditLevel)) ? R.color.color_724fbc : R.color.color_665980));
                holder.binding.priceText.setText(cardBottom.credit.creditLevelName);
            } else {
                holder.binding.priceText.setVisibility(View.GONE);
            }
            holder.binding.subtitleText.setText(item.shopName);
        } else if (cardBottom == null) {
            holder.binding.rootLayout.setVisibility(View.GONE);
        } else {
            holder.binding.rootLayout.setVisibility(View.VISIBLE);
            // 信用
            holder.binding.infoLayout.setVisibility(cardBottom.type == 1 ? View.VISIBLE : View.GONE);
            // 同模特
            holder.binding.priceLayout.setVisibility(cardBottom.type == 2 ? View.VISIBLE : View.GONE);
            // 排名
            holder.binding.rateText.setVisibility(cardBottom.type == 3 ? View.VISIBLE : View.GONE);
            // 插槽
            holder.binding.bottomTagView.setVisibility(cardBottom.type == 4 ? View.VISIBLE : View.GONE);

            if (cardBottom.type == 1) {
                // 信用
                if (cardBottom.credit != null) {
                    // Uses the same colour rule as recommend cards. For this type, though, the
                    // shop name comes from the credit part rather than from the item.
                    holder.binding.priceText.setTextColor(ContextCompat.getColor(context, ("3".equals(item.creditLevel) || "2".equals(item.creditLevel)) ? R.color.color_724fbc : R.color.color_665980));
                    holder.binding.priceText.setText(cardBottom.credit.creditLevelName);
                    holder.binding.subtitleText.setText(cardBottom.credit.shopName);
                }
            }
            if (cardBottom.type == 2 && cardBottom.model != null) {
                // 同模特
                StringUtils.setHighlightText(holder.binding.shopText, "更多同模特商品", "同模特", Color.parseColor("#F41A51"), 0f, false);
            }
            if (cardBottom.type == 3 && cardBottom.rank != null) {
                // 排名
                holder.binding.rateText.setText("入选图搜榜 第" + cardBottom.rank.ranking + "名");
                // A new listener is set on every bind, so the click uses this bind's cardBottom
                // and its jumpModel rather than the one from an earlier item in the same holder.
                holder.binding.rateText.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        clearSelection();
                        PageJumpRouter.jump(context, cardBottom.rank.jumpModel);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            if (cardBottom.type == 4 && EmptyCheckUtils.isListNotEmpty(cardBottom.slogan)) {
                // The slot row gets data only when the slogan list is non-empty. An empty list
                // leaves the row visible with whatever it showed before.
                holder.binding.bottomTagView.setSloganData(cardBottom.slogan);
            }
        }
    }

    /**
     * Sets the favorite state of the quick-shade menu and the selected state of the corner icon.
     * It also makes the corner icon visible again, since compare mode can hide it on a recycled
     * holder.
     */
    private void bindFavorite(LookingSameNewGoodsItemBinding binding, boolean isFavorite) {
        binding.quickShadeView.setFavorite(isFavorite);
        binding.cornerImage.setVisibility(View.VISIBLE);
        binding.cornerImage.setSelected(isFavorite);
    }

    /**
     * 添加收藏
     */
    private void addFavorite(final int position, final LookingSameNewGoodsItemBinding binding) {
        // Sends the add request through FavoriteMessagePresenter, with the item id parsed by
        // Long.parseLong, which throws NumberFormatException on a non-numeric id. The position
        // captured here is used on success to set the flag to 1 and redraw that card through the
        // wrapped adapter.
        NewLookingSameEntity.SameItem item = items.get(position);
        new FavoriteMessagePresenter((BaseActivity)context, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(context.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                item.item.isFavorited = 1;
                refreshItem(position);

                AnalyticsTracker.trackItemFavorite(SensorsDataAPI.sharedInstance().getLastScreenUrl(), item.item.sensorData.clickData);
            }

            @Override
            public void onError(ApiError2 apiError) {
                // Error code 299 shows the server message as a long toast; every other code goes
                // through showMessage.
                if (apiError.getErrorCode() == 299) {
                    ToastUtils.show(apiError.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showMessage(apiError.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.quickShadeView.setEnabled(true);
                binding.cornerImage.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                binding.quickShadeView.setEnabled(false);
                binding.cornerImage.setEnabled(false);
            }
        }).loadFavoriteMessages(Long.parseLong(item.item.itemId), item.item.shopId);
    }

    /**
     * Removes the favorite through FavoriteMessagePresenter2 with the id passed as a string. On
     * success the flag becomes 0 and the card at the captured position is redrawn.
     */
    private void cancelFavorite(final int position, final LookingSameNewGoodsItemBinding binding) {
        NewLookingSameEntity.SameItem item = items.get(position);
        FavoriteMessagePresenter2 favoriteMessagePresenter2 = new FavoriteMessagePresenter2((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(context.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                item.item.isFavorited = 0;
                refreshItem(position);
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showMessage(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.quickShadeView.setEnabled(true);
                binding.cornerImage.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                binding.quickShadeView.setEnabled(false);
                binding.cornerImage.setEnabled(false);
            }
        });
        favoriteMessagePresenter2.requestByItemIds(String.valueOf(item.item.itemId));
    }

    private void openStall(int position) {
        // Negative positions, positions at or past the end of the list, and items without goods
        // data return without navigating or tracking.
        if (position < 0) {
            return;
        }
        if (position >= items.size()) {
            return;
        }
        NewLookingSameEntity.SameItem item = items.get(position);
        if (item.item == null) {
            return;
        }
        // Navigation happens before tracking, so the c_shop event is recorded after the stall page
        // has been requested.
        ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", item.item.shopId).navigation();
        String mMinerixTrackingKey = "expose_no=" + item.expose_no;
        // The insert param is an empty string when insert is null. minerixData, when present, is
        // appended last.
        String minerixParams2 = MinerixSegments.join(mMinerixTrackingKey, fragment.getPageNameParam(), fragment.getDistrictParam(), "item_id=" + item.item.itemId,
                item.item.insert != null ? "insert=" + item.item.insert : "");
        String mMinerixKey = "c_shop";
        String mMinerixValue = String.valueOf(item.item.shopId);
        String mMinerixParam2;
        Object minerixData = item.item.minerixData;
        if (minerixData != null) {
            mMinerixParam2 = MinerixSegments.join(minerixParams2, MinerixSegments.toParam(minerixData));
        } else {
            mMinerixParam2 = minerixParams2;
        }
        // No index pair is passed for this event, unlike product and topic clicks.
        MinerixTracking.recordEvent(context, mMinerixKey, mMinerixValue, null, mMinerixParam2);

        if (item.item.sensorData != null) {
            AnalyticsTracker.trackEvent(item.item.sensorData.shopClickData);
        }
        // Ad items of adsType 2 also report an ad exposure, with the position formatted by
        // IndexUtils.
        if (fragment.hasAd(item.item) && item.item.adDetail.adsType == 2) {
                AdRequestHelper.requestAdExposure(item.item.adDetail.getMaterialId(), IndexUtils.formatIndexOf(position), item.item.adDetail.adId, item.item.adDetail.areaId, item.item.adDetail.exposureId, item.item.adDetail.exposureValue);
        }
    }

    /**
     * 打开商品详情页
     *
     * @param position Item position
     */
    private void openProductDetail(int position) {
        // The index pair is computed before the bounds check, and only the ad and non-ad Minerix
        // events below use it.
        int[] indexPair = IndexUtils.makeIndexPair(position);
        String traceId= "";
        // Positions past the end, topic cards and items without goods data return without
        // navigating or tracking.
        if (position >= items.size()) {
            return;
        }
        NewLookingSameEntity.SameItem sameItem = items.get(position);
        if (sameItem.cardType == VIEW_TYPE_TOPIC) {
            return;
        }
        NewLookingSameEntity.SameGoodsItem item = sameItem.item;
        if (item == null) {
            return;
        }
        // Ad items set the ad source, report an exposure when adsType is 2 and record
        // c_ad_materialid with the ad id and cpcAlgoId. Other items record c_item with the sales
        // value sent as score.
        if (fragment.hasAd(item)) {
            Minerix.getInstance().setAdSource(sameItem.item.adDetail.getMaterialId());
            if (sameItem.item.adDetail.adsType == 2) {
                AdRequestHelper.requestAdExposure(sameItem.item.adDetail.getMaterialId(), IndexUtils.formatIndexOf(position), sameItem.item.adDetail.adId, item.adDetail.areaId, item.adDetail.exposureId, item.adDetail.exposureValue);
            }//广告曝光统计

            String mMinerixKeyId = "c_ad_materialid";
            String mMinerixKeyDirections = item.itemId;
            String mMinerixTrackingKey = "request_no=" + sameItem.request_no;
            String mMinerixTrackingKey2 = "expose_no=" + sameItem.expose_no;
            String mMinerixParam2 = MinerixSegments.join(
                    mMinerixTrackingKey, mMinerixTrackingKey2,
                    fragment.getPageNameParam(), fragment.getDistrictParam(),
                    "item_id=" + item.itemId,
                    "ad_id=" + item.adDetail.adId,
                    "cpcAlgoId=" + item.adDetail.cpcAlgoId,
                    item.insert != null ? "insert=" + item.insert : "");

            Object minerixData = item.minerixData;
            if (minerixData != null) {
                mMinerixParam2 = MinerixSegments.join(mMinerixParam2, MinerixSegments.toParam(minerixData));
            }

            MinerixTracking.recordEvent(context, mMinerixKeyId, mMinerixKeyDirections, indexPair, mMinerixParam2);
        } else {
            String mMinerixKey = "c_item";
            String mMinerixValue = item.itemId;
            String mMinerixTrackingKey = "request_no=" + sameItem.request_no;
            String mMinerixTrackingKey2 = "expose_no=" + sameItem.expose_no;
            String minerixParams2 = MinerixSegments.join(mMinerixTrackingKey, mMinerixTrackingKey2, fragment.getPageNameParam(), fragment.getDistrictParam(), "item_id=" + item.itemId, "score=" + item.sales,
                    item.insert != null ? "insert=" + item.insert : "");
            String mMinerixParam2;
            Object minerixData = item.minerixData;
            if (minerixData != null) {
                mMinerixParam2 = MinerixSegments.join(minerixParams2, MinerixSegments.toParam(minerixData));
            } else {
                mMinerixParam2 = minerixParams2;
            }

            // 页面类型为3或1时附加替换信息
            if ("3".equals(pageType) || "1".equals(pageType)) {
                // nullToEmpty is applied to the replacement ids. For example, an item on page type
                // "1" adds is_replace, original_item_id and replace_item_type after any
                // minerixData segment.
                mMinerixParam2 = MinerixSegments.join(
                        mMinerixParam2,
                        "is_replace=" + item.isReplace,
                        "original_item_id=" + EmptyCheckUtils.nullToEmpty(item.originalItemId),
                        "replace_item_type=" + EmptyCheckUtils.nullToEmpty(item.replaceItemType)
                );
            }

            MinerixTracking.recordEvent(context, mMinerixKey, mMinerixValue, indexPair, mMinerixParam2);
        }
        // The trace id comes from the "trace_id" key of the click data serialized to JSON. It
        // stays empty when there is no sensor data or no JSON, or when the key is missing, because
        // getString then throws a JSONException, which is caught here.
        if (item.sensorData != null) {
            AnalyticsTracker.trackItemClick("", item.sensorData.clickData);

            String jsonData = JsonUtils.toJson2(item.sensorData.clickData);
            if (!TextUtils.isEmpty(jsonData)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    traceId = jsonObject.getString("trace_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        // The detail page opens even when tracking found no trace id, in which case an empty
        // string is passed.
        ProductDetailActivity.start(context, item.itemId, traceId);
    }

    /**
     * 切换收藏状态
     */
    private void toggleFavorite(int position, LookingSameNewGoodsItemBinding binding) {
        // Without a token, one-key login starts and nothing else changes. With a token, the
        // current flag decides the action: 1 sends a cancel and records c_fav_item with "0", and
        // any other value sends an add and records "1". The event is recorded right after the
        // request is sent, before its result arrives.
        if (AccountManager.getInstance().hasToken()) {
            NewLookingSameEntity.SameItem item = items.get(position);
            if (item.item.isFavorited == 1) {
                cancelFavorite(position, binding);

                String mMinerixTrackingKey = "item_id=" + item.item.itemId;

                String minerixParams2 = MinerixSegments.join(mMinerixTrackingKey,
                        item.item.insert != null ? "insert=" + item.item.insert : "");

                String mMinerixParam2;
                Object minerixData = item.item.minerixData;
                if (minerixData != null) {
                    mMinerixParam2 = MinerixSegments.join(minerixParams2, MinerixSegments.toParam(minerixData));
                }else {
                    mMinerixParam2 = minerixParams2;
                }

                MinerixTracking.recordEvent(context, "c_fav_item", "0", null, mMinerixParam2);

            } else {
                // The exposure is reported for any ad item, whatever its adsType, before the add
                // request is sent.
                if (fragment.hasAd(item.item)) {
                    AdRequestHelper.requestAdExposure(item.item.adDetail.getMaterialId(), IndexUtils.formatIndexOf(position), item.item.adDetail.adId, item.item.adDetail.areaId, item.item.adDetail.exposureId, item.item.adDetail.exposureValue);
                }
                addFavorite(position, binding);

                String mMinerixTrackingKey = "item_id=" + item.item.itemId;

                String minerixParams2 = MinerixSegments.join(mMinerixTrackingKey,
                        item.item.insert != null ? "insert=" + item.item.insert : "");

                String mMinerixParam2;
                Object minerixData = item.item.minerixData;
                if (minerixData != null) {
                    mMinerixParam2 = MinerixSegments.join(minerixParams2, MinerixSegments.toParam(minerixData));
                }else {
                    mMinerixParam2 = minerixParams2;
                }

                MinerixTracking.recordEvent(context, "c_fav_item", "1", null, mMinerixParam2);
            }
        } else {
            // The item is not favorited after login; the user has to tap again.
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
    }

    /**
     * The same-model row checks for null before calling it, so without a listener that click only
     * clears the selection.
     */
    public void setMoreSameModelListener(OnMoreSameModelListener listener) {
        moreSameModelListener = listener;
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

        public TopicHolder(@NonNull View view) {
            super(view);
            // Fields are bound before the click listener is attached, so onTopicClick can use
            // them.
            ButterKnife.bind(this, view);

            view.setOnClickListener(v -> onTopicClick(v));
        }

        @SensorsDataInstrumented
        private void onTopicClick(View view) {
            // The position comes from the plain view tag written at the end of onBindViewHolder.
            // The click opens the topic page with the topic id, item id and title, then records
            // c_topic with the request and expose numbers, the page and district parameters, an
            // optional insert segment and any minerixData.
            clearSelection();
            int position = (int) view.getTag();
            int[] indexPair = IndexUtils.makeIndexPair(position);
            // A position past the end of the list skips navigation and tracking, but the click is
            // still reported to Sensors.
            if (position < items.size()) {
                NewLookingSameEntity.SameItem item = items.get(position);
                if (item.topic != null) {
                    ARouter.getInstance().build("/app/SearchProjectDirectActivity")
                            .withString("topicId", item.topic.id)
                            .withString("itemId", item.topic.itemId)
                            .withString("topicTitle", item.topic.title).navigation();

                    String mMinerixKey = "c_topic";
                    String mMinerixValue = item.topic.id;
                    String mMinerixTrackingKey = "request_no=" + item.request_no;
                    String mMinerixTrackingKey2 = "expose_no=" + item.expose_no;
                    String mMinerixParam2 = MinerixSegments.join(mMinerixTrackingKey, mMinerixTrackingKey2,
                            fragment.getPageNameParam(), fragment.getDistrictParam(),
                            item.topic.insert != null ? "insert=" + item.topic.insert : "");

                    Object minerixData = item.topic.minerixData;
                    if (minerixData != null) {
                        mMinerixParam2 = MinerixSegments.join(mMinerixParam2, MinerixSegments.toParam(minerixData));
                    }

                    MinerixTracking.recordEvent(context, mMinerixKey, mMinerixValue, indexPair, mMinerixParam2);

                    // Sensors tracking needs both sensorData and its clickData to be non-null.
                    if (item.topic.sensorData != null && item.topic.sensorData.clickData != null) {
                        AnalyticsTracker.trackEvent(item.topic.sensorData.clickData);
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        LookingSameNewGoodsItemBinding binding;

        public GoodsHolder(@NonNull LookingSameNewGoodsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Listeners are attached once per holder. The item and position they act on are
            // resolved at click time, through ItemClickListener and the tag, not captured at bind
            // time.
            itemView.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View v, View itemView, int position) {
                    clearSelection();
                    openProductDetail(position);
                }
            });
            // A long press clears any earlier selection, stores this position, syncs the favorite
            // state of the shade and animates it in. selectedPosition keeps the shade visible when
            // the card is bound again.
            itemView.setOnLongClickListener(new ItemLongClickListener(itemView, R.id.tag_position_key) {
                @Override
                public void onItemLongClick(View v, View itemView, int position) {
                    NewLookingSameEntity.SameItem item = items.get(position);
                    clearSelection();
                    selectedPosition = position;
                    binding.quickShadeView.setFavorite(item.item.isFavorited == 1);
                    TagViewFactory.animateIn(binding.quickShadeView);
                }
            });
            binding.quickShadeView.setOnMenuClickListener(new CardQuickShadeView.OnMenuClickListener() {
                @Override
                public void onClick(int type) {
                    // Reads the position written under tag_position_key during binding, so the
                    // menu acts on the item currently bound to this holder.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    // Type 1 clears the selection and toggles the favorite. Type 2 opens
                    // look-alike search for this item and leaves the selection in place. Any other
                    // type only clears the selection.
                    if (type == 1) {
                        clearSelection();
                        toggleFavorite(position, binding);
                    } else if (type == 2) {
                        NewLookingSameEntity.SameItem item = items.get(position);
                        LookingSameActivity.launch(context, Long.parseLong(item.item.itemId));//调用找同款
                    } else {
                        clearSelection();
                    }
                }
            });
            binding.cornerImage.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View v, View itemView, int position) {
                    clearSelection();
                    toggleFavorite(position, binding);
                }
            });
            // The same-model row does not use a position; it only forwards to
            // moreSameModelListener when one is set.
            binding.priceLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    clearSelection();
                    if (moreSameModelListener != null) {
                        moreSameModelListener.onMoreSameModelClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The credit row opens the stall of the item at the clicked position.
            binding.infoLayout.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View v, View itemView, int position) {
                    clearSelection();
                    openStall(position);
                }
            });
        }
    }

    /**
     * Set through setMoreSameModelListener; it can stay null.
     */
    private OnMoreSameModelListener moreSameModelListener;

    public interface OnMoreSameModelListener {
        void onMoreSameModelClick();
    }

    /**
     * Must be set before compare-mode cards are clicked, since their select button calls it
     * directly.
     */
    private OnAddCompareListener addCompareListener;

    public void setOnAddCompareListener(OnAddCompareListener listener) {
        addCompareListener = listener;
    }

    /**
     * 添加商品对比类
     */
    public interface OnAddCompareListener {
        void onAddCompare(NewLookingSameEntity.SameItem item);
    }

    /**
     * 清除选中的Item的选择状态
     */
    public void clearSelection() {
        // notifyItemChanged only schedules a rebind, so by the time the card is bound again
        // selectedPosition is already -1 and the shade is hidden. When nothing is selected,
        // nothing happens.
        if (selectedPosition >= 0) {
            refreshItem(selectedPosition);
            selectedPosition = -1;
        }
    }

    /**
     * 刷新指定Position的Item
     *
     * @param position Item position
     */
    private void refreshItem(int position) {
        // Positions here are relative to this adapter, so the wrapper's header count is added. For
        // example, with one header, item 4 is notified as 5.
        if (wrappedAdapter != null) {
            wrappedAdapter.notifyItemChanged(position + wrappedAdapter.getHeaderCount());
        }
    }

    /**
     * 推荐卡片位置
     */
    private int recommendPosition = -1;

    /**
     * 推荐理由跑马灯显示次数
     */
    public int recommendReasonShowCount = 0;

    /**
     * A stored position of -1 means no recommend card has been bound yet, so nothing is redrawn.
     */
    public void refreshRecommendItem() {
        if (wrappedAdapter != null && recommendPosition != -1) {
            wrappedAdapter.notifyItemChanged(recommendPosition + wrappedAdapter.getHeaderCount());
        }
    }

    /**
     * Bound to the main looper, so the delayed redraw runs on the UI thread. It handles only
     * message 10086, the one sent by the marquee layout listener; other messages are ignored.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 10086) {
                refreshRecommendItem();
            }
        }
    };
}
