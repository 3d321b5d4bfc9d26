/*
 * Feeds a store's product list into a RecyclerView as either one-per-row list items or two-column
 * grid cards, chosen by the layout manager's span count. onBindViewHolder fills each item from its
 * product plus the hosting activity's sort tag and select mode. It stores the adapter position in
 * view tags that the click listeners, attached once per holder, read back later. A long press
 * shows a scaling shade overlay tracked in shadeHolder, and most taps close it first. Favourite
 * taps pass a login check and then presenters that update the product and its views, while select
 * mode toggles products in a capped selection set.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeNewActivity;
import com.draletia.vvic.databinding.ItemStallHomeLinearLayoutBinding;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.StallHomeListEntity;
import com.draletia.vvic.listener.ItemClickListener;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.ui.view.TagTextView;
import com.draletia.vvic.ui.view.TagView;
import com.draletia.vvic.utils.SalesDisclosureUtils;

import java.util.HashSet;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 店铺首页列表
 */
public class StallHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnLongClickListener {

    /**
     * Returned by getItemViewType; the value decides which holder onCreateViewHolder builds and
     * which branch of onBindViewHolder runs.
     */
    private static final int VIEW_TYPE_LIST = 1;           //列表视图
    private static final int VIEW_TYPE_TWO_COLUMN = 2;     //两列视图

    /*################## 相同的属性 ##################*/

    private List<StallHomeListEntity.Product> products;        //所有商品
    private Context context;
    /**
     * Same object as context, cast in the constructor; its sortTag and selectMode are read on
     * every bind and click, so a change to them shows only when items are rebound or clicked.
     */
    private StallHomeNewActivity activity;              //所在的activity
    /**
     * Its span count is read per item in getItemViewType: a count of 1 gives the list layout, any
     * other count the two-column card.
     */
    private GridLayoutManager layoutManager;            //gridlayout
    /**
     * Sent with the add-favourite request and written into the page_name tracking parameter.
     */
    private long pageId;

    /**
     * Products ticked in select mode; membership follows the products' own equality, and
     * toggleSelection keeps the size at 100 or below.
     */
    public HashSet<StallHomeListEntity.Product> selectedProducts = new HashSet<>();   //已选择的商品列表

    /**
     * Source of every display string and format used while binding; it must be set before the
     * first bind because it is used without a null check.
     */
    private Context displayContext;

    /*################## 双列网格的属性 ##################*/

    private RoundedCornersTransformation roundedCornersTransform;

    /**
     * Holds 4dp in pixels. A grid card gets this on its inner side and largeSpacing on its outer
     * side, so two neighbouring cards are separated by 2 × spacing = largeSpacing.
     */
    private int spacing; //列表项之间的间距
    private int largeSpacing;
    /**
     * Width of one grid image in pixels; TwoHolder also uses it as the image height to make the
     * image square.
     */
    private int itemWidth;

    /**
     * Notified after every toggleSelection call, including a call that was refused because the
     * limit was reached.
     */
    public interface SelectListener {
        void onSelectionChanged();
    }

