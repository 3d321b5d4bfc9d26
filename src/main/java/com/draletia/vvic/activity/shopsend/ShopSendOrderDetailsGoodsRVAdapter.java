/*
 * Feeds a RecyclerView with the goods of one shop-send order. Each row shows an item's title, item
 * number, price, image, optional delivery tip and struck-through original price. It also fills a
 * container with one ShopSendDetailsGoodsSKUView per SKU, each given the order id and number. The
 * item list and the order id and number come from the entity passed to the constructor. When a
 * bound item has an SKU with key 15 and a stored preference flag is not yet set, an intro dialog
 * is shown, and tapping its image sets the flag and closes it. With type 0, tapping a row's goods
 * area opens the product detail screen for that item.
 */
package com.draletia.vvic.activity.shopsend;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.IntroPageDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.entity.MyOrderPhysicalGoodsEntity;
import com.draletia.vvic.entity.ShopSendOrderDetailsEntity;

import app.prefs.SharedPrefs;

import java.util.List;

public class ShopSendOrderDetailsGoodsRVAdapter extends RecyclerView.Adapter<ShopSendOrderDetailsGoodsRVAdapter.Holder> {

    /**
     * One intro dialog is shared by all rows, so binding several qualifying rows does not stack
     * dialogs while one is showing.
     */
    private Dialog introDialog;
    private Context context;
    private List<MyOrderPhysicalGoodsEntity> itemList;
    /**
     * Only the value 0 makes goods clicks open the product detail screen.
     */
    private int type;
    private String orderId;
    private String orderNo;

    public ShopSendOrderDetailsGoodsRVAdapter(Context context, ShopSendOrderDetailsEntity entity, int type) {
        this.context = context;
        this.itemList = entity.itemList;
        this.type = type;
        this.orderId = entity.orderId;
        this.orderNo = entity.orderNo;

    }

    /**
     * Dismisses and clears the dialog only if it is showing. A dialog that is not showing stays in
     * the field, and showIntroDialog then replaces it.
     */
    private void hideIntroDialog() {
        if (introDialog != null && introDialog.isShowing()) {
            introDialog.dismiss();
            introDialog = null;
        }
    }

    private void showIntroDialog() {
        // Binding several qualifying rows calls this again. The isShowing check keeps the current
        // dialog, and the click listener is set on it once more.
        if (introDialog == null || !introDialog.isShowing()) {
            introDialog = new IntroPageDialog().showIntroPage(context, R.layout.order_detail_apply_reserve_introduce_layout, false);
        }
        introDialog.findViewById(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Setting this flag stops onBindViewHolder from showing the dialog again, because
                // it checks the same key.
                SharedPrefs.putBoolean2("com.draletia.vvic.order.detail.apply.reverse.introduce.flag.3.18.0", true);
                ShopSendOrderDetailsGoodsRVAdapter.this.hideIntroDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyOrderPhysicalGoodsEntity entity = itemList.get(position);
        holder.mTitleTv.setText(entity.itemName);
        holder.mArtNoTv.setText(entity.itemSn);
        holder.mPriceTv.setText(entity.itemPrice);
        if (!TextUtils.isEmpty(entity.deliveryDateTips)) {
            holder.mDealOrderTipsTv.setVisibility(View.VISIBLE);
            holder.mDealOrderTipsTv.setText(entity.deliveryDateTips);
        } else
            holder.mDealOrderTipsTv.setVisibility(View.GONE);
        ImageLoader.getInstance().loadUrl(context, entity.itemImg).into(holder.mImgTv);
        // Rows are recycled, so the SKU views of the previously bound item must be cleared before
        // adding this item's views.
        holder.mSkuContainerView.removeAllViews();
        boolean isGuaranteed = false;//首次显示介绍弹窗
        for (int i = 0; i < entity.skuList.size(); i++) {
            MyOrderPhysicalGoodsEntity.SkuItemEntity skuItem = entity.skuList.get(i);
            ShopSendDetailsGoodsSKUView skuView = new ShopSendDetailsGoodsSKUView(context);
            skuView.setOrderInfo(orderId, orderNo);
            skuView.setPanelData(skuItem);
            // The first SKU view hides its divider, so dividers appear only between SKUs.
            skuView.setViewDivider(i == 0 ? View.GONE : View.VISIBLE);
            holder.mSkuContainerView.addView(skuView);
            if (skuItem.key == 15)
                isGuaranteed = true;
        }
        // The dialog can appear during binding, for example when a row scrolls into view, until
        // the flag has been stored.
        if (isGuaranteed) {
            if (!SharedPrefs.getBoolean4("com.draletia.vvic.order.detail.apply.reverse.introduce.flag.3.18.0"))
                showIntroDialog();
        }

        // Rows follow the same rule: the first row hides its divider and every later row shows it.
        if (position == 0)
            holder.mDividerView.setVisibility(View.GONE);
        else
            holder.mDividerView.setVisibility(View.VISIBLE);
        // The position is stored on the goods area and read back in onGoodsClick. It is the
        // position the row had when it was last bound.
        holder.itemView.setTag(position);
        holder.mGoodsView.setTag(position);

        // The original price is shown only when it is present and differs from the current price.
        // Example: original "99" with price "79" shows it, and "79" with "79" hides it.
        if (TextUtils.isEmpty(entity.itemOriginalPrice)
                || entity.itemOriginalPrice.equals(entity.itemPrice))
            holder.mDiscountLayout.setVisibility(View.GONE);
        else {
            holder.mDiscountLayout.setVisibility(View.VISIBLE);
            holder.mDiscountTv.setText("    " + entity.itemOriginalPrice);
        }
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout parameters are not resolved against the
        // RecyclerView.
        View v = View.inflate(context, R.layout.activity_shop_send_details_goods_item, null);
        return new Holder(v);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView mImgTv;
        @Bind(R.id.tv_title)
        TextView mTitleTv;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.tv_art_no)
        TextView mArtNoTv;
        @Bind(R.id.ll_sku_container)
        LinearLayout mSkuContainerView;
        @Bind(R.id.view_divider)
        View mDividerView;
        @Bind(R.id.rl_goods_view)
        View mGoodsView;
        @Bind(R.id.ll_discount)
        RelativeLayout mDiscountLayout;
        @Bind(R.id.tv_discount)
        TextView mDiscountTv;

        @Bind(R.id.tv_deal_order_tips)
        TextView mDealOrderTipsTv;
        View itemView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            // The strike-through is set once per holder, since mDiscountTv only ever shows the
            // original price. setFlags replaces all paint flags, so anti-aliasing has to be turned
            // back on after it.
            mDiscountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mDiscountTv.getPaint().setAntiAlias(true);
            mGoodsView.setOnClickListener((View v) -> onGoodsClick(v));
        }

        @SensorsDataInstrumented
        private void onGoodsClick(View v) {
            // The tag set in onBindViewHolder is parsed back into an index into itemList to get
            // the item and subject ids.
            if (type == 0) {
                int index = Integer.parseInt(v.getTag().toString());
                ProductDetailActivity.startWithSubject(context, itemList.get(index).itemId, itemList.get(index).subjectId, null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
