/*
 * Feeds a RecyclerView with a mixed search result list in which each SearchResultItem becomes one
 * of fourteen card kinds: plain, old-stall, operation, topic, CPC topic and first-ad products,
 * each in a line or a grid form, plus ad dividers and ad products. getItemViewType picks the kind
 * from the item's class, cardType, topics, bgColor, showcaseList and the shared gridMode field.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it only when the
 * holder class and the item class agree. Binding stores each card's position and holder as view
 * tags, and the click, long-click and shade-menu handlers read them back to reach the shared
 * favorite, shop, same-style and topic handlers, which look the item up in the same list. Changes
 * to gridMode or to the login state only reach cards that are typed, counted or attached again, so
 * the owner has to refresh the list.
 */
package com.draletia.vvic.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.GradientDrawableUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.glideload.StaggeredTarget;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductSearchResultActivity;
import com.draletia.vvic.databinding.ItemSrAdDividerBinding;
import com.draletia.vvic.databinding.ItemSrAdProductBinding;
import com.draletia.vvic.databinding.ItemSrFirstAdGridBinding;
import com.draletia.vvic.databinding.ItemSrFirstAdLineBinding;
import com.draletia.vvic.databinding.ItemSrTopicGridBinding;
import com.draletia.vvic.databinding.ItemSrTopicLineBinding;
import com.draletia.vvic.databinding.OldStallGridBinding;
import com.draletia.vvic.databinding.OldStallLineBinding;
import com.draletia.vvic.databinding.OperationLineBinding;
import com.draletia.vvic.databinding.ProductLineBinding;
import com.draletia.vvic.databinding.SearchProductGridBinding;
import com.draletia.vvic.databinding.SearchResultOperationGridBinding;
import com.draletia.vvic.databinding.SrTopicCpcLineBinding;
import com.draletia.vvic.databinding.TopicCpcGridBinding;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.entity.ShopCartAdProductEntity;
import com.draletia.vvic.listener.OnActionListener;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.ui.view.ProductBaseView;
import com.draletia.vvic.ui.view.TagView;

import app.analytics.AnalyticsTracker;
import model.SearchResultItem;
import decoration.ItemClickListener;

import java.util.List;

/**
 * 搜索结果混合类型适配器
 */
