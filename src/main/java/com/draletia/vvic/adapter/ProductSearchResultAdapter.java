/*
 * Feeds a search-result RecyclerView from two lists, products followed by shop-cart ads, and picks
 * one of fourteen card types for each position from displayMode and the product's own fields.
 * onCreateViewHolder inflates a binding per type, and most holders attach their listeners once.
 * onBindViewHolder fills the views and writes the adapter position into view tags, which the click
 * paths later read back to find the product. Long-press opens a quick-shade overlay, kept in
 * lastClickedHolder until the next click hides it. Binding reads the host
 * ProductSearchResultActivity's sort tab, so the Activity passed in must be that class.
 */
package com.draletia.vvic.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.DeviceUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.GradientDrawableUtils;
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
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.glideload.StaggeredTarget;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductSearchResultActivity;
import com.draletia.vvic.databinding.OldStallGridBinding;
import com.draletia.vvic.databinding.OldStallLineBinding;
import com.draletia.vvic.databinding.OperationLineBinding;
import com.draletia.vvic.databinding.ProductLineBinding;
import com.draletia.vvic.databinding.SearchProductGridBinding;
import com.draletia.vvic.databinding.SearchResultOperationGridBinding;
import com.draletia.vvic.databinding.GoodsListItemBindingBase;
import com.draletia.vvic.databinding.FirstAdLinearLayoutBinding;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.ShopCartAdProductEntity;
import com.draletia.vvic.listener.OnActionListener;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.ui.view.ProductBaseView;
import com.draletia.vvic.ui.view.TagView;
import com.draletia.vvic.utils.SalesDisclosureUtils;

import app.analytics.AnalyticsTracker;
import decoration.ItemClickListener;
import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 搜索结果商品列表适配器
 */
