/*
 * Lists gold shop records, one row per GoldShopEntity.Record, showing name, badge flags, address,
 * category, the first item's image and concern state. onBindViewHolder fills the row and stores
 * the position in view tags. The click listeners, attached once in OneImgHolder's constructor,
 * read those tags at click time, so a recycled row acts on its current record. Clicks open a
 * product or shop page and send a tracking event, and a click on mUnconcernView is passed to the
 * ItemClickListener with the position.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.entity.GoldShopEntity;

import java.util.List;

import decoration.ItemClickListener;

/**
 * 金牌卖家 的适配器
 */
public class GoldShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private List<GoldShopEntity.Record> mRecords;
    private ItemClickListener mListener;

    /**
     * Does nothing when the record has no shopId; otherwise shopId must parse as a long, since
     * Long.parseLong throws NumberFormatException on non-numeric text. After starting the shop
     * page it records an exposure under c_shop with an index pair built from the position.
     */
    private void openShop(int position) {
        GoldShopEntity.Record r = mRecords.get(position);
        String shopId = r.shopId;
        if (!TextUtils.isEmpty(shopId)) {
            StallHomeActivity.startStallHome(mContext, Long.parseLong(shopId));
            String url = "c_shop";
            MinerixTracking.trackExposureWithIndex(mContext,url , shopId,
                    IndexUtils.makeIndexPair(position));
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must not be null.
        return mRecords.size();
    }

    public GoldShopAdapter(Context context, List<GoldShopEntity.Record> mAllRecords) {
        this.mContext = context;
        this.mRecords = mAllRecords;
    }

    /**
     * Optional; while unset, clicks on mUnconcernView only reach the click tracking.
     */
    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoldShopEntity.Record record = mRecords.get(position);
        // The cast holds because onCreateViewHolder only ever returns OneImgHolder.
        OneImgHolder oneImgHolder = (OneImgHolder) holder;
        oneImgHolder.mShopNameTv.setText(
                TextUtils.isEmpty(record.shopName) ?
                        "" : record.shopName);

        // Each flag shows its view only when it equals 1; 0 or any other value hides it.
        oneImgHolder.mStrengthIv.setVisibility(record.strength == 1 ? View.VISIBLE : View.GONE);
        oneImgHolder.mGoldIv.setVisibility(record.isGoldShop == 1 ? View.VISIBLE : View.GONE);

        oneImgHolder.mAddressTv.setText(
                TextUtils.isEmpty(record.position) ? "" : record.position);

        oneImgHolder.mBlackListTv.setVisibility(record.isBlock == 1 ? View.VISIBLE : View.GONE);

        // The placeholder text appears only when both categories are empty; otherwise the two are
        // joined by a space with null as empty, so adCate "A" and a null secondAdCate give "A ".
        if (TextUtils.isEmpty(record.adCate) && TextUtils.isEmpty(record.secondAdCate)) {
            oneImgHolder.mCategoryTv.setText(mContext.getString(R.string.product_detail_no_main_product));
        } else {
            oneImgHolder.mCategoryTv.setText(EmptyCheckUtils.nullToEmpty(record.adCate) + " "
                    + EmptyCheckUtils.nullToEmpty(record.secondAdCate));
        }

        // Only the first item's image is shown; a null or empty item list or an empty URL falls
        // back to the placeholder, which also replaces an image left on a recycled row.
        String url = "";
        if (record.itemList != null && record.itemList.size() > 0) {
            url = record.itemList.get(0).indexImgUrl;
        }
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().loadUrl(mContext, DensityUtils.formatImageUrl(0, url)).into(oneImgHolder.mImageView);
        } else {
            oneImgHolder.mImageView.setImageResource(R.drawable.market_placeholder);
        }
        // The image keeps its position under a keyed tag while the other views use the plain tag;
        // the listeners read these same slots, so both sides must change together.
        oneImgHolder.mImageView.setTag(R.id.tag_market_one_img, position);
        oneImgHolder.rootView.setTag(position);
        oneImgHolder.mEnterShopTv.setTag(position);
        oneImgHolder.mUnconcernView.setTag(position);

        // Exactly one of the two concern views is visible, and any isConcern other than 1 shows
        // mUnconcernView.
        if (record.isConcern == 1) {
            oneImgHolder.mConcernView.setVisibility(View.VISIBLE);
            oneImgHolder.mUnconcernView.setVisibility(View.GONE);
        } else {
            oneImgHolder.mConcernView.setVisibility(View.GONE);
            oneImgHolder.mUnconcernView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout_ attributes from XML are not applied
        // and RecyclerView gives it default layout params.
        View itemView = View.inflate(mContext, R.layout.market_one_img_item_layout, null);
        return new OneImgHolder(itemView);
    }

    /**
     * An inner class, so its listeners can reach the adapter's mRecords, mContext, mListener and
     * openShop.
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
        @Bind(R.id.tv_blacklist)
        TextView mBlackListTv;
        @Bind(R.id.market_item_lyt_unconcern)
        View mUnconcernView;
        @Bind(R.id.market_item_tv_concern)
        View mConcernView;
        View rootView;

        OneImgHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // The first item's id opens its product page and tracks a click under c_item.
                    // A record with no items opens the shop instead, and one whose first item has
                    // an empty id does nothing but the final tracking call.
                    int po = Integer.parseInt(v.getTag(R.id.tag_market_one_img).toString());
                            List<GoldShopEntity.Item> items = mRecords.get(po).itemList;
                    if (items != null && items.size() > 0) {
                        String proId = items.get(0).itemId;
                        if (!TextUtils.isEmpty(proId)) {
                            ProductDetailActivity.start(mContext, proId);
                            String url = "c_item";
                            MinerixTracking.trackClick(mContext, url, proId);
                        }
                    } else {
                        GoldShopAdapter.this.openShop(po);

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The whole row and the enter-shop label both open the shop for the tagged
                    // position.
                    int po = Integer.parseInt(v.getTag().toString());
                    GoldShopAdapter.this.openShop(po);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mEnterShopTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int po = Integer.parseInt(v.getTag().toString());
                    GoldShopAdapter.this.openShop(po);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mUnconcernView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (mListener != null) {
                        // The tag is cast straight to Integer because onBindViewHolder stored an
                        // autoboxed int there.
                        mListener.onItemClick(v, (Integer) v.getTag());

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