    /**
     * context must be a StallHomeNewActivity because it is cast directly. The list is held, not
     * copied, so later changes to it must be followed by a notify call on this adapter.
     */
    public StallHomeAdapter(Context context, List<StallHomeListEntity.Product> products,
                            GridLayoutManager layoutManager, long pageId) {
        this.context = context;
        this.activity = (StallHomeNewActivity) context;
        this.products = products;
        this.layoutManager = layoutManager;
        this.pageId = pageId;

        // Applied only to stolen-image products when their main picture is loaded.
        roundedCornersTransform = new RoundedCornersTransformation(10, 2);
        this.spacing = DensityUtils.dp2px(context, 4);
        this.largeSpacing = spacing * 2;
        int totalWidth = ScreenMetrics.screenWidth;
        // Three large gaps (left edge, middle, right edge) share the screen width with two images.
        // For example, with a 1080px screen and 12px spacing, largeSpacing is 24 and each image is
        // (1080 − 72) / 2 = 504px.
        int imgWidth = (totalWidth - largeSpacing * 3) / 2;
        this.itemWidth = imgWidth;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return products != null ? products.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Decided per call from the live span count, so after the span count changes the items
        // must be rebound for the holder type to switch.
        int spanCount = layoutManager.getSpanCount();
        if (spanCount == 1) {
            return VIEW_TYPE_LIST;
        }
        return VIEW_TYPE_TWO_COLUMN;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position also goes into the item's tag so showShadeForLongClick can read it back
        // from a ProductHolder.
        StallHomeListEntity.Product product = products.get(position);
        holder.itemView.setTag(R.id.tag_position_key, position);
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;

            // Set 标题
            if (StringUtils.parseIntSafe(product.recommendId) != 0) {
                int res = 0;
                if (StringUtils.parseIntSafe(product.recommendId) == -1) {
                    res = R.layout.stall_may_interest_tag_layout;
                } else {
                    res = R.layout.stall_recommend_tag_layout;
                }
                Drawable tagDrawable = TagTextView.inflateTagDrawable(context, res, product.recommendName);
                productHolder.binding.tagText.setTextWithDrawables(EmptyCheckUtils.nullToEmpty(product.title), tagDrawable);
            } else {
                productHolder.binding.tagText.setContent(EmptyCheckUtils.nullToEmpty(product.title));
            }

            // Set 厂编
            productHolder.binding.secondText.setText(!TextUtils.isEmpty(product.art_no) ? product.art_no : "");

            // Set 视频标签
            productHolder.binding.seventhImage.setVisibility(product.video_flag == 1 ? View.VISIBLE : View.GONE);

            // Set 售价
            PriceDisplayHelper.bindPriceNoLogin(product.discount_price, productHolder.binding.goodsPrice, displayContext.getString(R.string.str_sl_login_view_prices));

            // Set 更新时间
            // sortTag为up_time-desc的时候显示更新时间
            if ("up_time-desc".equals(activity.sortTag) && !TextUtils.isEmpty(product.up_time2)) {
                productHolder.binding.fourthText.setText(product.up_time2);
            } else {
                productHolder.binding.fourthText.setText("");
            }

            // Set 统计数
            if ("hot-desc".equals(activity.sortTag)) {
                bindSalesNum(product, productHolder.binding.thirdText);
            } else if ("cur_fav_item_num".equals(activity.sortTag)) {
                bindFavNum(product, productHolder.binding.thirdText);
            } else if ("cur_upload_num".equals(activity.sortTag)) {
                bindUploadNum(product, productHolder.binding.thirdText);
            } else {
                SalesDisclosureUtils.showSlDisclosure(displayContext, productHolder.binding.thirdText, product.cur_total_df_sale, product.cur_upload_num, product.cur_fav_item_num);
            }

            // Set 主图
            String url = DensityUtils.getImageUrl(product.item_type, product.index_img_url);
            if (product.is_theft == 1) {    // Add 盗图
                ImageLoader.getInstance().loadUrl(context, url).transform(roundedCornersTransform).into(productHolder.binding.fifthImage);
                productHolder.binding.sixthImage.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.getInstance().loadUrl(context, url).into(productHolder.binding.fifthImage);
                productHolder.binding.sixthImage.setVisibility(View.GONE);
            }

            // Set 是否收藏
            setFavoriteState(productHolder.binding.thirdLayout, productHolder.binding.thirdImage, product.is_favorited);

            // Set 是否有库存
            productHolder.binding.fourthImage.setVisibility(product.goodsInStock == 1 ? View.VISIBLE : View.GONE);

            // Set 标签 (商品中的sloganList给出)
            if (EmptyCheckUtils.isListNotEmpty(product.sloganList)) {
                productHolder.binding.firstLayout.setVisibility(View.VISIBLE);
                TagView.addTags(context, productHolder.binding.firstLayout, product.sloganList);
            } else {
                productHolder.binding.firstLayout.setVisibility(View.GONE);
            }

            // Set 多选框
            if (activity.selectMode == 1) {
                productHolder.binding.firstImage.setVisibility(View.VISIBLE);
                productHolder.binding.firstImage.setSelected(selectedProducts.contains(product));
            } else {
                productHolder.binding.firstImage.setVisibility(View.GONE);
            }

            // Attach tags
            productHolder.binding.rootLayout.setTag(productHolder);
            productHolder.itemView.setTag(R.id.tag_position_key, position);
            productHolder.binding.thirdImage.setTag(position);
            productHolder.binding.fourthLayout.setTag(position);
            productHolder.binding.thirdLayout.setTag(position);
            productHolder.binding.secondLayout.setTag(position);
        } else {
            TwoHolder twoHolder = (TwoHolder) holder;
            // Even positions count as the left column and odd ones as the right, so the outer edge
            // gets largeSpacing and the inner edge spacing. For example, position 3 gets left 4dp
            // and right 8dp. This relies on items filling the grid strictly in pairs.
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) twoHolder.mItemLayout.getLayoutParams();
            if (position % 2 == 0) {
                frameLayoutParams.leftMargin = largeSpacing;
                frameLayoutParams.rightMargin = spacing;
            } else {
                frameLayoutParams.leftMargin = spacing;
                frameLayoutParams.rightMargin = largeSpacing;
            }
            twoHolder.mItemLayout.setLayoutParams(frameLayoutParams);