public class SearchResultMixedAdapter extends BaseProductAdapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Layout modes for gridMode. Every check compares against GRID_MODE_LINE only, so any value
     * other than 0 behaves as grid mode; for example, setGridMode(5) yields the grid view types.
     */
    public static final int GRID_MODE_LINE = 0;
    public static final int GRID_MODE_GRID = 1;
    /**
     * View type ids returned by getItemViewType and matched one by one in onCreateViewHolder, so
     * they must stay distinct. Types that have a line and a grid form come in pairs picked by
     * gridMode, while the two ad types ignore it. VIEW_TYPE_PRODUCT_LINE is also the answer for
     * positions outside the list and the layout inflated for an unknown id.
     */
    public static final int VIEW_TYPE_PRODUCT_LINE = 0;
    public static final int VIEW_TYPE_PRODUCT_GRID = 1;
    public static final int VIEW_TYPE_AD_DIVIDER = 2;          //广告分割线
    public static final int VIEW_TYPE_AD_PRODUCT = 3;          //广告商品
    public static final int VIEW_TYPE_TOPIC_LINE = 4;
    public static final int VIEW_TYPE_TOPIC_GRID = 5;
    public static final int VIEW_TYPE_TOPIC_CPC_LINE = 6;
    public static final int VIEW_TYPE_TOPIC_CPC_GRID = 7;
    public static final int VIEW_TYPE_FIRST_AD_LINE = 8;
    public static final int VIEW_TYPE_FIRST_AD_GRID = 9;
    public static final int VIEW_TYPE_OPERATION_LINE = 10;
    public static final int VIEW_TYPE_OPERATION_GRID = 11;
    public static final int VIEW_TYPE_OLD_STALL_LINE = 12;
    public static final int VIEW_TYPE_OLD_STALL_GRID = 13;
    /**
     * Backing list, held as the same reference the caller passed in. Binding and every click
     * handler index it by the position stored in the card's tag, so a change the caller makes to
     * it must be followed by a notify call before those tags are used again.
     */
    private List<SearchResultItem> items;
    /**
     * Host screen, passed on only to showSaleInfo when a sale text view is filled.
     */
    private ProductSearchResultActivity activity;
    /**
     * Receives plain card clicks from onClick, together with the bound position. While it is null,
     * a click only hides the shade and records the view click.
     */
    private ItemClickListener itemClickListener;
    private ProductSearchResultAdapter.OnPositionListener moreActionListener;
    /**
     * Passed along with the shop-click and topic-click event data to
     * AnalyticsTracker.trackEventFromJson in onShopClick, reportCreditLevelClick and
     * handleTopicClick.
     */
    private String sourceTag;
    /**
     * Notified from the ad product view's onUnrecorded callback when the entity reported there is
     * not favorited; while it is null, no notification is sent.
     */
    private OnActionListener feedFavoriteListener;
    /**
     * Page label written into the page_name segment of tracked events and handed to each
     * SearchResultTopicAdapter built during binding.
     */
    private String pageName;

    /**
     * Only stores its arguments. The context used by binding and tracking is not set here; it is
     * reached as an inherited field.
     */
    public SearchResultMixedAdapter(ProductSearchResultActivity activity, List<SearchResultItem> items, String pageName) {
        this.activity = activity;
        this.items = items;
        this.pageName = pageName;
    }

    public void setMoreActionListener(ProductSearchResultAdapter.OnPositionListener moreActionListener) {
        this.moreActionListener = moreActionListener;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Public, and written by setGridMode with no notify call. getItemViewType and
     * onViewAttachedToWindow both read it, so existing cards keep their old layout and span until
     * the list is refreshed.
     */
    public int gridMode = 0;

    public void setGridMode(int gridMode) {
        this.gridMode = gridMode;
    }

    @Override
    public int getItemCount() {
        // Example: with 10 items and no login token the count is min(10, 6) = 6, with a token it
        // is 10, and a null list gives 0. The token is checked on every call, so after a login the
        // remaining cards appear once the count is asked for again, as after a notify call.
        int count = items == null ? 0 : items.size();
        // 未登录时最多展示6条
        return AccountManager.getInstance().hasToken() ? count : Math.min(count, 6);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list, or a position past the end of the list, falls through to
        // VIEW_TYPE_PRODUCT_LINE instead of throwing.
        if (!EmptyCheckUtils.isCollectionEmpty(items) && position < items.size()) {
            SearchResultItem item = items.get(position);
            if (item instanceof ProductSearchResult.Product) {
                //Product item
                ProductSearchResult.Product product = (ProductSearchResult.Product) item;
                // The checks run in a fixed order and the first match wins: cardType 12, then
                // cardType 8, then a non-empty topics list, then bgColor or showcaseList. A
                // product with cardType 12 and topics therefore gets an old-stall card, and a
                // product with both topics and a bgColor gets a topic card.
                if (product.cardType == 12) {
                    return gridMode == GRID_MODE_LINE ? VIEW_TYPE_OLD_STALL_LINE : VIEW_TYPE_OLD_STALL_GRID;
                }
                if (product.cardType == 8) {
                    return gridMode == GRID_MODE_LINE ? VIEW_TYPE_OPERATION_LINE : VIEW_TYPE_OPERATION_GRID;
                }
                // The non-empty topics check here is what lets the CPC binding read topics.get(0)
                // without a guard. cardType 5 picks the CPC form, and any other value picks the
                // plain topic list.
                if (EmptyCheckUtils.isListNotEmpty(product.topics)) {
                    //返回普通专题数据或者CPC专题数据
                    if (product.cardType == 5) {
                        return gridMode == GRID_MODE_LINE ? VIEW_TYPE_TOPIC_CPC_LINE : VIEW_TYPE_TOPIC_CPC_GRID;
                    }
                    return gridMode == GRID_MODE_LINE ? VIEW_TYPE_TOPIC_LINE : VIEW_TYPE_TOPIC_GRID;
                }
                // Either a background color or at least one showcase image makes a first-ad card;
                // a product with neither becomes a plain product card below.
                if (!TextUtils.isEmpty(product.bgColor) || EmptyCheckUtils.isListNotEmpty(product.showcaseList)) {
                    return gridMode == GRID_MODE_LINE ? VIEW_TYPE_FIRST_AD_LINE : VIEW_TYPE_FIRST_AD_GRID;
                }
            } else if (item instanceof ShopCartAdProductEntity) {
                // Ad entities ignore gridMode. The flag alone chooses between a divider and an ad
                // product card, and the span of each is set in onViewAttachedToWindow.
                if (((ShopCartAdProductEntity) item)._isShopCartListDivider_) {
                    return VIEW_TYPE_AD_DIVIDER;
                } else {
                    return VIEW_TYPE_AD_PRODUCT;
                }
            }
            // Reached by products that matched no special rule and by any other SearchResultItem
            // subclass.
            return gridMode == GRID_MODE_LINE ?
                    VIEW_TYPE_PRODUCT_LINE : VIEW_TYPE_PRODUCT_GRID;
        }
        return VIEW_TYPE_PRODUCT_LINE;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every click, long-click and menu handler reads the position and holder back from these
        // two tags, so they are refreshed on each bind before anything else. Without this, a
        // recycled card would act on the item it showed before.
        holder.itemView.setTag(R.id.tag_position_key, position);
        holder.itemView.setTag(R.id.tag_view_holder_key, holder);
        // No bounds check is made here, because the position comes from getItemCount, which is at
        // most items.size().
        SearchResultItem item = items.get(position);
        // Each branch needs both the holder class created for the view type and the expected item
        // class. If they disagree, nothing is bound and the card keeps its earlier content.
        if (holder instanceof ProductLineViewHolder && item instanceof ProductSearchResult.Product) {
            final ProductLineViewHolder hd = (ProductLineViewHolder) holder;
            final ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            // Hands the product to the layout's binding variable before the fields below are set
            // by hand.
            hd.binding.setProduct(product);
            // 图片
            loadProductImage(product, hd.binding.imageView3, hd.binding.imageView6);
            setTitleWithTags(product, hd.binding.tagTextView);
            //art_no
            hd.binding.textView6.setText(TextUtils.isEmpty(product.art_no) ? "" : product.art_no);
            //city
            hd.binding.textView10.setText(TextUtils.isEmpty(product.address) ? "" : product.address);
            //视频标识
            hd.binding.imageView7.setVisibility(product.video_flag == 1 ? View.VISIBLE : View.GONE);
            //价格
            PriceDisplayHelper.bindPrice(product.discount_price, hd.binding.goodsPriceView);
            //标签
            if (EmptyCheckUtils.isListNotEmpty(product.sloganList)) {
                hd.binding.tagLayout.setVisibility(View.VISIBLE);
                TagView.addTagsBySize(context, hd.binding.tagLayout, product.sloganList, 0);
            } else {
                // INVISIBLE rather than GONE keeps the tag row's space, so the card keeps the same
                // height with or without slogans.
                hd.binding.tagLayout.setVisibility(View.INVISIBLE);
            }
            //折扣
            if (!TextUtils.isEmpty(product.saleOffRatio)) {
                hd.binding.textView9.setVisibility(View.VISIBLE);
                // Example: saleOffRatio "8.5" shows "8.5 折"; an empty or null ratio hides the
                // view.
                hd.binding.textView9.setText(String.format("%s 折", product.saleOffRatio));
            } else {
                hd.binding.textView9.setVisibility(View.GONE);
            }
            //优惠
            if (!TextUtils.isEmpty(product.saleOffAmount)) {
                hd.binding.textView8.setVisibility(View.VISIBLE);
                // Example: saleOffAmount "12" shows "已优惠 ¥12". Each branch sets textView8's
                // visibility and either hides textView7 or passes it to showSaleInfo, so a
                // recycled card never keeps the other state's text.
                hd.binding.textView8.setText(String.format("%s %s", "已优惠", "¥" + product.saleOffAmount));
                hd.binding.textView7.setVisibility(View.GONE);
            } else {
                hd.binding.textView8.setVisibility(View.GONE);
                showSaleInfo(product, activity, hd.binding.textView7);
            }
            //city TextView
            hd.binding.textView10.setVisibility(product.isBlock == 1 ? View.INVISIBLE : View.VISIBLE);
            // isBlock 时显示
            hd.binding.autoTextView.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);
            // Shop row branches, tried in order: cardType 6, first launch, followed shop, a real
            // credit level, then none. Each branch sets the visibility of the views it toggles
            // itself, because holders are reused across products. The title gets one line whenever
            // a shop or launch row is shown, and two lines when nothing is shown.
            if (product.cardType == 6) {
                hd.binding.imageView2.setVisibility(View.VISIBLE);
                hd.binding.textView4.setVisibility(View.VISIBLE);
                hd.binding.textView5.setVisibility(View.VISIBLE);
                // Overrides the slogan visibility set above, so for cardType 6 the tag row stays
                // hidden even when slogans exist. Moving this block above the slogan code would
                // change that result.
                hd.binding.tagLayout.setVisibility(View.INVISIBLE);
                hd.binding.textView3.setVisibility(View.GONE);
                hd.binding.frameLayout2.setVisibility(View.VISIBLE);
                hd.binding.leftLayout.setBackgroundResource(R.drawable.lib_base_re_f6f2ff_10dp);
                if (!TextUtils.isEmpty(product.creditLevelName)) {
                    hd.binding.textView2.setVisibility(View.VISIBLE);
                    // Credit levels "2" and "3" use color_724fbc, and any other value uses
                    // color_665980; for example, creditLevel "1" gets color_665980. The same rule
                    // repeats in every branch and layout that shows a level.
                    hd.binding.textView2.setTextColor(ContextCompat.getColor(context, "3".equals(product.creditLevel) || "2".equals(product.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                    hd.binding.textView2.setText(product.creditLevelName);
                } else {
                    hd.binding.textView2.setVisibility(View.GONE);
                }
                hd.binding.textView1.setText(product.shop_name);
                hd.binding.tagTextView.setLines(1);
            } else if (product.isFirstLaunch == 1) {
                // First-launch cards hide the shop row and show textView3 instead, which opens the
                // debut-style topic screen for this product.
                hd.binding.imageView2.setVisibility(View.GONE);
                hd.binding.textView4.setVisibility(View.GONE);
                hd.binding.textView5.setVisibility(View.GONE);
                hd.binding.textView3.setVisibility(View.VISIBLE);
                // The listener is set again on each bind so that the lambda captures the product
                // this holder now shows.
                hd.binding.textView3.setOnClickListener((view) -> openDebutStyleTopic(product, view));
                hd.binding.frameLayout2.setVisibility(View.GONE);
                hd.binding.tagTextView.setLines(1);
            } else if (product.favoriteShop == 1) {
                hd.binding.imageView2.setVisibility(View.GONE);
                hd.binding.textView4.setVisibility(View.GONE);
                hd.binding.textView5.setVisibility(View.GONE);
                hd.binding.textView3.setVisibility(View.GONE);
                hd.binding.frameLayout2.setVisibility(View.VISIBLE);
                hd.binding.leftLayout.setBackgroundResource(R.drawable.lib_base_re_fff9cc_10dp);
                hd.binding.textView2.setVisibility(View.VISIBLE);
                // The followed-shop label uses a fixed color and a fixed text instead of the
                // credit level name.
                hd.binding.textView2.setTextColor(Color.parseColor("#A16105"));
                hd.binding.textView2.setText("已关注档口");
                hd.binding.textView1.setText(product.shop_name);
                hd.binding.tagTextView.setLines(1);
            } else if (!TextUtils.isEmpty(product.creditLevel) && !"-1".equals(product.creditLevel)) {
                // Reached when creditLevel is non-empty and not "-1"; both "-1" and an empty value
                // mean no level and fall through to the last branch.
                hd.binding.imageView2.setVisibility(View.GONE);
                hd.binding.textView4.setVisibility(View.GONE);
                hd.binding.textView5.setVisibility(View.GONE);
                hd.binding.textView3.setVisibility(View.GONE);
                hd.binding.frameLayout2.setVisibility(View.VISIBLE);
                hd.binding.leftLayout.setBackgroundResource(R.drawable.lib_base_re_f6f2ff_10dp);
                hd.binding.textView2.setVisibility(View.VISIBLE);
                hd.binding.textView2.setTextColor(ContextCompat.getColor(context, "3".equals(product.creditLevel) || "2".equals(product.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                hd.binding.textView2.setText(product.creditLevelName);
                hd.binding.textView1.setText(product.shop_name);
                hd.binding.tagTextView.setLines(1);
            } else {
                hd.binding.imageView2.setVisibility(View.GONE);
                hd.binding.textView4.setVisibility(View.GONE);
                hd.binding.textView5.setVisibility(View.GONE);
                hd.binding.textView3.setVisibility(View.GONE);
                hd.binding.frameLayout2.setVisibility(View.GONE);
                // With no shop row, the title is given two lines.
                hd.binding.tagTextView.setLines(2);
            }
            //收藏状态
            updateFavoriteStatus(hd.binding.cardQuickShadeView.getFavoriteView(), hd.binding.imageView1, product.is_favorited);
        } else if (holder instanceof ProductGridViewHolder && item instanceof ProductSearchResult.Product) {
            // Grid product card, following the line card's rules with these differences: the saved
            // amount also needs a login token, the tag row and the shop row are chosen in two
            // separate chains, and isLack drives an extra icon.
            final ProductGridViewHolder hd = (ProductGridViewHolder) holder;
            final ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            hd.binding.setProduct(product);
            // 图片
            loadProductImage(product, hd.binding.productImage, hd.binding.flagIcon);
            setTitleWithTags(product, hd.binding.tagText);
            //视频标识
            hd.binding.badgeIcon.setVisibility(product.video_flag == 1 ? View.VISIBLE : View.GONE);
            //地区
            hd.binding.shipText.setVisibility(product.isBlock == 1 ? View.GONE : View.VISIBLE);
            hd.binding.shipText.setText(TextUtils.isEmpty(product.address) ? "" : product.address);
            // isBlock 时显示
            hd.binding.titleText.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);
            //价格
            PriceDisplayHelper.bindPrice(product.discount_price, hd.binding.priceView);
            //折扣
            if (!TextUtils.isEmpty(product.saleOffRatio)) {
                hd.binding.ratingText.setVisibility(View.VISIBLE);
                hd.binding.ratingText.setText(String.format("%s 折", product.saleOffRatio));
            } else {
                hd.binding.ratingText.setVisibility(View.GONE);
            }
            //优惠
            if (!TextUtils.isEmpty(product.saleOffAmount) && AccountManager.getInstance().hasToken()) {
                // Unlike the line card, a saved amount is shown only when a login token exists.
                // When logged out, the sale info goes to stockText even if saleOffAmount is set.
                hd.binding.discountText.setVisibility(View.VISIBLE);
                hd.binding.discountText.setText(String.format("%s %s", "已优惠", "¥" + product.saleOffAmount));
                hd.binding.stockText.setVisibility(View.GONE);
            } else {
                hd.binding.discountText.setVisibility(View.GONE);
                showSaleInfo(product, activity, hd.binding.stockText);
            }
            //标签
            if (product.cardType == 6) {
                // cardType 6 takes priority over slogans here: it hides the slogan row and shows
                // freeShipIcon and tagLayoutThree instead.
                hd.binding.bottomLayout.setVisibility(View.GONE);
                hd.binding.freeShipIcon.setVisibility(View.VISIBLE);
                hd.binding.tagLayoutThree.setVisibility(View.VISIBLE);
            } else if (EmptyCheckUtils.isListNotEmpty(product.sloganList)) {
                hd.binding.bottomLayout.setVisibility(View.VISIBLE);
                hd.binding.freeShipIcon.setVisibility(View.GONE);
                hd.binding.tagLayoutThree.setVisibility(View.GONE);
                TagView.addTagsBySize(context, hd.binding.bottomLayout, product.sloganList, 0);
            } else {
                hd.binding.bottomLayout.setVisibility(View.GONE);
                hd.binding.freeShipIcon.setVisibility(View.GONE);
                hd.binding.tagLayoutThree.setVisibility(View.GONE);
            }
            // Second chain, in the same order as the line card's shop row: cardType 6, first
            // launch, followed shop, real credit level, none.
            if (product.cardType == 6) {
                hd.binding.itemLayout.setVisibility(View.VISIBLE);
                hd.binding.tagLayoutTwo.setVisibility(View.VISIBLE);
                hd.binding.tagLayoutTwo.setBackgroundResource(R.drawable.lib_base_re_f6f2ff_10dp);
                if (!TextUtils.isEmpty(product.creditLevelName)) {
                    hd.binding.sizeText.setVisibility(View.VISIBLE);
                    hd.binding.sizeText.setTextColor(ContextCompat.getColor(context, "3".equals(product.creditLevel) || "2".equals(product.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                    hd.binding.sizeText.setText(product.creditLevelName);
                } else {
                    hd.binding.sizeText.setVisibility(View.GONE);
                }
                hd.binding.brandText.setText(product.shop_name);
                hd.binding.sellerText.setVisibility(View.GONE);
            } else if (product.isFirstLaunch == 1) {
                // INVISIBLE keeps the space of the shop row and its tag while sellerText is shown
                // in their place.
                hd.binding.itemLayout.setVisibility(View.INVISIBLE);
                hd.binding.tagLayoutTwo.setVisibility(View.INVISIBLE);
                hd.binding.sellerText.setVisibility(View.VISIBLE);
            } else if (product.favoriteShop == 1) {
                hd.binding.itemLayout.setVisibility(View.VISIBLE);
                hd.binding.tagLayoutTwo.setVisibility(View.VISIBLE);
                hd.binding.tagLayoutTwo.setBackgroundResource(R.drawable.lib_base_re_fff9cc_10dp);
                hd.binding.sizeText.setVisibility(View.VISIBLE);
                hd.binding.sizeText.setTextColor(Color.parseColor("#A16105"));
                hd.binding.sizeText.setText("已关注档口");
                hd.binding.brandText.setText(product.shop_name);
                hd.binding.sellerText.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(product.creditLevel) && !"-1".equals(product.creditLevel)) {
                hd.binding.itemLayout.setVisibility(View.VISIBLE);
                hd.binding.tagLayoutTwo.setVisibility(View.VISIBLE);
                hd.binding.tagLayoutTwo.setBackgroundResource(R.drawable.lib_base_re_f6f2ff_10dp);
                hd.binding.sizeText.setVisibility(View.VISIBLE);
                hd.binding.sizeText.setTextColor(ContextCompat.getColor(context, "3".equals(product.creditLevel) || "2".equals(product.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                hd.binding.sizeText.setText(product.creditLevelName);
                hd.binding.brandText.setText(product.shop_name);
                hd.binding.sellerText.setVisibility(View.GONE);
            } else {
                hd.binding.itemLayout.setVisibility(View.GONE);
                hd.binding.tagLayoutTwo.setVisibility(View.GONE);
                hd.binding.sellerText.setVisibility(View.GONE);
            }
            //收藏状态
            updateFavoriteStatus(hd.binding.quickShadeView.getFavoriteView(), hd.binding.vipIcon, product.is_favorited);
            //缺货标志
            if (product.isLack == 2) {
                // Only isLack == 2 shows the icon; every other value hides it.
                hd.binding.hotIcon.setVisibility(View.VISIBLE);
            } else {
                hd.binding.hotIcon.setVisibility(View.GONE);
            }
        } else if (holder instanceof AdDividerViewHolder && item instanceof ShopCartAdProductEntity) {
            // The divider shows only the entity title; the flag check repeats the one that chose
            // this view type.
            final AdDividerViewHolder hd = (AdDividerViewHolder) holder;
            final ShopCartAdProductEntity product = (ShopCartAdProductEntity) item;
            //数据是分割线
            if (product._isShopCartListDivider_) {
                hd.binding.textView.setText(product.title);
            }
        } else if (holder instanceof AdProductViewHolder && item instanceof ShopCartAdProductEntity) {
            final AdProductViewHolder hd = (AdProductViewHolder) holder;
            final ShopCartAdProductEntity product = (ShopCartAdProductEntity) item;
            // All ad product rendering is delegated to the product view, which receives the ad
            // position. Staggered mode is switched on before bind, and the sales text is updated
            // after it.
            hd.binding.productView.setStaggeredEnable(true);
            hd.binding.productView.bind(product, product.adPosition);
            hd.binding.productView.updateSalesText(false, false);
        } else if (holder instanceof TopicLineViewHolder && item instanceof ProductSearchResult.Product) {
            final TopicLineViewHolder hd = (TopicLineViewHolder) holder;
            final ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            // A new topic adapter is built on every bind, so the inner list always reflects this
            // product's topics and the page name.
            SearchResultTopicAdapter adapter = new SearchResultTopicAdapter(context, product, product.topics, pageName);
            hd.binding.recyclerView.setAdapter(adapter);
        } else if (holder instanceof TopicGridViewHolder && item instanceof ProductSearchResult.Product) {
            final TopicGridViewHolder hd = (TopicGridViewHolder) holder;
            final ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            SearchResultTopicAdapter adapter = new SearchResultTopicAdapter(context, product, product.topics, pageName);
            hd.binding.recyclerView.setAdapter(adapter);
        } else if (holder instanceof TopicCpcLineViewHolder && item instanceof ProductSearchResult.Product) {
            final TopicCpcLineViewHolder hd = (TopicCpcLineViewHolder) holder;
            final ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            // topics.get(0) needs no check, because only products with non-empty topics get a CPC
            // view type. The first topic's backgroundType drives both the gradient and, through
            // getTopicBackgroundResId, the background image.
            hd.binding.container.setBackground(GradientDrawableUtils.createGradient(context, product.topics.get(0).backgroundType));
            ImageLoader.getInstance().loadResource(context, getTopicBackgroundResId(product.topics.get(0).backgroundType)).into(hd.binding.customSizeImageView);
            String imageUrl = DensityUtils.formatImageUrl(product.topics.get(0).indexImgUrl);
            ImageLoader.getInstance().loadUrl(context, imageUrl).into(hd.binding.squareImageView1);
            hd.binding.textView5.setText(product.topics.get(0).title);
            hd.binding.textView1.setText(product.topics.get(0).slogan);
            // Slots 1 and 2 are optional: with two topics slot 2 is cleared, and with one topic
            // both are cleared. A fourth or later topic is never shown.
            bindTopicSlot(product.topics, 1, hd.binding.squareImageView2, hd.binding.textView6, hd.binding.textView2);
            bindTopicSlot(product.topics, 2, hd.binding.squareImageView3, hd.binding.textView7, hd.binding.textView3);
        } else if (holder instanceof TopicCpcGridViewHolder && item instanceof ProductSearchResult.Product) {
            // Grid CPC card, filled with the same steps as the line CPC card above but onto the
            // grid layout's views.
            final TopicCpcGridViewHolder hd = (TopicCpcGridViewHolder) holder;
            final ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            hd.binding.divider.setBackground(GradientDrawableUtils.createGradient(context, product.topics.get(0).backgroundType));
            ImageLoader.getInstance().loadResource(context, getTopicBackgroundResId(product.topics.get(0).backgroundType)).into(hd.binding.customImage);
            String imageUrl = DensityUtils.formatImageUrl(product.topics.get(0).indexImgUrl);
            ImageLoader.getInstance().loadUrl(context, imageUrl).into(hd.binding.imageOne);
            hd.binding.textOne.setText(product.topics.get(0).title);
            hd.binding.textThree.setText(product.topics.get(0).slogan);
            bindTopicSlot(product.topics, 1, hd.binding.imageTwo, hd.binding.textSix, hd.binding.textTwo);
            bindTopicSlot(product.topics, 2, hd.binding.imageThree, hd.binding.textSeven, hd.binding.textFour);
        } else if (holder instanceof FirstAdLineViewHolder && item instanceof ProductSearchResult.Product) {
            final FirstAdLineViewHolder hd = (FirstAdLineViewHolder) holder;
            final ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            // 图片
            String imageUrl = DensityUtils.formatImageUrl(product.index_img_url);
            // is_theft 1 loads the image through the inherited blurTransform and shows fifthImage;
            // any other value loads it plainly and hides fifthImage.
            if (product.is_theft == 1) {
                ImageLoader.getInstance().loadUrl(context, imageUrl)
                        .transform(blurTransform)
                        .into(hd.binding.thirdImage);
                hd.binding.fifthImage.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.getInstance().loadUrl(context, imageUrl).into(hd.binding.thirdImage);
                hd.binding.fifthImage.setVisibility(View.GONE);
            }
            //标题
            setTitleWithTags(product, hd.binding.tagTextView);
            //价格
            PriceDisplayHelper.bindPrice(product.discount_price, hd.binding.goodsPriceView);
            //标签
            if (EmptyCheckUtils.isListNotEmpty(product.sloganList)) {
                hd.binding.rightLayout.setVisibility(View.VISIBLE);
                TagView.addTagsBySize(context, hd.binding.rightLayout, product.sloganList, 0);
            } else {
                hd.binding.rightLayout.setVisibility(View.INVISIBLE);
            }
            //推荐标识
            hd.binding.firstImage.setVisibility(product.is_recommend == 1 ? View.VISIBLE : View.GONE);
            //art_no
            hd.binding.thirdText.setText(TextUtils.isEmpty(product.art_no) ? "" : product.art_no);
            //city
            hd.binding.fifthText.setText(TextUtils.isEmpty(product.address) ? "" : product.address);
            //视频标识
            hd.binding.sixthImage.setVisibility(product.video_flag == 1 ? View.VISIBLE : View.GONE);
            //是否有图标
            if (EmptyCheckUtils.isListNotEmpty(product.showcaseList)) {
                // With showcase images, the card shows the image strip in place of the address,
                // block text and article number. Without them, those rows return, and the address
                // and block text follow isBlock as on the product line card.
                hd.binding.recyclerView.setVisibility(View.VISIBLE);
                hd.binding.fifthText.setVisibility(View.GONE);
                hd.binding.autoTextView.setVisibility(View.GONE);
                hd.binding.thirdText.setVisibility(View.GONE);
                // A new ShowcaseImageAdapter per bind keeps the strip tied to this product's list.
                ShowcaseImageAdapter adapter = new ShowcaseImageAdapter(context, product.showcaseList);
                hd.binding.recyclerView.setAdapter(adapter);
            } else {
                hd.binding.recyclerView.setVisibility(View.GONE);
                hd.binding.fifthText.setVisibility(product.isBlock == 1 ? View.INVISIBLE : View.VISIBLE);
                hd.binding.autoTextView.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);
                hd.binding.thirdText.setVisibility(View.VISIBLE);
            }
            setBackgroundGradient(product, hd.binding.lineView);
            //收藏状态
            updateFavoriteStatus(hd.binding.quickShadeView.getFavoriteView(), hd.binding.secondImage, product.is_favorited);
            showSaleInfo(product, activity, hd.binding.fourthText);
            //等级
            if (!TextUtils.isEmpty(product.creditLevel) && !"-1".equals(product.creditLevel)) {
                // Only the text color and the texts are set here; the visibility of frameLayout,
                // set in both branches, decides whether the row shows.
                hd.binding.secondText.setTextColor(ContextCompat.getColor(context, "3".equals(product.creditLevel) || "2".equals(product.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                hd.binding.secondText.setText(product.creditLevelName);
                hd.binding.firstText.setText(product.shop_name);
                hd.binding.tagTextView.setLines(1);
                hd.binding.frameLayout.setVisibility(View.VISIBLE);
            } else {
                hd.binding.tagTextView.setLines(2);
                hd.binding.frameLayout.setVisibility(View.GONE);
            }
            //缺货标志
            if (product.isLack == 2) {
                hd.binding.fourthImage.setVisibility(View.VISIBLE);
            } else {
                hd.binding.fourthImage.setVisibility(View.GONE);
            }
        } else if (holder instanceof FirstAdGridViewHolder && item instanceof ProductSearchResult.Product) {
            final FirstAdGridViewHolder hd = (FirstAdGridViewHolder) holder;
            final ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            String imageUrl = DensityUtils.formatImageUrl(product.index_img_url);
            // One bitmap request, with the same placeholder drawable for loading and for errors,
            // and automatic disk caching. The casts keep the raw RequestBuilder type through the
            // chained calls.
            RequestBuilder transition = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .placeholder(R.drawable.lib_common_image_placeholder))
                    .error(R.drawable.lib_common_image_placeholder))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // With a known ratio above 0, the view's height ratio is set first and the image loads
            // straight into it. Otherwise the request goes through a StaggeredTarget that is given
            // the request, the view and the product.
            if (product._ratio_ > 0) {
                hd.binding.customImage.setMeasuredHeightRatio(product._ratio_);
                transition.into(hd.binding.customImage);
            } else {
                transition.into(new StaggeredTarget(transition, hd.binding.customImage, product));
            }
            //标题
            setTitleWithTags(product, hd.binding.tagText);
            //价格
            PriceDisplayHelper.bindPrice(product.discount_price, hd.binding.goodsPrice);
            //标签
            if (EmptyCheckUtils.isListNotEmpty(product.sloganList)) {
                // The slogan row takes one line from the title: one title line with a slogan row,
                // two without.
                hd.binding.tagText.setLines(1);
                hd.binding.firstLayout.setVisibility(View.VISIBLE);
                TagView.addTagsBySize(context, hd.binding.firstLayout, product.sloganList, 0);
            } else {
                hd.binding.tagText.setLines(2);
                hd.binding.firstLayout.setVisibility(View.GONE);
            }
            //是否有图标
            if (EmptyCheckUtils.isListNotEmpty(product.showcaseList)) {
                hd.binding.recyclerView.setVisibility(View.VISIBLE);
                ShowcaseImageAdapter adapter = new ShowcaseImageAdapter(context, product.showcaseList);
                hd.binding.recyclerView.setAdapter(adapter);
            } else {
                hd.binding.recyclerView.setVisibility(View.GONE);
            }
            setBackgroundGradient(product, hd.binding.divider);
            //收藏状态
            updateFavoriteStatus(hd.binding.quickShadeView.getFavoriteView(), hd.binding.secondImage, product.is_favorited);
            showSaleInfo(product, activity, hd.binding.thirdText);
            //缺货标志
            if (product.isLack == 2) {
                hd.binding.fourthText.setVisibility(View.VISIBLE);
            } else {
                hd.binding.fourthText.setVisibility(View.GONE);
            }
        } else if (holder instanceof OperationLineViewHolder && item instanceof ProductSearchResult.Product) {
            final OperationLineViewHolder hd = (OperationLineViewHolder) holder;
            final ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            // An operation card binds only when operationPit is present; bindOperation also
            // installs the click listener for that operation.
            if (product.operationPit != null) {
                hd.bindOperation(product.operationPit);
            }
        } else if (holder instanceof OperationGridViewHolder && item instanceof ProductSearchResult.Product) {
            final OperationGridViewHolder hd = (OperationGridViewHolder) holder;
            final ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            if (product.operationPit != null) {
                hd.bindOperation(product.operationPit);
            }
        } else if (holder instanceof OldStallLineViewHolder && item instanceof ProductSearchResult.Product) {
            final OldStallLineViewHolder hd = (OldStallLineViewHolder) holder;
            final ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            // 标题
            setTitleWithTags(product, hd.binding.tagTextView);
            // 图片
            String imageUrl = DensityUtils.formatImageUrlWithType(product.item_type, product.index_img_url);
            // The old-stall cards build the image URL from item_type as well as the image path,
            // unlike the other cards.
            if (product.is_theft == 1) {
                ImageLoader.getInstance().loadUrl(context, imageUrl)
                        .transform(blurTransform)
                        .into(hd.binding.imageView2);
                hd.binding.imageView4.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.getInstance().loadUrl(context, imageUrl).into(hd.binding.imageView2);
                hd.binding.imageView4.setVisibility(View.GONE);
            }
            //art_no
            hd.binding.textView3.setText(TextUtils.isEmpty(product.art_no) ? "" : product.art_no);
            //city
            hd.binding.textView6.setVisibility(product.isBlock == 1 ? View.INVISIBLE : View.VISIBLE);
            hd.binding.textView6.setText(TextUtils.isEmpty(product.address) ? "" : product.address);
            // blockView and the address swap on isBlock: a value of 1 shows blockView and keeps
            // the address space as INVISIBLE.
            hd.binding.blockView.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);
            //标题行数
            hd.binding.tagTextView.setLines(1);
            showSaleInfo(product, activity, hd.binding.textView5);
            //价格
            PriceDisplayHelper.bindPrice(product.discount_price, hd.binding.goodsPriceView);
            //等级
            if (product.favoriteShop == 1) {
                // A followed shop wins over a credit level here. With neither, the shop row is
                // hidden and the title gets two lines, overriding the single line set above.
                hd.binding.frameLayout2.setVisibility(View.VISIBLE);
                hd.binding.linearLayout2.setBackgroundResource(R.drawable.lib_base_re_fff9cc_10dp);
                hd.binding.textView2.setTextColor(Color.parseColor("#A16105"));
                hd.binding.textView2.setText("已关注档口");
                hd.binding.textView1.setText(product.shop_name);
                hd.binding.tagTextView.setLines(1);
            } else if (!TextUtils.isEmpty(product.creditLevel) && !"-1".equals(product.creditLevel)) {
                hd.binding.frameLayout2.setVisibility(View.VISIBLE);
                hd.binding.linearLayout2.setBackgroundResource(R.drawable.lib_base_re_f6f2ff_10dp);
                hd.binding.textView2.setTextColor(ContextCompat.getColor(context, "3".equals(product.creditLevel) || "2".equals(product.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                hd.binding.textView2.setText(product.creditLevelName);
                hd.binding.textView1.setText(product.shop_name);
                hd.binding.tagTextView.setLines(1);
            } else {
                hd.binding.frameLayout2.setVisibility(View.GONE);
                hd.binding.tagTextView.setLines(2);
            }
            //收藏状态
            updateFavoriteStatus(hd.binding.cardQuickShadeView.getFavoriteView(), hd.binding.imageView1, product.is_favorited);
            //推荐理由
            if (EmptyCheckUtils.isListNotEmpty(product.sloganList)) {
                // Only the first slogan is shown as the reason text; an empty list clears it, so a
                // recycled card shows no earlier reason.
                hd.binding.textView4.setText(product.sloganList.get(0).slogan);
            } else {
                hd.binding.textView4.setText("");
            }
            hd.binding.textView7.setText(product.recommendSource);
        } else if (holder instanceof OldStallGridViewHolder && item instanceof ProductSearchResult.Product) {
            final OldStallGridViewHolder hd = (OldStallGridViewHolder) holder;
            final ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            // The old-stall grid card binds only its image here, using the same ratio rule as the
            // first-ad grid card.
            String imageUrl = DensityUtils.formatImageUrlWithType(product.item_type, product.index_img_url);
            RequestBuilder transition = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .placeholder(R.drawable.lib_common_image_placeholder))
                    .error(R.drawable.lib_common_image_placeholder))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            if (product._ratio_ > 0) {
                hd.binding.stallImage.setMeasuredHeightRatio(product._ratio_);
                transition.into(hd.binding.stallImage);
            } else {
                transition.into(new StaggeredTarget(transition, hd.binding.stallImage, product));
            }
        }
    }

    /**
     * Fills one topic slot of a CPC card from topics.get(index). When there is no topic at that
     * index, the slot's image and texts are cleared so a recycled holder shows no earlier topic.
     */
    private void bindTopicSlot(List<ProductSearchResult.Topic> topics, int index, ImageView image, TextView title, TextView slogan) {
        if (topics.size() > index) {
            String imageUrl = DensityUtils.formatImageUrl(topics.get(index).indexImgUrl);
            ImageLoader.getInstance().loadUrl(context, imageUrl).into(image);
            title.setText(topics.get(index).title);
            slogan.setText(topics.get(index).slogan);
        } else {
            // Glide's clear cancels any load still aimed at this view and releases its image, so a
            // late result from an earlier topic cannot appear in an empty slot.
            Glide.with(context).clear(image);
            title.setText("");
            slogan.setText("");
        }
    }

    /**
     * Maps a topic background type to a drawable: 2 through 10 each pick their own drawable, while
     * 1 and any other value (for example 0 or 11) fall back to bg_topic_cpc_1.
     */
    private int getTopicBackgroundResId(int topicBackgroundType) {
        switch (topicBackgroundType) {
            case 1:
            default:
                return R.drawable.bg_topic_cpc_1;
            case 2:
                return R.drawable.bg_topic_cpc_2;
            case 3:
                return R.drawable.bg_topic_cpc_3;
            case 4:
                return R.drawable.bg_topic_cpc_4;
            case 5:
                return R.drawable.bg_topic_cpc_5;
            case 6:
                return R.drawable.bg_topic_cpc_6;
            case 7:
                return R.drawable.bg_topic_cpc_7;
            case 8:
                return R.drawable.bg_topic_cpc_8;
            case 9:
                return R.drawable.bg_topic_cpc_9;
            case 10:
                return R.drawable.bg_topic_cpc_10;
        }
    }

    /**
     * Registered on the root view of the product line, product grid, first-ad and old-stall line
     * cards. The shade is hidden before the click is forwarded, and the position comes from the
     * tag written at bind time.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        hideQuickShade();
        int position = (int) view.getTag(R.id.tag_position_key);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the debut-style topic route with the product id as a string. The method is static
     * because it uses no adapter state.
     */
    @SensorsDataInstrumented
    private static void openDebutStyleTopic(ProductSearchResult.Product product, View view) {
        ARouter.getInstance().build("/app/DebutStyleTopicActivity")
                .withString("topItemId", String.valueOf(product.id))
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout through data binding with attachToRoot set to
        // false, because RecyclerView attaches the view itself.
        if (viewType == VIEW_TYPE_PRODUCT_LINE) {
            ProductLineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sr_product_line, parent, false);
            return new ProductLineViewHolder(binding);
        }
        if (viewType == VIEW_TYPE_PRODUCT_GRID) {
            SearchProductGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sr_product_grid, parent, false);
            return new ProductGridViewHolder(binding);
        }
        if (viewType == VIEW_TYPE_AD_DIVIDER) {
            ItemSrAdDividerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sr_ad_divider, parent, false);
            return new AdDividerViewHolder(binding);
        }
        if (viewType == VIEW_TYPE_AD_PRODUCT) {
            ItemSrAdProductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sr_ad_product, parent, false);
            return new AdProductViewHolder(binding);
        }
        if (viewType == VIEW_TYPE_TOPIC_LINE) {
            ItemSrTopicLineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sr_topic_line, parent, false);
            return new TopicLineViewHolder(binding);
        }
        if (viewType == VIEW_TYPE_TOPIC_GRID) {
            ItemSrTopicGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sr_topic_grid, parent, false);
            return new TopicGridViewHolder(binding);
        }
        if (viewType == VIEW_TYPE_TOPIC_CPC_LINE) {
            SrTopicCpcLineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sr_topic_cpc_line, parent, false);
            return new TopicCpcLineViewHolder(binding);
        }
        if (viewType == VIEW_TYPE_TOPIC_CPC_GRID) {
            TopicCpcGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sr_topic_cpc_grid, parent, false);
            return new TopicCpcGridViewHolder(binding);
        }
        if (viewType == VIEW_TYPE_FIRST_AD_LINE) {
            ItemSrFirstAdLineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sr_first_ad_line, parent, false);
            return new FirstAdLineViewHolder(binding);
        }
        if (viewType == VIEW_TYPE_FIRST_AD_GRID) {
            ItemSrFirstAdGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sr_first_ad_grid, parent, false);
            return new FirstAdGridViewHolder(binding);
        }
        if (viewType == VIEW_TYPE_OPERATION_LINE) {
            OperationLineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_search_result_operation_line, parent, false);
            return new OperationLineViewHolder(binding);
        }
        if (viewType == VIEW_TYPE_OPERATION_GRID) {
            SearchResultOperationGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_search_result_operation_grid, parent, false);
            return new OperationGridViewHolder(binding);
        }
        if (viewType == VIEW_TYPE_OLD_STALL_LINE) {
            OldStallLineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sr_old_stall_line, parent, false);
            return new OldStallLineViewHolder(binding);
        }
        if (viewType == VIEW_TYPE_OLD_STALL_GRID) {
            OldStallGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sr_old_stall_grid, parent, false);
            return new OldStallGridViewHolder(binding);
        }
        // An unknown view type falls back to the product line card, matching the default of
        // getItemViewType.
        ProductLineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sr_product_line, parent, false);
        return new ProductLineViewHolder(binding);
    }


    /**
     * A long press first hides any shade already showing, then shows the shade on the pressed
     * card's holder taken from its tag. Returning true consumes the press, so no click follows it.
     */
    @Override
    public boolean onLongClick(View view) {
        //先把之前的顶层影藏
        hideQuickShade();
        //获取操作索引值
        int position = (int) view.getTag(R.id.tag_position_key);
        showQuickShade((RecyclerView.ViewHolder) view.getTag(R.id.tag_view_holder_key));
        SearchResultItem item = items.get(position);
        if (item instanceof ProductSearchResult.Product) {
            ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            // For products, records the more-menu event with the position, and a product whose
            // model_id is above 0 also records the model-style exposure. Ad entities and other
            // items only get the shade.
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_more", product.id, IndexUtils.makeIndexPair(position), MinerixSegments.buildParams("page_name=" + pageName));
            if (product.model_id > 0) {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_modelstyle", product.id, IndexUtils.makeIndexPair(position), MinerixSegments.buildParams("page_name=" + pageName));
            }
        }
        return true;
    }

    /**
     * Listeners are attached once, here. Each handler reads the position tag when the event fires,
     * so it follows whichever product the holder is bound to at that moment.
     */
    public class ProductLineViewHolder extends RecyclerView.ViewHolder {
        ProductLineBinding binding;

        public ProductLineViewHolder(@NonNull ProductLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(SearchResultMixedAdapter.this);
            itemView.setOnLongClickListener(SearchResultMixedAdapter.this);
            this.binding.frameLayout2.setOnClickListener((v) -> onPrimaryClick(v));
            this.binding.imageView1.setOnClickListener(v -> onFavoriteClick(v));
            this.binding.cardQuickShadeView.setOnMenuClickListener(this::onMenuItemClick);
        }

        /**
         * Shade menu ids: 0 hides the shade, 1 toggles the favorite and 2 opens the same-style
         * screen; any other id does nothing.
         */
        private void onMenuItemClick(int menuId) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            if (menuId == 0) {
                //空白区域点击
                hideQuickShade();
            } else if (menuId == 1) {
                //点击收藏功能
                toggleFavorite(position, binding.cardQuickShadeView.getFavoriteView(), binding.imageView1);
            } else if (menuId == 2) {
                //点击看同款功能
                onSameStyleClick(position);
            }
        }

        /**
         * A click on the shop row opens the shop through onShopClick. The favorite icon and the
         * menu both go through toggleFavorite with the shade's favorite view.
         */
        @SensorsDataInstrumented
        private void onPrimaryClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            onShopClick(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onFavoriteClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            toggleFavorite(position, binding.cardQuickShadeView.getFavoriteView(), binding.imageView1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Grid product holder with the same wiring as the line holder, using tagLayoutTwo as the shop
     * row and vipIcon as the favorite icon.
     */
    public class ProductGridViewHolder extends RecyclerView.ViewHolder {
        SearchProductGridBinding binding;

        public ProductGridViewHolder(@NonNull SearchProductGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(SearchResultMixedAdapter.this);
            itemView.setOnLongClickListener(SearchResultMixedAdapter.this);
            this.binding.tagLayoutTwo.setOnClickListener(v -> onPrimaryClick(v));
            this.binding.vipIcon.setOnClickListener(v -> onFavoriteClick(v));
            this.binding.quickShadeView.setOnMenuClickListener(this::onMenuItemClick);
        }

        private void onMenuItemClick(int menuId) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            if (menuId == 0) {
                //空白区域点击
                hideQuickShade();
            } else if (menuId == 1) {
                //点击收藏功能
                toggleFavorite(position, binding.quickShadeView.getFavoriteView(), binding.vipIcon);
            } else if (menuId == 2) {
                //点击看同款功能
                onSameStyleClick(position);
            }
        }

        @SensorsDataInstrumented
        private void onPrimaryClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            onShopClick(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onFavoriteClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            toggleFavorite(position, binding.quickShadeView.getFavoriteView(), binding.vipIcon);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * No listeners: the divider only displays text, and onViewAttachedToWindow gives it full span.
     */
    public static class AdDividerViewHolder extends RecyclerView.ViewHolder {
        ItemSrAdDividerBinding binding;

        public AdDividerViewHolder(@NonNull ItemSrAdDividerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Ad product holder. Its root view gets neither the adapter's click listener nor its
     * long-click listener; the product view reports shade, record and credit-level events through
     * the callbacks wired here.
     */
    public class AdProductViewHolder extends RecyclerView.ViewHolder {
        ItemSrAdProductBinding binding;

        public AdProductViewHolder(@NonNull ItemSrAdProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // When the product view shows its shadow, the adapter's own shade is hidden. When the
            // shadow hides, the holder stored as that view's tag becomes quickShadeHolder.
            this.binding.productView.setOnShowAndHideShadowListener(new ProductBaseView.ShadowVisibilityListener() {
                @Override
                public void onShadowShow(int position) {
                    hideQuickShade();
                }

                @Override
                public void onShadowHide(int position, ProductBaseView view) {
                    if (view != null && view.getTag() instanceof RecyclerView.ViewHolder) {
                        SearchResultMixedAdapter.this.quickShadeHolder = (RecyclerView.ViewHolder) view.getTag();
                    }
                }
            });
            this.binding.productView.setOnClickRecordListener(new ProductBaseView.RecordListener() {
                @Override
                public void onRecorded(int position, BaseProductEntity entity) {
                    // Needs both an entity and its ad detail. The material id is set as the
                    // tracker's ad source before the c_ad_materialid event is sent with item, ad,
                    // expose-number and insert segments; a null insert adds an empty segment.
                    if (entity != null && entity.ad_detail != null) {
                        //Minerix 广告标记
                        Minerix.getInstance().setAdSource(entity.ad_detail.getMaterialId());
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_ad_materialid", entity.ad_detail.getMaterialId(), IndexUtils.makeIndexPair(position), MinerixSegments.buildParams("item_id=" + entity.id,
                                "ad_id=" + entity.ad_detail.adId,
                                "expose_no=" + entity.exposeNo,
                                entity.insert != null ? "insert=" + entity.insert : ""));
                    }
                }

                @Override
                public void onUnrecorded(int position, BaseProductEntity entity) {
                    // A null entity is ignored. An entity that is not favorited triggers
                    // feedFavoriteListener, and then the same ad event as in onRecorded is sent,
                    // without setting the ad source.
                    if (entity == null) return;
                    if (!entity.is_favorited) {
                        if (feedFavoriteListener != null) {
                            feedFavoriteListener.onAction();
                        }
                    }
                    BaseAdDetailEntity adDetail = entity.ad_detail;
                    if (adDetail != null) {
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_ad_materialid", adDetail.getMaterialId(), IndexUtils.makeIndexPair(position), MinerixSegments.buildParams("item_id=" + entity.id,
                                "ad_id=" + entity.ad_detail.adId,
                                "expose_no=" + entity.exposeNo,
                                entity.insert != null ? "insert=" + entity.insert : ""));
                    }

                }
            });
            this.binding.productView.setOnClickCreditLevelRecordListener((position, entity) -> {
                reportCreditLevelClick(position, entity);
            });
        }

        /**
         * Records a c_shop event with the entity's shop id and no index pair, then sends the
         * shop-click analytics event when sensorData is present.
         */
        private void reportCreditLevelClick(int position, BaseProductEntity entity) {
            String segString = MinerixSegments.buildParams("expose_no=" + entity.exposeNo,
                    "page_name=" + pageName,
                    "item_id=" + entity.id,
                    entity.insert != null ? "insert=" + entity.insert : "");
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_shop", entity.shop_id, null, segString);

            //神策跟踪
            if (entity.sensorData != null) {
                AnalyticsTracker.trackEventFromJson(entity.sensorData.shopClickData, sourceTag);
            }
        }
    }

    /**
     * Topic holders carry no listeners; their inner adapter is created at bind time.
     */
    public static class TopicLineViewHolder extends RecyclerView.ViewHolder {
        ItemSrTopicLineBinding binding;

        public TopicLineViewHolder(@NonNull ItemSrTopicLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class TopicGridViewHolder extends RecyclerView.ViewHolder {
        ItemSrTopicGridBinding binding;

        public TopicGridViewHolder(@NonNull ItemSrTopicGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Three fixed cards map to topic indexes 0, 1 and 2; handleTopicClick drops a click on a slot
     * whose topic is missing.
     */
    public class TopicCpcLineViewHolder extends RecyclerView.ViewHolder {
        SrTopicCpcLineBinding binding;

        public TopicCpcLineViewHolder(@NonNull SrTopicCpcLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.cardView1.setOnClickListener(v -> onFirstTopicClick(v));
            this.binding.cardView2.setOnClickListener(v -> onSecondTopicClick(v));
            this.binding.cardView3.setOnClickListener(v -> onThirdTopicClick(v));
        }

        @SensorsDataInstrumented
        private void onFirstTopicClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            handleTopicClick(position, 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onSecondTopicClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            handleTopicClick(position, 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onThirdTopicClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            handleTopicClick(position, 2);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public class TopicCpcGridViewHolder extends RecyclerView.ViewHolder {
        TopicCpcGridBinding binding;

        public TopicCpcGridViewHolder(@NonNull TopicCpcGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.cardOne.setOnClickListener(v -> onFirstTopicClick(v));
            this.binding.cardTwo.setOnClickListener(v -> onSecondTopicClick(v));
            this.binding.cardThree.setOnClickListener(v -> onThirdTopicClick(v));
        }

        @SensorsDataInstrumented
        private void onFirstTopicClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            handleTopicClick(position, 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onSecondTopicClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            handleTopicClick(position, 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onThirdTopicClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            handleTopicClick(position, 2);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Static, so it reaches a Context through itemView. The root click listener is installed by
     * bindOperation, not by the constructor.
     */
    public static class OperationLineViewHolder extends RecyclerView.ViewHolder {
        OperationLineBinding binding;

        public OperationLineViewHolder(@NonNull OperationLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Routes through PageJumpRouter with the operation's jump model, then sends its click
         * analytics when sensorData is present, then records the view click.
         */
        @SensorsDataInstrumented
        private void onOperationClick(ProductSearchResult.OperationPit operationPit, View view) {
            PageJumpRouter.jump(itemView.getContext(), operationPit.jumpModel);

            if (operationPit.sensorData != null) {
                AnalyticsTracker.trackEvent(operationPit.sensorData.clickData);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Sets the title, subtitle and button text, then replaces the root click listener with one
         * that captures this operationPit, so every bind points clicks at the current operation.
         */
        public void bindOperation(ProductSearchResult.OperationPit operationPit) {
            binding.tvThird.setText(operationPit.title);
            binding.tvSecond.setText(operationPit.subtitle);
            binding.tvFirst.setText(operationPit.buttonText);
            itemView.setOnClickListener(v -> onOperationClick(operationPit, v));
        }
    }

    /**
     * Grid form of the line operation holder, using the grid layout's view ids.
     */
    public static class OperationGridViewHolder extends RecyclerView.ViewHolder {
        SearchResultOperationGridBinding binding;

        public OperationGridViewHolder(@NonNull SearchResultOperationGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SensorsDataInstrumented
        private void onOperationClick(ProductSearchResult.OperationPit operationPit, View view) {
            PageJumpRouter.jump(itemView.getContext(), operationPit.jumpModel);

            if (operationPit.sensorData != null) {
                AnalyticsTracker.trackEvent(operationPit.sensorData.clickData);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public void bindOperation(ProductSearchResult.OperationPit operationPit) {
            binding.tvOperationThree.setText(operationPit.title);
            binding.tvOperationTwo.setText(operationPit.subtitle);
            binding.tvOperationOne.setText(operationPit.buttonText);
            itemView.setOnClickListener(v -> onOperationClick(operationPit, v));
        }
    }

    /**
     * First-ad line holder with the same wiring as the line product holder, using frameLayout as
     * the shop row and secondImage as the favorite icon.
     */
    public class FirstAdLineViewHolder extends RecyclerView.ViewHolder {
        ItemSrFirstAdLineBinding binding;

        public FirstAdLineViewHolder(@NonNull ItemSrFirstAdLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(SearchResultMixedAdapter.this);
            itemView.setOnLongClickListener(SearchResultMixedAdapter.this);
            this.binding.frameLayout.setOnClickListener((v) -> onPrimaryClick(v));
            this.binding.secondImage.setOnClickListener(v -> onFavoriteClick(v));
            this.binding.quickShadeView.setOnMenuClickListener(this::onMenuItemClick);
        }

        private void onMenuItemClick(int menuId) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            if (menuId == 0) {
                //空白区域点击
                hideQuickShade();
            } else if (menuId == 1) {
                //点击收藏功能
                toggleFavorite(position, binding.quickShadeView.getFavoriteView(), binding.secondImage);
            } else if (menuId == 2) {
                //点击看同款功能
                onSameStyleClick(position);
            }
        }

        @SensorsDataInstrumented
        private void onPrimaryClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            onShopClick(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onFavoriteClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            toggleFavorite(position, binding.quickShadeView.getFavoriteView(), binding.secondImage);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * First-ad grid holder with the same wiring, using cardLayout as the shop row and secondImage
     * as the favorite icon.
     */
    public class FirstAdGridViewHolder extends RecyclerView.ViewHolder {
        ItemSrFirstAdGridBinding binding;

        public FirstAdGridViewHolder(@NonNull ItemSrFirstAdGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(SearchResultMixedAdapter.this);
            itemView.setOnLongClickListener(SearchResultMixedAdapter.this);
            this.binding.cardLayout.setOnClickListener((v) -> onPrimaryClick(v));
            this.binding.secondImage.setOnClickListener(v -> onFavoriteClick(v));
            this.binding.quickShadeView.setOnMenuClickListener(this::onMenuItemClick);
        }

        private void onMenuItemClick(int menuId) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            if (menuId == 0) {
                //空白区域点击
                hideQuickShade();
            } else if (menuId == 1) {
                //点击收藏功能
                toggleFavorite(position, binding.quickShadeView.getFavoriteView(), binding.secondImage);
            } else if (menuId == 2) {
                //点击看同款功能
                onSameStyleClick(position);
            }
        }

        @SensorsDataInstrumented
        private void onPrimaryClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            onShopClick(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onFavoriteClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            toggleFavorite(position, binding.quickShadeView.getFavoriteView(), binding.secondImage);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Shared by every favorite icon and shade menu. Without a login token it only starts one-key
     * login. With a token, a favorited product is removed and tracked with "0"; otherwise an ad
     * exposure may be requested, then the product is added, tracked with "1" and the favorite
     * analytics event is sent.
     */
    private void toggleFavorite(int position, View favoriteView, View favoriteIcon) {
        // Hides the shade first, so the menu closes whether or not the user is logged in.
        hideQuickShade();
        if (AccountManager.getInstance().hasToken()) {
            SearchResultItem item = items.get(position);
            if (item instanceof ProductSearchResult.Product) {
                ProductSearchResult.Product product = (ProductSearchResult.Product) item;
                if (product.is_favorited) {
                    removeFavorite(product, favoriteView, favoriteIcon);
                    MinerixTracking.trackClickWithIndexAndSegment(context, "search_item", "c_fav_item", "0", null, MinerixSegments.buildParams("page_name=" + pageName, "item_id=" + product.id));
                } else {
                    // The ad exposure request is sent only for products with a non-empty adId and
                    // adsType 2, before addFavorite runs.
                    if (!TextUtils.isEmpty(product.adId) && product.adsType == 2) {
                        AdRequestHelper.requestAdExposure(product.orderMaterialId, IndexUtils.formatIndexOf(position), product.adId, product.areaId, product.exposureId, product.exposureValue);
                    }
                    addFavorite(product, favoriteView, favoriteIcon);
                    MinerixTracking.trackClickWithIndexAndSegment(context, "search_item", "c_fav_item", "1", null, MinerixSegments.buildParams("page_name=" + pageName, "item_id=" + product.id));
                    //神策数据跟踪
                    if (product.sensorData != null) {
                        AnalyticsTracker.trackItemFavorite("", product.sensorData.clickData);
                    }
                }
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
    }

    /**
     * Old-stall grid holder. Unlike the other product holders, its root view gets no click or
     * long-click listener, so only the info area, the favorite icon and the shade menu react to
     * the user.
     */
    public class OldStallGridViewHolder extends RecyclerView.ViewHolder {
        OldStallGridBinding binding;

        public OldStallGridViewHolder(@NonNull OldStallGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.infoLayout.setOnClickListener(v -> onPrimaryClick(v));
            this.binding.imageOne.setOnClickListener(v -> onFavoriteClick(v));
            this.binding.shadeView.setOnMenuClickListener(this::onMenuItemClick);
        }

        private void onMenuItemClick(int menuId) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            if (menuId == 0) {
                //空白区域点击
                hideQuickShade();
            } else if (menuId == 1) {
                //点击收藏功能
                toggleFavorite(position, binding.shadeView.getFavoriteView(), binding.imageOne);
            } else if (menuId == 2) {
                //点击看同款功能
                onSameStyleClick(position);
            }
        }

        @SensorsDataInstrumented
        private void onPrimaryClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            onShopClick(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onFavoriteClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            toggleFavorite(position, binding.shadeView.getFavoriteView(), binding.imageOne);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Old-stall line holder, wired like the line product holder, with frameLayout2 as the shop row
     * and imageView1 as the favorite icon.
     */
    public class OldStallLineViewHolder extends RecyclerView.ViewHolder {
        OldStallLineBinding binding;

        public OldStallLineViewHolder(@NonNull OldStallLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(SearchResultMixedAdapter.this);
            itemView.setOnLongClickListener(SearchResultMixedAdapter.this);
            this.binding.frameLayout2.setOnClickListener((v) -> onPrimaryClick(v));
            this.binding.imageView1.setOnClickListener(v -> onFavoriteClick(v));
            this.binding.cardQuickShadeView.setOnMenuClickListener(this::onMenuItemClick);
        }

        private void onMenuItemClick(int menuId) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            if (menuId == 0) {
                //空白区域点击
                hideQuickShade();
            } else if (menuId == 1) {
                //点击收藏功能
                toggleFavorite(position, binding.cardQuickShadeView.getFavoriteView(), binding.imageView1);
            } else if (menuId == 2) {
                //点击看同款功能
                onSameStyleClick(position);
            }
        }

        @SensorsDataInstrumented
        private void onPrimaryClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            onShopClick(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onFavoriteClick(View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            toggleFavorite(position, binding.cardQuickShadeView.getFavoriteView(), binding.imageView1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Navigation needs a non-empty shop_id parsed as a long. The c_shop and analytics events are
     * sent even when shop_id is empty, and products with a non-empty adId and adsType 2 also
     * request an ad exposure with the position formatted by IndexUtils.
     */
    private void onShopClick(int position) {
        SearchResultItem item = items.get(position);
        if (item instanceof ProductSearchResult.Product) {
            //点击档口
            ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            if (!TextUtils.isEmpty(product.shop_id)) {
                ARouter.getInstance().build("/app/StallHomeActivity")
                        .withLong("mStallId", Long.parseLong(product.shop_id))
                        .navigation();
            }
            //跟踪数据
            String segString = MinerixSegments.buildParams("expose_no=" + product.expose_no, "page_name=" + pageName, "item_id=" + product.id, product.insert != null ? "insert=" + product.insert : "");
            // shop_id is a String here, so String.valueOf passes it through unchanged and turns
            // null into the text "null".
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_shop", String.valueOf(product.shop_id), null, segString);
            if (product.sensorData != null) {
                AnalyticsTracker.trackEventFromJson(product.sensorData.shopClickData, sourceTag);
            }
            if (!TextUtils.isEmpty(product.adId) && product.adsType == 2) {
                AdRequestHelper.requestAdExposure(product.orderMaterialId, IndexUtils.formatIndexOf(position), product.adId, product.areaId, product.exposureId, product.exposureValue);
            }
        }
    }

    /**
     * Hides the shade, then opens the same-style screen with the product id parsed as a long and
     * records c_samestyle; an empty id does neither.
     */
    private void onSameStyleClick(int position) {
        hideQuickShade();
        SearchResultItem item = items.get(position);
        if (item instanceof ProductSearchResult.Product) {
            //点击看同款
            ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            if (!TextUtils.isEmpty(product.id)) {
                LookingSameActivity.launch(context, Long.parseLong(product.id));
                //跟踪数据
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_samestyle", product.id, IndexUtils.makeIndexPair(position), MinerixSegments.buildParams("page_name=" + pageName));
            }
        }
    }

    /**
     * The span is set each time a card is attached, and only under a StaggeredGridLayoutManager.
     * Dividers always span all columns and ad products never do. Every other card spans all
     * columns in line mode and one column in grid mode, so line mode reads as a single list.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
            //分割线横跨占满,产品占一半
            if (holder.getItemViewType() == VIEW_TYPE_AD_DIVIDER) {
                lp.setFullSpan(true);
            } else if (holder.getItemViewType() == VIEW_TYPE_AD_PRODUCT) {
                lp.setFullSpan(false);
            } else {
                lp.setFullSpan(gridMode == GRID_MODE_LINE);
            }
        }
    }

    /**
     * Opens the topic screen for topics.get(index) and records the click. It checks the position
     * against the full list, then that topics is non-empty and that index is in range, returning
     * quietly otherwise; for example, index 2 on a product with two topics does nothing.
     */
    private void handleTopicClick(int position, int index) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        SearchResultItem item = items.get(position);
        if (item instanceof ProductSearchResult.Product) {
            ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            if (!EmptyCheckUtils.isListNotEmpty(product.topics)) {
                return;
            }
            if (index >= product.topics.size()) {
                return;
            }
            ProductSearchResult.Topic topic = product.topics.get(index);
            ARouter.getInstance().build("/app/SearchProjectDirectActivity")
                    .withString("topicId", topic.id)
                    .withString("topicTitle", topic.title)
                    .navigation();
            //跟踪数据
            MinerixTracking.trackClickWithIndexAndSegment(context, "search_item", "c_topic", topic.id, null, "district = item_list");
            // The analytics event is sent only when the topic carries sensorData, after the fixed
            // click event with its district segment.
            if (topic.sensorData != null) {
                AnalyticsTracker.trackEventFromJson(topic.sensorData.clickData, sourceTag);
            }
        }
    }

    public void setOnFeedFavoriteListener(OnActionListener feedFavoriteListener) {
        this.feedFavoriteListener = feedFavoriteListener;
    }
}
