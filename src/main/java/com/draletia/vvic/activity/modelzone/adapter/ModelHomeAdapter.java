/*
 * Shows a list of ModelHomeEntity.Item either one per row or in two columns, picking the holder
 * type from the GridLayoutManager's span count at the time each row is typed. onCreateViewHolder
 * inflates the layout for that type. Each holder binds its views and registers this adapter as
 * their click listener. onBindViewHolder fills two-column rows and stores the row position as a
 * view tag, and onClick reads that tag back to notify the ItemClickListener or open
 * LookingSameActivity for the item's id. The hosting ModelHomeActivity's sortType decides whether
 * a row shows the upload time or the sales count.
 */
package com.draletia.vvic.activity.modelzone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.modelzone.ModelHomeActivity;
import com.draletia.vvic.entity.ModelHomeEntity;

import app.constants.ScreenMetrics;
import decoration.ItemClickListener;
import logging.LogUtils;

import java.util.List;

/**
 * A single listener instance serves every holder; each clickable view identifies its row only
 * through the position tag set during binding.
 */
public class ModelHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final static int TYPE_ONE = 1;
    private final static int TYPE_TWO = 2;

    private Context context;
    private List<ModelHomeEntity.Item> items;
    private ItemClickListener itemClickListener;
    private GridLayoutManager layoutManager;
    /**
     * Used only for items whose isTheft is 1; all other images load without it.
     */
    private jp.wasabeef.glide.transformations.RoundedCornersTransformation roundedCornerTransform;
    /**
     * Width of one grid column. TwoHolder also uses it as its image frame height.
     */
    private int itemWidth;
    /**
     * smallSpacing and largeSpacing are the inner and outer column margins applied in
     * onBindViewHolder.
     */
    private int smallSpacing;
    private int largeSpacing;
    private ModelHomeActivity activity;

    /**
     * The context must be a ModelHomeActivity, because it is cast below. The items list is stored
     * as given, so it must not be null, and later changes to it appear after the adapter is
     * notified.
     */
    public ModelHomeAdapter(Context context, List<ModelHomeEntity.Item> items, GridLayoutManager mLayoutManager) {
        this.context = context;
        this.items = items;
        this.layoutManager = mLayoutManager;

        // The library constructor takes a corner radius of 10 and a margin of 2.
        roundedCornerTransform = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(10, 2);
        // Three 8dp gaps (left edge, middle, right edge) are removed from the screen width, and
        // the rest is split in two; e.g. 1080px at density 3 gives (1080 - 3*24) / 2 = 504px.
        itemWidth = (ScreenMetrics.screenWidth - DensityUtils.dp2px(this.context, 8.0F) * 3) / 2;
        smallSpacing = DensityUtils.dp2px(context, 4.0F);
        largeSpacing = DensityUtils.dp2px(context, 8.0F);

        // Throws ClassCastException for any other context; the activity is kept so its sortType
        // can be read on every bind.
        activity= (ModelHomeActivity) this.context;
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends only on the layout manager, never on the position, so every row gets
        // the same type. TYPE_ONE applies only when getSpanCount() returns 1.
        return layoutManager.getSpanCount() == 1 ?
                TYPE_ONE : TYPE_TWO;
    }

    @Override
    public int getItemCount() {
        // Counts straight from the shared list, so the adapter must be notified whenever that list
        // changes.
        return items.size();
    }

    /**
     * May stay null; onClick checks before calling it.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ModelHomeEntity.Item item = items.get(position);
        if (viewHolder instanceof OneHolder) {

            LogUtils.log("OneHolder");
            OneHolder oneHolder = (OneHolder) viewHolder;
            // onClick reads the position back from these tags.
            oneHolder.mItemLayout.setTag(position);
            oneHolder.mLookingSameTv.setTag(position);
        } else {
            // The cast to FrameLayout.LayoutParams only holds while ll_item sits inside a
            // FrameLayout in the item layout.
            TwoHolder holder = (TwoHolder) viewHolder;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.mItemLayout.getLayoutParams();
            // Even positions are the left column and odd ones the right: position 0 gets 8dp left
            // and 4dp right, and position 1 gets 4dp left and 8dp right. The outer edges get 8dp
            // and the gap between columns gets 4+4=8dp, matching the three 8dp gaps in itemWidth.
            if (position % 2 == 0) {
                layoutParams.leftMargin = largeSpacing;
                layoutParams.rightMargin = smallSpacing;
            } else {
                layoutParams.leftMargin = smallSpacing;
                layoutParams.rightMargin = largeSpacing;
            }
            // Re-setting the mutated params makes the view lay out again with the new margins.
            holder.mItemLayout.setLayoutParams(layoutParams);
            // Holders are recycled, so visibility is reset on every bind rather than left from a
            // previous item.
            holder.mBottomInfoLayout.setVisibility(View.VISIBLE);
            holder.mDescriptionTv.setVisibility(View.INVISIBLE);

            String name = item.title;
            // item.shop must be non-null here, or this line throws.
            String shopName = item.shop.name;
            int videoFlag = item.videoFlag;
            holder.mStrengthIv.setVisibility(View.GONE);
            holder.mAdTagIv.setVisibility(View.GONE);

            // TextUtils.isEmpty treats null as empty, so a null title or shop name shows as blank
            // text.
            holder.mNameTv.setText(TextUtils.isEmpty(name) ? "" : name);
            holder.mShopNameTv.setText(!TextUtils.isEmpty(shopName) ? shopName : "");
            // Only a videoFlag of exactly 1 shows the video icon; any other value hides it.
            holder.mVideoFlagIv.setVisibility(videoFlag == 1 ? View.VISIBLE : View.GONE);
            PriceDisplayHelper.bindPrice(item.discountPrice, holder.mGoodsPriceView);
            //上新 upTime
            if (activity.sortType == 2 && !TextUtils.isEmpty(item.upTime)) {
                // Shows the upload time plus the model_new text only when the activity's sortType
                // is 2 and upTime is non-empty; every other case falls through to the sales text.
                holder.mUpTimeTv.setText(item.upTime + context.getString(R.string.model_new));

            } else {
                //销量  sales
                String format = String.format(context.getString(R.string.product_search_result_sales), item.sales);
                // The sales text comes from formatting item.sales into the
                // product_search_result_sales resource string.
                holder.mUpTimeTv.setText(format);
            }

            String indexImageUrl = item.indexImageUrl;
            // Theft items get rounded corners and the theft icon; the else branch must hide the
            // icon again because a recycled holder may still show it.
            if (item.isTheft == 1) {
                ImageLoader.getInstance().loadUrl(context, indexImageUrl)
                        .transform(roundedCornerTransform)
                        .into(holder.mImageView);
                holder.mTheftIv.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.getInstance().loadUrl(context, indexImageUrl)
                        .into(holder.mImageView);
                holder.mTheftIv.setVisibility(View.GONE);
            }
            // onClick parses this tag, so it is refreshed on every bind to follow the holder's
            // current position.
            holder.mItemLayout.setTag(position);
        }
    }

    /**
     * The tag must be set and hold an integer string; a view clicked without one throws here.
     */
    @Override @SensorsDataInstrumented public void onClick(View v) {
        int position = Integer.parseInt(v.getTag().toString());
        int id = v.getId();
        // rl_item is the one-column root and ll_item the two-column root; both go to the same item
        // listener.
        if (id == R.id.ll_item || id == R.id.rl_item) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        } else if (id == R.id.tv_looking_same) {
            ModelHomeEntity.Item item = items.get(position);
            String itemId = item.id;
            // An empty id skips the launch and both tracking calls. A non-numeric id makes
            // Long.parseLong throw NumberFormatException.
            if (!TextUtils.isEmpty(itemId)) {
                LookingSameActivity.launch(context, Long.parseLong(itemId));
                AnalyticsUtils.onEvent(context, "item_list_click", "click_area", "samestyle");
                MinerixTracking.trackClick(context, "samestyle", itemId);
            }
        }
        // Runs after every branch, including clicks that matched no id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == TYPE_ONE) {
            // Inflated with no parent, so the layout's root attributes are not turned into parent
            // layout params.
            View view = View.inflate(context, R.layout.search_result_one_item, null);
            return new ModelHomeAdapter.OneHolder(view);
        }

        View view = View.inflate(context, R.layout.activity_model_home_rv_two_item, null);
        return new ModelHomeAdapter.TwoHolder(view);
    }

    /**
     * Two-column holder; only ll_item listens for clicks.
     */
    class TwoHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img) ImageView mImageView;
        @Bind(R.id.tv_name) TextView mNameTv;
        @Bind(R.id.tv_shop_name) TextView mShopNameTv;
        @Bind(R.id.tv_up_time) TextView mUpTimeTv;
        @Bind(R.id.goods_price_view) GoodsPriceView mGoodsPriceView;
        @Bind(R.id.ll_item) FrameLayout mItemLayout;
        @Bind(R.id.iv_video) ImageView mVideoFlagIv;
        @Bind(R.id.iv_theft) ImageView mTheftIv;
        @Bind(R.id.fl_img) FrameLayout mImgLayout;
        @Bind(R.id.iv_strength) ImageView mStrengthIv;
        @Bind(R.id.iv_ad_tag) ImageView mAdTagIv;
        @Bind(R.id.ll_bottom_info) View mBottomInfoLayout;
        @Bind(R.id.tv_description) TextView mDescriptionTv;

        /**
         * ButterKnife.bind must run first because the lines below read the bound fields. The image
         * frame's height is set once here to itemWidth, which is fixed for the adapter's lifetime.
         * The cast requires fl_img's parent to be a LinearLayout.
         */
        public TwoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //重置wh大小

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgLayout.getLayoutParams();
            layoutParams.height = itemWidth;
            mImgLayout.setLayoutParams(layoutParams);
            mItemLayout.setOnClickListener(ModelHomeAdapter.this);
        }

    }

    /**
     * One-column holder. Both the row root and the looking-same text send clicks to the adapter,
     * and onBindViewHolder tags both with the row position.
     */
    class OneHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img) ImageView mImageView;
        @Bind(R.id.tv_title) TextView mTitleTv;
        @Bind(R.id.tv_title_ad) TextView mTitleAdTv;
        @Bind(R.id.tv_number) TextView mNumberTv;
        @Bind(R.id.tv_shop_name) TextView mShopNameTv;
        @Bind(R.id.goods_price_view) GoodsPriceView mGoodsPriceView;
        @Bind(R.id.tv_sale) TextView mSaleTv;
        @Bind(R.id.tv_sp) TextView mSpTv;
        @Bind(R.id.tv_slzz) TextView mSlzzTv;
        @Bind(R.id.tv_looking_same) TextView mLookingSameTv;
        @Bind(R.id.rl_item) RelativeLayout mItemLayout;
        @Bind(R.id.iv_video) ImageView mVideoFlagIv;
        @Bind(R.id.iv_theft) ImageView mTheftIv;
        @Bind(R.id.iv_strength) ImageView mStrengthIv;
        @Bind(R.id.iv_ad_tag) ImageView mAdTagIv;
        @Bind(R.id.rl_ad_layout) View mBottomInfoLayout;
        @Bind(R.id.tv_description) TextView mDescriptionTv;

        public OneHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mItemLayout.setOnClickListener(ModelHomeAdapter.this);
            mLookingSameTv.setOnClickListener(ModelHomeAdapter.this);
        }
    }
}
