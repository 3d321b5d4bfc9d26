/*
 * Shows image-search result items in a RecyclerView, choosing between two row layouts by the
 * GridLayoutManager's current span count: one span gives the detailed OneHolder row, and any other
 * count gives the TwoHolder grid cell. onBindViewHolder fills rows from the
 * ImgSearchResultEntity.Item list and reads sortType from the hosting ImgSearchResultActivity to
 * choose between an up-time line and a sales line. Each clickable view carries its adapter
 * position as a tag, and the adapter itself is the click listener. onClick reads the tag back,
 * then forwards item clicks to the registered ItemClickListener or opens LookingSameActivity, and
 * finally reports the click to Sensors tracking.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ImgSearchResultActivity;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.entity.ImgSearchResultEntity;

import app.constants.ScreenMetrics;
import decoration.ItemClickListener;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * desc   : 以图搜款结果适配器
 */
@Deprecated
public class ImgSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder tests; onBindViewHolder
     * tells the two apart by holder class instead.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;

    /**
     * Optional; when it is null, item clicks are still tracked but nothing else happens.
     */
    private ItemClickListener onItemClickListener;

    private Context context;
    /**
     * The caller's list object itself is kept, and getItemCount, bind and onClick all index into
     * it, so position tags only match items while the list and the bound rows agree.
     */
    private List<ImgSearchResultEntity.Item> items;
    /**
     * Only its span count is read, on every getItemViewType call.
     */
    private GridLayoutManager layoutManager;

    /**
     * Rounded-corner transformation built with radius 10 and margin 2 as passed to the library
     * constructor. It is applied only to images of items whose is_theft is 1.
     */
    private RoundedCornersTransformation blurTransformation;
    /**
     * The same object as context, cast in the constructor; sortType is read from it on every bind.
     */
    private ImgSearchResultActivity activity;

    /**
     * ImageView的宽高
     */
    private int itemWidth;

    /**
     * 间离
     */
    private int smallMargin;
    /**
     * Pixel margins for grid cells: an even position gets largeMargin on its left and smallMargin
     * on its right, and an odd position the reverse.
     */
    private int largeMargin;

    /**
     * context must be an ImgSearchResultActivity or the cast at the end throws ClassCastException.
     * layoutManager should be the one the RecyclerView uses, since its span count picks the row
     * layout.
     */
    public ImgSearchResultAdapter(Context context, List<ImgSearchResultEntity.Item> items, GridLayoutManager layoutManager) {
        this.context = context;
        this.items = items;
        this.layoutManager = layoutManager;

        blurTransformation = new RoundedCornersTransformation(10, 2);
        // Column width for two columns with three 8 dp gaps. For example, with screenWidth 1080
        // and dp2px(8) returning 24, the width is (1080 − 72) / 2 = 504 px. TwoHolder uses it as
        // the image frame height.
        itemWidth = (ScreenMetrics.screenWidth - 3 * DensityUtils.dp2px(context, 8.0F)) / 2;

        // Half and whole of that gap: 4 dp sits on each side of the column split and 8 dp at the
        // outer edges, which together reproduce the three gaps subtracted above.
        smallMargin = DensityUtils.dp2px(context, 4.0F);
        largeMargin = DensityUtils.dp2px(context, 8.0F);

        activity = (ImgSearchResultActivity) context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the span count and never on the position, so all rows share one
        // layout at any time.
        if (layoutManager.getSpanCount() == 1) {
            return TYPE_ONE;
        }
        return TYPE_TWO;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImgSearchResultEntity.Item item = items.get(position);

        if (viewHolder instanceof OneHolder) {
            OneHolder holder = (OneHolder) viewHolder;

            // Empty or null text is replaced by an empty string, so a recycled row never keeps the
            // previous item's title, article number or address.
            holder.mTitleTv.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
            holder.mNumberTv.setText(TextUtils.isEmpty(item.art_no) ? "" : item.art_no);
            holder.mShopNameTv.setText(TextUtils.isEmpty(item.address) ? "" : item.address);

            // The price shows only when discount_price parses to a number above zero. "12.50"
            // shows the symbol and the price, while "", "0" or "-1" hide both and show the error
            // text instead. A non-numeric string makes Float.parseFloat throw
            // NumberFormatException out of the bind.
            if (!TextUtils.isEmpty(item.discount_price) && Float.parseFloat(item.discount_price) > 0) {
                    holder.mSymbolTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceErrorTv.setVisibility(View.GONE);

                    holder.mPriceTv.setText(item.discount_price);
            } else {
                    holder.mSymbolTv.setVisibility(View.GONE);
                    holder.mPriceTv.setVisibility(View.GONE);
                    holder.mPriceErrorTv.setVisibility(View.VISIBLE);
            }

            // Badges appear only for a flag value of 1; any other value hides them, so a recycled
            // row never keeps an earlier item's badge.
            holder.mSpTv.setVisibility(item.is_sp == 1 ? View.VISIBLE : View.GONE);
            holder.mSlzzTv.setVisibility(item.strength == 1 ? View.VISIBLE : View.GONE);

            // With sortType 2 and a non-empty up_time, the line shows up_time followed by "上新".
            // Otherwise, including sortType 2 with no up_time, it shows item.sales formatted
            // through the product_search_result_sales string.
            if ((activity.sortType == 2) && !TextUtils.isEmpty(item.up_time)) {
                holder.mSaleTv.setText(String.format("%s上新", item.up_time));
            } else {
                String salesText = String.format(context.getString(R.string.product_search_result_sales), item.sales);
                holder.mSaleTv.setText(salesText);
            }

            // The same URL is loaded either way. Theft-flagged items get the rounded-corner
            // transform and a visible mTheftIv, while all others load plainly and hide it.
            String imageUrl = DensityUtils.getImageUrl(item.item_type, item.index_img_url);
            if (item.is_theft == 1) {
                ImageLoader.getInstance()
                        .loadUrl(context, imageUrl)
                        .transform(blurTransformation)
                        .into(holder.mImageView);
                holder.mTheftIv.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.getInstance()
                        .loadUrl(context, imageUrl)
                        .into(holder.mImageView);
                holder.mTheftIv.setVisibility(View.GONE);
            }

            // Positions are stored as tags for onClick; only this layout tags a looking-same view,
            // because TwoHolder has none.
            holder.mItemLayout.setTag(position);
            holder.mLookingSameTv.setTag(position);
        } else {
            TwoHolder holder = (TwoHolder) viewHolder;

            // The cast assumes mItemLayout's parent is a FrameLayout. Margins are rewritten on
            // every bind because a recycled holder may move between an even and an odd position.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.mItemLayout.getLayoutParams();
            // In a two-column grid, position 0 gets 8 dp left and 4 dp right, and position 1 gets
            // 4 dp left and 8 dp right, leaving 4 + 4 = 8 dp between them.
            if (position % 2 == 0) {//偶数
                layoutParams.leftMargin = largeMargin;
                layoutParams.rightMargin = smallMargin;
            } else {
                layoutParams.leftMargin = smallMargin;
                layoutParams.rightMargin = largeMargin;
            }
            holder.mItemLayout.setLayoutParams(layoutParams);

            holder.mNameTv.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
            holder.mShopNameTv.setText(TextUtils.isEmpty(item.address) ? "" : item.address);

            if (!TextUtils.isEmpty(item.discount_price) && Float.parseFloat(item.discount_price) > 0) {
                    holder.mSymbolTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceErrorTv.setVisibility(View.GONE);

                    holder.mPriceTv.setText(item.discount_price);
            } else {
                    holder.mSymbolTv.setVisibility(View.GONE);
                    holder.mPriceTv.setVisibility(View.GONE);
                    holder.mPriceErrorTv.setVisibility(View.VISIBLE);
            }

            // Same rule as the single-column row, but the text goes into mUpTimeTv, which
            // therefore shows sales whenever the up-time case does not apply.
            if ((activity.sortType == 2) && !TextUtils.isEmpty(item.up_time)) {
                holder.mUpTimeTv.setText(String.format("%s上新", item.up_time));
            } else {
                String salesText = String.format(context.getString(R.string.product_search_result_sales), item.sales);
                holder.mUpTimeTv.setText(salesText);
            }

            String imageUrl = DensityUtils.getImageUrl(item.item_type, item.index_img_url);
            if (item.is_theft == 1) {
                ImageLoader.getInstance()
                        .loadUrl(context, imageUrl)
                        .transform(blurTransformation)
                        .into(holder.mImageView);
                holder.mTheftIv.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.getInstance()
                        .loadUrl(context, imageUrl)
                        .into(holder.mImageView);
                holder.mTheftIv.setVisibility(View.GONE);
            }

            holder.mItemLayout.setTag(position);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Turns the tag written in onBindViewHolder back into a position.
        int position = Integer.parseInt(v.getTag().toString());
        switch (v.getId()) {
            // The root of either row layout goes to the item listener.
            case R.id.ll_item:
            case R.id.rl_item:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
                break;
            case R.id.tv_looking_same://查找同款
                // An empty id skips both the launch and the tracking call; a non-numeric id throws
                // from Long.parseLong.
                String id = items.get(position).id;
                if (!TextUtils.isEmpty(id)) {
                    LookingSameActivity.launch(context, Long.parseLong(id));
                    MinerixTracking.trackClick(context, "samestyle", id);
                }
                break;
            default:
                break;
        }
        // Runs after every branch, including clicks that found no listener.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType, so the layout follows the span count at the time
        // the holder is created; View.inflate with a null root does not attach the row.
        if (viewType == TYPE_ONE) {
            View view = View.inflate(context, R.layout.img_search_result_one_item, null);
            return new OneHolder(view);
        } else {
            View view = View.inflate(context, R.layout.img_search_result_two_item, null);
            return new TwoHolder(view);
        }
    }

    /**
     * TYPE_ONE布局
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
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;
        @Bind(R.id.iv_video)
        ImageView mVideoFlagIv;//视频标志
        @Bind(R.id.iv_theft)
        ImageView mTheftIv;//盗图标志
        @Bind(R.id.tv_looking_same)
        TextView mLookingSameTv;//查找同款


        /**
         * ButterKnife.bind fills the fields through OneHolder's ViewBinder. It has to run before
         * the listeners are attached, because mItemLayout and mLookingSameTv are null until then.
         * Both clickable views share the outer adapter as listener, and onClick dispatches on view
         * id.
         */
        public OneHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            mItemLayout.setOnClickListener(ImgSearchResultAdapter.this);
            mLookingSameTv.setOnClickListener(ImgSearchResultAdapter.this);
        }
    }

    /**
     * TYPE_TWO布局
     */
    class TwoHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_item)
        LinearLayout mItemLayout;

        @Bind(R.id.fl_img)
        FrameLayout mImgLayout;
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

        @Bind(R.id.iv_video)
        ImageView mVideoFlagIv;//视频标志
        @Bind(R.id.iv_theft)
        ImageView mTheftIv;//盗图标志


        /**
         * Sets the image frame's height to itemWidth, the computed column width, so the picture
         * area is as tall as a column is wide. The cast requires fl_img's parent to be a
         * LinearLayout. Only the item root is made clickable.
         */
        public TwoHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgLayout.getLayoutParams();
            layoutParams.height = itemWidth;
            mImgLayout.setLayoutParams(layoutParams);

            mItemLayout.setOnClickListener(ImgSearchResultAdapter.this);
        }
    }


}
