/*
 * Shows the goods of one order's details as a RecyclerView list, with one row per entry of the
 * details entity's item list. Each bind fills the title, item number, image and a stock or
 * shipping tip, rebuilds the row's SKU sub-views and stores the row position as a view tag. Holder
 * is an inner class that reads the adapter's context, mode and list. Its click handler uses the
 * position tag to open product details only when mode is 0, and tapping the tip text opens a
 * shipping-time dialog.
 */
package com.draletia.vvic.activity.myorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.myorder.MyOrderDaifaDetailsGoodsSKUView;
import com.draletia.vvic.business.ShippingTimeDialog;
import com.draletia.vvic.entity.MyOrderPhysicalDetailsEntity;
import com.draletia.vvic.entity.MyOrderPhysicalGoodsEntity;

import java.util.List;

public class MyOrderDaifaDetailsGoodsRVAdapter extends RecyclerView.Adapter<MyOrderDaifaDetailsGoodsRVAdapter.Holder> {

    private Context context;
    private List<MyOrderPhysicalGoodsEntity> goodsList;
    private MyOrderPhysicalDetailsEntity physicalDetails;
    /**
     * This is the display mode; only 0 makes row clicks open the product page.
     */
    private int mode;

    public MyOrderDaifaDetailsGoodsRVAdapter(Context context, MyOrderPhysicalDetailsEntity physicalDetails, int mode) {
        this.context = context;
        this.physicalDetails = physicalDetails;
        // The list is taken from the details entity here, and getItemCount calls size on it, so
        // itemList must not be null.
        this.goodsList = physicalDetails.itemList;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyOrderPhysicalGoodsEntity entity = goodsList.get(position);
        holder.mTitleTv.setText(entity.itemName);
        holder.mArtNoTv.setText(entity.itemSn);
        // Stock info takes precedence over the plain deliveryDateTips text. Every branch sets
        // visibility and colour explicitly because holders are reused and may still show the
        // previous row's state.
        if (entity.goodsInStockInfo != null) {
            holder.mGoodsInStockTv.setVisibility(View.VISIBLE);
            holder.mDealOrderTipsTv.setVisibility(View.VISIBLE);
            if (entity.goodsInStockInfo.goodsInStock == 1) {
                //现货
                holder.mGoodsInStockTv.setText("现货");
                holder.mDealOrderTipsTv.setTextColor(Color.parseColor("#6C6C6C"));
                // The formatted string embeds the stock date, and the same date is then passed as
                // the substring to colour green inside the gray tip.
                String tips = String.format(context.getString(R.string.str_spot_delivery_date_1_text), entity.goodsInStockInfo.goodsInStockDate);
                StringUtils.setHighlightText(holder.mDealOrderTipsTv, tips, entity.goodsInStockInfo.goodsInStockDate, Color.parseColor("#58BA1B"), 0F, true);
            } else if (entity.goodsInStockInfo.goodsInStock == -1) {
                //逾期未发货
                holder.mGoodsInStockTv.setText("现货");
                // Codes -1 and -3 both show the red overdue text and differ only in the label,
                // just as 1 and -2 share the dated gray tip.
                holder.mDealOrderTipsTv.setTextColor(Color.parseColor("#F41A51"));
                holder.mDealOrderTipsTv.setText("逾期未发货");
            } else if (entity.goodsInStockInfo.goodsInStock == -2) {
                //部分现货
                holder.mGoodsInStockTv.setText("部分现货");
                holder.mDealOrderTipsTv.setTextColor(Color.parseColor("#6C6C6C"));
                String tips = String.format(context.getString(R.string.str_spot_delivery_date_1_text), entity.goodsInStockInfo.goodsInStockDate);
                StringUtils.setHighlightText(holder.mDealOrderTipsTv, tips, entity.goodsInStockInfo.goodsInStockDate, Color.parseColor("#58BA1B"), 0F, true);
            } else if (entity.goodsInStockInfo.goodsInStock == -3) {
                //-3 部分现货 显示文案：逾期未发货
                holder.mGoodsInStockTv.setText("部分现货");
                holder.mDealOrderTipsTv.setTextColor(Color.parseColor("#F41A51"));
                holder.mDealOrderTipsTv.setText("逾期未发货");
            } else {
                // Any other code, such as 0, hides both the label and the tip.
                holder.mGoodsInStockTv.setVisibility(View.GONE);
                holder.mDealOrderTipsTv.setVisibility(View.GONE);
            }
        } else {
            // Without stock info the label is always hidden, and the tip shows deliveryDateTips
            // only when that text is non-empty.
            holder.mGoodsInStockTv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(entity.deliveryDateTips)) {
                holder.mDealOrderTipsTv.setVisibility(View.VISIBLE);
                holder.mDealOrderTipsTv.setTextColor(Color.parseColor("#6C6C6C"));
                holder.mDealOrderTipsTv.setText(entity.deliveryDateTips);
            } else {
                holder.mDealOrderTipsTv.setVisibility(View.GONE);
            }
        }