            if (StringUtils.parseIntSafe(product.recommendId) != 0) {
                int res = 0;
                if (StringUtils.parseIntSafe(product.recommendId) == -1) {
                    res = R.layout.stall_may_interest_tag_layout;
                } else {
                    res = R.layout.stall_recommend_tag_layout;
                }
                Drawable tagDrawable = TagTextView.inflateTagDrawable(this.context, res, product.recommendName);
                twoHolder.mNameTv.setTextWithDrawables(EmptyCheckUtils.nullToEmpty(product.title), tagDrawable);
            } else {
                twoHolder.mNameTv.setContent(EmptyCheckUtils.nullToEmpty(product.title));
            }

            twoHolder.mArtNoTv.setText(TextUtils.isEmpty(product.art_no) ? "" : product.art_no);
            twoHolder.mVideoFlagIv.setVisibility(product.video_flag == 1 ? View.VISIBLE : View.GONE);

            // The art number's placement depends on whether the statistic line is visible, so it
            // is worked out after that line is bound.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) twoHolder.mArtNoTv.getLayoutParams();

            // sortTag为up_time-desc的时候显示更新时间
            if ("up_time-desc".equals(activity.sortTag) && !TextUtils.isEmpty(product.up_time2)) {
                twoHolder.mTimeTv.setText(product.up_time2);
            } else {
                twoHolder.mTimeTv.setText("");
            }

            if ("hot-desc".equals(activity.sortTag)) {
                bindSalesNum(product, twoHolder.mSalesNumTv);
            } else if ("cur_fav_item_num".equals(activity.sortTag)) {
                bindFavNum(product, twoHolder.mSalesNumTv);
            } else if ("cur_upload_num".equals(activity.sortTag)) {
                bindUploadNum(product, twoHolder.mSalesNumTv);
            } else {
                SalesDisclosureUtils.showSlDisclosure(displayContext, twoHolder.mSalesNumTv, product.cur_total_df_sale, product.cur_upload_num, product.cur_fav_item_num);
            }

