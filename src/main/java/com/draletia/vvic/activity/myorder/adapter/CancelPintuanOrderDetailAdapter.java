/*
 * Lists the items of a CancelPintuanOrderInfoEntity, one row per item, and each row holds one
 * CancelPintuanOrderDetailsGoodsSKUView per SKU. The editable flag and the listener given to the
 * constructor are passed on to every SKU view, together with the row position and the SKU index.
 * Tapping a row's goods area opens the product detail page for that row's item, found through the
 * position stored in the view's tag.
 */
package com.draletia.vvic.activity.myorder.adapter;

import android.content.Context;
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
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.myorder.CancelPintuanOrderDetailsGoodsSKUView;
import com.draletia.vvic.entity.CancelPintuanOrderInfoEntity;

import java.util.List;

public class CancelPintuanOrderDetailAdapter extends RecyclerView.Adapter<CancelPintuanOrderDetailAdapter.Holder> {

    private Context context;
    private List<CancelPintuanOrderInfoEntity.Item> items;
    private CancelPintuanOrderDetailsGoodsSKUView.NumChangedListener numChangedListener;

    private boolean editable;   // true，可编辑；false，不可编辑

    public CancelPintuanOrderDetailAdapter(Context context,
                                           List<CancelPintuanOrderInfoEntity.Item> items,
                                           boolean edit,
                                           CancelPintuanOrderDetailsGoodsSKUView.NumChangedListener listener) {
        this.context = context;
        this.items = items;
        this.editable = edit;
        this.numChangedListener = listener;
    }

    @Override
    public int getItemCount() {
        // items must not be null; the constructor keeps the caller's list itself, so its changes
        // show up after a notify call.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CancelPintuanOrderInfoEntity.Item item = items.get(position);
        holder.mTitleTv.setText(item.itemName);
        holder.mShopNameTv.setText(item.shopName);
        holder.mPriceTv.setText(item.itemPrice);
        holder.mArtNoTv.setText(item.itemSn);
        ImageLoader.getInstance().loadUrl(context, item.itemImg).into(holder.mImgTv);
        // Rows are recycled, so the old SKU views must be removed before this item's are added;
        // otherwise a reused row would keep the previous item's SKUs.
        holder.mSkuContainerView.removeAllViews();
        // skuList must be non-null; an empty list leaves the container empty.
        for (int i = 0; i < item.skuList.size(); ++i) {
            CancelPintuanOrderInfoEntity.SkuListItem skuItem = item.skuList.get(i);
            CancelPintuanOrderDetailsGoodsSKUView skuView = new CancelPintuanOrderDetailsGoodsSKUView(context);
            skuView.bindSku(position, i, skuItem, editable);
            skuView.setNumChangedListener(numChangedListener);
            // Only the first SKU hides its divider; three SKUs give GONE, VISIBLE, VISIBLE.
            skuView.setViewDivider(i == 0 ? View.GONE : View.VISIBLE);
            holder.mSkuContainerView.addView(skuView);
        }

        // The same rule holds at row level, so only row 0 hides its divider.
        if (position == 0) {
            holder.mDividerView.setVisibility(View.GONE);
        } else {
            holder.mDividerView.setVisibility(View.VISIBLE);
        }

        // The tag stores the bind-time position, and onGoodsClick reads it back from mGoodsView.
        holder.rootView.setTag(position);
        holder.mGoodsView.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = View.inflate(context, R.layout.cancel_pintuan_order_details_goods_item, null);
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

        View rootView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            // The listener is set once per holder; the tag decides which item each click opens.
            mGoodsView.setOnClickListener(this::onGoodsClick);
        }

        @SensorsDataInstrumented
        private void onGoodsClick(View view) {
            // This parses the tag written in onBindViewHolder; a tag of 2 opens
            // items.get(2).itemId.
            int id = Integer.parseInt(view.getTag().toString());
            ProductDetailActivity.start(context, items.get(id).itemId);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

    }

}