public class ProductSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * View type ids returned by getItemViewType and turned into holders by onCreateViewHolder.
     * RecyclerView pools recycled holders by this int, so each value must stay distinct, and a
     * type that onCreateViewHolder does not list falls back to the single-column product card.
     * displayMode chooses between the LINE and GRID members of each pair. The topic pair runs the
     * other way: single-column mode returns TYPE_TOPIC_GRID and TYPE_TOPIC_CPC_HORIZONTAL, while
     * double-column mode returns TYPE_TOPIC_LINEAR and TYPE_TOPIC_CPC_VERTICAL.
     */
    public static final int TYPE_PRODUCT_LINE = 1;
    public static final int TYPE_PRODUCT_GRID = 2;
    public static final int TYPE_AD_DIVIDER = 3;
    public static final int TYPE_SHOP_CART_AD = 4;
    public static final int TYPE_TOPIC_LINEAR = 5;
    public static final int TYPE_TOPIC_GRID = 6;
    public static final int TYPE_TOPIC_CPC_HORIZONTAL = 7;
    public static final int TYPE_TOPIC_CPC_VERTICAL = 8;
    public static final int TYPE_FIRST_AD_LINEAR = 9;
    public static final int TYPE_FIRST_AD_GRID = 10;
    public static final int TYPE_OPERATION_LINE = 11;
    public static final int TYPE_OPERATION_GRID = 12;
    public static final int TYPE_OLD_STALL_LINE = 13;
    public static final int TYPE_OLD_STALL_GRID = 14;

    public static final int AD_STYLE_NORMAL = 4;
    public static final int AD_STYLE_SMALL = 5;

    /**
     * The only displayMode value that counts as single column. getItemViewType treats every other
     * value, 2 or anything else, as double column.
     */
    private static final int DEFAULT_DISPLAY_MODE = 1;

    private static final int SINGLE_SPAN = 1;
    private static final int SINGLE_ITEM = 1;

    /**
     * Read afresh on every getItemViewType call and never reset here. After setDisplayMode, the
     * caller has to refresh the list before bound holders switch to the other layout family.
     */
    private int displayMode = DEFAULT_DISPLAY_MODE;

    /**
     * Holder whose quick-shade overlay onMoreClicked opened last. hideLastClickedView hides that
     * overlay and sets this back to null, and almost every click path calls it first, so only one
     * product overlay is open at a time.
     */
    private RecyclerView.ViewHolder lastClickedHolder;
    /**
     * Shop-cart ad holder recorded when its ProductBaseView reports onShadowHide.
     * dismissShadowHolder later calls hideQuickShade on it and clears it, which happens whenever
     * any ad view reports onShadowShow.
     */
    private RecyclerView.ViewHolder shadowHolder;
    /**
     * Called from two places: after an add-favorite succeeds while favoriteRequesting is still
     * true, and when a shop-cart ad view reports onUnrecorded for an entity that is not favorited.
     * It may stay null, and both callers check for that.
     */
    private OnActionListener feedFavoriteListener;
    private OnPositionListener positionListener;
    private Activity activity;
    private List<ProductSearchResult.Product> products;
    private List<ShopCartAdProductEntity> shopCartAds;
    /**
     * resultActivity and resultPage both hold the constructor's activity cast to
     * ProductSearchResultActivity. resultActivity is handed to the favorite presenters, while
     * resultPage is read on every product bind for its sort tab value.
     */
    private ProductSearchResultActivity resultActivity;
    private ProductSearchResultActivity resultPage;
    private String pageName;
    private String pageSource;
    /**
     * Set just before addFavorite builds its request and cleared by that request's success or
     * error callback. The success path notifies feedFavoriteListener only while this is still
     * true; removeFavorite never touches it.
     */
    private boolean favoriteRequesting = false;
    private ItemClickListener onItemClickListener;
    /**
     * Built once in the constructor and shared by every load of an is_theft == 1 image, so all
     * flagged cards get the same rounded corners.
     */
    private jp.wasabeef.glide.transformations.RoundedCornersTransformation cornerTransform;

    public void setPositionListener(OnPositionListener positionListener) {
        this.positionListener = positionListener;
    }

    /**
     * Stores both lists as given rather than copying them, so the caller changes a list and then
     * notifies the adapter. Both casts of activity throw ClassCastException for any Activity other
     * than ProductSearchResultActivity, so the adapter can only live on that page. Either list may
     * be null; getItemCount and getItemViewType treat a null list as empty.
     */
    public ProductSearchResultAdapter(Activity activity,
                                      List<ProductSearchResult.Product> products,
                                      String pageName,
                                      List<ShopCartAdProductEntity> shopCartAds) {
        this.activity = activity;
        resultActivity = (ProductSearchResultActivity) activity;
        this.products = products;
        this.shopCartAds = shopCartAds;
        cornerTransform = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(10, 2);
        resultPage = (ProductSearchResultActivity) this.activity;
        this.pageName = pageName;
    }

    /**
     * pageSource travels with the sensor click data to AnalyticsTracker in the shop, topic and
     * credit-level click paths. It is null until this is called.
     */
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * The listener receives clicks on non-promoted cards, with the product index from
     * getPositionOfView. When it is unset, such clicks only produce the analytics events.
     */
    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * 1 表示单列，其他表示双列
     *
     * @param displayMode
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Total rows are products plus shop-cart ads, with a null list counted as zero. Without a
     * login token the total is capped at six: 10 products and 3 ads give 13 rows when logged in
     * but only 6 when logged out, so a logged-out user sees the first six products. The token is
     * checked on each call, so the list must be refreshed after login or logout for the row count
     * to change.
     */
    @Override
    public int getItemCount() {
        //未登录时最多显示6个
        if (!AccountManager.getInstance().hasToken()) {
            int adSize = products == null ? 0 : products.size();
            int cartSize = shopCartAds != null ? shopCartAds.size() : 0;
            return Math.min(adSize + cartSize, 6);
        }
        int adSize = products == null ? 0 : products.size();
        int cartSize = shopCartAds != null ? shopCartAds.size() : 0;
        return adSize + cartSize;
    }

    /**
     * Positions below products.size() belong to products; the rest belong to shop-cart ads at
     * position minus products.size(). For a product the checks run in order: cardType 12 picks the
     * old-stall card, cardType 8 the operation card, and a non-empty topics list a topic card,
     * with cardType 5 choosing the CPC variant. A product with neither bgColor nor showcaseList
     * gets the plain card, and anything left gets the first-ad card. displayMode picks the single-
     * or double-column member at each step.
     */
    @Override
    public int getItemViewType(int position) {
        int adSize = products == null ? 0 : products.size();
        int cartSize = shopCartAds != null ? shopCartAds.size() : 0;
        if (adSize > 0) {
            if (position < adSize) {
                ProductSearchResult.Product product = products.get(position);
                if (displayMode == DEFAULT_DISPLAY_MODE) {
                    // A product with cardType 12 always becomes an old-stall card, even if it also
                    // has topics, bgColor or showcase images, because this check comes first.
                    if (product.cardType == 12) {
                        return TYPE_OLD_STALL_LINE;
                    }
                    if (product.cardType == 8) {
                        return TYPE_OPERATION_LINE;
                    }
                    if (EmptyCheckUtils.isListNotEmpty(product.topics)) {
                        if (product.cardType == 5) {
                            return TYPE_TOPIC_CPC_HORIZONTAL;
                        }
                        return TYPE_TOPIC_GRID;
                    }
                    // Either a bgColor string or a non-empty showcaseList moves a product out of
                    // the plain card into the first-ad card, whose binding draws the bgColor
                    // gradient and the showcase strip.
                    if (TextUtils.isEmpty(product.bgColor) && !EmptyCheckUtils.isListNotEmpty(product.showcaseList)) {
                        return TYPE_PRODUCT_LINE;
                    }
                    return TYPE_FIRST_AD_LINEAR;
                } else {
                    if (product.cardType == 12) {
                        return TYPE_OLD_STALL_GRID;
                    }
                    if (product.cardType == 8) {
                        return TYPE_OPERATION_GRID;
                    }
                    if (EmptyCheckUtils.isListNotEmpty(product.topics)) {
                        if (product.cardType == 5) {
                            return TYPE_TOPIC_CPC_VERTICAL;
                        }
                        return TYPE_TOPIC_LINEAR;
                    }
                    if (TextUtils.isEmpty(product.bgColor) && !EmptyCheckUtils.isListNotEmpty(product.showcaseList)) {
                        return TYPE_PRODUCT_GRID;
                    }
                    return TYPE_FIRST_AD_GRID;
                }
            } else {
                // Worked example: 4 products and 3 ads, the first ad flagged as a divider.
                // Position 4 gives index 0 and the divider type, and positions 5 and 6 give the ad
                // type. With no ads, positions past the products fall through to the default
                // return at the end.
                if (cartSize > 0) {
                    int index = position - adSize;
                    ShopCartAdProductEntity divider =
                            index < cartSize ? shopCartAds.get(index) : null;
                    // Only an entry flagged _isShopCartListDivider_ gets the divider type. Every
                    // other entry, and an index past the ad list, is treated as an ad card.
                    if (divider != null && divider._isShopCartListDivider_) {
                        return TYPE_AD_DIVIDER;
                    }
                    return TYPE_SHOP_CART_AD;
                }
            }
        } else if (cartSize > 0) {
            ShopCartAdProductEntity divider =
                    position < cartSize ? shopCartAds.get(position) : null;
            if (divider != null && divider._isShopCartListDivider_) {
                return TYPE_AD_DIVIDER;
            }
            return TYPE_SHOP_CART_AD;
        }
        // Reached when a position matches neither list: both lists empty, or a position past the
        // products when there are no ads. It returns the plain card for the current display mode.
        return displayMode == DEFAULT_DISPLAY_MODE ? TYPE_PRODUCT_LINE : TYPE_PRODUCT_GRID;
    }

    /**
     * Dispatches on the holder's class, not on the view type. Every product branch reads
     * products.get(position) directly, so for those holders products must be non-null and position
     * below its size. Because holders are recycled, each branch sets the visibilities it touches
     * both ways. Most branches end by writing the adapter position into several view tags and the
     * holder into the card root's tag. The listeners set up in the holders' constructors read
     * those tags instead of asking the holder for its position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            ProductSearchResult.Product product = products.get(position);

            // strengthFactory wins over strength when both are 1. In either case setTextWithTags
            // puts the label in front of the title; otherwise setContent shows the plain title.
            if (product.strengthFactory == 1) {
                productViewHolder.binding.tagTextView.setTextWithTags(product.title, activity.getString(R.string.str_strength_factory));
            } else if (product.strength == 1) {
                productViewHolder.binding.tagTextView.setTextWithTags(product.title, "实力质造");
            }else {
                productViewHolder.binding.tagTextView.setContent(product.title);
            }

            // Null or empty text is written as an empty string, so a recycled card never keeps the
            // previous product's article number or address.
            productViewHolder.binding.textView6.setText(TextUtils.isEmpty(product.art_no) ? "" : product.art_no);
            productViewHolder.binding.textView10.setText(TextUtils.isEmpty(product.address) ? "" : product.address);

            productViewHolder.binding.imageView7.setVisibility(product.video_flag == 1 ? View.VISIBLE : View.GONE);

            PriceDisplayHelper.bindPrice(product.discount_price, productViewHolder.binding.goodsPriceView);

            // The slogan row is hidden with INVISIBLE rather than GONE, so the card keeps its
            // height whether or not the product has slogans.
            if (EmptyCheckUtils.isListNotEmpty(product.sloganList)) {
                productViewHolder.binding.tagLayout.setVisibility(View.VISIBLE);
                TagView.addTagsBySize(activity, productViewHolder.binding.tagLayout, product.sloganList, 0);
            } else {
                productViewHolder.binding.tagLayout.setVisibility(View.INVISIBLE);
            }
            // defaultType comes from the product's own sales, upload and favorite counts, but an
            // explicit sort tab overrides it: up_time gives 4, hot 1, cur_upload_num 2 and
            // cur_fav_item_num 3. Any other tab value keeps defaultType, null included, because
            // the literals sit on the left of equals. For example, with the tab at cur_upload_num
            // every card gets type 2, whatever defaultType was. The same mapping is repeated in
            // each product branch below.
            int defaultType = SalesDisclosureUtils.chooseDisclosureType(product.cur_total_df_sale, product.cur_upload_num, product.cur_fav_item_num);
            String type = resultPage.binding.includedFilter.sortTabBar.getValue();
            int finalType;
            if ("up_time".equals(type)) {
                finalType = 4;
            } else if ("hot".equals(type)) {
                finalType = 1;
            } else if ("cur_upload_num".equals(type)) {
                finalType = 2;
            } else if ("cur_fav_item_num".equals(type)) {
                finalType = 3;
            } else {
                finalType = defaultType;
            }
            // A non-empty saleOffRatio is shown as the ratio followed by ' 折', so '8.5' becomes
            // '8.5 折'. Otherwise the label is removed from the layout.
            if (!TextUtils.isEmpty(product.saleOffRatio)) {
                productViewHolder.binding.textView9.setVisibility(View.VISIBLE);
                productViewHolder.binding.textView9.setText(String.format("%s 折", product.saleOffRatio));
            } else {
                productViewHolder.binding.textView9.setVisibility(View.GONE);
            }
            // The discount amount and the sales disclosure share one slot. With saleOffAmount,
            // textView8 shows '已优惠 ¥' plus the amount and textView7 is hidden. Without it,
            // textView8 is hidden and SalesDisclosureUtils writes the text for finalType into
            // textView7.
            if (!TextUtils.isEmpty(product.saleOffAmount)) {
                productViewHolder.binding.textView8.setVisibility(View.VISIBLE);
                productViewHolder.binding.textView8.setText(String.format("已优惠 ¥%s", product.saleOffAmount));
                productViewHolder.binding.textView7.setVisibility(View.GONE);
            } else {
                productViewHolder.binding.textView8.setVisibility(View.GONE);
                SalesDisclosureUtils.setDisclosureText(activity, productViewHolder.binding.textView7, finalType, product.cur_total_df_sale,
                        product.cur_upload_num, product.cur_fav_item_num, product.up_time);
            }

            // The image url is built from item_type and index_img_url. Products flagged is_theft
            // == 1 load with the shared rounded-corner transform and show the imageView6 marker;
            // all others load plainly and hide it.
            String url = DensityUtils.getItemImageUrl(product.item_type, product.index_img_url);
            if (product.is_theft == 1) {
                ImageLoader.getInstance().loadUrl(activity, url).transform(cornerTransform).into(productViewHolder.binding.imageView3);
                productViewHolder.binding.imageView6.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.getInstance().loadUrl(activity, url).into(productViewHolder.binding.imageView3);
                productViewHolder.binding.imageView6.setVisibility(View.GONE);
            }

            // isBlock == 1 swaps the address for autoTextView. The address is made INVISIBLE so
            // the row keeps its place.
            productViewHolder.binding.textView10.setVisibility(product.isBlock == 1 ? View.INVISIBLE : View.VISIBLE);
            productViewHolder.binding.autoTextView.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);

            // The shop row has four exclusive states, checked in this order: cardType 6,
            // isFirstLaunch == 1, favoriteShop == 1, and a creditLevel that is neither empty nor
            // '-1'. When none holds, the shop row and its related views are hidden and the title
            // may use two lines; each earlier state limits the title to one line. The first three
            // states depend only on flags, so a favorited shop shows '已关注档口' even when a credit
            // level is present.
            if (product.cardType == 6) {
                productViewHolder.binding.imageView2.setVisibility(View.VISIBLE);
                productViewHolder.binding.textView4.setVisibility(View.VISIBLE);
                productViewHolder.binding.textView5.setVisibility(View.VISIBLE);
                // cardType 6 hides the slogan row again, overriding the sloganList decision made
                // above, so the order of these two blocks matters.
                productViewHolder.binding.tagLayout.setVisibility(View.INVISIBLE);
                productViewHolder.binding.textView3.setVisibility(View.GONE);
                productViewHolder.binding.frameLayout2.setVisibility(View.VISIBLE);
                productViewHolder.binding.leftLayout.setBackgroundResource(R.drawable.lib_base_re_f6f2ff_10dp);
                if (!TextUtils.isEmpty(product.creditLevelName)) {
                    productViewHolder.binding.textView2.setVisibility(View.VISIBLE);
                    // Credit levels '2' and '3' get color_724fbc and every other level gets
                    // color_665980. The same rule is repeated in each card that shows a credit
                    // level.
                    productViewHolder.binding.textView2.setTextColor(ContextCompat.getColor(activity,
                    "3".equals(product.creditLevel) || "2".equals(product.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                    productViewHolder.binding.textView2.setText(product.creditLevelName);
                } else {
                    productViewHolder.binding.textView2.setVisibility(View.GONE);
                }
                productViewHolder.binding.textView1.setText(product.shop_name);
                productViewHolder.binding.tagTextView.setLines(1);
            } else {
                // A first-launch product hides the shop row entirely and shows textView3 in its
                // place.
                if (product.isFirstLaunch == 1) {
                    productViewHolder.binding.imageView2.setVisibility(View.GONE);
                    productViewHolder.binding.textView4.setVisibility(View.GONE);
                    productViewHolder.binding.textView5.setVisibility(View.GONE);
                    productViewHolder.binding.textView3.setVisibility(View.VISIBLE);
                    // The lambda captures this bind's product, and the listener is set again on
                    // every first-launch bind. A recycled holder therefore opens the topic of the
                    // product it now shows.
                    productViewHolder.binding.textView3.setOnClickListener(v -> openDebutStyleTopic(product, v));
                    productViewHolder.binding.frameLayout2.setVisibility(View.GONE);
                    productViewHolder.binding.tagTextView.setLines(1);
                } else {
                    if (product.favoriteShop == 1) {
                        productViewHolder.binding.imageView2.setVisibility(View.GONE);
                        productViewHolder.binding.textView4.setVisibility(View.GONE);
                        productViewHolder.binding.textView5.setVisibility(View.GONE);
                        productViewHolder.binding.textView3.setVisibility(View.GONE);
                        productViewHolder.binding.frameLayout2.setVisibility(View.VISIBLE);
                        productViewHolder.binding.leftLayout.setBackgroundResource(R.drawable.lib_base_re_fff9cc_10dp);
                        productViewHolder.binding.textView2.setTextColor(Color.parseColor("#A16105"));
                        productViewHolder.binding.textView2.setText("已关注档口");
                        productViewHolder.binding.textView1.setText(product.shop_name);
                        productViewHolder.binding.tagTextView.setLines(1);
                    } else {
                        if (!TextUtils.isEmpty(product.creditLevel) && !"-1".equals(product.creditLevel)) {
                            productViewHolder.binding.imageView2.setVisibility(View.GONE);
                            productViewHolder.binding.textView4.setVisibility(View.GONE);
                            productViewHolder.binding.textView5.setVisibility(View.GONE);
                            productViewHolder.binding.textView3.setVisibility(View.GONE);
                            productViewHolder.binding.frameLayout2.setVisibility(View.VISIBLE);
                            productViewHolder.binding.leftLayout.setBackgroundResource(R.drawable.lib_base_re_f6f2ff_10dp);
                            productViewHolder.binding.textView2.setTextColor(ContextCompat.getColor(activity,
                            "3".equals(product.creditLevel) || "2".equals(product.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                            productViewHolder.binding.textView2.setText(product.creditLevelName);
                            productViewHolder.binding.textView1.setText(product.shop_name);
                            productViewHolder.binding.tagTextView.setLines(1);
                        } else {
                            productViewHolder.binding.imageView2.setVisibility(View.GONE);
                            productViewHolder.binding.textView4.setVisibility(View.GONE);
                            productViewHolder.binding.textView5.setVisibility(View.GONE);
                            productViewHolder.binding.textView3.setVisibility(View.GONE);
                            productViewHolder.binding.frameLayout2.setVisibility(View.GONE);
                            productViewHolder.binding.tagTextView.setLines(2);
                        }
                    }
                }
            }
            // isLack == 2 shows the out-of-stock marker; any other value hides it.
            if (product.isLack == 2) {//缺货
                productViewHolder.binding.imageView4.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.binding.imageView4.setVisibility(View.GONE);
            }

            // bindFavoriteState sets imageView1 back to VISIBLE straight after this, so the icon
            // ends up visible with its selected state taken from is_favorited.
            productViewHolder.binding.imageView1.setVisibility(View.INVISIBLE);
            bindFavoriteState(productViewHolder.binding.cardQuickShadeView.getFavoriteView(), productViewHolder.binding.imageView1, product.is_favorited);

            //设置tag
            productViewHolder.binding.cardQuickShadeView.setTag(position);
            // These tags are how clicks find the product. imageView3's tag is read by
            // getPositionOfView and onMoreClicked, imageView1's by the favorite listener,
            // frameLayout2's by the shop click, and the find-same view's by
            // SameStyleClickListener. detailLayout carries the holder itself, so the adapter's
            // onClick and onLongClick can reach those views.
            productViewHolder.binding.cardQuickShadeView.getFavoriteView().setTag(position);
            productViewHolder.binding.imageView1.setTag(position);
            productViewHolder.binding.frameLayout2.setTag(position);
            productViewHolder.binding.imageView3.setTag(position);
            productViewHolder.binding.cardQuickShadeView.getFindSameView().setTag(position);
            productViewHolder.binding.detailLayout.setTag(productViewHolder);
        } else if (holder instanceof ProductLineViewHolder) {
            // TYPE_PRODUCT_GRID is served by ProductLineViewHolder with SearchProductGridBinding,
            // which is the double-column plain card. It follows the same field rules as the
            // single-column card above, with different view ids. Like the other grid cards, it
            // loads the image through Glide asBitmap and sizes it from _ratio_ or through
            // StaggeredTarget.
            ProductLineViewHolder productViewHolder = (ProductLineViewHolder) holder;
            ProductSearchResult.Product product = products.get(position);
            productViewHolder.binding.imageContainer.setVisibility(View.VISIBLE);
            productViewHolder.binding.tagText.setText(TextUtils.isEmpty(product.title) ? "" : product.title);
            productViewHolder.binding.shipText.setText(TextUtils.isEmpty(product.address) ? "" : product.address);
            productViewHolder.binding.badgeIcon.setVisibility(product.video_flag == 1 ? View.VISIBLE : View.GONE);
            PriceDisplayHelper.bindPrice(product.discount_price, productViewHolder.binding.priceView);
            int defaultType = SalesDisclosureUtils.chooseDisclosureType(product.cur_total_df_sale, product.cur_upload_num, product.cur_fav_item_num);
            String type = resultPage.binding.includedFilter.sortTabBar.getValue();
            int finalType;
            if ("up_time".equals(type)) {
                finalType = 4;
            } else if ("hot".equals(type)) {
                finalType = 1;
            } else if ("cur_upload_num".equals(type)) {
                finalType = 2;
            } else if ("cur_fav_item_num".equals(type)) {
                finalType = 3;
            } else {
                finalType = defaultType;
            }
            if (!TextUtils.isEmpty(product.saleOffRatio)) {
                productViewHolder.binding.ratingText.setVisibility(View.VISIBLE);
                productViewHolder.binding.ratingText.setText(String.format("%s 折", product.saleOffRatio));
            } else {
                productViewHolder.binding.ratingText.setVisibility(View.GONE);
            }
            // Unlike the single-column card, the discount amount is shown only with a login token.
            // Logged-out users get the disclosure text even when saleOffAmount is set.
            if (!TextUtils.isEmpty(product.saleOffAmount) && AccountManager.getInstance().hasToken()) {
                productViewHolder.binding.discountText.setVisibility(View.VISIBLE);
                productViewHolder.binding.discountText.setText(String.format("已优惠 ¥%s", product.saleOffAmount));
                productViewHolder.binding.stockText.setVisibility(View.GONE);
            } else {
                productViewHolder.binding.discountText.setVisibility(View.GONE);
                SalesDisclosureUtils.setDisclosureText(activity, productViewHolder.binding.stockText, finalType, product.cur_total_df_sale,
                        product.cur_upload_num, product.cur_fav_item_num, product.up_time);
            }
            if (product.is_theft == 1) {
                String url = DensityUtils.getItemImageUrl(product.item_type, product.index_img_url);
                RequestBuilder builder = Glide.with(activity).asBitmap().load(url)
                        .placeholder(R.drawable.lib_common_image_placeholder)
                        .error(R.drawable.lib_common_image_placeholder)
                        .optionalTransform(cornerTransform)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                // With a positive _ratio_, the view's height ratio is set before loading, so the
                // cell has its final size at once. Without one, loading goes through a
                // StaggeredTarget given the builder, the view and the product. The is_theft branch
                // differs from the other only in the rounded transform and the visible flag icon.
                if (product._ratio_ > 0) {
                    productViewHolder.binding.productImage.setMeasuredHeightRatio(product._ratio_);
                    builder.into(productViewHolder.binding.productImage);
                } else {
                    builder.into(new StaggeredTarget(builder, productViewHolder.binding.productImage, product));
                }
                productViewHolder.binding.flagIcon.setVisibility(View.VISIBLE);
            } else {
                String url = DensityUtils.getItemImageUrl(product.item_type, product.index_img_url);
                RequestBuilder builder = Glide.with(activity).asBitmap().load(url)
                        .placeholder(R.drawable.lib_common_image_placeholder)
                        .error(R.drawable.lib_common_image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                if (product._ratio_ > 0) {
                    productViewHolder.binding.productImage.setMeasuredHeightRatio(product._ratio_);
                    builder.into(productViewHolder.binding.productImage);
                } else {
                    builder.into(new StaggeredTarget(builder, productViewHolder.binding.productImage, product));
                }
                productViewHolder.binding.flagIcon.setVisibility(View.GONE);
            }
            // isBlock == 1 swaps shipText for titleText. Here the hidden view uses GONE, where the
            // single-column card uses INVISIBLE.
            productViewHolder.binding.shipText.setVisibility(product.isBlock == 1 ? View.GONE : View.VISIBLE);
            productViewHolder.binding.titleText.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);
            // Sets the title a second time, now with the strength label, overwriting the plain
            // setText above.
            if (product.strengthFactory == 1) {
                productViewHolder.binding.tagText.setTextWithTags(product.title, activity.getString(R.string.str_strength_factory));
            } else if (product.strength == 1) {
                productViewHolder.binding.tagText.setTextWithTags(product.title, "实力质造");
            } else {
                productViewHolder.binding.tagText.setContent(product.title);
            }
            // cardType 6 shows the free-ship icon and tagLayoutThree instead of slogans. Otherwise
            // slogans fill bottomLayout, and with no slogans all three views are hidden.
            if (product.cardType == 6) {
                productViewHolder.binding.bottomLayout.setVisibility(View.GONE);
                productViewHolder.binding.freeShipIcon.setVisibility(View.VISIBLE);
                productViewHolder.binding.tagLayoutThree.setVisibility(View.VISIBLE);
            } else if (EmptyCheckUtils.isListNotEmpty(product.sloganList)) {
                productViewHolder.binding.bottomLayout.setVisibility(View.VISIBLE);
                productViewHolder.binding.freeShipIcon.setVisibility(View.GONE);
                productViewHolder.binding.tagLayoutThree.setVisibility(View.GONE);
                TagView.addTagsBySize(activity, productViewHolder.binding.bottomLayout, product.sloganList, 0);
            } else {
                productViewHolder.binding.bottomLayout.setVisibility(View.GONE);
                productViewHolder.binding.freeShipIcon.setVisibility(View.GONE);
                productViewHolder.binding.tagLayoutThree.setVisibility(View.GONE);
            }
            // Shop row states run in the same order as the single-column card: cardType 6,
            // isFirstLaunch, favoriteShop, then a credit level other than empty or '-1'. A
            // first-launch product keeps the row's space with INVISIBLE and shows sellerText,
            // while the last case removes the row.
            if (product.cardType == 6) {
                productViewHolder.binding.itemLayout.setVisibility(View.VISIBLE);
                productViewHolder.binding.tagLayoutTwo.setVisibility(View.VISIBLE);
                productViewHolder.binding.tagLayoutTwo.setBackgroundResource(R.drawable.lib_base_re_f6f2ff_10dp);
                if (!TextUtils.isEmpty(product.creditLevelName)) {
                    productViewHolder.binding.sizeText.setVisibility(View.VISIBLE);
                    productViewHolder.binding.sizeText.setTextColor(ContextCompat.getColor(activity,
                    "3".equals(product.creditLevel) || "2".equals(product.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                    productViewHolder.binding.sizeText.setText(product.creditLevelName);
                } else {
                    productViewHolder.binding.sizeText.setVisibility(View.GONE);
                }
                productViewHolder.binding.brandText.setText(product.shop_name);
                productViewHolder.binding.sellerText.setVisibility(View.GONE);
            } else if (product.isFirstLaunch == 1) {
                productViewHolder.binding.itemLayout.setVisibility(View.INVISIBLE);
                productViewHolder.binding.tagLayoutTwo.setVisibility(View.INVISIBLE);
                productViewHolder.binding.sellerText.setVisibility(View.VISIBLE);
            } else if (product.favoriteShop == 1) {
                productViewHolder.binding.itemLayout.setVisibility(View.VISIBLE);
                productViewHolder.binding.tagLayoutTwo.setVisibility(View.VISIBLE);
                productViewHolder.binding.tagLayoutTwo.setBackgroundResource(R.drawable.lib_base_re_fff9cc_10dp);
                productViewHolder.binding.sizeText.setTextColor(Color.parseColor("#A16105"));
                productViewHolder.binding.sizeText.setText("已关注档口");
                productViewHolder.binding.brandText.setText(product.shop_name);
                productViewHolder.binding.sellerText.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(product.creditLevel) && !"-1".equals(product.creditLevel)) {
                productViewHolder.binding.itemLayout.setVisibility(View.VISIBLE);
                productViewHolder.binding.tagLayoutTwo.setVisibility(View.VISIBLE);
                productViewHolder.binding.tagLayoutTwo.setBackgroundResource(R.drawable.lib_base_re_f6f2ff_10dp);
                productViewHolder.binding.sizeText.setTextColor(ContextCompat.getColor(activity,
                "3".equals(product.creditLevel) || "2".equals(product.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                productViewHolder.binding.sizeText.setText(product.creditLevelName);
                productViewHolder.binding.brandText.setText(product.shop_name);
                productViewHolder.binding.sellerText.setVisibility(View.GONE);
            } else {
                productViewHolder.binding.itemLayout.setVisibility(View.GONE);
                productViewHolder.binding.tagLayoutTwo.setVisibility(View.GONE);
                productViewHolder.binding.sellerText.setVisibility(View.GONE);
            }
            bindFavoriteState(productViewHolder.binding.quickShadeView.getFavoriteView(), productViewHolder.binding.vipIcon, product.is_favorited);
            if (product.isLack == 2) {//缺货
                productViewHolder.binding.hotIcon.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.binding.hotIcon.setVisibility(View.GONE);
            }

            //设置tag
            productViewHolder.binding.quickShadeView.setTag(position);
            // productImage's tag is the position that getPositionOfView and onMoreClicked read for
            // this holder. vipIcon's tag drives the favorite listener, tagLayoutTwo's the shop
            // click and the find-same view's SameStyleClickListener. cardLayout carries the holder
            // for the adapter's click handlers.
            productViewHolder.binding.quickShadeView.getFavoriteView().setTag(position);
            productViewHolder.binding.vipIcon.setTag(position);
            productViewHolder.binding.tagLayoutTwo.setTag(position);
            productViewHolder.binding.productImage.setTag(position);
            productViewHolder.binding.quickShadeView.getFindSameView().setTag(position);
            productViewHolder.binding.cardLayout.setTag(productViewHolder);
        } else if (holder instanceof AdDividerHolder) {
            // The divider's index is its position minus the product count. Its title is written
            // only for the entry at index 0 that is flagged as a divider.
            AdDividerHolder adDividerHolder = (AdDividerHolder) holder;
            int index = position - (products == null ? 0 : products.size());
            if (EmptyCheckUtils.isListNotEmpty(shopCartAds) && index == 0) {
                ShopCartAdProductEntity divider = shopCartAds.get(index);
                if (divider._isShopCartListDivider_) {
                    adDividerHolder.mDividerTitleTv.setText(divider.title);
                }
            }
        } else if (holder instanceof ShopCartAdViewHolder) {
            ShopCartAdViewHolder browsingViewHolder = (ShopCartAdViewHolder) holder;
            int index0 = position - (products == null ? 0 : products.size()) - 1;
            if (EmptyCheckUtils.isListNotEmpty(shopCartAds) && index0 >= 0 && index0 < shopCartAds.size()) {
                ShopCartAdProductEntity entity = shopCartAds.get(index0 + 1);
                browsingViewHolder.productView.setStaggeredEnable(true);
                browsingViewHolder.productView.bind(entity, index0);
                browsingViewHolder.productView.updateSalesText(false, false);
                // The holder stored as the view's tag is what the onShadowHide callback set up in
                // ShopCartAdViewHolder reads back to record shadowHolder.
                browsingViewHolder.productView.setTag(browsingViewHolder);
            }
        } else if (holder instanceof TopicLinearViewHolder) {
            TopicLinearViewHolder productViewHolder = (TopicLinearViewHolder) holder;
            ProductSearchResult.Product product = products.get(position);
            // A new SearchResultTopicAdapter and layout manager are created on every bind, so a
            // recycled holder always lists the current product's topics. The product, its topics
            // and pageName are handed to the nested adapter.
            SearchResultTopicAdapter searchResultTopicAdapter = new SearchResultTopicAdapter(activity, product, product.topics, pageName);
            productViewHolder.topicList.setLayoutManager(new LinearLayoutManager(activity));
            productViewHolder.topicList.setAdapter(searchResultTopicAdapter);
        } else if (holder instanceof TopicGridViewHolder) {
            TopicGridViewHolder productViewHolder = (TopicGridViewHolder) holder;
            ProductSearchResult.Product product = products.get(position);
            SearchResultTopicAdapter searchResultTopicAdapter = new SearchResultTopicAdapter(activity, product, product.topics, pageName);
            // Same as the linear topic branch, but laid out as a three-column grid.
            productViewHolder.topicList.setLayoutManager(new GridLayoutManager(activity, 3));
            productViewHolder.topicList.setAdapter(searchResultTopicAdapter);
        } else if (holder instanceof TopicCPCHorizontalHolder) {
            TopicCPCHorizontalHolder topicCPCHorizontalHolder = (TopicCPCHorizontalHolder) holder;
            ProductSearchResult.Product product = products.get(position);
            // Nothing is bound when topics is empty. The gradient and the background image both
            // come from the first topic's backgroundType, which getCpcBackgroundRes maps to a
            // drawable.
            if (EmptyCheckUtils.isListNotEmpty(product.topics)) {
                topicCPCHorizontalHolder.mTopicCPCBgView.setBackground(
                        GradientDrawableUtils.createGradient(activity, product.topics.get(0).backgroundType));
                ImageLoader.getInstance().loadResource(activity, getCpcBackgroundRes(product.topics.get(0).backgroundType))
                        .into(topicCPCHorizontalHolder.mTopicCPCBgIv);
                // All three slots carry the same adapter position. The slot number 0, 1 or 2 comes
                // from which click method the holder wired to that slot, and onTopicClicked checks
                // it against topics.size().
                topicCPCHorizontalHolder.mTopic0CV.setTag(position);
                topicCPCHorizontalHolder.mTopic1CV.setTag(position);
                topicCPCHorizontalHolder.mTopic2CV.setTag(position);

                String itemUrl = DensityUtils.getThumbUrl(product.topics.get(0).indexImgUrl);
                ImageLoader.getInstance().loadUrl(activity, itemUrl).into(topicCPCHorizontalHolder.mTopic0Iv);
                topicCPCHorizontalHolder.mTopicName0Tv.setText(product.topics.get(0).title);
                topicCPCHorizontalHolder.mProductCount0Tv.setText(product.topics.get(0).slogan);

                // The second and third slots are written only when the list has that many topics.
                // The first slot is always written once topics is non-empty.
                if (product.topics.size() > 1) {
                    String itemUrl1 = DensityUtils.getThumbUrl(product.topics.get(1).indexImgUrl);
                    ImageLoader.getInstance().loadUrl(activity, itemUrl1).into(topicCPCHorizontalHolder.mTopic1Iv);
                    topicCPCHorizontalHolder.mTopicName1Tv.setText(product.topics.get(1).title);
                    topicCPCHorizontalHolder.mProductCount1Tv.setText(product.topics.get(1).slogan);
                }
                if (product.topics.size() > 2) {
                    String itemUrl2 = DensityUtils.getThumbUrl(product.topics.get(2).indexImgUrl);
                    ImageLoader.getInstance().loadUrl(activity, itemUrl2).into(topicCPCHorizontalHolder.mTopic2Iv);
                    topicCPCHorizontalHolder.mTopicName2Tv.setText(product.topics.get(2).title);
                    topicCPCHorizontalHolder.mProductCount2Tv.setText(product.topics.get(2).slogan);
                }
            }
        } else if (holder instanceof TopicCPCVerticalHolder) {
            // Double-column counterpart of the horizontal CPC branch, binding the same fields.
            TopicCPCVerticalHolder topicCPCVerticalHolder = (TopicCPCVerticalHolder) holder;
            ProductSearchResult.Product product = products.get(position);
            if (EmptyCheckUtils.isListNotEmpty(product.topics)) {
                topicCPCVerticalHolder.mTopicCPCBgView.setBackground(
                        GradientDrawableUtils.createGradient(activity, product.topics.get(0).backgroundType));
                ImageLoader.getInstance().loadResource(activity, getCpcBackgroundRes(product.topics.get(0).backgroundType))
                        .into(topicCPCVerticalHolder.mTopicCPCBgIv);
                topicCPCVerticalHolder.mTopic0CV.setTag(position);
                topicCPCVerticalHolder.mTopic1CV.setTag(position);
                topicCPCVerticalHolder.mTopic2CV.setTag(position);

                String itemUrl = DensityUtils.getThumbUrl(product.topics.get(0).indexImgUrl);
                ImageLoader.getInstance().loadUrl(activity, itemUrl).into(topicCPCVerticalHolder.mTopic0Iv);
                topicCPCVerticalHolder.mTopicName0Tv.setText(product.topics.get(0).title);
                topicCPCVerticalHolder.mProductCount0Tv.setText(product.topics.get(0).slogan);

                if (product.topics.size() > 1) {
                    String itemUrl1 = DensityUtils.getThumbUrl(product.topics.get(1).indexImgUrl);
                    ImageLoader.getInstance().loadUrl(activity, itemUrl1).into(topicCPCVerticalHolder.mTopic1Iv);
                    topicCPCVerticalHolder.mTopicName1Tv.setText(product.topics.get(1).title);
                    topicCPCVerticalHolder.mProductCount1Tv.setText(product.topics.get(1).slogan);
                }
                if (product.topics.size() > 2) {
                    String itemUrl2 = DensityUtils.getThumbUrl(product.topics.get(2).indexImgUrl);
                    ImageLoader.getInstance().loadUrl(activity, itemUrl2).into(topicCPCVerticalHolder.mTopic2Iv);
                    topicCPCVerticalHolder.mTopicName2Tv.setText(product.topics.get(2).title);
                    topicCPCVerticalHolder.mProductCount2Tv.setText(product.topics.get(2).slogan);
                }
            }
        } else if (holder instanceof FirstAdGridViewHolder) {
            // First-ad card in double-column mode, used for products with a bgColor or showcase
            // images. is_popularize equal to '1' marks a promoted item: it gets layout3 with title
            // and description, no theft transform, and the promotion path on click.
            FirstAdGridViewHolder productViewHolder = (FirstAdGridViewHolder) holder;
            ProductSearchResult.Product product = products.get(position);
            String originUrl = DensityUtils.getThumbUrl(product.index_img_url);
            final boolean isAdv = "1".equals(product.is_popularize);
            RequestBuilder target = Glide.with(activity).asBitmap().load(originUrl)
                    .placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // The rounded transform and the imageView8 marker apply only to non-promoted products
            // flagged is_theft == 1.
            if (!isAdv && product.is_theft == 1) {
                target.optionalTransform(cornerTransform);
                productViewHolder.binding.imageView8.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.binding.imageView8.setVisibility(View.GONE);
            }
            // Same height-ratio rule as the double-column plain card.
            if (product._ratio_ > 0) {
                productViewHolder.binding.customImageView.setMeasuredHeightRatio(product._ratio_);
                target.into(productViewHolder.binding.customImageView);
            } else {
                target.into(new StaggeredTarget(target, productViewHolder.binding.customImageView, product));
            }

            // Promoted layout: layout2, which holds the price and shop details, is hidden, layout3
            // shows the description, and imageView5 is the only marker left visible.
            if (isAdv) {
                productViewHolder.binding.textSeven.setText(TextUtils.isEmpty(product.title) ? "" : product.title);

                productViewHolder.binding.layout2.setVisibility(View.GONE);
                productViewHolder.binding.layout3.setVisibility(View.VISIBLE);

                productViewHolder.binding.textView3.setText(TextUtils.isEmpty(product.description) ? "" : product.description);
                productViewHolder.binding.imageView5.setVisibility(View.VISIBLE);
                productViewHolder.binding.imageView6.setVisibility(View.GONE);
                productViewHolder.binding.imageView7.setVisibility(View.GONE);
                productViewHolder.binding.imageView3.setVisibility(View.GONE);
            } else {

                productViewHolder.binding.layout2.setVisibility(View.VISIBLE);
                productViewHolder.binding.layout3.setVisibility(View.GONE);
                productViewHolder.binding.imageView5.setVisibility(View.GONE);

                productViewHolder.binding.textSeven.setText(TextUtils.isEmpty(product.title) ? "" : product.title);

                productViewHolder.binding.textView1.setText(TextUtils.isEmpty(product.address) ? "" : product.address);
                productViewHolder.binding.imageView7.setVisibility(product.video_flag == 1 ? View.VISIBLE : View.GONE);

                // is_recommend == 1 shows imageView1; imageView6 is hidden in both cases.
                if (product.is_recommend == 1) {
                    productViewHolder.binding.imageView6.setVisibility(View.GONE);
                    productViewHolder.binding.imageView1.setVisibility(View.VISIBLE);
                } else {
                    productViewHolder.binding.imageView6.setVisibility(View.GONE);
                    productViewHolder.binding.imageView1.setVisibility(View.GONE);
                }

                PriceDisplayHelper.bindPrice(product.discount_price, productViewHolder.binding.priceView);

                // With slogans, the title is kept to one line so the tag row fits under it;
                // without them it may use two.
                if (EmptyCheckUtils.isListNotEmpty(product.sloganList)) {
                    productViewHolder.binding.textSeven.setLines(1);
                    productViewHolder.binding.tagLayoutTop.setVisibility(View.VISIBLE);
                    TagView.addTagsBySize(activity, productViewHolder.binding.tagLayoutTop, product.sloganList, 0);
                } else {
                    productViewHolder.binding.textSeven.setLines(2);
                    productViewHolder.binding.tagLayoutTop.setVisibility(View.GONE);
                }

                // A non-empty showcaseList gets a fresh horizontal ShowcaseImageAdapter on each
                // bind; otherwise the strip is removed.
                if (EmptyCheckUtils.isListNotEmpty(product.showcaseList)) {
                    productViewHolder.binding.recyclerView.setVisibility(View.VISIBLE);
                    ShowcaseImageAdapter showcaseImageAdapter = new ShowcaseImageAdapter(activity, product.showcaseList);
                    productViewHolder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                    productViewHolder.binding.recyclerView.setAdapter(showcaseImageAdapter);
                } else {
                    productViewHolder.binding.recyclerView.setVisibility(View.GONE);
                }

                // The divider background fades from bgColor at the bottom to white at the top, or
                // is plain white when bgColor is empty. Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse, so bgColor has to be a
                // valid color string such as '#FF5500'.
                int[] mColors = new int[]{0xffffffff, 0xffffffff};
                if (!TextUtils.isEmpty(product.bgColor)) {
                    mColors = new int[]{Color.parseColor(product.bgColor), 0xffffffff};
                }
                GradientDrawable mGroupDrawable = new GradientDrawable();
                mGroupDrawable.setShape(GradientDrawable.RECTANGLE);
                mGroupDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                mGroupDrawable.setColors(mColors);
                productViewHolder.binding.divider.setBackground(mGroupDrawable);
                int defaultType = SalesDisclosureUtils.chooseDisclosureType(product.cur_total_df_sale, product.cur_upload_num, product.cur_fav_item_num);
                String type = resultPage.binding.includedFilter.sortTabBar.getValue();
                int finalType;
                if ("up_time".equals(type)) {
                    finalType = 4;
                } else if ("hot".equals(type)) {
                    finalType = 1;
                } else if ("cur_upload_num".equals(type)) {
                    finalType = 2;
                } else if ("cur_fav_item_num".equals(type)) {
                    finalType = 3;
                } else {
                    finalType = defaultType;
                }

                SalesDisclosureUtils.setDisclosureText(activity, productViewHolder.binding.textView5, finalType, product.cur_total_df_sale, product.cur_upload_num, product.cur_fav_item_num, product.up_time);


                // isBlock == 1 swaps the address in textView1 for autoText.
                productViewHolder.binding.textView1.setVisibility(product.isBlock == 1 ? View.GONE : View.VISIBLE);
                productViewHolder.binding.autoText.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);
                // Overwrites the plain title set at the start of this branch with the labelled or
                // plain version.
                if (product.strengthFactory == 1) {
                    productViewHolder.binding.textSeven.setTextWithTags(product.title, activity.getString(R.string.str_strength_factory));
                }else if (product.strength == 1){
                    productViewHolder.binding.textSeven.setTextWithTags(product.title,"实力质造");
                } else {
                    productViewHolder.binding.textSeven.setContent(product.title);
                }

                // This card's shop row has only the credit state. A creditLevel other than empty
                // or '-1' shows it; anything else removes it.
                if (!TextUtils.isEmpty(product.creditLevel) && !"-1".equals(product.creditLevel)) {
                    productViewHolder.binding.frameLayout.setVisibility(View.VISIBLE);
                    productViewHolder.binding.textView6.setTextColor(ContextCompat.getColor(activity,"3".equals(product.creditLevel) || "2".equals(product.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                    productViewHolder.binding.textView6.setText(product.creditLevelName);
                    productViewHolder.binding.textView2.setText(product.shop_name);
                } else {
                    productViewHolder.binding.frameLayout.setVisibility(View.GONE);
                }


            }

            // imageView9 is hidden on every bind, yet it still carries the holder as tag and is
            // wired to the adapter's onClick.
            productViewHolder.binding.imageView9.setVisibility(View.INVISIBLE);
            // In this card, layout5 is the favorite container and imageView3 is the icon, matching
            // the listener built in FirstAdGridViewHolder.
            bindFavoriteState(productViewHolder.binding.layout5, productViewHolder.binding.imageView3, product.is_favorited);

            if (product.isLack == 2) {    //缺货
                productViewHolder.binding.imageView4.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.binding.imageView4.setVisibility(View.GONE);
            }

            // layout5's and imageView3's tags feed the favorite listener, layout6's feeds
            // SameStyleClickListener, and frameLayout's feeds getPositionOfView and the shop
            // click. customImageView keeps the position under R.id.tag_position_key, which
            // onMoreClicked reads.
            productViewHolder.binding.layout4.setTag(position);
            productViewHolder.binding.layout5.setTag(position);
            productViewHolder.binding.layout6.setTag(position);
            productViewHolder.binding.imageView3.setTag(position);
            productViewHolder.binding.frameLayout.setTag(position);
            productViewHolder.binding.customImageView.setTag(R.id.tag_position_key, position);

            productViewHolder.binding.cardLayout.setTag(productViewHolder);
            productViewHolder.binding.imageView9.setTag(productViewHolder);
        } else if (holder instanceof FirstAdLinearViewHolder) {
            // First-ad card in single-column mode. Promoted items show popularizeLayout with title
            // and description and load the image without the theft transform. The other branch
            // binds the full product details.
            FirstAdLinearViewHolder productViewHolder = (FirstAdLinearViewHolder) holder;
            ProductSearchResult.Product product = products.get(position);
            String originUrl = DensityUtils.getThumbUrl(product.index_img_url);
            if ("1".equals(product.is_popularize)) {
                productViewHolder.binding.popularizeLayout.setVisibility(View.VISIBLE);
                productViewHolder.binding.textFive.setText(TextUtils.isEmpty(product.title) ? "" : product.title);
                productViewHolder.binding.textThree.setVisibility(View.VISIBLE);
                productViewHolder.binding.textThree.setText(TextUtils.isEmpty(product.description) ? "" : product.description);
                productViewHolder.binding.image6.setVisibility(View.VISIBLE);
                productViewHolder.binding.image7.setVisibility(View.GONE);
                productViewHolder.binding.detailLayout.setVisibility(View.GONE);
                ImageLoader.getInstance().loadUrl(activity, originUrl).into(productViewHolder.binding.image4);
                productViewHolder.binding.image8.setVisibility(View.GONE);
                productViewHolder.binding.divider.setVisibility(View.GONE);

            } else {

                productViewHolder.binding.popularizeLayout.setVisibility(View.GONE);
                productViewHolder.binding.image6.setVisibility(View.GONE);
                if (product.strengthFactory == 1) {
                    productViewHolder.binding.tagView.setTextWithTags(product.title, activity.getString(R.string.str_strength_factory));
                }else if (product.strength ==1){
                    productViewHolder.binding.tagView.setTextWithTags(product.title,"实力质造");
                } else {
                    productViewHolder.binding.tagView.setContent(product.title);
                }

                productViewHolder.binding.textFour.setText(TextUtils.isEmpty(product.art_no) ? "" : product.art_no);
                productViewHolder.binding.textSeven.setText(TextUtils.isEmpty(product.address) ? "" : product.address);
                productViewHolder.binding.detailLayout.setVisibility(product.video_flag == 1 ? View.VISIBLE : View.GONE);

                if (product.is_recommend == 1) {
                    productViewHolder.binding.image7.setVisibility(View.GONE);
                    productViewHolder.binding.image1.setVisibility(View.VISIBLE);
                } else {
                    productViewHolder.binding.image7.setVisibility(View.GONE);
                    productViewHolder.binding.image1.setVisibility(View.GONE);
                }

                PriceDisplayHelper.bindPrice(product.discount_price, productViewHolder.binding.priceView);


                if (EmptyCheckUtils.isListNotEmpty(product.sloganList)) {
                    productViewHolder.binding.layoutTop.setVisibility(View.VISIBLE);
                    TagView.addTagsBySize(activity, productViewHolder.binding.layoutTop, product.sloganList, 0);
                } else {
                    productViewHolder.binding.layoutTop.setVisibility(View.INVISIBLE);
                }

                // With showcase images, the address, title view and article number are hidden to
                // make room for the horizontal strip. Without them, those views return, following
                // isBlock.
                if (EmptyCheckUtils.isListNotEmpty(product.showcaseList)) {
                    productViewHolder.binding.recyclerView.setVisibility(View.VISIBLE);
                    productViewHolder.binding.textSeven.setVisibility(View.GONE);
                    productViewHolder.binding.titleView.setVisibility(View.GONE);
                    productViewHolder.binding.textFour.setVisibility(View.GONE);
                    ShowcaseImageAdapter showcaseImageAdapter = new ShowcaseImageAdapter(activity, product.showcaseList);
                    productViewHolder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                    productViewHolder.binding.recyclerView.setAdapter(showcaseImageAdapter);
                } else {
                    productViewHolder.binding.recyclerView.setVisibility(View.GONE);
                    productViewHolder.binding.textSeven.setVisibility(product.isBlock == 1 ? View.INVISIBLE : View.VISIBLE);
                    productViewHolder.binding.titleView.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);
                    productViewHolder.binding.textFour.setVisibility(View.VISIBLE);
                }

                // Same gradient rule as the double-column first-ad card, but running from bgColor
                // on the right to white on the left, and drawn on layoutMiddle.
                int[] mColors = new int[]{0xffffffff, 0xffffffff};
                if (!TextUtils.isEmpty(product.bgColor)) {
                    mColors = new int[]{Color.parseColor(product.bgColor), 0xffffffff};
                }
                GradientDrawable mGroupDrawable = new GradientDrawable();
                mGroupDrawable.setShape(GradientDrawable.RECTANGLE);
                mGroupDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                mGroupDrawable.setColors(mColors);
                productViewHolder.binding.layoutMiddle.setBackground(mGroupDrawable);
                int defaultType = SalesDisclosureUtils.chooseDisclosureType(product.cur_total_df_sale, product.cur_upload_num, product.cur_fav_item_num);
                String type = resultPage.binding.includedFilter.sortTabBar.getValue();
                int finalType;
                if ("up_time".equals(type)) {
                    finalType = 4;
                } else if ("hot".equals(type)) {
                    finalType = 1;
                } else if ("cur_upload_num".equals(type)) {
                    finalType = 2;
                } else if ("cur_fav_item_num".equals(type)) {
                    finalType = 3;
                } else {
                    finalType = defaultType;
                }
                SalesDisclosureUtils.setDisclosureText(activity, productViewHolder.binding.textOne, finalType, product.cur_total_df_sale, product.cur_upload_num,
                        product.cur_fav_item_num, product.up_time);

                if (product.is_theft == 1) {
                    ImageLoader.getInstance().loadUrl(activity, originUrl).transform(cornerTransform).into(productViewHolder.binding.image4);
                    productViewHolder.binding.image8.setVisibility(View.VISIBLE);
                } else {
                    ImageLoader.getInstance().loadUrl(activity, originUrl).into(productViewHolder.binding.image4);
                    productViewHolder.binding.image8.setVisibility(View.GONE);
                }
                // A credit level other than empty or '-1' shows frameTop with the shop and limits
                // the title to one line. Otherwise frameTop is removed and the title may use two.
                if (!TextUtils.isEmpty(product.creditLevel) && !"-1".equals(product.creditLevel)) {
                    productViewHolder.binding.textTwo.setTextColor(ContextCompat.getColor(activity,"3".equals(product.creditLevel) || "2".equals(product.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                    productViewHolder.binding.textTwo.setText(product.creditLevelName);
                    productViewHolder.binding.brandText.setText(product.shop_name);
                    productViewHolder.binding.tagView.setLines(1);
                    productViewHolder.binding.frameTop.setVisibility(View.VISIBLE);
                } else {
                    productViewHolder.binding.tagView.setLines(2);
                    productViewHolder.binding.frameTop.setVisibility(View.GONE);
                }

            }
            if (product.isLack == 2) {    //缺货
                productViewHolder.binding.image5.setVisibility(View.VISIBLE);

            } else {
                productViewHolder.binding.image5.setVisibility(View.GONE);

            }
            productViewHolder.binding.imageTen.setVisibility(View.INVISIBLE);
            // In this card, layoutCenter is the favorite container and divider is the icon,
            // matching the listener wired in FirstAdLinearViewHolder.
            bindFavoriteState(productViewHolder.binding.layoutCenter, productViewHolder.binding.divider, product.is_favorited);


            // frameTop's tag is read by getPositionOfView and the shop click, divider's by the
            // favorite listener, and layoutRight's by SameStyleClickListener. image4's keyed tag
            // is read by onMoreClicked.
            productViewHolder.binding.layoutLeft.setTag(position);
            productViewHolder.binding.layoutCenter.setTag(position);
            productViewHolder.binding.layoutRight.setTag(position);
            productViewHolder.binding.divider.setTag(position);
            productViewHolder.binding.frameTop.setTag(position);
            productViewHolder.binding.image4.setTag(R.id.tag_position_key, position);

            productViewHolder.binding.cardRoot.setTag(productViewHolder);
            productViewHolder.binding.imageTen.setTag(productViewHolder);


        } else if (holder instanceof OperationGridViewHolder) {
            // Operation cards bind only the product's operationPit. When it is null, the holder is
            // left as it was last bound, click listener included.
            OperationGridViewHolder operationViewHolder = (OperationGridViewHolder) holder;
            ProductSearchResult.OperationPit operationPit = products.get(position).operationPit;
            if (operationPit != null) {
                operationViewHolder.bindOperationPit(operationPit);
            }
        } else if (holder instanceof OperationLineViewHolder) {
            OperationLineViewHolder operationViewHolder = (OperationLineViewHolder) holder;
            ProductSearchResult.OperationPit operationPit = products.get(position).operationPit;
            if (operationPit != null) {
                operationViewHolder.bindOperationPit(operationPit);
            }
        } else if (holder instanceof OldStallLineViewHolder) {
            // Old-stall card in single-column mode, for cardType 12. It shares the plain card's
            // title, theft, block and disclosure rules, and also shows the first slogan and
            // recommendSource as text.
            OldStallLineViewHolder oldStallLineViewHolder = (OldStallLineViewHolder) holder;
            ProductSearchResult.Product product = products.get(position);
            if (product.strengthFactory ==1){
                oldStallLineViewHolder.binding.tagTextView.setTextWithTags(product.title, activity.getString(R.string.str_strength_factory));
            }else if (product.strength == 1){
                oldStallLineViewHolder.binding.tagTextView.setTextWithTags(product.title, "实力质造");
            } else {
                oldStallLineViewHolder.binding.tagTextView.setContent(product.title);
            }
            String itemUrl = DensityUtils.getItemImageUrl(product.item_type, product.index_img_url);
            if (product.is_theft == 1) {
                ImageLoader.getInstance().loadUrl(activity, itemUrl).transform(cornerTransform).into(oldStallLineViewHolder.binding.imageView2);
                oldStallLineViewHolder.binding.frameLayout1.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.getInstance().loadUrl(activity, itemUrl).into(oldStallLineViewHolder.binding.imageView2);
                oldStallLineViewHolder.binding.frameLayout1.setVisibility(View.GONE);
            }

            oldStallLineViewHolder.binding.textView6.setText(TextUtils.isEmpty(product.art_no) ? "" : product.art_no);
            oldStallLineViewHolder.binding.addressText.setVisibility(product.isBlock == 1 ? View.INVISIBLE : View.VISIBLE);
            oldStallLineViewHolder.binding.linearLayout2.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);
            // One line is only the starting value; the shop-row logic below sets it again for each
            // state.
            oldStallLineViewHolder.binding.tagTextView.setLines(1);
            int defaultType = SalesDisclosureUtils.chooseDisclosureType(product.cur_total_df_sale, product.cur_upload_num, product.cur_fav_item_num);
            String type = resultPage.binding.includedFilter.sortTabBar.getValue();
            int finalType;
            if ("up_time".equals(type)) {
                finalType = 4;
            } else if ("hot".equals(type)) {
                finalType = 1;
            } else if ("cur_upload_num".equals(type)) {
                finalType = 2;
            } else if ("cur_fav_item_num".equals(type)) {
                finalType = 3;
            } else {
                finalType = defaultType;
            }
            SalesDisclosureUtils.setDisclosureText(activity, oldStallLineViewHolder.binding.textView4, finalType, product.cur_total_df_sale,
                    product.cur_upload_num, product.cur_fav_item_num, product.up_time);
            PriceDisplayHelper.bindPrice(product.discount_price, oldStallLineViewHolder.binding.goodsPriceView);
            oldStallLineViewHolder.binding.addressText.setText(TextUtils.isEmpty(product.address) ? "" : product.address);
            // Only two shop states apply here. favoriteShop == 1 shows '已关注档口', and a credit level
            // other than empty or '-1' shows the level name, each with its own background
            // drawable. Anything else removes the row and allows two title lines.
            if (product.favoriteShop == 1) {
                oldStallLineViewHolder.binding.frameLayout2.setVisibility(View.VISIBLE);
                oldStallLineViewHolder.binding.shopLayout.setBackgroundResource(R.drawable.lib_base_re_fff9cc_10dp);
                oldStallLineViewHolder.binding.textView2.setTextColor(Color.parseColor("#A16105"));
                oldStallLineViewHolder.binding.textView2.setText("已关注档口");
                oldStallLineViewHolder.binding.textView1.setText(product.shop_name);
                oldStallLineViewHolder.binding.tagTextView.setLines(1);
            } else {
                if (!TextUtils.isEmpty(product.creditLevel) && !"-1".equals(product.creditLevel)) {
                    oldStallLineViewHolder.binding.frameLayout2.setVisibility(View.VISIBLE);
                    oldStallLineViewHolder.binding.shopLayout.setBackgroundResource(R.drawable.lib_base_re_f6f2ff_10dp);
                    oldStallLineViewHolder.binding.textView2.setTextColor(ContextCompat.getColor(activity,"3".equals(product.creditLevel) || "2".equals(product.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                    oldStallLineViewHolder.binding.textView2.setText(product.creditLevelName);
                    oldStallLineViewHolder.binding.textView1.setText(product.shop_name);
                    oldStallLineViewHolder.binding.tagTextView.setLines(1);
                } else {
                    oldStallLineViewHolder.binding.frameLayout2.setVisibility(View.GONE);
                    oldStallLineViewHolder.binding.tagTextView.setLines(2);
                }
            }
            bindFavoriteState(oldStallLineViewHolder.binding.cardQuickShadeView.getFavoriteView(), oldStallLineViewHolder.binding.imageView1, product.is_favorited);
            // Only the first slogan's text is shown.
            if (EmptyCheckUtils.isListNotEmpty(product.sloganList))
                oldStallLineViewHolder.binding.textView7.setText(product.sloganList.get(0).slogan);
            oldStallLineViewHolder.binding.textView3.setText(product.recommendSource);

            //设置tag
            oldStallLineViewHolder.binding.cardQuickShadeView.setTag(position);
            // imageView2's tag is read by onMoreClicked, frameLayout2's by getPositionOfView and
            // onShopClick, and imageView1's by onFavoriteClick. constraintLayout carries the
            // holder for the adapter's click handlers.
            oldStallLineViewHolder.binding.cardQuickShadeView.getFavoriteView().setTag(position);
            oldStallLineViewHolder.binding.imageView1.setTag(position);
            oldStallLineViewHolder.binding.frameLayout2.setTag(position);
            oldStallLineViewHolder.binding.imageView2.setTag(position);
            oldStallLineViewHolder.binding.cardQuickShadeView.getFindSameView().setTag(position);
            oldStallLineViewHolder.binding.constraintLayout.setTag(oldStallLineViewHolder);
        } else if (holder instanceof OldStallGridViewHolder) {
            // Old-stall card in double-column mode, with the same height-ratio image load as the
            // other grid cards.
            OldStallGridViewHolder oldStallGridViewHolder = (OldStallGridViewHolder) holder;
            ProductSearchResult.Product product = products.get(position);
            oldStallGridViewHolder.binding.tagTextView.setText(TextUtils.isEmpty(product.title) ? "" : product.title);
            oldStallGridViewHolder.binding.levelDescText.setText(TextUtils.isEmpty(product.address) ? "" : product.address);
            PriceDisplayHelper.bindPrice(product.discount_price, oldStallGridViewHolder.binding.priceView);
            String itemUrl = DensityUtils.getItemImageUrl(product.item_type, product.index_img_url);
            RequestBuilder targetBuilder = Glide.with(activity).asBitmap().load(itemUrl)
                    .placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            if (product._ratio_ > 0) {
                oldStallGridViewHolder.binding.stallImage.setMeasuredHeightRatio(product._ratio_);
                targetBuilder.into(oldStallGridViewHolder.binding.stallImage);
            } else {
                targetBuilder.into(new StaggeredTarget(targetBuilder, oldStallGridViewHolder.binding.stallImage, product));
            }
            // setContent replaces the setText title above, so this card shows no strength label in
            // the title.
            oldStallGridViewHolder.binding.tagTextView.setContent(product.title);

            // The strength icon is shown only when strength is 1; strengthFactory then just picks
            // between the two drawables. strengthFactory on its own shows no icon here.
            if (product.strength == 1){
                oldStallGridViewHolder.binding.iconThree.setVisibility(View.VISIBLE);
                if (product.strengthFactory == 1){
                    oldStallGridViewHolder.binding.iconThree.setImageResource(R.drawable.ic_sg_slgc);
                }else {
                    oldStallGridViewHolder.binding.iconThree.setImageResource(R.drawable.ic_sg_slzz);
                }

            }else {
                oldStallGridViewHolder.binding.iconThree.setVisibility(View.GONE);
            }

            int defaultType = SalesDisclosureUtils.chooseDisclosureType(product.cur_total_df_sale, product.cur_upload_num,
                    product.cur_fav_item_num);
            String type = resultPage.binding.includedFilter.sortTabBar.getValue();
            int finalType;
            if ("up_time".equals(type)) {
                finalType = 4;
            } else if ("hot".equals(type)) {
                finalType = 1;
            } else if ("cur_upload_num".equals(type)) {
                finalType = 2;
            } else if ("cur_fav_item_num".equals(type)) {
                finalType = 3;
            } else {
                finalType = defaultType;
            }
            SalesDisclosureUtils.setDisclosureText(activity, oldStallGridViewHolder.binding.levelText, finalType, product.cur_total_df_sale,
                    product.cur_upload_num, product.cur_fav_item_num, product.up_time);
            if (EmptyCheckUtils.isListNotEmpty(product.sloganList))
                oldStallGridViewHolder.binding.favoritedText.setText(product.sloganList.get(0).slogan);
            oldStallGridViewHolder.binding.saleText.setText(product.recommendSource);

            // favoriteShop == 1 and a credit level other than empty or '-1' both show stallRoot
            // and infoLayout, with a different background and text. In any other case both views
            // are removed.
            if (product.favoriteShop == 1) {
                oldStallGridViewHolder.binding.stallRoot.setVisibility(View.VISIBLE);
                oldStallGridViewHolder.binding.infoLayout.setVisibility(View.VISIBLE);
                oldStallGridViewHolder.binding.infoLayout.setBackgroundResource(R.drawable.lib_base_re_fff9cc_10dp);
                oldStallGridViewHolder.binding.shopText.setTextColor(Color.parseColor("#A16105"));
                oldStallGridViewHolder.binding.shopText.setText("已关注档口");
                oldStallGridViewHolder.binding.shopNameText.setText(product.shop_name);
            } else {
                if (!TextUtils.isEmpty(product.creditLevel) && !"-1".equals(product.creditLevel)) {
                    oldStallGridViewHolder.binding.stallRoot.setVisibility(View.VISIBLE);
                    oldStallGridViewHolder.binding.infoLayout.setVisibility(View.VISIBLE);
                    oldStallGridViewHolder.binding.infoLayout.setBackgroundResource(R.drawable.lib_base_re_f6f2ff_10dp);
                    oldStallGridViewHolder.binding.shopText.setTextColor(ContextCompat.getColor(activity,"3".equals(product.creditLevel) || "2".equals(product.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                    oldStallGridViewHolder.binding.shopText.setText(product.creditLevelName);
                    oldStallGridViewHolder.binding.shopNameText.setText(product.shop_name);
                } else {
                    oldStallGridViewHolder.binding.stallRoot.setVisibility(View.GONE);
                    oldStallGridViewHolder.binding.infoLayout.setVisibility(View.GONE);
                }
            }
            bindFavoriteState(oldStallGridViewHolder.binding.shadeView.getFavoriteView(), oldStallGridViewHolder.binding.imageOne, product.is_favorited);

            // stallImage keeps the position under R.id.tag_position_key for onMoreClicked.
            // tagsLayout's tag is read by getPositionOfView, infoLayout's by onShopClick and
            // imageOne's by onFavoriteClick.
            oldStallGridViewHolder.binding.stallImage.setTag(R.id.tag_position_key, position);
            oldStallGridViewHolder.binding.tagsLayout.setTag(position);
            oldStallGridViewHolder.binding.infoLayout.setTag(position);
            oldStallGridViewHolder.binding.imageOne.setTag(position);
            oldStallGridViewHolder.binding.shadeView.setTag(position);
            oldStallGridViewHolder.binding.shadeView.getFavoriteView().setTag(position);
            oldStallGridViewHolder.binding.shadeView.getFindSameView().setTag(position);

            oldStallGridViewHolder.binding.cardRoot.setTag(oldStallGridViewHolder);
        }
    }

    /**
     * Shared handler for the card roots and the extra buttons whose tag is their holder. It closes
     * any open quick shade first, then resolves the product index through getPositionOfView and
     * leaves early when the index is negative. SensorsDataAutoTrackHelper.trackViewOnClick is
     * called on both exits, so every click is recorded once.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        hideLastClickedView();
        int index = getPositionOfView(v);
        if (index < 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
            return;
        }
        ProductSearchResult.Product product = products.get(index);
        switch (v.getId()) {
            // A click on a card root logs c_item_all_search with the formatted row and the item
            // id. Promoted items then go to onPromotionClicked; all others are passed to
            // onItemClickListener when one is set.
            case R.id.ll_item:
            case R.id.rl_item:
            case R.id.cv_item:
                Map<String, String> mapAllSearch = new HashMap<>();
                mapAllSearch.put("row", IndexUtils.formatIndexOf(index));
                mapAllSearch.put("itemid", EmptyCheckUtils.nullToEmpty(product.id));
                AnalyticsUtils.onEventWithMap(activity, "c_item_all_search", mapAllSearch);
                Map<String, String> paramMap = new TreeMap<>();
                paramMap.put("row", IndexUtils.formatIndexOf(index));
                paramMap.put("itemid", String.valueOf(product.id));
                paramMap.put("brand", DeviceUtils.getBrandAndModel());
                if ("1".equals(product.is_popularize)) {
                    // c_promotion_search reuses mapAllSearch, so it carries the same row and item
                    // id as the first event.
                    AnalyticsUtils.onEventWithMap(activity, "c_promotion_search", mapAllSearch);
                    onPromotionClicked(index, product);
                } else {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(v, index);
                }
                break;
            // Promoted items take the same promotion path as a card click. For the rest, the
            // view's tag must be the holder, which onMoreClicked uses to open its quick shade.
            case R.id.tv_looking_same:
                //广告直接跳转
                if ("1".equals(product.is_popularize)){
                    Map<String, String> mapAllS = new HashMap<>();
                    mapAllS.put("row",IndexUtils.formatIndexOf(index));
                    mapAllS.put("itemid",String.valueOf(product.id));
                    AnalyticsUtils.onEventWithMap(activity, "c_item_all_search",mapAllS);
                    Map<String, String> mapT = new TreeMap<>();
                    mapT.put("row", IndexUtils.formatIndexOf(index));
                    mapT.put("itemid", String.valueOf(product.id));
                    mapT.put("brand", DeviceUtils.getBrandAndModel());

                    AnalyticsUtils.onEventWithMap(activity, "c_promotion_search",mapAllS);
                    onPromotionClicked(index,product);
                }else {
                    onMoreClicked((RecyclerView.ViewHolder) v.getTag());
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
    }

    /**
     * A long press on a card root opens that card's quick shade through onMoreClicked when its
     * index resolves. It returns true for every view, which tells the framework the long press was
     * handled, so no click follows it.
     */
    @Override
    public boolean onLongClick(View v) {
        hideLastClickedView();
        switch (v.getId()) {
            case R.id.ll_item:
            case R.id.rl_item:
            case R.id.cv_item:
                int index = getPositionOfView(v);
                if (index >= 0) {
                    onMoreClicked((RecyclerView.ViewHolder) v.getTag());
                }
                break;
        }
        return true;
    }

    /**
     * One layout and holder per view type. TYPE_PRODUCT_LINE builds ProductViewHolder from
     * ProductLineBinding, and TYPE_PRODUCT_GRID builds ProductLineViewHolder from
     * SearchProductGridBinding. Binding-based types are created either through the generated
     * inflate method or through DataBindingUtil with an explicit layout id. An unknown type falls
     * back to the single-column product card.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PRODUCT_LINE) {
            ProductLineBinding binding = ProductLineBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new ProductViewHolder(binding);
        } else if (viewType == TYPE_PRODUCT_GRID) {
            SearchProductGridBinding binding = SearchProductGridBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new ProductLineViewHolder(binding);
        } else if (viewType == TYPE_AD_DIVIDER) {
            View view = LayoutInflater.from(activity).inflate(R.layout.product_search_result_ad_divider_layout, parent, false);
            return new AdDividerHolder(view);
        } else if (viewType == TYPE_SHOP_CART_AD) {
            View view = LayoutInflater.from(activity).inflate(R.layout.shop_cart_ad_product_layout, parent, false);
            return new ShopCartAdViewHolder(view);
        } else if (viewType == TYPE_TOPIC_LINEAR) {
            View view = LayoutInflater.from(activity).inflate(R.layout.search_result_topic_linear_item, parent, false);
            return new TopicLinearViewHolder(view);
        } else if (viewType == TYPE_TOPIC_GRID) {
            View view = LayoutInflater.from(activity).inflate(R.layout.search_result_topic_grid_item, parent, false);
            return new TopicGridViewHolder(view);
        } else if (viewType == TYPE_TOPIC_CPC_HORIZONTAL) {
            View view = LayoutInflater.from(activity).inflate(R.layout.search_result_topic_cpc_horizontal_item, parent, false);
            return new TopicCPCHorizontalHolder(view);
        } else if (viewType == TYPE_TOPIC_CPC_VERTICAL) {
            View view = LayoutInflater.from(activity).inflate(R.layout.search_result_topic_cpc_vertical_item, parent, false);
            return new TopicCPCVerticalHolder(view);
        } else if (viewType == TYPE_FIRST_AD_GRID) {
            GoodsListItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                            R.layout.item_first_ad_grid_layout, parent, false);
            return new FirstAdGridViewHolder(binding);
        } else if (viewType == TYPE_FIRST_AD_LINEAR) {
            FirstAdLinearLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                            R.layout.item_first_ad_linear_layout, parent, false);
            return new FirstAdLinearViewHolder(binding);
        } else if (viewType == TYPE_OPERATION_LINE) {
            OperationLineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.item_search_result_operation_line, parent, false);
            return new OperationLineViewHolder(binding);
        } else if (viewType == TYPE_OPERATION_GRID) {
            SearchResultOperationGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.item_search_result_operation_grid, parent, false);
            return new OperationGridViewHolder(binding);
        } else if (viewType == TYPE_OLD_STALL_LINE) {
            OldStallLineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.item_sr_old_stall_line, parent, false);
            return new OldStallLineViewHolder(binding);
        } else if (viewType == TYPE_OLD_STALL_GRID) {
            OldStallGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.item_sr_old_stall_grid, parent, false);
            return new OldStallGridViewHolder(binding);
        }

        ProductLineBinding binding = ProductLineBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new ProductViewHolder(binding);

    }

    /**
     * Maps a topic backgroundType from 1 to 10 to its CPC background drawable. Every other value,
     * 0 and negatives included, falls back to the first drawable.
     */
    private static int getCpcBackgroundRes(int backgroundType) {
        switch (backgroundType) {
            case 1:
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
        return R.drawable.bg_topic_cpc_1;
    }

    /**
     * 首位广告（双列）
     */
    public class FirstAdGridViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding kept so that onBindViewHolder, onMoreClicked, getPositionOfView and
         * hideLastClickedView can reach this card's views.
         */
        GoodsListItemBindingBase binding;

        /**
         * Listeners are attached once here and find their product through view tags written on
         * each bind, so they stay correct after the holder is recycled to another position.
         * cardLayout and imageView9 go to the adapter's shared handlers.
         */
        public FirstAdGridViewHolder(@NonNull GoodsListItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.cardLayout.setOnClickListener(ProductSearchResultAdapter.this);
            binding.cardLayout.setOnLongClickListener(ProductSearchResultAdapter.this);
            binding.imageView9.setOnClickListener(ProductSearchResultAdapter.this);

            // layout4 is this card's quick-shade overlay; a click on its background only closes
            // the open shade.
            binding.layout4.setOnClickListener(new TrackingClickListener());
            binding.layout6.setOnClickListener(new SameStyleClickListener());
            View.OnClickListener listener = new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    hideLastClickedView();
                    if (binding.imageView3.getTag() != null) {
                        int index = (Integer) (binding.imageView3.getTag());
                        // The index always comes from imageView3's tag, whichever of the two views
                        // was clicked. The last argument tells whether the clicked view is
                        // iv_feed_favorite.
                        toggleFavorite(getAdapter(), index, binding.layout5, binding.imageView3, v.getId() == R.id.iv_feed_favorite);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
                }
            };
            binding.layout5.setOnClickListener(listener);
            binding.imageView3.setOnClickListener(listener);
            // Shop click. It opens the stall home page when shop_id is set and logs c_shop with
            // the exposure number, page name, item id and an optional insert segment. It then
            // forwards shopClickData with pageSource, and for products with an adId and adsType 2
            // it reports an ad exposure. Long.parseLong throws NumberFormatException for a
            // non-numeric shop_id. A missing or out-of-range tag skips everything except the
            // auto-track call.
            binding.frameLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    int index = -1;
                    if (view.getTag() != null) {
                        index = (int) view.getTag();
                    }
                    if (index >= 0 && index < products.size()) {
                        ProductSearchResult.Product product = products.get(index);
                        if (!TextUtils.isEmpty(product.shop_id)) {
                            ARouter.getInstance().build("/app/StallHomeActivity")
                                    .withLong("mStallId", Long.parseLong(product.shop_id))
                                    .navigation();
                        }
                        // The insert segment is added only when product.insert is non-null;
                        // otherwise an empty string takes its place in the list.
                        String params = MinerixSegments.buildParams("expose_no=" + product.expose_no,
                                "page_name="+ pageName, "item_id=" + product.id,
                                product.insert != null ? ("insert=" + product.insert) : "");
                        MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_shop",
                                product.shop_id, null, params);
                        SensorEventDataEntity entity = product.sensorData;
                        if (entity != null) {
                            AnalyticsTracker.trackEventFromJson(entity.shopClickData, pageSource);
                        }
                        if (!TextUtils.isEmpty(product.adId) && product.adsType == 2) {
                            AdRequestHelper.requestAdExposure(product.orderMaterialId,
                                    IndexUtils.formatIndexOf(index), product.adId,
                                    product.areaId, product.exposureId, product.exposureValue);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view) ;
                }
            });
        }

        /**
         * Lets the anonymous listener pass the outer adapter to the static toggleFavorite helper.
         */
        private ProductSearchResultAdapter getAdapter() {
            return ProductSearchResultAdapter.this;
        }
    }

    public class FirstAdLinearViewHolder extends RecyclerView.ViewHolder {
        FirstAdLinearLayoutBinding binding;

        /**
         * Wired like the double-column first-ad card. cardRoot and imageTen go to the shared
         * handlers, layoutLeft is the quick-shade overlay, and layoutRight opens the find-same
         * page.
         */
        public FirstAdLinearViewHolder(@NonNull FirstAdLinearLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.cardRoot.setOnClickListener(ProductSearchResultAdapter.this);
            binding.cardRoot.setOnLongClickListener(ProductSearchResultAdapter.this);
            binding.imageTen.setOnClickListener(ProductSearchResultAdapter.this);
            binding.layoutLeft.setOnClickListener(new TrackingClickListener());
            /**同款*/
            binding.layoutRight.setOnClickListener(new SameStyleClickListener());

            View.OnClickListener listener = new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    hideLastClickedView();
                    if (binding.divider.getTag() != null) {
                        int index = (Integer) (binding.divider.getTag());
                        // divider's tag holds the position for both favorite views.
                        toggleFavorite(getAdapter(), index, binding.layoutCenter, binding.divider, v.getId() == R.id.iv_feed_favorite);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
                }
            };
            binding.layoutCenter.setOnClickListener(listener);
            binding.divider.setOnClickListener(listener);

            // Same shop-click handling as the double-column first-ad card, reading the position
            // from frameTop's tag.
            binding.frameTop.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    int index = -1;
                    if (view.getTag() != null) {
                        index = (int) view.getTag();
                    }
                    if (index >= 0 && index < products.size()) {
                        ProductSearchResult.Product product = products.get(index);
                        if (!TextUtils.isEmpty(product.shop_id)) {
                            ARouter.getInstance().build("/app/StallHomeActivity")
                                    .withLong("mStallId", Long.parseLong(product.shop_id))
                                    .navigation();
                        }
                        String params = MinerixSegments.buildParams("expose_no=" + product.expose_no,
                                "page_name="+ pageName, "item_id=" + product.id,
                                product.insert != null ? ("insert=" + product.insert) : "");
                        MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_shop",
                                product.shop_id, null, params);
                        SensorEventDataEntity entity = product.sensorData;
                        if (entity != null) {
                            AnalyticsTracker.trackEventFromJson(entity.shopClickData, pageSource);
                        }
                        if (!TextUtils.isEmpty(product.adId) && product.adsType == 2) {
                            AdRequestHelper.requestAdExposure(product.orderMaterialId,
                                    IndexUtils.formatIndexOf(index), product.adId,
                                    product.areaId, product.exposureId, product.exposureValue);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view) ;
                }
            });
        }

        private ProductSearchResultAdapter getAdapter() {
            return ProductSearchResultAdapter.this;
        }
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        ProductLineBinding binding;

        /**
         * detailLayout is the card root for the shared onClick and onLongClick; its tag, set on
         * bind, is this holder.
         */
        public ProductViewHolder(ProductLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.detailLayout.setOnClickListener(ProductSearchResultAdapter.this);
            binding.detailLayout.setOnLongClickListener(ProductSearchResultAdapter.this);
            // cardQuickShadeView is the overlay that onMoreClicked opens. Tapping its background
            // only closes it, while its favorite and find-same children have their own listeners
            // below.
            binding.cardQuickShadeView.setOnClickListener(new TrackingClickListener());
            binding.cardQuickShadeView.getFindSameView().setOnClickListener(new SameStyleClickListener());

            View.OnClickListener listener = new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    hideLastClickedView();
                    if (binding.imageView1.getTag() != null) {
                        int index = (Integer) (binding.imageView1.getTag());
                        toggleFavorite(getAdapter(), index, binding.cardQuickShadeView.getFavoriteView(),
                                binding.imageView1, v.getId() == R.id.iv_feed_favorite);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
                }
            };
            binding.cardQuickShadeView.getFavoriteView().setOnClickListener(listener);
            binding.imageView1.setOnClickListener(listener);

            // Shop click for this card, reading the position from frameLayout2's tag and following
            // the same steps as the first-ad cards.
            binding.frameLayout2.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    int index = -1;
                    if (view.getTag() != null) {
                        index = (int) view.getTag();
                    }
                    if (index >= 0 && index < products.size()) {
                        ProductSearchResult.Product product = products.get(index);
                        if (!TextUtils.isEmpty(product.shop_id)) {
                            ARouter.getInstance().build("/app/StallHomeActivity")
                                    .withLong("mStallId", Long.parseLong(product.shop_id))
                                    .navigation();
                        }
                        String params = MinerixSegments.buildParams("expose_no=" + product.expose_no,
                                "page_name="+ pageName, "item_id=" + product.id,
                                product.insert != null ? ("insert=" + product.insert) : "");
                        MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_shop",
                                product.shop_id, null, params);
                        SensorEventDataEntity entity = product.sensorData;
                        if (entity != null) {
                            AnalyticsTracker.trackEventFromJson(entity.shopClickData, pageSource);
                        }
                        if (!TextUtils.isEmpty(product.adId) && product.adsType == 2) {
                            AdRequestHelper.requestAdExposure(product.orderMaterialId,
                                    IndexUtils.formatIndexOf(index), product.adId,
                                    product.areaId, product.exposureId, product.exposureValue);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view) ;
                }
            });
        }

        private ProductSearchResultAdapter getAdapter() {
            return ProductSearchResultAdapter.this;
        }
    }

    class ProductLineViewHolder extends RecyclerView.ViewHolder {
        SearchProductGridBinding binding;

        /**
         * Double-column plain card. cardLayout goes to the shared handlers and quickShadeView is
         * the overlay. vipIcon and the overlay's favorite view toggle the favorite, and
         * tagLayoutTwo opens the shop.
         */
        public ProductLineViewHolder(SearchProductGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.cardLayout.setOnClickListener(ProductSearchResultAdapter.this);
            binding.cardLayout.setOnLongClickListener(ProductSearchResultAdapter.this);
            binding.quickShadeView.setOnClickListener(new TrackingClickListener());
            binding.quickShadeView.getFindSameView().setOnClickListener(new SameStyleClickListener());

            View.OnClickListener listener = new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    hideLastClickedView();
                    if (binding.vipIcon.getTag() != null) {
                        int index = (Integer) (binding.vipIcon.getTag());
                        toggleFavorite(getAdapter(), index, binding.quickShadeView.getFavoriteView(),
                                binding.vipIcon, v.getId() == R.id.iv_feed_favorite);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
                }
            };
            binding.quickShadeView.getFavoriteView().setOnClickListener(listener);
            binding.vipIcon.setOnClickListener(listener);

            binding.tagLayoutTwo.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    int index = -1;
                    if (view.getTag() != null) {
                        index = (int) view.getTag();
                    }
                    if (index >= 0 && index < products.size()) {
                        ProductSearchResult.Product product = products.get(index);
                        if (!TextUtils.isEmpty(product.shop_id)) {
                            ARouter.getInstance().build("/app/StallHomeActivity")
                                    .withLong("mStallId", Long.parseLong(product.shop_id))
                                    .navigation();
                        }
                        String params = MinerixSegments.buildParams("expose_no=" + product.expose_no,
                                "page_name="+ pageName, "item_id=" + product.id,
                                product.insert != null ? ("insert=" + product.insert) : "");
                        // String.valueOf turns a null shop_id into the text 'null' here, whereas
                        // the first-ad cards pass shop_id as it is.
                        MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_shop",
                                String.valueOf(product.shop_id), null, params);
                        SensorEventDataEntity entity = product.sensorData;
                        if (entity != null) {
                            AnalyticsTracker.trackEventFromJson(entity.shopClickData, pageSource);
                        }
                        if (!TextUtils.isEmpty(product.adId) && product.adsType == 2) {
                            AdRequestHelper.requestAdExposure(product.orderMaterialId,
                                    IndexUtils.formatIndexOf(index), product.adId,
                                    product.areaId, product.exposureId, product.exposureValue);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view) ;
                }
            });
        }

        private ProductSearchResultAdapter getAdapter() {
            return ProductSearchResultAdapter.this;
        }
    }

    class ShopCartAdViewHolder extends RecyclerView.ViewHolder {
        ProductBaseView productView;

        /**
         * itemView is cast straight to ProductBaseView, so the ad layout's root must be that view.
         * The three listeners set here connect the view's own events to this adapter's shade
         * tracking and analytics.
         */
        ShopCartAdViewHolder(@NonNull View itemView) {
            super(itemView);
            productView = (ProductBaseView) itemView;
            // When an ad view shows its shade, the shade recorded in shadowHolder is closed first.
            // When a view hides its shade, the holder read from its tag becomes shadowHolder. A
            // tag that is not a holder leaves shadowHolder unchanged.
            productView.setOnShowAndHideShadowListener(new ProductBaseView.ShadowVisibilityListener() {
                @Override
                public void onShadowShow(int position) {
                    dismissShadowHolder();
                }

                @Override
                public void onShadowHide(int position, ProductBaseView view) {
                    if (view != null) {
                        Object tag = view.getTag();
                        if (tag instanceof RecyclerView.ViewHolder) {
                            shadowHolder = (RecyclerView.ViewHolder) tag;
                        }
                    }
                }
            });
            // onRecorded returns early when the entity or its ad_detail is null. Otherwise it sets
            // the material id as the ad source on Minerix and logs c_ad_materialid with the index
            // pair, item id, ad id, exposure number and optional insert.
            productView.setOnClickRecordListener(new ProductBaseView.RecordListener() {
                @Override
                public void onRecorded(int position, BaseProductEntity entity) {
                    if (entity == null || entity.ad_detail == null) {
                        return;
                    }
                    Minerix.getInstance().setAdSource(entity.ad_detail.getMaterialId());
                    MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_ad_materialid",
                            entity.ad_detail.getMaterialId(), IndexUtils.makeIndexPair(position),
                            MinerixSegments.buildParams("item_id=" + entity.id,
                                    "ad_id=" + entity.ad_detail.adId,
                                    "expose_no=" + entity.exposeNo,
                                    entity.insert != null ? ("insert=" + entity.insert) : ""));
                }

                // onUnrecorded notifies feedFavoriteListener for entities that are not favorited.
                // It then logs the same c_ad_materialid event when ad_detail is present.
                @Override
                public void onUnrecorded(int position, BaseProductEntity entity) {
                    if (entity == null) {
                        return;
                    }
                    if (!entity.is_favorited) {
                        if (feedFavoriteListener != null) {
                            feedFavoriteListener.onAction();
                        }
                    }
                    if (entity.ad_detail != null) {
                        MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_ad_materialid",
                                entity.ad_detail.getMaterialId(), IndexUtils.makeIndexPair(position),
                                MinerixSegments.buildParams("item_id=" + entity.id,
                                        "ad_id=" + entity.ad_detail.adId,
                                        "expose_no=" + entity.exposeNo,
                                        entity.insert != null ? ("insert=" + entity.insert) : ""));
                    }
                }
            });
            // A credit-level click on an ad view logs c_shop with exposure number, page name and
            // item id, and forwards shopClickData with pageSource. This listener only records the
            // click; it does not navigate.
            productView.setOnClickCreditLevelRecordListener((position, entity) -> {
                String params = MinerixSegments.buildParams("expose_no=" + entity.exposeNo,
                        "page_name=" + pageName,
                        "item_id=" + entity.id, entity.insert != null ? ("insert=" + entity.insert) : "");
                MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_shop",
                        entity.shop_id, null, params);
                SensorEventDataEntity clickEntity = entity.sensorData;
                if (clickEntity != null) {
                    AnalyticsTracker.trackEventFromJson(clickEntity.shopClickData, pageSource);
                }
            });
        }
    }

    public class TopicLinearViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView topicList;

        /**
         * Only finds rv_search_topic; its layout manager and adapter are set on every bind.
         */
        public TopicLinearViewHolder(@NonNull View itemView) {
            super(itemView);
            topicList = itemView.findViewById(R.id.rv_search_topic);
        }
    }

    public class TopicGridViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView topicList;

        public TopicGridViewHolder(@NonNull View itemView) {
            super(itemView);
            topicList = itemView.findViewById(R.id.rv_search_topic);
        }
    }

    public class TopicCPCHorizontalHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_product_count_0)
        TextView mProductCount0Tv;
        @Bind(R.id.tv_product_count_1)
        TextView mProductCount1Tv;
        @Bind(R.id.tv_product_count_2)
        TextView mProductCount2Tv;
        @Bind(R.id.cv_topic_0)
        View mTopic0CV;
        @Bind(R.id.iv_topic_0)
        SquareImageView mTopic0Iv;
        @Bind(R.id.cv_topic_1)
        View mTopic1CV;
        @Bind(R.id.iv_topic_1)
        SquareImageView mTopic1Iv;
        @Bind(R.id.cv_topic_2)
        View mTopic2CV;
        @Bind(R.id.iv_topic_2)
        SquareImageView mTopic2Iv;
        @Bind(R.id.iv_topic_cpc_bg)
        CustomSizeImageView mTopicCPCBgIv;
        @Bind(R.id.rl_topic_cpc_bg)
        View mTopicCPCBgView;
        @Bind(R.id.tv_topic_name_0)
        TextView mTopicName0Tv;
        @Bind(R.id.tv_topic_name_1)
        TextView mTopicName1Tv;
        @Bind(R.id.tv_topic_name_2)
        TextView mTopicName2Tv;

        /**
         * Each slot handler passes a fixed topic index, 0, 1 or 2, together with the adapter
         * position taken from the slot's tag. An untagged slot does nothing except the auto-track
         * call.
         */
        @SensorsDataInstrumented
        private void onTopic0Click(View v) {
            if (v.getTag() != null) {
                int index = (Integer) (v.getTag());
                onTopicCpcClicked(ProductSearchResultAdapter.this, index, 0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
        }

        @SensorsDataInstrumented
        private void onTopic1Click(View v) {
            if (v.getTag() != null) {
                int index = (Integer) (v.getTag());
                onTopicCpcClicked(ProductSearchResultAdapter.this, index, 1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
        }

        @SensorsDataInstrumented
        private void onTopic2Click(View v) {
            if (v.getTag() != null) {
                int index = (Integer) (v.getTag());
                onTopicCpcClicked(ProductSearchResultAdapter.this, index, 2);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
        }

        public TopicCPCHorizontalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTopic0CV.setOnClickListener(v -> onTopic0Click(v));
            mTopic1CV.setOnClickListener(v -> onTopic1Click(v));
            mTopic2CV.setOnClickListener(v -> onTopic2Click(v));
        }
    }

    public class TopicCPCVerticalHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_product_count_0)
        TextView mProductCount0Tv;
        @Bind(R.id.tv_product_count_1)
        TextView mProductCount1Tv;
        @Bind(R.id.tv_product_count_2)
        TextView mProductCount2Tv;
        @Bind(R.id.cv_topic_0)
        View mTopic0CV;
        @Bind(R.id.iv_topic_0)
        SquareImageView mTopic0Iv;
        @Bind(R.id.cv_topic_1)
        View mTopic1CV;
        @Bind(R.id.iv_topic_1)
        SquareImageView mTopic1Iv;
        @Bind(R.id.cv_topic_2)
        View mTopic2CV;
        @Bind(R.id.iv_topic_2)
        SquareImageView mTopic2Iv;
        @Bind(R.id.iv_topic_cpc_bg)
        CustomSizeImageView mTopicCPCBgIv;
        @Bind(R.id.rl_topic_cpc_bg)
        View mTopicCPCBgView;
        @Bind(R.id.tv_topic_name_0)
        TextView mTopicName0Tv;
        @Bind(R.id.tv_topic_name_1)
        TextView mTopicName1Tv;
        @Bind(R.id.tv_topic_name_2)
        TextView mTopicName2Tv;

        @SensorsDataInstrumented
        private void onTopic0Click(View v) {
            if (v.getTag() != null) {
                int index = (Integer) (v.getTag());
                onTopicCpcClicked(ProductSearchResultAdapter.this, index, 0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
        }

        @SensorsDataInstrumented
        private void onTopic1Click(View v) {
            if (v.getTag() != null) {
                int index = (Integer) (v.getTag());
                onTopicCpcClicked(ProductSearchResultAdapter.this, index, 1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
        }

        @SensorsDataInstrumented
        private void onTopic2Click(View v) {
            if (v.getTag() != null) {
                int index = (Integer) (v.getTag());
                onTopicCpcClicked(ProductSearchResultAdapter.this, index, 2);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
        }

        /**
         * Bound and wired the same way as the horizontal CPC holder, using the same view ids.
         */
        public TopicCPCVerticalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTopic0CV.setOnClickListener(v -> onTopic0Click(v));
            mTopic1CV.setOnClickListener(v -> onTopic1Click(v));
            mTopic2CV.setOnClickListener(v -> onTopic2Click(v));
        }
    }

    /**
     * Set on quick-shade overlay roots. A click on the overlay background only closes the open
     * shade and records the click.
     */
    private class TrackingClickListener implements View.OnClickListener {

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            hideLastClickedView();
            SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
        }
    }

    /**
     * Opens the find-same page for the product at the tag's position, with its id parsed as a
     * long, then logs c_samestyle with the index pair and page name. An empty item id skips both
     * steps; a non-numeric one makes Long.parseLong throw NumberFormatException.
     */
    private class SameStyleClickListener implements View.OnClickListener {

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            hideLastClickedView();
            int index = -1;
            if (v.getTag() != null) {
                index = (int) v.getTag();
            }
            String itemId = products.get(index).id;
            if (!TextUtils.isEmpty(itemId)) {
                LookingSameActivity.launch(activity, Long.parseLong(itemId));
                MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_samestyle", products.get(index).id,
                        IndexUtils.makeIndexPair(index), MinerixSegments.buildParams("page_name=" + pageName));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
        }
    }

    /**
     * Promoted items jump through their jumpProtocol via PageJumpRouter unless isToPhysicalSubSite
     * is set, in which case the click does nothing more.
     */
    private void onPromotionClicked(int index, ProductSearchResult.Product product) {
        //促销
        if (!product.isToPhysicalSubSite) {
            PageJumpRouter.jump(activity, product.jumpProtocol);
        }
    }

    /**
     * Static because it needs only the product. The id goes to the debut-style topic route as the
     * string extra topItemId.
     */
    @SensorsDataInstrumented
    private static void openDebutStyleTopic(ProductSearchResult.Product product, View v) {
        ARouter.getInstance().build("/app/DebutStyleTopicActivity")
                .withString("topItemId", String.valueOf(product.id))
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
    }

    /**
     * The container must hold views with the ids iv_favorited and tv_favorited; otherwise
     * findViewById returns null and the setters throw. Selected shows the collected icon with
     * '已收藏', and unselected shows the uncollected icon with '收藏商品'. Both the container and the
     * icon are made visible, and the icon's selected state follows the flag.
     */
    private void bindFavoriteState(View quickShadeView, View icon, boolean selected) {
        quickShadeView.setVisibility(View.VISIBLE);
        ImageView iv = quickShadeView.findViewById(R.id.iv_favorited);
        TextView tv = quickShadeView.findViewById(R.id.tv_favorited);
        if (selected) {
            iv.setImageResource(R.drawable.product_detail_collect);
            tv.setText("已收藏");
            tv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            iv.setImageResource(R.drawable.product_detail_uncollect);
            tv.setText("收藏商品");
            tv.setTextColor(Color.parseColor("#1E1E1E"));
        }
        icon.setVisibility(View.VISIBLE);
        icon.setSelected(selected);
    }

    /**
     * Out-of-range positions and slots past the topic list do nothing, such as a tap on slot 2 of
     * a product with two topics. Otherwise it opens the topic page with the topic's id and title
     * and logs c_topic for search_item with the item_list district. It also forwards the topic's
     * click data with pageSource.
     */
    private void onTopicClicked(int index, int cpcIndex) {
        if (index >= 0 && index < products.size()) {
            ProductSearchResult.Product product = products.get(index);
            if (EmptyCheckUtils.isListNotEmpty(product.topics)) {
                if (cpcIndex < product.topics.size()) {
                    ProductSearchResult.Topic topic = product.topics.get(cpcIndex);
                    ARouter.getInstance().build("/app/SearchProjectDirectActivity")
                            .withString("topicId", topic.id)
                            .withString("topicTitle", topic.title)
                            .navigation();
                    MinerixTracking.trackClickWithIndexAndSegment(activity, "search_item", "c_topic",
                            topic.id, null, "district = item_list");
                    SensorEventDataEntity entity = topic.sensorData;
                    if (entity != null) {
                        AnalyticsTracker.trackEventFromJson(entity.clickData, pageSource);
                    }
                }
            }
        }
    }

    /**
     * 更多
     */
    private void onMoreClicked(RecyclerView.ViewHolder holder) {
        // Picks the overlay and the position-tag view that belong to the holder's card type, and
        // remembers the holder in lastClickedHolder so the next click can close it. It then plays
        // the pop-in animation and logs c_more with the index pair. Products with a positive
        // model_id also report e_modelstyle. Holders of any other type do nothing and log nothing.
        View quickShadeView = null;
        int index = -1;
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            quickShadeView = viewHolder.binding.cardQuickShadeView;
            index = viewHolder.binding.imageView3.getTag() != null ? (int) viewHolder.binding.imageView3.getTag() : -1;
            lastClickedHolder = viewHolder;
        } else if (holder instanceof ProductLineViewHolder) {
            ProductLineViewHolder viewHolder = (ProductLineViewHolder) holder;
            quickShadeView = viewHolder.binding.quickShadeView;
            index = viewHolder.binding.productImage.getTag() != null ? (int) viewHolder.binding.productImage.getTag() : -1;
            lastClickedHolder = viewHolder;
        } else if (holder instanceof FirstAdGridViewHolder) {
            FirstAdGridViewHolder viewHolder = (FirstAdGridViewHolder) holder;
            quickShadeView = viewHolder.binding.layout4;
            index = viewHolder.binding.customImageView.getTag(R.id.tag_position_key) != null ? (int) viewHolder.binding.customImageView.getTag(R.id.tag_position_key) : -1;
            lastClickedHolder = viewHolder;
        } else if (holder instanceof FirstAdLinearViewHolder) {
            FirstAdLinearViewHolder viewHolder = (FirstAdLinearViewHolder) holder;
            quickShadeView = viewHolder.binding.layoutLeft;
            index = viewHolder.binding.image4.getTag(R.id.tag_position_key) != null ? (int) viewHolder.binding.image4.getTag(R.id.tag_position_key) : -1;
            lastClickedHolder = viewHolder;
        } else if (holder instanceof OldStallLineViewHolder) {//老档口
            OldStallLineViewHolder viewHolder = (OldStallLineViewHolder) holder;
            quickShadeView = viewHolder.binding.cardQuickShadeView;
            index = viewHolder.binding.imageView2.getTag() != null ? (int) viewHolder.binding.imageView2.getTag() : -1;
            lastClickedHolder = viewHolder;
        } else if (holder instanceof OldStallGridViewHolder) {//老档口双列
            OldStallGridViewHolder viewHolder = (OldStallGridViewHolder) holder;
            quickShadeView = viewHolder.binding.shadeView;
            index = viewHolder.binding.stallImage.getTag(R.id.tag_position_key) != null ? (int) viewHolder.binding.stallImage.getTag(R.id.tag_position_key) : -1;
            lastClickedHolder = viewHolder;
        }
        if (quickShadeView != null) {
            playShowAnimation(quickShadeView);
        }
        // Logging needs a tagged position, but the overlay animation above does not, so an
        // untagged card still opens its overlay.
        if (index != -1) {
            MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_more", products.get(index).id,
                    IndexUtils.makeIndexPair(index), MinerixSegments.buildParams("page_name=" + pageName));
            if (products.get(index).model_id > 0) {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(activity, "e_modelstyle", products.get(index).id, IndexUtils.makeIndexPair(index),
                        MinerixSegments.buildParams("page_name=" + pageName));
            }
        }
    }

    private void bindSalesNum(ProductSearchResult.Product product, TextView tvSaleNum) {
        tvSaleNum.setVisibility(View.VISIBLE);
        tvSaleNum.setText(String.format(activity.getString(R.string.info_disclosure_sales_num), product.cur_total_df_sale));
    }

    /**
     * 显示动画
     */
    private void playShowAnimation(final View view) {
        // clearAnimation stops a running scale, so a repeated long press restarts it. The view
        // becomes visible when the 250 ms scale from its centre starts and stays visible
        // afterwards; only hideLastClickedView hides it again.
        view.clearAnimation();
        //以自身中心从 0 缩放到 1
        Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //动画执行时间
        animation.setDuration(250);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    class AdDividerHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_divider_title)
        TextView mDividerTitleTv;

        /**
         * ButterKnife fills mDividerTitleTv from the inflated divider layout.
         */
        AdDividerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnFeedFavoriteListener(OnActionListener feedFavoriteListener) {
        this.feedFavoriteListener = feedFavoriteListener;
    }

    /**
     * Static accessors over the adapter's private fields, used by the inner classes and the
     * favorite callbacks. Each one only reads or writes the field it names.
     */
    static final boolean isFavoriteRequesting(ProductSearchResultAdapter adapter) {
        return adapter.favoriteRequesting;
    }

    static final Activity getActivity(ProductSearchResultAdapter adapter) {
        return adapter.activity;
    }

    static final List getProducts(ProductSearchResultAdapter adapter) {
        return adapter.products;
    }

    static final OnActionListener getFeedFavoriteListener(ProductSearchResultAdapter adapter) {
        return adapter.feedFavoriteListener;
    }

    static final String getPageSource(ProductSearchResultAdapter adapter) {
        return adapter.pageSource;
    }

    static final String getPageName(ProductSearchResultAdapter adapter) {
        return adapter.pageName;
    }

    static final void setFavoriteRequesting(ProductSearchResultAdapter adapter, boolean requesting) {
        adapter.favoriteRequesting = requesting;
    }

    static final void setShadowHolder(ProductSearchResultAdapter adapter, RecyclerView.ViewHolder holder) {
        adapter.shadowHolder = holder;
    }

    /**
     * Entry point for the holders' favorite listeners; forwards to onFavoriteClick with the same
     * arguments.
     */
    static final void toggleFavorite(ProductSearchResultAdapter adapter, int index, View favoriteView, View favoriteIcon, boolean fromFeedFavorite) {
        adapter.onFavoriteClick(index, favoriteView, favoriteIcon, fromFeedFavorite);
    }

    static final void onTopicCpcClicked(ProductSearchResultAdapter adapter, int index, int cpcIndex) {
        adapter.onTopicClicked(index, cpcIndex);
    }

    /**
     * Used by the favorite request callbacks to redraw the two favorite views once the server has
     * answered.
     */
    static final void updateFavoriteView(ProductSearchResultAdapter adapter, View favoriteView, View favoriteIcon, boolean selected) {
        adapter.bindFavoriteState(favoriteView, favoriteIcon, selected);
    }

    /**
     * Builds a fresh presenter for each request. On success it shows a toast and marks the product
     * favorited, so later binds show that state. It then redraws both views, notifies
     * feedFavoriteListener while favoriteRequesting is still true, and clears the flag. On error
     * it clears the flag and shows the server message, as a long toast for error code 299 and a
     * default one otherwise.
     */
    private void addFavorite(ProductSearchResult.Product product, View favoriteView, View favoriteViewFeed, boolean feedFavorite) {
        FavoriteMessagePresenter favoritePresenter = new FavoriteMessagePresenter(resultActivity, new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                ToastUtils.showToast(getActivity(ProductSearchResultAdapter.this).getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                product.is_favorited = true;
                ProductSearchResultAdapter.updateFavoriteView(ProductSearchResultAdapter.this, favoriteView, favoriteViewFeed, true);
                if (ProductSearchResultAdapter.getFeedFavoriteListener(ProductSearchResultAdapter.this) != null
                        && ProductSearchResultAdapter.isFavoriteRequesting(ProductSearchResultAdapter.this)) {
                    ProductSearchResultAdapter.getFeedFavoriteListener(ProductSearchResultAdapter.this).onAction();
                }
                ProductSearchResultAdapter.setFavoriteRequesting(ProductSearchResultAdapter.this, false);
            }

            @Override
            public void onError(ApiError2 apiError) {
                favoriteRequesting = false;
                int code = apiError.getErrorCode();
                if (code == 299) {
                    ToastUtils.showToast(apiError.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showToast(apiError.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                favoriteView.setEnabled(true);
                favoriteViewFeed.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                favoriteView.setEnabled(false);
                favoriteViewFeed.setEnabled(false);
            }
        });

        // stallId is 0 when shop_id is empty and its parsed value otherwise; a non-numeric value
        // throws NumberFormatException.
        long stallId = TextUtils.isEmpty(product.shop_id) ? (TextUtils.isEmpty(product.shop_id) ? 0L : Long.parseLong(product.shop_id)) : Long.parseLong(product.shop_id);
        // No request is sent when the product id is empty.
        if (!TextUtils.isEmpty(product.id)) {
            favoritePresenter.loadFavoriteMessages(Long.parseLong(product.id), stallId);
        }
    }

    /**
     * Sends the unfavorite request for this one item id. Success marks the product as not
     * favorited and redraws both views; an error only shows the message in a toast.
     * favoriteRequesting is neither set nor cleared on this path.
     */
    private void removeFavorite(ProductSearchResult.Product product, View favoriteView, View favoriteViewFeed, boolean feedFavorite) {
        FavoriteMessagePresenter2 favoritePresenter2 = new FavoriteMessagePresenter2(resultActivity, new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                ToastUtils.showToast(getActivity(ProductSearchResultAdapter.this).getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                product.is_favorited = false;
                ProductSearchResultAdapter.updateFavoriteView(ProductSearchResultAdapter.this, favoriteView, favoriteViewFeed, false);
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showToast(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                favoriteView.setEnabled(true);
                favoriteViewFeed.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                favoriteView.setEnabled(false);
                favoriteViewFeed.setEnabled(false);
            }
        });
        favoritePresenter2.requestByItemIds(String.valueOf(product.id));
    }

    /**
     * Reads the holder from the clicked view's tag and returns the position stored on that card
     * type's reference view, for example frameTop for the single-column first-ad card. A reference
     * view without a tag gives -1.
     */
    private int getPositionOfView(View view) {
        Object t = view.getTag();
        View positionView = null;
        if (t instanceof ProductViewHolder) {
            positionView = ((ProductViewHolder) t).binding.imageView3;
        } else if (t instanceof ProductLineViewHolder) {
            positionView = ((ProductLineViewHolder) t).binding.productImage;
        } else if (t instanceof FirstAdLinearViewHolder) {
            positionView = ((FirstAdLinearViewHolder) t).binding.frameTop;
        } else if (t instanceof FirstAdGridViewHolder) {
            positionView = ((FirstAdGridViewHolder) t).binding.frameLayout;
        } else if (t instanceof OldStallLineViewHolder) {
            positionView = ((OldStallLineViewHolder) t).binding.frameLayout2;
        } else if (t instanceof OldStallGridViewHolder) {
            positionView = ((OldStallGridViewHolder) t).binding.tagsLayout;
        } else {
            return 0;
        }
        if (positionView != null && positionView.getTag() != null) {
            return (int) positionView.getTag();
        }
        return -1;
    }

    /**
     * 收藏按钮操作
     *
     * @param index              下标
     * @param favoriteView       遮罩层收藏视图
     * @param favoriteViewFeed   收藏图标
     * @param fromFeedFavoriteBt 是否点击了 iv_feed_favorite
     */
    private void onFavoriteClick(int index, View favoriteView, View favoriteViewFeed,
                                 boolean fromFeedFavoriteBt) {
        // Without a login token, the one-key login starts and nothing is toggled. A favorited
        // product is removed and logged with '0'. Otherwise, an adsType 2 ad with an adId reports
        // an exposure, favoriteRequesting is set, and the add request starts. The click is then
        // logged with '1' along with the sensor favorite event. These logs are sent as soon as the
        // request starts, before any result is known.
        if (AccountManager.getInstance().hasToken()) {
            ProductSearchResult.Product product = products.get(index);
            if (product.is_favorited) {
                removeFavorite(product, favoriteView, favoriteViewFeed, fromFeedFavoriteBt);
                MinerixTracking.trackClickWithIndexAndSegment(activity, "search_item", "c_fav_item", "0", null,
                        MinerixSegments.buildParams("page_name=" + pageName, "item_id=" + product.id));
            } else {
                if (!TextUtils.isEmpty(product.adId) && product.adsType == 2) {
                    AdRequestHelper.requestAdExposure(product.orderMaterialId, IndexUtils.formatIndexOf(index), product.adId, product.areaId,
                            product.exposureId, product.exposureValue);
                }
                favoriteRequesting = true;
                addFavorite(product, favoriteView, favoriteViewFeed, fromFeedFavoriteBt);

                MinerixTracking.trackClickWithIndexAndSegment(activity, "search_item", "c_fav_item", "1", null,
                        MinerixSegments.buildParams("page_name=" + pageName, "item_id=" + product.id));
                SensorEventDataEntity entity = product.sensorData;
                if (entity != null) {
                    AnalyticsTracker.trackItemFavorite("", entity.clickData);
                }
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(activity);
        }
    }

    public interface OnPositionListener {
        void onPositionChanged(int position);
    }

    //隐藏上一个点击的itemView更多布局
    public void hideLastClickedView() {
        // Hides the overlay of whichever card type was remembered and forgets the holder, so a
        // second call returns at once. A remembered holder of any other type is forgotten without
        // hiding anything.
        if (lastClickedHolder == null) return;
        View view = null;
        if (lastClickedHolder instanceof ProductViewHolder) {
            view = ((ProductViewHolder) lastClickedHolder).binding.cardQuickShadeView;
        } else if (lastClickedHolder instanceof ProductLineViewHolder) {
            view = ((ProductLineViewHolder) lastClickedHolder).binding.quickShadeView;
        } else if (lastClickedHolder instanceof FirstAdLinearViewHolder) {
            view = ((FirstAdLinearViewHolder) lastClickedHolder).binding.layoutLeft;
        } else if (lastClickedHolder instanceof FirstAdGridViewHolder) {
            view = ((FirstAdGridViewHolder) lastClickedHolder).binding.layout4;
        } else if (lastClickedHolder instanceof OldStallLineViewHolder) {
            view = ((OldStallLineViewHolder) lastClickedHolder).binding.cardQuickShadeView;
        } else if (lastClickedHolder instanceof OldStallGridViewHolder) {
            view = ((OldStallGridViewHolder) lastClickedHolder).binding.shadeView;
        }
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        lastClickedHolder = null;
    }

    public class OperationGridViewHolder extends RecyclerView.ViewHolder {
        public SearchResultOperationGridBinding binding;

        /**
         * Only keeps the binding; the click listener is attached in bindOperationPit.
         */
        public OperationGridViewHolder(@NonNull SearchResultOperationGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Jumps through the pit's jumpModel and sends its clickData when sensor data is present.
         */
        @SensorsDataInstrumented
        private void onPitClick(ProductSearchResult.OperationPit operationPit, View v) {
            PageJumpRouter.jump(getActivity(ProductSearchResultAdapter.this), operationPit.jumpModel);
            //运营位点击埋点
            SensorEventDataEntity sensorData = operationPit.sensorData;
            if (sensorData != null) {
                AnalyticsTracker.trackEvent(sensorData.clickData);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
        }

        /**
         * Title, subtitle and button text come straight from the pit. The item click listener is
         * replaced on each bind, so it always refers to the pit currently shown.
         */
        public void bindOperationPit(ProductSearchResult.OperationPit operationPit) {
            binding.tvOperationThree.setText(operationPit.title);
            binding.tvOperationTwo.setText(operationPit.subtitle);
            binding.tvOperationOne.setText(operationPit.buttonText);
            itemView.setOnClickListener(v -> {
                onPitClick(operationPit, v);
            });
        }
    }

    public class OperationLineViewHolder extends RecyclerView.ViewHolder {
        public OperationLineBinding binding;

        public OperationLineViewHolder(@NonNull OperationLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SensorsDataInstrumented
        private void onPitClick(ProductSearchResult.OperationPit operationPit, View v) {
            PageJumpRouter.jump(getActivity(ProductSearchResultAdapter.this), operationPit.jumpModel);
            //运营位点击埋点
            SensorEventDataEntity sensorData = operationPit.sensorData;
            if (sensorData != null) {
                AnalyticsTracker.trackEvent(sensorData.clickData);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
        }

        /**
         * Same as the grid operation card, using the line layout's view ids.
         */
        public void bindOperationPit(ProductSearchResult.OperationPit operationPit) {
            binding.tvThird.setText(operationPit.title);
            binding.tvSecond.setText(operationPit.subtitle);
            binding.tvFirst.setText(operationPit.buttonText);
            itemView.setOnClickListener(v -> {
                onPitClick(operationPit, v);
            });
        }
    }

    /**
     * 老档口
     */
    public class OldStallLineViewHolder extends RecyclerView.ViewHolder {
        OldStallLineBinding binding;

        /**
         * Wired like the plain cards, but with method references instead of anonymous classes for
         * the favorite and shop clicks.
         */
        public OldStallLineViewHolder(@NonNull OldStallLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.constraintLayout.setOnClickListener(ProductSearchResultAdapter.this);
            binding.constraintLayout.setOnLongClickListener(ProductSearchResultAdapter.this);
            binding.cardQuickShadeView.setOnClickListener(new TrackingClickListener());
            binding.cardQuickShadeView.getFindSameView().setOnClickListener(new SameStyleClickListener());
            //收藏按钮处理
            View.OnClickListener favoriteClick = this::onFavoriteClick;
            binding.cardQuickShadeView.getFavoriteView().setOnClickListener(favoriteClick);
            binding.imageView1.setOnClickListener(favoriteClick);
            //跳转档口
            binding.frameLayout2.setOnClickListener(this::onShopClick);
        }

        @SensorsDataInstrumented
        private void onFavoriteClick(View v) {
            hideLastClickedView();
            // The index comes from imageView1's tag for both favorite views.
            if (binding.imageView1.getTag() != null) {
                int index = (Integer) (binding.imageView1.getTag());
                toggleFavorite(ProductSearchResultAdapter.this, index, binding.cardQuickShadeView.getFavoriteView(),
                        binding.imageView1, v.getId() == R.id.iv_feed_favorite);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
        }

        /**
         * Same shop-click steps as the other cards, reading the position from frameLayout2's tag.
         */
        @SensorsDataInstrumented
        private void onShopClick(View view) {
            int index = -1;
            if (view.getTag() != null) {
                index = (int) view.getTag();
            }
            if (index >= 0 && index < products.size()) {
                ProductSearchResult.Product product = products.get(index);
                if (!TextUtils.isEmpty(product.shop_id)) {
                    ARouter.getInstance().build("/app/StallHomeActivity")
                            .withLong("mStallId", Long.parseLong(product.shop_id))
                            .navigation();
                }
                String params = MinerixSegments.buildParams("expose_no=" + product.expose_no,
                        "page_name=" + pageName, "item_id=" + product.id,
                        product.insert != null ? ("insert=" + product.insert) : "");
                MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_shop",
                        String.valueOf(product.shop_id), null, params);
                SensorEventDataEntity entity = product.sensorData;
                if (entity != null) {
                    AnalyticsTracker.trackEventFromJson(entity.shopClickData, pageSource);
                }
                if (!TextUtils.isEmpty(product.adId) && product.adsType == 2) {
                    AdRequestHelper.requestAdExposure(product.orderMaterialId,
                            IndexUtils.formatIndexOf(index), product.adId,
                            product.areaId, product.exposureId, product.exposureValue);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view) ;
        }
    }

    /**
     * 老档口双列
     */
    public class OldStallGridViewHolder extends RecyclerView.ViewHolder {
        OldStallGridBinding binding;

        /**
         * Double-column old-stall card. cardRoot goes to the shared handlers and shadeView is the
         * overlay. imageOne and the overlay's favorite view toggle the favorite, and infoLayout
         * opens the shop.
         */
        public OldStallGridViewHolder(@NonNull OldStallGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.cardRoot.setOnClickListener(ProductSearchResultAdapter.this);
            binding.cardRoot.setOnLongClickListener(ProductSearchResultAdapter.this);
            binding.shadeView.setOnClickListener(new TrackingClickListener());
            binding.shadeView.getFindSameView().setOnClickListener(new SameStyleClickListener());
            //收藏按钮处理
            View.OnClickListener favoriteClick = this::onFavoriteClick;
            binding.shadeView.getFavoriteView().setOnClickListener(favoriteClick);
            binding.imageOne.setOnClickListener(favoriteClick);
            //跳转档口
            binding.infoLayout.setOnClickListener(this::onShopClick);
        }

        @SensorsDataInstrumented
        private void onFavoriteClick(View v) {
            hideLastClickedView();
            if (binding.imageOne.getTag() != null) {
                int index = (Integer) (binding.imageOne.getTag());
                toggleFavorite(ProductSearchResultAdapter.this, index, binding.shadeView.getFavoriteView(),
                        binding.imageOne, v.getId() == R.id.iv_feed_favorite);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v) ;
        }

        /**
         * Same shop-click steps as the other cards, reading the position from infoLayout's tag.
         */
        @SensorsDataInstrumented
        private void onShopClick(View view) {
            int index = -1;
            if (view.getTag() != null) {
                index = (int) view.getTag();
            }
            if (index >= 0 && index < products.size()) {
                ProductSearchResult.Product product = products.get(index);
                if (!TextUtils.isEmpty(product.shop_id)) {
                    ARouter.getInstance().build("/app/StallHomeActivity")
                            .withLong("mStallId", Long.parseLong(product.shop_id))
                            .navigation();
                }
                String params = MinerixSegments.buildParams("expose_no=" + product.expose_no,
                        "page_name=" + pageName, "item_id=" + product.id,
                        product.insert != null ? ("insert=" + product.insert) : "");
                MinerixTracking.trackExposureWithIndexAndSegment(activity, "c_shop",
                        String.valueOf(product.shop_id), null, params);
                SensorEventDataEntity entity = product.sensorData;
                if (entity != null) {
                    AnalyticsTracker.trackEventFromJson(entity.shopClickData, pageSource);
                }
                if (!TextUtils.isEmpty(product.adId) && product.adsType == 2) {
                    AdRequestHelper.requestAdExposure(product.orderMaterialId,
                            IndexUtils.formatIndexOf(index), product.adId,
                            product.areaId, product.exposureId, product.exposureValue);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view) ;
        }
    }

    /**
     * Only acts under a StaggeredGridLayoutManager. Single-column style holders span every column:
     * the plain line card, ad divider, topic grid, horizontal CPC, first-ad linear, operation line
     * and old-stall line. The other holders listed take one column. Setting this on attach applies
     * it each time a recycled holder comes on screen.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            if (holder instanceof ProductViewHolder) {
                staggeredGridLayoutParams.setFullSpan(true);
            } else if (holder instanceof ProductLineViewHolder) {
                staggeredGridLayoutParams.setFullSpan(false);
            } else if (holder instanceof AdDividerHolder) {
                staggeredGridLayoutParams.setFullSpan(true);
            } else if (holder instanceof ShopCartAdViewHolder) {
                staggeredGridLayoutParams.setFullSpan(false);
            } else if (holder instanceof TopicLinearViewHolder) {
                staggeredGridLayoutParams.setFullSpan(false);
            } else if (holder instanceof TopicGridViewHolder) {
                staggeredGridLayoutParams.setFullSpan(true);
            } else if (holder instanceof TopicCPCVerticalHolder) {
                staggeredGridLayoutParams.setFullSpan(false);
            } else if (holder instanceof TopicCPCHorizontalHolder) {
                staggeredGridLayoutParams.setFullSpan(true);
            } else if (holder instanceof FirstAdLinearViewHolder) {
                staggeredGridLayoutParams.setFullSpan(true);
            } else if (holder instanceof OperationGridViewHolder) {
                staggeredGridLayoutParams.setFullSpan(false);
            } else if (holder instanceof OperationLineViewHolder) {
                staggeredGridLayoutParams.setFullSpan(true);
            } else if (holder instanceof OldStallGridViewHolder) {
                staggeredGridLayoutParams.setFullSpan(false);
            } else if (holder instanceof OldStallLineViewHolder) {
                staggeredGridLayoutParams.setFullSpan(true);
            }
        }
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Hides the recorded ad view's quick shade and clears the record. A recorded holder of another
     * type is just cleared.
     */
    public void dismissShadowHolder() {
        if (shadowHolder == null) {
            return;
        }
        if (shadowHolder instanceof ShopCartAdViewHolder) {
            ((ShopCartAdViewHolder) shadowHolder).productView.hideQuickShade();
        }
        shadowHolder = null;
    }

}