        ImageLoader.getInstance().loadUrl(context, entity.itemImg).into(holder.mImgTv);
        // Clearing first stops a reused holder from keeping the previous item's SKU views; skuList
        // must be non-null for the loop.
        holder.mSkuContainerView.removeAllViews();
        for (int i = 0; i < entity.skuList.size(); i++) {
            MyOrderPhysicalGoodsEntity.SkuItemEntity skuItem = entity.skuList.get(i);
            MyOrderDaifaDetailsGoodsSKUView skuView = new MyOrderDaifaDetailsGoodsSKUView(context);
            // Each SKU view receives the item's stop-refund fields and the whole details entity,
            // not just its own SKU.
            skuView.setPositionInfo(entity.stopRefund, entity.stopRefundStartTime, entity.stopRefundStartEndTime);
            skuView.bindData(skuItem, physicalDetails);
            // Only the first SKU has its divider hidden, so three SKUs give GONE, VISIBLE,
            // VISIBLE.
            skuView.setViewDivider(i == 0 ? View.GONE : View.VISIBLE);
            holder.mSkuContainerView.addView(skuView);
        }
        // The same rule applies across rows: the first row has no top divider.
        if (position == 0) {
            holder.mDividerView.setVisibility(View.GONE);
        } else {
            holder.mDividerView.setVisibility(View.VISIBLE);
        }

        // onItemClicked reads this tag to find the entity, because its listener is attached once
        // per holder rather than on each bind.
        holder.itemView.setTag(R.id.tag_position_key, position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so RecyclerView supplies the default layout params.
        View view = View.inflate(context, R.layout.activity_myorder_daifa_details_goods_item, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView mImgTv;
        @Bind(R.id.tv_title)
        TextView mTitleTv;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.tv_art_no)
        TextView mArtNoTv;
        @Bind(R.id.ll_sku_container)
        LinearLayout mSkuContainerView;
        @Bind(R.id.view_divider)
        View mDividerView;
        @Bind(R.id.tv_deal_order_tips)
        TextView mDealOrderTipsTv;
        @Bind(R.id.tv_goods_in_stock)
        TextView mGoodsInStockTv;

        public Holder(View itemView) {
            super(itemView);
            // The fields must be bound before the listener below is attached to mDealOrderTipsTv.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onItemClicked);
            mDealOrderTipsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tip on any row opens the shipping-time dialog, whatever the mode.
                    ShippingTimeDialog dialog = new ShippingTimeDialog(context);
                    dialog.showShippingTime();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @SensorsDataInstrumented
        private void onItemClicked(View v) {
            // In other modes the click does nothing apart from the tracking call below.
            if (mode == 0) {
                // The tag is the Integer set in onBindViewHolder, and the cast unboxes it to index
                // into goodsList.
                int position = (int) v.getTag(R.id.tag_position_key);
                MyOrderPhysicalGoodsEntity entity = goodsList.get(position);
                ProductDetailActivity.startWithSubject(context, entity.itemId, entity.subjectId, null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }

}
