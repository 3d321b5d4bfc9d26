/*
 * Shows a list of shop records, one row per record, filling a single row layout with the name,
 * strength badge, gold mark, category, address, block label, first item image and follow state.
 * Row views are set up once per holder. Each bind stores the row's position in view tags, and the
 * click listeners set in the holder constructor read those tags back to find the record. An image
 * click opens the first item's detail page when the record has items; otherwise that click, a row
 * click and an enter-shop click all open the shop page and send tracking. A click on the
 * unfollowed view is passed to the outside ItemClickListener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.StrengthQualityShopEntity;

import java.util.List;

import app.analytics.AnalyticsTracker;
import decoration.ItemClickListener;

public class StrengthQualityShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed, not copied, so the adapter always reads the caller's current list.
     */
    private List<StrengthQualityShopEntity.Record> records;
    private Context context;

    /**
     * Optional; only the unfollowed view uses it, and while it is null that click does nothing.
     */
    private ItemClickListener listener;

    public StrengthQualityShopAdapter(Context context, List<StrengthQualityShopEntity.Record> records) {
        this.context = context;
        this.records = records;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StrengthQualityShopEntity.Record record = records.get(position);
        // The cast holds because onCreateViewHolder creates only OneImgHolder, whatever the
        // viewType.
        OneImgHolder oiHolder = (OneImgHolder) holder;
        oiHolder.mShopNameTv.setText(TextUtils.isEmpty(record.shopName) ? "" : record.shopName);
        // strengthFactory == 1 wins over strength == 1. With a year the small badge art is shown
        // with text such as "3年" for strengthYear "3"; without a year the plain badge shows with
        // no text.
        if (record.strengthFactory == 1) {
            if (TextUtils.isEmpty(record.strengthYear)) {
                oiHolder.mStrengthIv.setBackgroundResource(R.drawable.market_strength_factory);
                oiHolder.mStrengthIv.setText("");
            } else {
                oiHolder.mStrengthIv.setBackgroundResource(R.drawable.ic_oss_small_slgc);
                oiHolder.mStrengthIv.setText(record.strengthYear + "年");
            }
        } else if (record.strength == 1) {
            if (TextUtils.isEmpty(record.strengthYear)) {
                oiHolder.mStrengthIv.setBackgroundResource(R.drawable.market_slzz);
                oiHolder.mStrengthIv.setText("");
            } else {
                oiHolder.mStrengthIv.setBackgroundResource(R.drawable.ic_oss_small_slzz);
                oiHolder.mStrengthIv.setText(record.strengthYear + "年");
            }
        } else {
            // Clearing both background and text keeps a recycled row from showing the badge of its
            // previous record.
            oiHolder.mStrengthIv.setBackgroundResource(0);
            oiHolder.mStrengthIv.setText("");
        }
        oiHolder.mGoldIv.setVisibility(record.isGoldShop == 1 ? View.VISIBLE : View.GONE);
        oiHolder.mAddressTv.setText(TextUtils.isEmpty(record.position) ? "" : record.position);
        // If both categories are empty, the no-main-product string is shown; otherwise they are
        // joined with a space and an empty one becomes "", so adCate "Dresses" with secondAdCate
        // null gives "Dresses ".
        if (TextUtils.isEmpty(record.adCate) && TextUtils.isEmpty(record.secondAdCate)) {
            oiHolder.mCategoryTv.setText(context.getString(R.string.product_detail_no_main_product));
        } else {
            oiHolder.mCategoryTv.setText((TextUtils.isEmpty(record.adCate) ? "" : record.adCate) + " "
                    + (TextUtils.isEmpty(record.secondAdCate) ? "" : record.secondAdCate));
        }

        // isBlock == 1 sets the name background and shows the blacklist label; any other value
        // clears both, which also resets recycled rows.
        oiHolder.mShopNameTv.setBackground(record.isBlock == 1
            ? context.getResources().getDrawable(R.drawable.stall_black_list_title_left_bg)
            : null);
        oiHolder.mBlackListTv.setVisibility(record.isBlock == 1 ? View.VISIBLE : View.GONE);

        String imgUrl = "";
        // Only the first item's image is used; a null or empty list, or an empty URL, leads to the
        // placeholder.
        if (record.itemList != null && record.itemList.size() > 0) {
            imgUrl = record.itemList.get(0).indexImgUrl;
        }

        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.getInstance().loadUrl(context, DensityUtils.getImageUrl(0, imgUrl)).into(oiHolder.mImageView);
        } else {
            oiHolder.mImageView.setImageResource(R.drawable.market_placeholder);
        }
        // Click listeners read the adapter position back from these tags
        oiHolder.mImageView.setTag(R.id.tag_market_one_img, position);
        // The row, enter-shop and unfollowed views share the plain tag slot. Positions are
        // rewritten on every bind, so a recycled holder points at its current record.
        oiHolder.rootView.setTag(position);
        oiHolder.mEnterShopTv.setTag(position);
        oiHolder.mUnconcernView.setTag(position);
        // Exactly one of the two follow views is visible; only the unfollowed one has a click
        // listener.
        if (record.isConcern == 1) {
            oiHolder.mConcernView.setVisibility(View.VISIBLE);
            oiHolder.mUnconcernView.setVisibility(View.GONE);
        } else {
            oiHolder.mConcernView.setVisibility(View.GONE);
            oiHolder.mUnconcernView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies the parent's layout params without attaching the view,
        // which RecyclerView does itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.market_one_img_item_layout, parent, false);
        return new OneImgHolder(itemView);
    }

    /**
     * A non-static inner class, so its listeners can reach records, context, listener and
     * onRecordClick.
     */
    class OneImgHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.iv_gold)
        ImageView mGoldIv;
        @Bind(R.id.tv_category)
        TextView mCategoryTv;
        @Bind(R.id.tv_address)
        TextView mAddressTv;
        @Bind(R.id.iv_slzz)
        TextView mStrengthIv;
        @Bind(R.id.tv_enter_shop)
        TextView mEnterShopTv;
        @Bind(R.id.market_item_lyt_unconcern)
        View mUnconcernView;
        @Bind(R.id.market_item_tv_concern)
        View mConcernView;
        @Bind(R.id.tv_blacklist)
        TextView mBlackListTv;

        View  rootView;

        OneImgHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;

            // Must run before the listeners below are attached, because the bound fields stay null
            // until then.
            ButterKnife.bind(this, itemView);

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the Integer stored in the last bind, so the position is the
                    // one that bind set.
                    final int position = Integer.parseInt(v.getTag(R.id.tag_market_one_img).toString());

                    StrengthQualityShopEntity.Record record = records.get(position);

                    // With items, it opens the first item's detail page and tracks "c_item", and
                    // it does nothing when that itemId is empty. Without items, it acts like a row
                    // click.
                    if (record.itemList != null && record.itemList.size() > 0) {
                        String itemId = record.itemList.get(0).itemId;
                        if (!TextUtils.isEmpty(itemId)) {
                            ProductDetailActivity.start(context, itemId);
                            MinerixTracking.trackClick(context, "c_item", itemId);
                        }
                    } else {
                        onRecordClick(position);
                    }
                }
            });

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = Integer.parseInt(v.getTag().toString());
                    onRecordClick(position);
                }
            });

            mEnterShopTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = Integer.parseInt(v.getTag().toString());
                    onRecordClick(position);
                }
            });

            mUnconcernView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The cast matches the int boxed in onBindViewHolder, and the position is
                        // handed to the listener as is.
                        listener.onItemClick(v, (Integer) v.getTag());
                    }
                }
            });
        }
    }

    /**
     * Used by row, enter-shop and item-less image clicks. The shop page opens only for a non-empty
     * shopId, which must be a decimal number, because Long.parseLong throws otherwise. The
     * analytics click is sent whenever sensorData is present, whether or not a shopId exists.
     */
    private void onRecordClick(int position) {
        StrengthQualityShopEntity.Record record = records.get(position);

        String shopId = record.shopId;
        if (!TextUtils.isEmpty(shopId)) {
            StallHomeActivity.startStallHome(context, Long.parseLong(shopId));
            MinerixTracking.trackExposureWithIndex(context, "c_shop", shopId,
                    IndexUtils.makeIndexPair(position));
        }

        final SensorEventDataEntity sensorData = record.sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackShopClick(sensorData.clickData, "");
        }
    }
}
