/*
 * Feeds a RecyclerView with product search results in either a one-column list layout or a
 * two-column card layout, chosen from the grid layout manager's span count. onCreateViewHolder
 * inflates the matching layout, and the holder constructors wire its views to this adapter's click
 * handlers. onBindViewHolder fills text, price, tags and image from the product at each position,
 * and it tags views with the position or the holder so the handlers can find the item again. A
 * long press shows a scale-in shade over one item, recorded in shadedHolder, and every click
 * handler here hides it first. The shade offers favoriting through presenters and a looking-same
 * link, while promoted entries report tracking events instead.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;

import app.constants.ScreenMetrics;
import decoration.ItemClickListener;
import toast.ToastUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * The adapter is its own click and long-click listener for the item roots and looking-same views
 * of both holder types, so onClick and onLongClick dispatch on the view id.
 */
public class FastDeliveryProductSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Returned by getItemViewType and tested in onCreateViewHolder. Any type other than
     * VIEW_TYPE_ONE builds a TwoHolder.
     */
    private static final int VIEW_TYPE_ONE = 1;
    private static final int VIEW_TYPE_TWO = 2;
    /**
     * Prefix for the tracking segment of promotion events. For example, a product whose id is 123
     * gives program=123.
     */
    private static final String ARG_PROGRAM_SPLICE = "program=";

    private Context context;
    /**
     * Kept by reference from the caller. Positions stored in view tags index into this list, and
     * the favorite callbacks change its elements in place.
     */
    private List<ProductSearchResult.Product> products;
    private ItemClickListener itemClickListener;
    /**
     * Only its span count is read, in getItemViewType.
     */
    private GridLayoutManager layoutManager;
    /**
     * Built once and applied to the images of items flagged is_theft.
     */
    private RoundedCornersTransformation imageTransformation;
    /**
     * Width in pixels of one grid column. TwoHolder uses it as the height of its image frame.
     */
    private int itemWidth;
    /**
     * Passed as the segment of the c_more, e_modelstyle and c_samestyle tracking calls.
     */
    private String searchSource;
    /**
     * 4dp and 8dp converted to pixels. They are the inner and outer margins of grid cards.
     */
    private int smallSpacing, largeSpacing;
    /**
     * Read for sortType during binding and passed to both favorite presenters.
     */
    private FastDeliveryProductSearchResultActivity activity;

    public FastDeliveryProductSearchResultAdapter(Context context, List<ProductSearchResult.Product> products,
                                                  GridLayoutManager layoutManager, String searchSource) {
        this.context = context;
        this.products = products;
        this.layoutManager = layoutManager;
        // Corner radius 10 and margin 2, shared by every bind that needs the rounded look.
        imageTransformation = new RoundedCornersTransformation(10, 2);
        // Three 8dp gaps (left edge, between the columns, right edge) are taken from the screen
        // width, and the rest is split in two. On a 1080 px screen at density 3 this is (1080 - 24
        // * 3) / 2 = 504 px. The middle gap is made of the 4dp inner margins of two neighbouring
        // cards.
        itemWidth = (ScreenMetrics.screenWidth - DensityUtils.dp2px(this.context, 8.0F) * 3) / 2;
        smallSpacing = DensityUtils.dp2px(context, 4.0F);
        largeSpacing = DensityUtils.dp2px(context, 8.0F);
        // Throws ClassCastException unless the context passed in is this activity. The bind code
        // reads its sortType.
        activity = (FastDeliveryProductSearchResultActivity) this.context;
        this.searchSource = searchSource;
    }

    @Override
    public int getItemCount() {
        // One row per product, so the list must not be null.
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on the layout manager, not on the item. When getSpanCount() returns 1
        // every row uses the OneHolder layout; any other value gives the TwoHolder card.
        if (layoutManager.getSpanCount() == 1) {
            return VIEW_TYPE_ONE;
        } else {
            return VIEW_TYPE_TWO;
        }
    }

    /**
     * Fills a holder from products.get(position), with one branch per holder class. Holders are
     * recycled, so most flags set both their visible and hidden state. The position and holder are
     * written into view tags on every bind, so the click handlers always read the current item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProductSearchResult.Product productEntity = products.get(position);
        if (holder instanceof OneHolder) {
            OneHolder holder1 = (OneHolder) holder;
            // These casts require rl_item and the shade view to sit directly in a FrameLayout in
            // the list layout. In list mode only the top margins are set.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder1.mItemLayout.getLayoutParams();
            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) holder1.mShadeView.getLayoutParams();
            lp.topMargin = largeSpacing;
            lp1.topMargin = largeSpacing;

            // is_popularize == 1 marks a promoted entry. It shows the ad block with title and
            // description, hides the strength, video and theft marks, and loads the image without
            // the rounded transform.
            if (productEntity.is_popularize == 1) {
                holder1.mBottomInfoLayout.setVisibility(View.VISIBLE);
                holder1.mTitleAdTv.setText(TextUtils.isEmpty(productEntity.title) ? "" : productEntity.title);
                holder1.mDescriptionTv.setVisibility(View.VISIBLE);
                holder1.mDescriptionTv.setText(TextUtils.isEmpty(productEntity.description) ? "" : productEntity.description);
                holder1.mStrengthIv.setVisibility(View.GONE);
                holder1.mVideoFlagIv.setVisibility(View.GONE);
                String imgUrl = DensityUtils.getImageUrl(productEntity.item_type, productEntity.index_img_url);
                ImageLoader.getInstance().loadUrl(context, imgUrl).into(holder1.mImageView);
                holder1.mTheftIv.setVisibility(View.GONE);
                // This call runs on each bind of a promoted row, with segment program=<id>, which
                // is the same text that ARG_PROGRAM_SPLICE builds.
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(
                        context,
                        "e_promotion",
                        "std_search_promotion",
                        IndexUtils.makeIndexPair(position),
                        "program=" + productEntity.id

                );
            } else {
                // Ordinary product: the ad block is hidden, and title, article number and address
                // are filled in; an empty or null value is shown as an empty string.
                holder1.mBottomInfoLayout.setVisibility(View.GONE);
                holder1.mTitleTv.setText(TextUtils.isEmpty(productEntity.title) ? "" : productEntity.title);
                holder1.mNumberTv.setText(TextUtils.isEmpty(productEntity.art_no) ? "" : productEntity.art_no);
                holder1.mShopNameTv.setText(TextUtils.isEmpty(productEntity.address) ? "" : productEntity.address);
                if (productEntity.video_flag == 1) {
                    holder1.mVideoFlagIv.setVisibility(View.VISIBLE);
                } else {
                    holder1.mVideoFlagIv.setVisibility(View.GONE);
                }
                // is_recommend only toggles the ad tag. The strength icon stays hidden in both
                // cases.
                if (productEntity.is_recommend == 1) {
                    holder1.mStrengthIv.setVisibility(View.GONE);
                    holder1.mAdTagIv.setVisibility(View.VISIBLE);
                } else {
                    holder1.mStrengthIv.setVisibility(View.GONE);
                    holder1.mAdTagIv.setVisibility(View.GONE);
                }
                // An empty discount_price, or a value of zero or below, shows the price error text
                // instead of the price.
                if (!TextUtils.isEmpty(productEntity.discount_price) && Float.parseFloat(productEntity.discount_price) > 0) {
                    // Reached for a value such as "39.90"; "0" or "-1" take the else branch. The
                    // symbol and the price are shown together, and the error text is hidden.
                    holder1.mSymbolTv.setVisibility(View.VISIBLE);
                    holder1.mPriceTv.setVisibility(View.VISIBLE);
                    holder1.mPriceErrorTv.setVisibility(View.GONE);
                    holder1.mPriceTv.setText(productEntity.discount_price);
                } else {
                    holder1.mSymbolTv.setVisibility(View.GONE);
                    holder1.mPriceTv.setVisibility(View.GONE);
                    holder1.mPriceErrorTv.setVisibility(View.VISIBLE);
                }
                // The three tag views are independent. Each is shown only when its own flag equals
                // 1.
                if (productEntity.is_sp == 1) {
                    holder1.mSpTv.setVisibility(View.VISIBLE);
                } else {
                    holder1.mSpTv.setVisibility(View.GONE);
                }
                if (productEntity.strength == 1) {
                    holder1.mSlzzTv.setVisibility(View.VISIBLE);
                } else {
                    holder1.mSlzzTv.setVisibility(View.GONE);
                }
                if (productEntity.cooperate_shop == 1) {
                    holder1.mYzdfTv.setVisibility(View.VISIBLE);
                } else {
                    holder1.mYzdfTv.setVisibility(View.GONE);
                }
                // With sortType 2 and a non-empty up_time, the sale line shows the formatted
                // upload time. Otherwise it shows the sales count through the
                // product_search_result_sales format string.
                if (activity.sortType == 2 && !TextUtils.isEmpty(productEntity.up_time)) {
                    holder1.mSaleTv.setText(DensityUtils.formatUpTime(productEntity.up_time));
                } else {
                    String sales = String.format(context.getString(R.string.product_search_result_sales), productEntity.sales);
                    holder1.mSaleTv.setText(sales);
                }
                String imgUrl = DensityUtils.getImageUrl(productEntity.item_type, productEntity.index_img_url);
                // Items with is_theft == 1 get the rounded-corner transform and the theft icon,
                // and others load plainly. Both branches set the icon so a recycled holder does
                // not keep it.
                if (productEntity.is_theft == 1) {
                    ImageLoader.getInstance().loadUrl(context, imgUrl).transform(imageTransformation).into(holder1.mImageView);
                    holder1.mTheftIv.setVisibility(View.VISIBLE);
                } else {
                    ImageLoader.getInstance().loadUrl(context, imgUrl).into(holder1.mImageView);
                    holder1.mTheftIv.setVisibility(View.GONE);
                }
            }

            // isLack == 2 shows the lack overlay, and any other value hides it. This runs for
            // promoted and ordinary entries alike.
            if (productEntity.isLack == 2) {
                holder1.mLackView.setVisibility(View.VISIBLE);
            } else {
                holder1.mLackView.setVisibility(View.GONE);
            }

            // The favorite label is refreshed from the product on every bind. Positions then go
            // into the favorite, same-more and image-layout tags, and the holder into the item and
            // looking-same tags; getPositionFromView and the listeners read them back.
            bindFavoritedState(holder1.mFavoritedView, productEntity.is_favorited);
            holder1.mFavoritedView.setTag(position);
            holder1.mShadeSameView.setTag(position);
            holder1.mImgLayout.setTag(position);
            holder1.mItemLayout.setTag(holder1);
            holder1.mLookingSameTv.setTag(holder1);
        } else {
            // Grid card branch. The margins depend on the column, and the rest mirrors the list
            // branch with card-specific views.
            TwoHolder holder1 = (TwoHolder) holder;
            FrameLayout.LayoutParams lp;
            lp = (FrameLayout.LayoutParams) holder1.mItemLayout.getLayoutParams();
            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) holder1.mShadeView.getLayoutParams();
            // With a span count of 2, even positions form the left column with 8dp outside and 4dp
            // toward the middle, and odd positions mirror this. Position 3 gets a left margin of
            // 4dp and a right margin of 8dp.
            if (position % 2 == 0) {
                lp.leftMargin = largeSpacing;
                lp.rightMargin = smallSpacing;
                lp1.leftMargin = largeSpacing;
                lp1.rightMargin = smallSpacing;
            } else {
                lp.leftMargin = smallSpacing;
                lp.rightMargin = largeSpacing;
                lp1.leftMargin = smallSpacing;
                lp1.rightMargin = largeSpacing;
            }
            lp1.topMargin = largeSpacing;
            lp.topMargin = largeSpacing;
            holder1.mItemLayout.setLayoutParams(lp);

            // A promoted card hides the bottom info with INVISIBLE, which keeps its space, and
            // shows the description in its place.
            if (productEntity.is_popularize == 1) {
                holder1.mNameTv.setText(TextUtils.isEmpty(productEntity.title) ? "" : productEntity.title);
                holder1.mBottomInfoLayout.setVisibility(View.INVISIBLE);
                holder1.mDescriptionTv.setVisibility(View.VISIBLE);
                holder1.mDescriptionTv.setText(TextUtils.isEmpty(productEntity.description) ? "" : productEntity.description);
                holder1.mStrengthIv.setVisibility(View.GONE);
                holder1.mVideoFlagIv.setVisibility(View.GONE);
                String imgUrl = DensityUtils.getImageUrl(productEntity.item_type, productEntity.index_img_url);
                ImageLoader.getInstance().loadUrl(context, imgUrl).into(holder1.mImageView);
                holder1.mTheftIv.setVisibility(View.GONE);
                // Sent on each bind of a promoted card, with segment program=<id>.
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(
                        context,
                        "e_promotion",
                        "std_search_promotion",
                        IndexUtils.makeIndexPair(position),
                        ARG_PROGRAM_SPLICE + productEntity.id

                );
            } else {
                // Ordinary card: the bottom info is shown and the description is made INVISIBLE,
                // so it still takes its space in the layout.
                holder1.mBottomInfoLayout.setVisibility(View.VISIBLE);
                holder1.mDescriptionTv.setVisibility(View.INVISIBLE);
                holder1.mNameTv.setText(TextUtils.isEmpty(productEntity.title) ? "" : productEntity.title);
                holder1.mShopNameTv.setText(TextUtils.isEmpty(productEntity.address) ? "" : productEntity.address);
                if (productEntity.video_flag == 1) {
                    holder1.mVideoFlagIv.setVisibility(View.VISIBLE);
                } else {
                    holder1.mVideoFlagIv.setVisibility(View.GONE);
                }
                if (productEntity.is_recommend == 1) {
                    holder1.mStrengthIv.setVisibility(View.GONE);
                    holder1.mAdTagIv.setVisibility(View.VISIBLE);
                } else {
                    holder1.mStrengthIv.setVisibility(View.GONE);
                    holder1.mAdTagIv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(productEntity.discount_price) && Float.parseFloat(productEntity.discount_price) > 0) {
                    holder1.mSymbolTv.setVisibility(View.VISIBLE);
                    holder1.mPriceTv.setVisibility(View.VISIBLE);
                    holder1.mPriceErrorTv.setVisibility(View.GONE);
                    holder1.mPriceTv.setText(productEntity.discount_price);
                } else {
                    holder1.mSymbolTv.setVisibility(View.GONE);
                    holder1.mPriceTv.setVisibility(View.GONE);
                    holder1.mPriceErrorTv.setVisibility(View.VISIBLE);
                }
                // The tag row appears when any tag flag is 1 or hasEnoughStock is true, and the
                // name then gets one line to leave room. Otherwise the row is gone and the name
                // gets two lines. For example, is_sp=0, strength=1, cooperate_shop=0 shows the row
                // with only mSlzzTv; hasEnoughStock alone shows the row with all three tag views
                // hidden.
                if (productEntity.is_sp == 1 || productEntity.strength == 1 || productEntity.cooperate_shop == 1 || productEntity.hasEnoughStock) {
                    holder1.mTagsLayout.setVisibility(View.VISIBLE);
                    holder1.mNameTv.setLines(1);
                    if (productEntity.is_sp == 1) {
                        holder1.mSpTv.setVisibility(View.VISIBLE);
                    } else {
                        holder1.mSpTv.setVisibility(View.GONE);
                    }
                    if (productEntity.strength == 1) {
                        holder1.mSlzzTv.setVisibility(View.VISIBLE);
                    } else {
                        holder1.mSlzzTv.setVisibility(View.GONE);
                    }
                    if (productEntity.cooperate_shop == 1) {
                        holder1.mYzdfTv.setVisibility(View.VISIBLE);
                    } else {
                        holder1.mYzdfTv.setVisibility(View.GONE);
                    }
                } else {
                    holder1.mTagsLayout.setVisibility(View.GONE);
                    holder1.mNameTv.setLines(2);
                }
                // This is the same sortType rule as in the list branch, but the text goes into
                // mUpTimeTv.
                if (activity.sortType == 2 && !TextUtils.isEmpty(productEntity.up_time)) {
                    holder1.mUpTimeTv.setText(DensityUtils.formatUpTime(productEntity.up_time));
                } else {
                    String sales = String.format(context.getString(R.string.product_search_result_sales), productEntity.sales);
                    holder1.mUpTimeTv.setText(sales);
                }
                String imgUrl = DensityUtils.getImageUrl(productEntity.item_type, productEntity.index_img_url);
                if (productEntity.is_theft == 1) {
                    ImageLoader.getInstance().loadUrl(context, imgUrl).transform(imageTransformation).into(holder1.mImageView);
                    holder1.mTheftIv.setVisibility(View.VISIBLE);
                } else {
                    ImageLoader.getInstance().loadUrl(context, imgUrl).into(holder1.mImageView);
                    holder1.mTheftIv.setVisibility(View.GONE);
                }
            }
            // isLack == 2 shows the lack overlay on the card, and any other value hides it.
            if (productEntity.isLack == 2) {
                holder1.mLackView.setVisibility(View.VISIBLE);
            } else {
                holder1.mLackView.setVisibility(View.GONE);
            }
            // The same favorite refresh and tag writes as the list branch, so the handlers work
            // identically for both holder types.
            bindFavoritedState(holder1.mFavoritedView, productEntity.is_favorited);
            holder1.mFavoritedView.setTag(position);
            holder1.mShadeSameView.setTag(position);
            holder1.mImgLayout.setTag(position);
            holder1.mLookingSameTv.setTag(holder1);
            holder1.mItemLayout.setTag(holder1);
        }
    }

    /**
     * Handles taps on the item roots and looking-same views of both holders, after hiding any
     * visible shade. An item tap on a promoted entry reports a c_promotion click instead of
     * calling the item listener, and an ordinary tap with no listener set does nothing. A
     * looking-same tap on an ordinary entry opens the shade of the holder held in the view's tag.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        hideShade();
        // Both cased views carry their holder as tag, so the position can be read before the
        // switch.
        int position = getPositionFromView(v);
        switch (v.getId()) {
            case R.id.cv_item:
            case R.id.rl_item:
                if (products.get(position).is_popularize == 1) {
                    reportPromotionClick(position);
                } else {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
                break;
            case R.id.tv_looking_same: {
                if (products.get(position).is_popularize == 1) {
                    reportPromotionClick(position);
                } else {
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
                    showShadeForHolder(holder);
                }
                break;
            }
        }

        // Passes the click to the auto-track helper after handling, for every id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    // The item position is stored as the tag of the holder's image layout.
    private int getPositionFromView(View v) {
        Object tag = v.getTag();
        FrameLayout mImageLayout;
        if (tag instanceof OneHolder) {
            mImageLayout = ((OneHolder) tag).mImgLayout;
        } else if (tag instanceof TwoHolder) {
            mImageLayout = ((TwoHolder) tag).mImgLayout;
        } else {
            // A tag that is neither holder type falls back to position 0.
            return 0;
        }
        // Unboxes the Integer written in onBindViewHolder, so the holder must have been bound
        // before any click.
        return (int) mImageLayout.getTag();
    }

    /**
     * Sends the c_promotion click event for a promoted entry, with the position's index pair and
     * segment program=<id>.
     */
    private void reportPromotionClick(int position) {
        MinerixTracking.trackExposureWithIndexAndSegment(
                context,
                "c_promotion",
                "std_search_promotion",
                IndexUtils.makeIndexPair(position),
                ARG_PROGRAM_SPLICE + products.get(position).id
        );
    }

    /**
     * Inflates with a null parent. VIEW_TYPE_ONE gets the list layout and every other type the
     * card layout; view binding and listener setup happen in the holder constructors.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == VIEW_TYPE_ONE) {
            view = View.inflate(context, R.layout.search_result_one_item, null);
            holder = new OneHolder(view);
        } else {
            view = View.inflate(context, R.layout.search_result_two_item, null);
            holder = new TwoHolder(view);
        }
        return holder;
    }

    /**
     * A long press on an item root hides any current shade and shows this holder's shade.
     * Returning true consumes the event, so the platform does not also deliver a click to onClick.
     */
    @Override
    public boolean onLongClick(View v) {
        hideShade();
        switch (v.getId()) {
            case R.id.rl_item:
            case R.id.cv_item: {
                int position = getPositionFromView(v);
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
                showShadeForHolder(holder);
                break;
            }
        }
        return true;
    }

    /**
     * Shows the shade over one holder and records that holder in shadedHolder so hideShade can
     * find it. It then reads the position from the image-layout tag and sends a c_more event with
     * the product id and searchSource; products with model_id > 0 also get an e_modelstyle
     * exposure. A holder of neither type leaves position at -1, so no shade is animated, no event
     * is sent, and shadedHolder keeps its previous value.
     */
    private void showShadeForHolder(RecyclerView.ViewHolder holder) {
        int position = -1;
        View shadeView = null;
        if (holder instanceof OneHolder) {
            OneHolder viewHolder = (OneHolder) holder;
            shadeView = viewHolder.mShadeView;
            position = (int) viewHolder.mImgLayout.getTag();
            shadedHolder = holder;
        } else if (holder instanceof TwoHolder) {
            TwoHolder viewHolder = (TwoHolder) holder;
            shadeView = viewHolder.mShadeView;
            position = (int) viewHolder.mImgLayout.getTag();
            shadedHolder = holder;
        }
        if (shadeView != null) {
            animateShadeIn(shadeView);
        }

        if (position == -1) {
            return;
        }

        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_more", products.get(position).id, IndexUtils.makeIndexPair(position), searchSource);

        if (products.get(position).model_id > 0) {
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(
                    context,
                    "e_modelstyle",
                    products.get(position).id,
                    IndexUtils.makeIndexPair(position),
                    searchSource
            );
        }
    }

    /**
     * The single holder whose shade is shown, or null when none is shown. showShadeForHolder sets
     * it and hideShade clears it.
     */
    private RecyclerView.ViewHolder shadedHolder;

    /**
     * Does nothing when no shade is recorded. Otherwise it makes the shade INVISIBLE at once, with
     * no reverse animation, and clears the record; every click handler in this class calls it
     * first.
     */
    public void hideShade() {
        if (shadedHolder == null) {
            return;
        }

        View shadeView = null;
        if (shadedHolder instanceof OneHolder) {
            OneHolder holder = (OneHolder) shadedHolder;
            shadeView = holder.mShadeView;
        } else if (shadedHolder instanceof TwoHolder) {
            TwoHolder holder = (TwoHolder) shadedHolder;
            shadeView = holder.mShadeView;
        }

        if (shadeView != null) {
            shadeView.setVisibility(View.INVISIBLE);
        }
        shadedHolder = null;
    }

    /**
     * Asks FavoriteMessagePresenter to favorite the product by its id and shop id, both parsed as
     * long, so both must be numeric strings. On success is_favorited is set to true so later binds
     * show the favorited label, and the tapped view is relabelled at once. Error code 299 shows
     * its message as a long toast, and other errors use the default length.
     */
    private void addFavorite(final ProductSearchResult.Product product, final View view) {
        new FavoriteMessagePresenter(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast(context.getString(R.string.collect_success), Toast.LENGTH_SHORT);
                product.is_favorited = true;
                bindFavoritedState(view, true);
            }

            @Override
            public void onError(ApiError2 error2) {
                if (error2.getErrorCode() == 299) {
                    ToastUtils.showToast(error2.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showToast(error2.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                view.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                view.setEnabled(false);
            }
        }).loadFavoriteMessages(Long.parseLong(product.id), Long.parseLong(product.shop_id));
    }

    /**
     * Removes the favorite through FavoriteMessagePresenter2, passing the product id as a string.
     * On success is_favorited is cleared and the tapped view is relabelled, and any error message
     * is shown as a toast.
     */
    private void removeFavorite(final ProductSearchResult.Product product, final View view) {
        new FavoriteMessagePresenter2(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast(context.getString(R.string.collect_cancel), Toast.LENGTH_SHORT);
                product.is_favorited = false;
                bindFavoritedState(view, false);
            }

            @Override
            public void onError(ApiError2 error2) {
                ToastUtils.showToast(error2.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                view.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                view.setEnabled(false);
            }
        }).requestByItemIds(String.valueOf(product.id));
    }

    /**
     * Always makes the favorite view visible, then looks up its iv_favorited and tv_favorited
     * children and sets the icon, label and colour for the favorited or plain state. It is called
     * from bind and from both favorite callbacks, so the view passed in must contain those two
     * children.
     */
    private void bindFavoritedState(View favoritedView, boolean isFavorited) {
        favoritedView.setVisibility(View.VISIBLE);
        ImageView mFavoritedIv = (ImageView) favoritedView.findViewById(R.id.iv_favorited);
        TextView mFavoritedTv = (TextView) favoritedView.findViewById(R.id.tv_favorited);
        if (isFavorited) {
            mFavoritedIv.setImageResource(R.drawable.product_detail_collect);
            mFavoritedTv.setText("已收藏");
            mFavoritedTv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            mFavoritedIv.setImageResource(R.drawable.product_detail_uncollect);
            mFavoritedTv.setText("收藏商品");
            mFavoritedTv.setTextColor(Color.parseColor("#1E1E1E"));
        }
    }

    /**
     * Holder for the list layout. Its fields are package-private because the list-style binder
     * writes them directly.
     */
    class OneHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.tv_title)
        TextView mTitleTv;
        @Bind(R.id.tv_number)
        TextView mNumberTv;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.tv_p)
        TextView mSymbolTv;
        @Bind(R.id.tv_price_error)
        TextView mPriceErrorTv;
        @Bind(R.id.tv_sale)
        TextView mSaleTv;
        @Bind(R.id.tv_sp)
        TextView mSpTv;
        @Bind(R.id.tv_slzz)
        TextView mSlzzTv;
        @Bind(R.id.tv_yzdf)
        TextView mYzdfTv;
        @Bind(R.id.tv_looking_same)
        View mLookingSameTv;
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;
        @Bind(R.id.iv_video)
        ImageView mVideoFlagIv;
        @Bind(R.id.iv_theft)
        ImageView mTheftIv;
        @Bind(R.id.iv_strength)
        ImageView mStrengthIv;
        @Bind(R.id.iv_ad_tag)
        ImageView mAdTagIv;

        /**
         * rl_ad_layout is the ad block, shown only for promoted entries in this layout.
         */
        @Bind(R.id.rl_ad_layout)
        View mBottomInfoLayout;
        @Bind(R.id.tv_description)
        TextView mDescriptionTv;
        @Bind(R.id.tv_title_ad)
        TextView mTitleAdTv;
        @Bind(R.id.rl_lack)
        View mLackView;
        /**
         * fl_img carries the item position as its tag, and getPositionFromView and
         * showShadeForHolder read it from there.
         */
        @Bind(R.id.fl_img)
        FrameLayout mImgLayout;

        /**
         * The shade hides itself on tap, the favorited child toggles the favorite, and the
         * same-more child opens similar items.
         */
        @Bind(R.id.search_result_lyt_shade)
        View mShadeView;
        @Bind(R.id.search_result_shade_lyt_favorited)
        View mFavoritedView;
        @Bind(R.id.search_result_shade_lyt_same_more)
        View mShadeSameView;

        /**
         * Binding must come first, because every following line uses a bound field. The
         * looking-same view starts INVISIBLE, the item root sends clicks and long clicks to this
         * adapter, and each shade child gets its own listener.
         */
        public OneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLookingSameTv.setVisibility(View.INVISIBLE);
            mItemLayout.setOnClickListener(FastDeliveryProductSearchResultAdapter.this);
            mItemLayout.setOnLongClickListener(FastDeliveryProductSearchResultAdapter.this);
            mLookingSameTv.setOnClickListener(FastDeliveryProductSearchResultAdapter.this);


            mShadeSameView.setOnClickListener(new LookingSameClickListener());
            mFavoritedView.setOnClickListener(new FavoriteClickListener());
            mShadeView.setOnClickListener(new ShadeClickListener());

        }
    }

    /**
     * Same-more button on the shade, whose tag is the position. A promoted entry only reports a
     * c_promotion click. Otherwise a non-empty id is parsed as long, LookingSameActivity is
     * opened, and a c_samestyle event is sent with searchSource; an empty id does nothing.
     */
    private class LookingSameClickListener implements View.OnClickListener {

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            hideShade();
            int position = (int) v.getTag();
            if (products.get(position).is_popularize == 1) {
                MinerixTracking.trackExposureWithIndexAndSegment(
                        context,
                        "c_promotion",
                        "std_search_promotion",
                        IndexUtils.makeIndexPair(position),
                        ARG_PROGRAM_SPLICE + products.get(position).id
                );
            } else {
                String id = products.get(position).id;
                if (!TextUtils.isEmpty(id)) {
                    LookingSameActivity.launch(context, Long.parseLong(id));
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_samestyle", products.get(position).id, IndexUtils.makeIndexPair(position), searchSource);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }

    }

    /**
     * Favorite button on the shade, whose tag is the position. With a stored token it removes or
     * adds the favorite based on the product's current is_favorited value. Without a token it
     * starts the one-key login and changes nothing.
     */
    private class FavoriteClickListener implements View.OnClickListener {

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            hideShade();
            int position = (int) v.getTag();
            if (AccountManager.getInstance().hasToken()) {
                if (products.get(position).is_favorited) {
                    removeFavorite(products.get(position), v);
                } else {
                    addFavorite(products.get(position), v);
                }
            } else {
                OneKeyLoginManager.getInstance().startOneKeyLogin(context);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }

    }

    /**
     * Tapping the shade background only hides the shade.
     */
    private class ShadeClickListener implements View.OnClickListener {

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            hideShade();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }

    }

    /**
     * Holder for the grid card layout, with fields written directly by its binder.
     */
    class TwoHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.tv_up_time)
        TextView mUpTimeTv;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.tv_p)
        TextView mSymbolTv;
        @Bind(R.id.tv_price_error)
        TextView mPriceErrorTv;
        /**
         * cv_item is the card root that onClick and onLongClick switch on.
         */
        @Bind(R.id.cv_item)
        CardView mItemLayout;
        /**
         * ll_tags is the row holding the three tag views, shown or hidden as a whole during bind.
         */
        @Bind(R.id.ll_tags)
        View mTagsLayout;
        @Bind(R.id.tv_sp)
        TextView mSpTv;
        @Bind(R.id.tv_slzz)
        TextView mSlzzTv;
        @Bind(R.id.tv_yzdf)
        TextView mYzdfTv;
        @Bind(R.id.iv_video)
        ImageView mVideoFlagIv;
        @Bind(R.id.iv_theft)
        ImageView mTheftIv;
        @Bind(R.id.fl_img)
        FrameLayout mImgLayout;
        @Bind(R.id.iv_strength)
        ImageView mStrengthIv;
        @Bind(R.id.iv_ad_tag)
        ImageView mAdTagIv;

        @Bind(R.id.ll_bottom_info)
        View mBottomInfoLayout;
        @Bind(R.id.tv_description)
        TextView mDescriptionTv;
        @Bind(R.id.tv_looking_same)
        View mLookingSameTv;
        @Bind(R.id.rl_lack)
        View mLackView;

        @Bind(R.id.search_result_lyt_shade)
        View mShadeView;
        @Bind(R.id.search_result_shade_lyt_favorited)
        View mFavoritedView;
        @Bind(R.id.search_result_shade_lyt_same_more)
        View mShadeSameView;

        /**
         * After binding, the image frame's height is set to itemWidth, for example 504 px in the
         * constructor's worked case. The cast requires fl_img to sit directly in a LinearLayout.
         * The remaining setup mirrors OneHolder.
         */
        public TwoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mImgLayout.getLayoutParams();
            lp.height = itemWidth;
            mImgLayout.setLayoutParams(lp);
            mLookingSameTv.setVisibility(View.INVISIBLE);
            mItemLayout.setOnClickListener(FastDeliveryProductSearchResultAdapter.this);
            mItemLayout.setOnLongClickListener(FastDeliveryProductSearchResultAdapter.this);
            mLookingSameTv.setOnClickListener(FastDeliveryProductSearchResultAdapter.this);


            mShadeSameView.setOnClickListener(new LookingSameClickListener());
            mFavoritedView.setOnClickListener(new FavoriteClickListener());
            mShadeView.setOnClickListener(new ShadeClickListener());

        }
    }

    /**
     * Cancels any running animation, then grows the shade from zero to full size on both axes
     * about its own centre, with pivots at half its width and height, over 250 ms. Visibility
     * turns VISIBLE in onAnimationStart, so the shade appears as the growth begins; the end and
     * repeat callbacks do nothing.
     */
    private void animateShadeIn(View shadeView) {
        shadeView.clearAnimation();
        Animation scale = new ScaleAnimation(
                0.0F,
                1.0F,
                0.0F,
                1.0F,
                Animation.RELATIVE_TO_SELF,
                .5F,
                Animation.RELATIVE_TO_SELF,
                .5F);
        scale.setDuration(250);
        shadeView.startAnimation(scale);
        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                shadeView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public interface OnPositionListener {
        void onPositionChanged(int position);
    }

    private OnPositionListener positionListener;

    /**
     * Replaces any earlier listener.
     */
    public void setPositionListener(OnPositionListener listener) {
        positionListener = listener;
    }


    /**
     * Receives ordinary item taps from onClick. It may be null, in which case those taps do
     * nothing.
     */
    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }
}
