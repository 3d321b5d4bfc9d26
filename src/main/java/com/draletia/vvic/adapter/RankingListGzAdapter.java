/*
 * Shows a ranked list of shops in a RecyclerView, and the type given to the constructor picks one
 * row layout for the whole list. Type 0 rows use TotalHolder, which shows a rank badge, shop info,
 * sale-rate and delivery-rate stars and three fixed product images. Any other type uses
 * OtherHolder, which shows a three-column nested grid of product images. onBindViewHolder writes
 * each row's state and stores the row position as view tags, and the holders' click handlers read
 * those tags back to look up the item in the shared mList. Taps open the stall or product screen
 * and log a MinerixTracking event, except follow taps on unfollowed, unblocked shops, which go to
 * the ItemClickListener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.entity.RankingListEntity;

import java.util.List;

import app.constants.ScreenMetrics;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import decoration.ItemClickListener;

public class RankingListGzAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied. The row count, binding and every click handler read this
     * list, so a position stored in a tag indexes into whatever the list holds at tap time.
     */
    private List<RankingListEntity.Item> mList;
    /**
     * Receives follow taps on shops that are neither followed nor blocked; while it is null those
     * taps do nothing.
     */
    private ItemClickListener mItemClickListener;
    /**
     * Passed as the segment of the stall-open tracking event in toStallHome.
     */
    private String mTitle;
    /**
     * 1：新店排行榜；2：品类排行榜
     */
    private int mType;
    /**
     * Used only by onOtherGoodsClick, as the page_name value when mType is not 1.
     */
    private int mPageCode;
    /**
     * onCreateViewHolder compares the view type, which getItemViewType takes from mType, against
     * VIEW_TYPE_TOTAL; any value other than 0 inflates the OtherHolder layout.
     */
    private static final int VIEW_TYPE_TOTAL = 0;
    private static final int VIEW_TYPE_OTHER = 1;

    private static final int FLAG_BLOCKED = 1;
    private static final int FLAG_FOLLOWED = 1;
    private static final int FLAG_STRENGTH = 1;
    private static final int FLAG_GOLD_SHOP = 1;
    private static final int FLAG_FIRST_CLASS = 1;
    private static final int RANK_TYPE_TOTAL = 0;
    private static final int RANK_TYPE_NEW_STALL = 1;
    private static final int RANK_TYPE_CATEGORY = 2;

    public RankingListGzAdapter(Context context, int type, int pageCode, List<RankingListEntity.Item> list, String title) {
        mContext = context;
        mList = list;
        mTitle = title;
        mType = type;
        mPageCode = pageCode;
    }

    /**
     * Returns the same type for every position, so all rows of one adapter share a holder class;
     * for example, mType 2 gives an OtherHolder for each row.
     */
    @Override
    public int getItemViewType(int position) {
        return mType;
    }

    /**
     * A null list counts as zero rows, so onBindViewHolder is not asked to bind a row then.
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        //初始化布局数据
        RankingListEntity.Item item = mList.get(position);

        // onCreateViewHolder fixed the holder class from mType, so the instanceof test picks the
        // matching binding path.
        if (viewHolder instanceof TotalHolder) {
            TotalHolder holder = (TotalHolder) viewHolder;
            // Ad rows show the ad title in the badge instead of a rank. Other rows with rank up to
            // 3 get the highlighted badge: rank 2 shows "2" on rank_total_icon, while rank 7 shows
            // "7" on the default icon. Each branch sets the background because a recycled view
            // keeps whatever the previous row set.
            if (!TextUtils.isEmpty(item.adsType)) {
                holder.mNumberTv.setBackgroundResource(R.drawable.rank_total_icon);
                holder.mNumberTv.setText(mContext.getString(R.string.rank_list_ad_title));
            } else if (item.shop_rank <= 3) {
                holder.mNumberTv.setBackgroundResource(R.drawable.rank_total_icon);
                holder.mNumberTv.setText(String.valueOf(item.shop_rank));
            } else {
                holder.mNumberTv.setText(String.valueOf(item.shop_rank));
                holder.mNumberTv.setBackgroundResource(R.drawable.rank_total_default_icon);
            }

            holder.mShopNameTv.setText(item.shop_name);
            // Blocked shops (isBlock == 1) hide the normal name and show it in the blacklist view
            // instead. Both visibilities are set on every bind so a recycled row never keeps the
            // previous row's state.
            holder.mShopNameTv.setVisibility(item.isBlock == 1 ? View.GONE : View.VISIBLE);
            holder.mBlackListShopNameTv.setVisibility(item.isBlock == 1 ? View.VISIBLE : View.GONE);
            // Each of the three attention states sets the background, icon visibility, text and
            // text colour, because the same views are reused across rows. Blocked shows the
            // blacklist tag, is_followed 0 shows the follow prompt with its icon, and any other
            // value shows the followed label.
            if (item.isBlock == 1) {
                holder.mBlackListShopNameTv.setLeftText(item.shop_name);
                holder.mLlAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.market_focus_shape_gray));
                holder.mAttentionIv.setVisibility(View.GONE);
                holder.mAttentionTv.setText(R.string.stall_black_tag);
                holder.mAttentionTv.setTextColor(Color.WHITE);
            } else {
                if (item.is_followed == 0) {
                    holder.mLlAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gradient_unfocus_shape));
                    holder.mAttentionIv.setVisibility(View.VISIBLE);
                    holder.mAttentionTv.setText(R.string.stall_home_not_focus);
                    holder.mAttentionTv.setTextColor(Color.WHITE);
                } else {
                    holder.mLlAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.market_focus_shape_gray_stroke));
                    holder.mAttentionIv.setVisibility(View.GONE);
                    holder.mAttentionTv.setText(R.string.stall_home_focus);
                    holder.mAttentionTv.setTextColor(ContextCompat.getColor(mContext, R.color.sign_up_sms_code_btn_unable));
                }
            }
            holder.mMarketTv.setText(EmptyCheckUtils.nullToEmpty(item.shop_address));
            holder.mTvSaleNum.setText(EmptyCheckUtils.nullToEmpty(item.sales_month));
            holder.mTvUploadNum.setText(EmptyCheckUtils.nullToEmpty(item.upload_month));

            // Each rating row appears only when its show flag is exactly 1, and its stars are
            // filled only then.
            if (item.show_sp_rate != 1) {
                holder.mLayoutSpRate.setVisibility(View.GONE);
            } else {
                holder.mLayoutSpRate.setVisibility(View.VISIBLE);
                //实际销售率的显示
                showSaleRate(holder, item);
            }
            if (item.showOntimeDeliveryRate != 1) {
                holder.mLayoutDeliveryRate.setVisibility(View.GONE);
            } else {
                holder.mLayoutDeliveryRate.setVisibility(View.VISIBLE);
                //准时发货率的显示
                showDeliveryRate(holder, item);
            }
            // The divider shows when at least one of the two rating rows is visible.
            holder.mLineView.setVisibility((item.show_sp_rate == 1 || item.showOntimeDeliveryRate == 1) ? View.VISIBLE : View.GONE);
            // Each badge icon shows only when its field equals 1.
            holder.mSlzzIv.setVisibility(item.strength == 1 ? View.VISIBLE : View.GONE);
            holder.mGoldIv.setVisibility(item.is_gold_shop == 1 ? View.VISIBLE : View.GONE);
            holder.mFirstClassIv.setVisibility(item.shop_type==1? View.VISIBLE : View.GONE);

            // Positions go into tags so that the click listeners, which are attached once in the
            // holder constructor, can find the item for the row currently bound.
            holder.mLlAttention.setTag(position);
            holder.mItemLayout.setTag(position);
            // Only the total holder is passed here, so showGoods fills this layout's image area
            // alone.
            showGoods(item, position, holder, null);
        } else {
            OtherHolder holder = (OtherHolder) viewHolder;
            // Top-three badges use a type-specific icon: rank_new_stall_icon when mType is 1 and
            // rank_category_icon for any other type.
            if (item.shop_rank <= 3) {
                if (mType == 1) {
                    holder.mNumberTv.setBackgroundResource(R.drawable.rank_new_stall_icon);
                } else {
                    holder.mNumberTv.setBackgroundResource(R.drawable.rank_category_icon);
                }
            } else {
                holder.mNumberTv.setBackgroundResource(R.drawable.rank_total_default_icon);
            }
            // Unlike the total layout, this layout has no ad title, and the badge always shows
            // shop_rank.
            holder.mNumberTv.setText(String.valueOf(item.shop_rank));
            holder.mShopNameTv.setText(item.shop_name);
            holder.mShopNameTv.setVisibility(item.isBlock == 1 ? View.GONE : View.VISIBLE);
            holder.mBlackListShopNameTv.setVisibility(item.isBlock == 1 ? View.VISIBLE : View.GONE);
            if (item.isBlock == 1) {
                holder.mBlackListShopNameTv.setLeftText(item.shop_name);
                holder.mLlAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.market_focus_shape_gray));
                holder.mAttentionIv.setVisibility(View.GONE);
                holder.mAttentionTv.setText(R.string.stall_black_tag);
                holder.mAttentionTv.setTextColor(Color.WHITE);
            } else {
                if (item.is_followed == 0) {
                    holder.mLlAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gradient_unfocus_shape));
                    holder.mAttentionIv.setVisibility(View.VISIBLE);
                    holder.mAttentionTv.setText(R.string.stall_home_not_focus);
                    holder.mAttentionTv.setTextColor(Color.WHITE);
                } else {
                    holder.mLlAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.market_focus_shape_gray_stroke));
                    holder.mAttentionIv.setVisibility(View.GONE);
                    holder.mAttentionTv.setText(R.string.stall_home_focus);
                    holder.mAttentionTv.setTextColor(ContextCompat.getColor(mContext, R.color.sign_up_sms_code_btn_unable));
                }
            }
            holder.mMarketTv.setText(EmptyCheckUtils.nullToEmpty(item.shop_address));
            holder.mTvSaleNum.setText(EmptyCheckUtils.nullToEmpty(item.sales_month));
            holder.mTvUploadNum.setText(EmptyCheckUtils.nullToEmpty(item.upload_month));

            holder.mLlAttention.setTag(position);
            holder.mItemLayout.setTag(position);
            showGoods(item, position, null, holder);
        }
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the row itself; viewType 0
     * gives the total layout and any other value gives the other layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_TOTAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.ranking_total_item_gz_layout, viewGroup, false);
            return new TotalHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.ranking_other_item_layout, viewGroup, false);
            return new OtherHolder(view);
        }
    }

    /**
     * Holds the views of a total-ranking row, which ButterKnife.bind fills, and attaches click
     * listeners once per holder; the listeners find their item through view tags set at bind time.
     */
    class TotalHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_number)
        TextView mNumberTv;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.tv_market)
        TextView mMarketTv;
        @Bind(R.id.tv_sale)
        TextView mSaleTv;
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;
        @Bind(R.id.rb_red)
        RatingBar mRbRed;
        @Bind(R.id.rb_red_full)
        RatingBar mRbRedFull;
        @Bind(R.id.rb_yellow)
        RatingBar mRbYellow;
        @Bind(R.id.rb_yellow_full)
        RatingBar mRbYellowFull;
        @Bind(R.id.tv_blacklist_shop_name)
        AutoTextView mBlackListShopNameTv;
        @Bind(R.id.tv_insufficient_data_red)
        TextView mInsufficienDataRed;
        @Bind(R.id.tv_insufficient_data_yellow)
        TextView mInsufficienDataYellow;
        @Bind(R.id.tv_upload_num)
        TextView mTvUploadNum;
        @Bind(R.id.tv_sale_num)
        TextView mTvSaleNum;
        @Bind(R.id.ll_img)
        LinearLayout mLayoutImg;
        @Bind(R.id.ll_attention)
        LinearLayout mLlAttention;
        @Bind(R.id.iv_attention)
        ImageView mAttentionIv;
        @Bind(R.id.tv_attention)
        TextView mAttentionTv;
        @Bind(R.id.rl_actual_sale_rate_of_goods)
        RelativeLayout mLayoutSpRate;
        @Bind(R.id.rl_the_delivery_rate)
        RelativeLayout mLayoutDeliveryRate;
        @Bind(R.id.view_line)
        View mLineView;
        @Bind(R.id.iv_1)
        ImageView mIv1;
        @Bind(R.id.iv_slzz)
        ImageView mSlzzIv;
        @Bind(R.id.iv_gold)
        ImageView mGoldIv;
        @Bind(R.id.iv_first_class)
        ImageView mFirstClassIv;
        @Bind(R.id.iv_2)
        ImageView mIv2;
        @Bind(R.id.iv_3)
        ImageView mIv3;
        TotalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sizes each product image as a square one third of the screen width left after six
            // 8dp gaps. For a 1080px screen where 8dp is 24px, this gives (1080 - 24 * 6) / 3 =
            // 312px per side.
            int size = (ScreenMetrics.screenWidth - DensityUtils.dpToPx(mContext, 8.0F) * 6) / 3;
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mIv1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mIv2.getLayoutParams();
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) mIv3.getLayoutParams();
            layoutParams1.width = size;
            layoutParams2.width = size;
            layoutParams3.width = size;
            layoutParams1.height = size;
            layoutParams2.height = size;
            layoutParams3.height = size;
            mIv1.setLayoutParams(layoutParams1);
            mIv2.setLayoutParams(layoutParams1);
            mIv3.setLayoutParams(layoutParams1);
            // The listeners are attached once here, and onBindViewHolder only updates the tags
            // they read.
            mItemLayout.setOnClickListener(this::onItemClick);
            mLlAttention.setOnClickListener(this::onAttentionClick);
            mIv1.setOnClickListener(this::onImage1Click);
            mIv2.setOnClickListener(this::onImage2Click);
            mIv3.setOnClickListener(this::onImage3Click);
        }

        /**
         * Ignores taps before a tag is set and positions past the end of mList, for example after
         * the list shrank. Otherwise it opens the stall and passes true, so ad rows are tracked by
         * their material id.
         */
        private void onItemClick(View view) {
            if (view.getTag() == null) 
                return;
            
            int pos = Integer.parseInt(view.getTag().toString());
            if (pos >= mList.size())
                return;
            
            RankingListEntity.Item item = mList.get(pos);
            toStallHome(item, pos, true);
        }

        /**
         * Followed or blocked shops open the stall page. For other shops the tap goes to
         * mItemClickListener with the tapped view and position, and nothing happens if no listener
         * is set.
         */
        private void onAttentionClick(View view) {
            if (view.getTag() == null) 
                return;
            
            int pos = Integer.parseInt(view.getTag().toString());
            if (pos >= mList.size())
                return;
            
            RankingListEntity.Item item = mList.get(pos);
            if (item.is_followed == 1 || item.isBlock == 1) {
                toStallHome(item, pos, true);
            } else {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, pos);
                }
            }
        }

        /**
         * The image handlers read the row position from mLayoutImg's tag, which showTotalGoods
         * sets, and pass image index 0, 1 or 2; onTotalGoodsClick checks the bounds.
         */
        private void onImage1Click(View view) {
            if (mLayoutImg.getTag() == null) {
                return;
            }
            int pos = Integer.parseInt(mLayoutImg.getTag().toString());
            onTotalGoodsClick(pos, 0);
        }

        private void onImage2Click(View view) {
            if (mLayoutImg.getTag() == null)
                return;
            
            int pos = Integer.parseInt(mLayoutImg.getTag().toString());
            onTotalGoodsClick(pos, 1);
        }

        private void onImage3Click(View view) {
            if (mLayoutImg.getTag() == null)
                return;
            
            int pos = Integer.parseInt(mLayoutImg.getTag().toString());
            onTotalGoodsClick(pos, 2);
        }
    }


    /**
     * Holds the views of an other-ranking row. Its images live in the nested rvGoodsImg grid,
     * whose tap listener showOtherGoods sets on each bind, so only the row and attention listeners
     * are attached here.
     */
    class OtherHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_number)
        TextView mNumberTv;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.tv_market)
        TextView mMarketTv;
        @Bind(R.id.tv_sale)
        TextView mSaleTv;
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;
        @Bind(R.id.tv_blacklist_shop_name)
        AutoTextView mBlackListShopNameTv;
        @Bind(R.id.tv_upload_num)
        TextView mTvUploadNum;
        @Bind(R.id.tv_sale_num)
        TextView mTvSaleNum;
        @Bind(R.id.rv_goods_img)
        RecyclerView rvGoodsImg;
        @Bind(R.id.ll_attention)
        LinearLayout mLlAttention;
        @Bind(R.id.iv_attention)
        ImageView mAttentionIv;
        @Bind(R.id.tv_attention)
        TextView mAttentionTv;

        OtherHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mItemLayout.setOnClickListener(this::onItemClick);
            mLlAttention.setOnClickListener(this::onAttentionClick);
        }

        /**
         * Uses the same tag and bounds checks as the total row but passes false, so toStallHome
         * logs a c_shop event for these rows even when adsType is set.
         */
        private void onItemClick(View view) {

            if (view.getTag() == null) 
                return;
            
            int pos = Integer.parseInt(view.getTag().toString());
            if (pos >= mList.size())
                return;
            
            RankingListEntity.Item item = mList.get(pos);
            toStallHome(item, pos, false);
        }

        private void onAttentionClick(View view) {
            if (view.getTag() == null)
                return;
            
            int pos = Integer.parseInt(view.getTag().toString());
            if (pos >= mList.size())
                return;
            
            RankingListEntity.Item item = mList.get(pos);
            if (item.is_followed == 1 || item.isBlock == 1) {
                toStallHome(item, pos, false);
            } else {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, pos);
                }
            }
        }
    }

    /**
     * The handlers read mItemClickListener at tap time, so a listener set after the rows are bound
     * still takes effect.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * 档口详情
     */
    private void toStallHome(RankingListEntity.Item item, int position, boolean isNewStallOrTotal) {
        // A shop_id of 0 does nothing at all, with no navigation and no tracking. Otherwise the
        // stall page opens first and then one exposure event is logged, carrying the row index
        // pair and mTitle. The event uses the ad material id when the caller allows ads and
        // adsType is non-empty, and the shop id otherwise.
        if (item.shop_id != 0) {
            StallHomeActivity.startStallHome(mContext, item.shop_id);

            if (isNewStallOrTotal && !TextUtils.isEmpty(item.adsType)) {
                MinerixTracking.trackExposureWithIndexAndSegment(mContext, "c_ad_materialid",
                        item.orderMaterialId,
                        IndexUtils.makeIndexPair(position),mTitle);
            } else {
                MinerixTracking.trackExposureWithIndexAndSegment(mContext, "c_shop",
                        String.valueOf(item.shop_id),
                        IndexUtils.makeIndexPair(position),mTitle);
            }
        }
    }

    private void onTotalGoodsClick(int position, int number) {
        // The index pair is built before the bounds check but used only when both the row and the
        // image index are in range; tapping image 2 of a row with two products does nothing.
        int[] xy = IndexUtils.makeIndexPairFrom(position, number);
        if (position < mList.size() && number < mList.get(position).itemsList.size()) {
            RankingListEntity.Item item = mList.get(position);
            ProductDetailActivity.start(mContext, item.itemsList.get(number).id);
            // Ad rows log an exposure with the material id and a joined segment of page, item and
            // shop ids; other rows log a rank_index click on the item id.
            if (!TextUtils.isEmpty(item.adsType)) {
                MinerixTracking.trackExposureWithIndexAndSegment(mContext, "c_ad_materialid",
                        item.orderMaterialId,
                        xy,
                        MinerixSegments.join("page_name=10000",
                                "item_id=" + item.itemsList.get(number).id,
                                "shop_id=" + String.valueOf(item.shop_id)));
            } else {
                MinerixTracking.trackClickWithIndexAndSegment(mContext,
                        "rank_index",
                        "c_item",
                        String.valueOf(item.itemsList.get(number).id),
                        xy,
                        "page_name=10000");
            }
        }
    }

    /**
     * Maps ontimeDeliveryRate to one of three views. A negative rate shows the insufficient-data
     * label, 5 or more shows the full bar fixed at 5.0, and anything in between shows the partial
     * bar with the raw value, so 3.5 gives a 3.5 rating. Each branch sets all three visibilities
     * so a recycled row never shows a stale view.
     */
    private void showDeliveryRate(TotalHolder holder, RankingListEntity.Item item) {
        if (null == holder || null == item)
            return;
        float rate = item.ontimeDeliveryRate;
        if (rate < 0) {
            holder.mInsufficienDataYellow.setVisibility(View.VISIBLE);
            holder.mRbYellow.setVisibility(View.GONE);
            holder.mRbYellowFull.setVisibility(View.GONE);
        } else if (rate >= 5) {
            holder.mRbYellow.setVisibility(View.GONE);
            holder.mInsufficienDataYellow.setVisibility(View.GONE);
            holder.mRbYellowFull.setVisibility(View.VISIBLE);
            holder.mRbYellowFull.setRating(5.0F);
        } else {
            holder.mRbYellow.setRating(rate);
            holder.mRbYellow.setVisibility(View.VISIBLE);
            holder.mRbYellowFull.setVisibility(View.GONE);
            holder.mInsufficienDataYellow.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same three-way mapping as showDeliveryRate, using rel_sp_rate and the red views.
     */
    private void showSaleRate(TotalHolder holder, RankingListEntity.Item item) {
        if (null == holder || null == item)
            return;
        float rate = item.rel_sp_rate;
        if (rate < 0) {
            holder.mInsufficienDataRed.setVisibility(View.VISIBLE);
            holder.mRbRed.setVisibility(View.GONE);
            holder.mRbRedFull.setVisibility(View.GONE);
        } else if (rate >= 5) {
            holder.mRbRed.setVisibility(View.GONE);
            holder.mInsufficienDataRed.setVisibility(View.GONE);
            holder.mRbRedFull.setVisibility(View.VISIBLE);
            holder.mRbRedFull.setRating(5.0F);
        } else {
            holder.mRbRed.setRating(rate);
            holder.mRbRed.setVisibility(View.VISIBLE);
            holder.mRbRedFull.setVisibility(View.GONE);
            holder.mInsufficienDataRed.setVisibility(View.GONE);
        }
    }

    /**
     * 图片列表
     */
    private void showTotalGoods(RankingListEntity.Item item, int position, TotalHolder holder) {
        // showGoods calls this only after EmptyCheckUtils reports itemsList non-empty; a null
        // holder means the row uses the other layout.
        if (null == holder) return;

        holder.mLayoutImg.setVisibility(View.VISIBLE);
        holder.mLayoutImg.setTag(position);
        // Missing second and third images are made INVISIBLE rather than GONE, so they keep their
        // space and mIv1 stays in place; two products leave mIv3 invisible.
        holder.mIv2.setVisibility(item.itemsList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        holder.mIv3.setVisibility(item.itemsList.size() > 2 ? View.VISIBLE : View.INVISIBLE);

        // Only the first three products are loaded, and any further entries are skipped.
        for (int i = 0; i < item.itemsList.size(); i++) {
            if (i == 0) {
                ImageLoader.getInstance().loadUrl(mContext, item.itemsList.get(i).index_img_url).into(holder.mIv1);
            }
            if (i == 1) {
                ImageLoader.getInstance().loadUrl(mContext, item.itemsList.get(i).index_img_url).into(holder.mIv2);
            }
            if (i == 2) {
                ImageLoader.getInstance().loadUrl(mContext, item.itemsList.get(i).index_img_url).into(holder.mIv3);
            }
        }
    }

    /**
     * onBindViewHolder passes exactly one non-null holder. An empty itemsList hides that layout's
     * image area and stops here; otherwise both show methods run, and each returns at once when
     * given the null holder.
     */
    private void showGoods(RankingListEntity.Item item, int position, TotalHolder totalHolder, OtherHolder otherHolder) {
        if (EmptyCheckUtils.isCollectionEmpty(item.itemsList) && null != totalHolder) {
            totalHolder.mLayoutImg.setVisibility(View.GONE);
            return;
        }
        if (EmptyCheckUtils.isCollectionEmpty(item.itemsList) && null != otherHolder) {
            otherHolder.rvGoodsImg.setVisibility(View.GONE);
            return;
        }
        showTotalGoods(item, position, totalHolder);
        showOtherGoods(item, position, otherHolder);
    }

    private void showOtherGoods(RankingListEntity.Item item, int position, OtherHolder holder) {
        if (null == holder)
            return;
        // A new RankingGoodsImageAdapter and GridLayoutManager are created on every bind, so the
        // grid's data and tap listener belong only to the row being bound.
        holder.rvGoodsImg.setVisibility(View.VISIBLE);
        holder.rvGoodsImg.setTag(position);
        BaseQuickAdapter<RankingListEntity.ItemList, BaseViewHolder> goodsAdapter = new RankingGoodsImageAdapter();
        holder.rvGoodsImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.rvGoodsImg.setAdapter(goodsAdapter);
        // The listener captures this row's position and passes it with the tapped grid index to
        // onOtherGoodsClick.
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                onOtherGoodsClick(position, pos);
            }
        });
        goodsAdapter.setNewInstance(item.itemsList);
    }

    /**
     * Checks both indices before opening the product page. The tracking segment is page_name=10001
     * when mType is 1 and "page_name=" followed by mPageCode otherwise, so a page code of 7 gives
     * page_name=7.
     */
    private void onOtherGoodsClick(int position, int number) {
        int[] xy = IndexUtils.makeIndexPairFrom(position, number);
        if (position < mList.size() && number < mList.get(position).itemsList.size()) {
            RankingListEntity.Item item = mList.get(position);
            ProductDetailActivity.start(mContext, item.itemsList.get(number).id);
            if (mType == 1) {
                MinerixTracking.trackExposureWithIndexAndSegment(mContext, "c_item", String.valueOf(item.itemsList.get(number).id), xy, "page_name=10001");
            } else {
                MinerixTracking.trackExposureWithIndexAndSegment(mContext, "c_item", String.valueOf(item.itemsList.get(number).id), xy, "page_name=" + mPageCode);
            }
        }
    }
}