            // When both the sales and time lines are gone, the art number is pinned to the bottom
            // with a 10dp margin. Otherwise fresh params align its baseline with the time text and
            // give it an 8dp right margin.
            if (twoHolder.mSalesNumTv.getVisibility() == View.GONE && twoHolder.mTimeTv.getVisibility() == View.GONE) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.bottomMargin = DensityUtils.dp2px(context, 10);
            } else {
                layoutParams = new RelativeLayout
                        .LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_BASELINE, R.id.tv_time);
                layoutParams.rightMargin = DensityUtils.dp2px(context, 8);
            }
            // Both placements keep the art number against the right edge.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            twoHolder.mArtNoTv.setLayoutParams(layoutParams);

            PriceDisplayHelper.bindPriceNoLogin(product.discount_price, twoHolder.mGoodsPriceView, displayContext.getString(R.string.str_sl_login_view_prices));

            String url = DensityUtils.getImageUrl(product.item_type, product.index_img_url);
            if (product.is_theft == 1) {    //盗图
                ImageLoader.getInstance().loadUrl(context, url).transform(roundedCornersTransform).into(twoHolder.mImageView);
                twoHolder.mTheftIv.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.getInstance().loadUrl(context, url).into(twoHolder.mImageView);
                twoHolder.mTheftIv.setVisibility(View.GONE);
            }

            //是否收藏
            setFavoriteState(twoHolder.mFavoritedView, twoHolder.mFeedFavoriteIv, product.is_favorited);
            //是否有库存
            twoHolder.mGoodsInStockBg.setVisibility(product.goodsInStock == 1 ? View.VISIBLE : View.GONE);
            //标签
            if (EmptyCheckUtils.isListNotEmpty(product.sloganList)) {
                twoHolder.mNameTv.setLines(1);
                twoHolder.mTagsLayout.setVisibility(View.VISIBLE);
                TagView.addTags(context, twoHolder.mTagsLayout, product.sloganList);
            } else {
                twoHolder.mNameTv.setLines(2);
                twoHolder.mTagsLayout.setVisibility(View.GONE);
            }

            // Each clickable part carries the position for the listeners set up once in TwoHolder,
            // and the card layout carries the holder itself for onLongClick.
            twoHolder.mImgLayout.setTag(position);
            twoHolder.mItemLayout.setTag(twoHolder);
            twoHolder.mFeedFavoriteIv.setTag(position);
            twoHolder.mImgLayout.setTag(position);
            twoHolder.mShadeSameView.setTag(position);
            twoHolder.mFavoritedView.setTag(position);
            twoHolder.mShadeView.setTag(position);
        }
    }

    //长按时显示遮罩层
    private void showShadeForLongClick(@NonNull RecyclerView.ViewHolder holder) {
        View shadeView = null;
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            shadeView = productHolder.binding.secondLayout;
            int position = (int) productHolder.itemView.getTag(R.id.tag_position_key);
            this.shadeHolder = productHolder;
        } else if (holder instanceof TwoHolder) {
            TwoHolder twoHolder = (TwoHolder) holder;
            shadeView = twoHolder.mShadeView;
            int position = (int) twoHolder.mImgLayout.getTag();
            this.shadeHolder = twoHolder;
        }

        if (shadeView != null) {
            showScaleAnimation(shadeView);
        }
    }

    /**
     * Refers to at most one open shade: showShadeForLongClick sets it and dismissShade clears it.
     */
    private RecyclerView.ViewHolder shadeHolder;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: the list type inflates the view-binding layout, and
        // any other value inflates the two-column layout that TwoHolder binds.
        if (viewType == VIEW_TYPE_LIST) {
            ItemStallHomeLinearLayoutBinding binding = ItemStallHomeLinearLayoutBinding
                    .inflate(LayoutInflater.from(context), parent, false);
            return new ProductHolder(binding);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.stall_home_two_item, parent, false);
            return new TwoHolder(itemView);
        }
    }

    /**
     * Closes any open shade before opening one on the pressed item, so only one overlay shows at a
     * time. Returning true consumes the press, so the item's click listener does not also fire.
     */
    @Override
    public boolean onLongClick(View v) {
        dismissShade();
        int id = v.getId();
        if (id == R.id.cl_item || id == R.id.ll_item || id == R.id.rl_item) {
            // The tag holds the holder because onBindViewHolder stores it on the root or card
            // layout on every bind.
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            showShadeForLongClick(holder);
        }
        return true;
    }

    /**
     * Hides the shade as INVISIBLE rather than GONE, so its space in the layout is kept, then
     * forgets the holder. It does nothing when no shade is open.
     */
    public void dismissShade() {
        if (this.shadeHolder == null) {
            return;
        }
        View shadeView = null;
        if (this.shadeHolder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) this.shadeHolder;
            shadeView = productHolder.binding.secondLayout;
        } else if (this.shadeHolder instanceof TwoHolder) {
            TwoHolder twoHolder = (TwoHolder) this.shadeHolder;
            shadeView = twoHolder.mShadeView;
        }
        if (shadeView != null) {
            shadeView.setVisibility(View.INVISIBLE);
        }
        this.shadeHolder = null;
    }

    /*################## 自定义的点击 ##################*/
    private class ProductClickListener extends ItemClickListener {

        public ProductClickListener(View holder) {
            super(holder);
        }

        /**
         * Handles taps on the item container; any open shade is closed before the product at the
         * given position is looked up.
         */
        @Override
        public void onItemClick(View parentView, View childView, int position) {
            dismissShade();
            StallHomeListEntity.Product product = products.get(position);
            int id = childView.getId();
            if (id == R.id.cl_item || id == R.id.ll_item || id == R.id.rl_item ) {
                // In select mode 1 a tap toggles the product's checkbox, found by id inside the
                // item, and stops there, with no detail page and no tracking.
                int activityState = activity.selectMode;
                if (activityState == 1) { //报款模式
                    View checkView = parentView.findViewById(R.id.iv_check_box);
                    if (checkView != null) {
                        toggleSelection(position, checkView);
                    }
                    return;
                }

                // Outside select mode the tap opens the detail page and records the click with its
                // index pair and the page_name parameter. Two analytics events follow, plus an
                // item-click event when the product carries sensor data.
                ProductDetailActivity.start(context, String.valueOf(product.id));
                int[] index = IndexUtils.makeIndexPair(position);
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", String.valueOf(product.id), index, getPageNameParam());
                AnalyticsUtils.onEvent(context, "shop_click", "click_area", "shopitem");
                AnalyticsUtils.onEvent(context, "shop_item_list_click", "click_area", "item");
                //神策埋点
                SensorEventDataEntity sensorData = product.sensorData;
                if (sensorData != null) {
                    AnalyticsTracker.trackItemClick("", sensorData.clickData);
                }
            }
        }
    }

    private class SameLookClickListener extends ItemClickListener {

        public SameLookClickListener(View holder) {
            super(holder);
        }

        /**
         * Closes the shade, then opens the look-alike page for the product at the tapped position.
         */
        @Override
        public void onItemClick(View parentView, View childView, int position) {
            dismissShade();
            StallHomeListEntity.Product product = products.get(position);
            LookingSameActivity.launch(context, product.id);
        }
    }

    /**
     * A tap on the shade itself only closes it.
     */
    private class ShadeClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            dismissShade();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /*################## 主列表的属性 ##################*/
    class ProductHolder extends RecyclerView.ViewHolder {

        /**
         * Bindings of the list layout; onBindViewHolder writes all of this item's content through
         * them.
         */
        ItemStallHomeLinearLayoutBinding binding;

        /**
         * Listeners are attached once here. Those that need a position read it from tags refreshed
         * by onBindViewHolder, since this holder is reused for other items.
         */
        public ProductHolder(ItemStallHomeLinearLayoutBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            binding.rootLayout.setOnClickListener(new ProductClickListener(this.itemView));
            // The heart icon and the favourite entry on the shade both take the position from the
            // heart icon's tag; only the shade entry closes the shade first.
            binding.thirdImage.setOnClickListener((View v) -> {
                int position = (int) binding.thirdImage.getTag();
                onFavoriteClicked(position, binding.thirdLayout, binding.thirdImage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.rootLayout.setOnLongClickListener(StallHomeAdapter.this);
            binding.fourthLayout.setOnClickListener(new SameLookClickListener(this.itemView));
            binding.thirdLayout.setOnClickListener((View v) -> {
                //收藏
                int position = (int) binding.thirdImage.getTag();
                dismissShade();
                onFavoriteClicked(position, binding.thirdLayout, binding.thirdImage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.secondLayout.setOnClickListener(new ShadeClickListener());
            // The checkbox is visible only in select mode, so this listener toggles the selection
            // without checking the mode again.
            binding.firstImage.setOnClickListener(new ItemClickListener(this.itemView) {
                @Override
                public void onItemClick(View parentView, View childView, int position) {
                    toggleSelection(position, childView);
                }
            });
        }
    }

    /*################## 双列网格的列表 ##################*/
    class TwoHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_item)
        FrameLayout mItemLayout;

        @Bind(R.id.iv_img)
        ImageView mImageView;

        @Bind(R.id.fl_img)
        FrameLayout mImgLayout;

        @Bind(R.id.tv_name)
        TagTextView mNameTv;

        @Bind(R.id.tv_art_no)
        TextView mArtNoTv;

        @Bind(R.id.tv_time)
        TextView mTimeTv;

        @Bind(R.id.rl_price)
        RelativeLayout mLayoutPrice;

        @Bind(R.id.goods_price_view)
        GoodsPriceView mGoodsPriceView;

        @Bind(R.id.tv_sales_num)
        TextView mSalesNumTv;

        @Bind(R.id.iv_video)
        ImageView mVideoFlagIv;

        @Bind(R.id.iv_theft)
        ImageView mTheftIv;

        @Bind(R.id.iv_feed_favorite)
        ImageView mFeedFavoriteIv;

        //遮罩层
        @Bind(R.id.search_result_lyt_shade)
        View mShadeView;

        //收藏view
        @Bind(R.id.search_result_shade_lyt_favorited)
        View mFavoritedView;

        //找相似view
        @Bind(R.id.search_result_shade_lyt_same_more)
        View mShadeSameView;

        //标签
        @Bind(R.id.ll_tags)
        LinearLayout mTagsLayout;

        @Bind(R.id.iv_goods_in_stock)
        View mGoodsInStockBg;

        /**
         * Binds the fields, then sets the image frame's height to itemWidth so the image is
         * square. The frame's params must be LinearLayout params because they are cast directly.
         */
        public TwoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //调整图片高度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgLayout.getLayoutParams();
            layoutParams.height = itemWidth;//正方形的高度
            mImgLayout.setLayoutParams(layoutParams);

            // Listeners are attached once here, and those that need a position read it from tags
            // refreshed on each bind.
            mItemLayout.setOnClickListener(new ProductClickListener(view));
            mItemLayout.setOnLongClickListener(StallHomeAdapter.this);
            mFeedFavoriteIv.setOnClickListener((View v) -> {
                int position = (int) mFeedFavoriteIv.getTag();
                onFavoriteClicked(position, mFavoritedView, mFeedFavoriteIv);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mShadeSameView.setOnClickListener(new SameLookClickListener(view));
            // The shade's favourite entry reads the position from the heart icon's tag, the same
            // tag the heart's own listener reads, and closes the shade first.
            mFavoritedView.setOnClickListener((View v) -> {
                int position = (int) mFeedFavoriteIv.getTag();
                dismissShade();
                onFavoriteClicked(position, mFavoritedView, mFeedFavoriteIv);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mShadeView.setOnClickListener(new ShadeClickListener());
        }
    }

    /*################## 方法函数 ##################*/

    //收藏商品
    private void addFavorite(StallHomeListEntity.Product product, View layout, View iv) {
        // Sends an add-favourite request with the product id and pageId. On success the product is
        // marked as favourited and the passed views are updated, so a later rebind shows the same
        // state.
        FavoriteMessagePresenter presenter = new FavoriteMessagePresenter(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToastWithDuration(context.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                product.is_favorited = true;
                setFavoriteState(layout, iv, true);

            }

            @Override
            public void onError(ApiError2 error) {
                // Error code 299 shows its message in a long toast; any other error uses the
                // default toast.
                if (error.getErrorCode() == 299) {
                    ToastUtils.showToastWithDuration(error.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                layout.setEnabled(true);
                iv.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                layout.setEnabled(false);
                iv.setEnabled(false);
            }
        });

        presenter.loadFavoriteMessages(product.id, pageId);
    }

    //取消收藏
    private void removeFavorite(StallHomeListEntity.Product product, View layout, View iv) {
        // Counterpart of addFavorite: it requests removal by the product id as a string and, on
        // success, marks the product as not favourited.
        FavoriteMessagePresenter2 presenter = new FavoriteMessagePresenter2(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToastWithDuration(context.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                product.is_favorited = false;
                setFavoriteState(layout, iv, false);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                layout.setEnabled(true);
                iv.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                layout.setEnabled(false);
                iv.setEnabled(false);
            }
        });

        presenter.requestByItemIds(String.valueOf(product.id));
    }

    // 生成跳详情的来源参数
    private String getPageNameParam(){
        // For example, a pageId of 12 yields page_name=12.
        StringBuilder sb = new StringBuilder();
        sb.append("page_name=");
        sb.append(pageId);
        return sb.toString();
    }

    //  更新已选择的商品列表
    private void toggleSelection(int position, View checkBox) {
        StallHomeListEntity.Product entity = products.get(position);

        if (selectedProducts.contains(entity)) {
            // 当前商品已被选中
            selectedProducts.remove(entity);
            checkBox.setSelected(false);
        } else if (selectedProducts.size() < 100) {
            // 选择的商品数不超出100则放入已选择的商品列表
            selectedProducts.add(entity);
            checkBox.setSelected(true);
        } else {
            ToastUtils.showToast(context.getString(R.string.str_bulk_upload_limit_tips));
        }

        // The listener runs after every outcome, including a refused addition.
        if (selectListener != null) {
            selectListener.onSelectionChanged();
        }
    }

    //收藏的点击
    private void onFavoriteClicked(int position, View preLayout, View iv) {
        if (AccountManager.getInstance().hasToken()) {
            StallHomeListEntity.Product product = products.get(position);

            if (product.is_favorited) {
                //取消收藏
                removeFavorite(product, preLayout, iv);
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_fav_item", "0", null,MinerixSegments.buildSegment("item_id="+product.id));
            } else {
                //收藏商品
                addFavorite(product, preLayout, iv);
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_fav_item", "1", null,MinerixSegments.buildSegment("item_id="+product.id));
                //神策统计
                SensorEventDataEntity sensorData = product.sensorData;
                if (sensorData != null) {
                    AnalyticsTracker.trackItemFavorite("", sensorData.clickData);
                }
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
    }

    //收藏的样式
    private void setFavoriteState(View layout, View iv, boolean isFavorite) {
        ImageView tipImg = layout.findViewById(R.id.iv_favorited);
        TextView tipTv = layout.findViewById(R.id.tv_favorited);
        if (isFavorite) {                 //已收藏
            tipImg.setImageResource(R.drawable.product_detail_collect);
            tipTv.setText("已收藏");
            tipTv.setTextColor(Color.parseColor("#F41A51"));
        } else {                             //未收藏
            tipImg.setImageResource(R.drawable.product_detail_uncollect);
            tipTv.setText("收藏商品");
            tipTv.setTextColor(Color.parseColor("#1E1E1E"));
        }
        iv.setSelected(isFavorite);
    }

    // 绑定收藏人数
    private void bindFavNum(StallHomeListEntity.Product product, TextView salesNumTv) {
        salesNumTv.setVisibility(View.VISIBLE);
        salesNumTv.setText(String.format(displayContext.getString(R.string.format_sl_fav_num), product.cur_fav_item_num));
    }

    // 绑定销量
    private void bindSalesNum(StallHomeListEntity.Product product, TextView salesNumTv) {
        salesNumTv.setVisibility(View.VISIBLE);
        salesNumTv.setText(String.format(displayContext.getString(R.string.format_sl_sales_num), product.cur_total_df_sale));
    }

    // 绑定上传数
    private void bindUploadNum(StallHomeListEntity.Product product, TextView salesNumTv) {
        salesNumTv.setVisibility(View.VISIBLE);
        salesNumTv.setText(String.format(displayContext.getString(R.string.format_sl_upload_num), product.cur_upload_num));
    }

    /**
     * Set through setSelectClickListener; it may stay null, in which case selection changes are
     * not reported.
     */
    private SelectListener selectListener;

    public void setSelectClickListener(SelectListener listener) {
        this.selectListener = listener;
    }

    //设置用于取文案的Context
    public void setDisplayContext(Context displayContext) {
        this.displayContext = displayContext;
    }

    /*################## Animation ##################*/
    private void showScaleAnimation(View view) {
        view.clearAnimation();
        ScaleAnimation animation =  new ScaleAnimation(0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(250);     //设置动画持续时间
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
}
