/*
 * Lists followed stalls and suppliers, with one row layout per item. onBindViewHolder fills the
 * row from its item: name, address, main category, online or off-shelf look, strength badge, check
 * state, ad label and pick flag. It also tags the row, the check icon and the pick flag with the
 * position. The holder's listeners read those tags. A tap on the row or the pick flag calls
 * openItem, which opens a stall or supplier page for online items. A tap on the check icon passes
 * the position to the listener given to setListener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.distribute.DistributeSupplierHomeActivity;
import com.draletia.vvic.entity.FocusStallEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;

import java.util.List;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;

public class FocusStallAdapter extends RecyclerView.Adapter<FocusStallAdapter.Holder> {

    /**
     * 1档口；2供应商
     */
    private static final int typeStall = 1;
    /**
     * Values of an item's type field; an item with any other type is tracked by openItem but opens
     * nothing.
     */
    private static final int typeSupplier = 2;
    /**
     * Status value for online items; any other status gives the off-shelf look and makes openItem
     * do nothing.
     */
    private static final int statusOnline = 1;

    private Context context;
    /**
     * Held by reference, not copied: the caller's changes show here, and the caller must notify
     * the adapter of them.
     */
    private List<FocusStallEntity.Item> items;

    public FocusStallAdapter(Context context, List<FocusStallEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        FocusStallEntity.Item item = items.get(position);

        holder.mShopNameTv.setText(item.shop_name);
        // Empty text is set explicitly so a recycled row does not keep the previous item's
        // address.
        if (!TextUtils.isEmpty(item.address)) {
            holder.mMarketTv.setText(item.address);
        } else {
            holder.mMarketTv.setText("");
        }

        if (!TextUtils.isEmpty(item.primary_cate)) {
            holder.mMainProductTv
                    .setText(String.format(context.getString(R.string.stall_info_main_product_tv), item.primary_cate));
        } else {
            // Without a category, the fallback text is put into the same format string.
            holder.mMainProductTv.setText(String.format(context.getString(R.string.stall_info_main_product_tv),
                    context.getString(R.string.product_detail_no_main_product)));
        }
        // Both branches set the new-count area, background, overlay and image. A recycled row then
        // never keeps an online or off-shelf look from another item. Online items build their
        // image URL from item_type and index_img_url, or show the placeholder when the URL is
        // empty.
        if (item.status == statusOnline) {// 上架

            holder.mNewLayout.setVisibility(View.VISIBLE);
            holder.mNewNumTv.setText(String.valueOf(item.up_num));
            holder.mMainLayout.setBackgroundColor(0xffffffff);
            holder.mTransparentIv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.index_img_url)) {
                String imageUrl = DensityUtils.getImageUrl(item.item_type, item.index_img_url);
                ImageLoader.getInstance().loadUrl(context, imageUrl).into(holder.mImageView);
            } else {
                holder.mImageView.setImageResource(R.drawable.lib_common_image_placeholder);
            }
        } else {// 下架
            holder.mNewLayout.setVisibility(View.GONE);
            holder.mMainLayout.setBackgroundColor(Color.parseColor("#FAFAFA"));
            holder.mTransparentIv.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().loadResource(context, R.drawable.ic_discontinued_focus_stall)
                    .into(holder.mImageView);
        }

        // In check mode the row is disabled, so its click listener does not fire while the check
        // layout shows.
        holder.mMainLayout.setEnabled(!item.showCheckLayout);
        holder.mCheckLayout.setVisibility(item.showCheckLayout ? View.VISIBLE : View.GONE);
        if (item.isCheck) {
            holder.mCheckIv.setImageResource(R.drawable.ic_selector_e_selected);
        } else {
            holder.mCheckIv.setImageResource(R.drawable.ic_selector_e_default);
        }

        // strengthFactory wins over strength: with both equal to 1, only the slgc icon shows.
        if (item.strengthFactory == 1) {
            holder.mSlzzIconIv.setVisibility(View.VISIBLE);
            holder.mSlzzIconIv.setImageResource(R.drawable.ic_stall_card_slgc);
        } else if (item.strength == 1) {
            holder.mSlzzIconIv.setVisibility(View.VISIBLE);
            holder.mSlzzIconIv.setImageResource(R.drawable.ic_stall_card_slzz);
        } else {
            holder.mSlzzIconIv.setVisibility(View.GONE);
        }

        /** 根据是否是广告控制 */
        holder.mAdTv.setVisibility(TextUtils.isEmpty(item.adsType) ? View.GONE : View.VISIBLE);
        // These tags carry the current position to the listeners created once in the Holder
        // constructor.
        holder.mMainLayout.setTag(position);
        holder.mCheckIv.setTag(position);

        if (item.isPickItem == 1) {
            holder.mPickItemFlagTv.setVisibility(View.VISIBLE);
        } else {
            holder.mPickItemFlagTv.setVisibility(View.GONE);
        }
        holder.mPickItemFlagTv.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        View view = View.inflate(context, R.layout.focus_stall_item, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_main)
        RelativeLayout mMainLayout;
        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.tv_market)
        TextView mMarketTv;
        @Bind(R.id.tv_main_product)
        TextView mMainProductTv;
        @Bind(R.id.ll_new)
        View mNewLayout;
        @Bind(R.id.tv_new_num)
        TextView mNewNumTv;
        @Bind(R.id.rl_check)
        RelativeLayout mCheckLayout;
        @Bind(R.id.iv_check)
        ImageView mCheckIv;
        @Bind(R.id.iv_slzz_icon)
        ImageView mSlzzIconIv;
        @Bind(R.id.iv_)
        ImageView mTransparentIv;// 透明

        @Bind(R.id.tv_ad)
        TextView mAdTv;
        @Bind(R.id.tv_pick_item_flag)
        TextView mPickItemFlagTv;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The cast requires rl_main's parent in focus_stall_item to be a LinearLayout; its
            // width is forced to the full screen width.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mMainLayout.getLayoutParams();
            params.width = ScreenMetrics.screenWidth;
            mMainLayout.setLayoutParams(params);

            mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag is set as an Integer and parsed back from its string form.
                    int position = Integer.parseInt(v.getTag().toString());
                    openItem(position, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mCheckIv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    // With no listener set, a check tap is only reported to the Sensors helper.
                    if (listener != null) {
                        listener.onCheckClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The pick flag opens the same page as the row, but with filterPick true, which
            // selects tab 2 for stalls.
            mPickItemFlagTv.setOnClickListener(v -> onPickFlagClick(v));
        }

        @SensorsDataInstrumented
        private void onPickFlagClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            openItem(position, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }

    /**
     * 打开档口或供应商主页
     */
    private void openItem(int position, boolean filterPick) {
        // Rows must be online and have a non-zero id; otherwise nothing opens and nothing is
        // tracked here.
        FocusStallEntity.Item item = items.get(position);
        long stallId = item.id;
        if (item.status == statusOnline && stallId != 0) {
            SensorEventDataEntity seDataEntity = item.sensorData;
            if (seDataEntity != null) {
                // This payload is sent before the type check, so it goes out even for an item that
                // is neither a stall nor a supplier.
                AnalyticsTracker.trackShopClick(seDataEntity.clickData, "");
            }
            if (item.type == typeStall) {

                // Stall pages open by route path, passing the id and tabIndex 2 when reached
                // through the pick flag, or 0 otherwise.
                ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", stallId)
                        .withInt("tabIndex", filterPick ? 2 : 0).navigation();

                // Non-ad stalls record a shop click. Ad stalls instead record an exposure on their
                // ad material with a segment such as "item_id=42", plus a followshop event.
                if (TextUtils.isEmpty(item.adsType)) {
                    MinerixTracking.trackClick(context, "shop", String.valueOf(stallId));
                } else {
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_ad_material", item.orderMaterialId,
                            null, MinerixSegments.parse("item_id=" + String.valueOf(stallId)));
                    AnalyticsUtils.onEvent(context, "followshop", "click_area", "shop");
                }
            } else if (item.type == typeSupplier) {
                // Suppliers open their own activity, with the id passed as a string.
                DistributeSupplierHomeActivity.launch(context, String.valueOf(stallId));
                MinerixTracking.trackClick(context, "c_supplier", String.valueOf(stallId));
            }
        }
    }

    public interface OnCheckClickListener {
        void onCheckClick(int position);
    }

    /**
     * Gets the tapped row's position from the check icon; it stays null until setListener is
     * called.
     */
    private OnCheckClickListener listener;

    public void setListener(OnCheckClickListener listener) {
        this.listener = listener;
    }

}
