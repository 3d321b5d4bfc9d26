/*
 * Shows a list of wholesale group-buy items in a RecyclerView, each card with a cover, title, shop
 * name, a count line and a price. onBindViewHolder reads the item at the given position, picks the
 * count text by displayMode, shows or hides the price views, loads the cover and stores the
 * position as the root view's tag. Each Holder's click listener reads that tag back to find the
 * item, then opens its product detail page and records tracking events.
 */
package com.draletia.vvic.activity.spellgroup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.entity.SpellGroupTraditionEntity;

import java.util.List;

/**
 * 功能：拼团 传统 批发列表
 */
public class SpellGroupWholesaleAdapter extends RecyclerView.Adapter<SpellGroupWholesaleAdapter.Holder> {

    /**
     * The constructor keeps the caller's list itself, not a copy, so getItemCount and clicks see
     * later changes to it; a null list makes getItemCount throw.
     */
    private List<SpellGroupTraditionEntity.Item> items;
    private Context context;
    /**
     * The default of 0 gives the sales text.
     */
    private int displayMode = 0;// 显示模式：1：显示上新时间；其他：显示代发件数

    public SpellGroupWholesaleAdapter(Context context, List<SpellGroupTraditionEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Because no parent is passed, the layout's root layout_ attributes are not applied by the
        // RecyclerView.
        View shopGoodsCoverScreenItemLayout = View.inflate(context, R.layout.m_physical_goods_card_item_layout, null);
        return new Holder(shopGoodsCoverScreenItemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SpellGroupTraditionEntity.Item item = items.get(position);
        holder.mNameTv.setText(item.title);
        holder.mShopNameTv.setText(item.shop != null ? item.shop.name : "");
        // For example, sales 12 gives "12件代发" and upTime X gives "X上新"; a null value prints as
        // "null".
        if (displayMode == 1) {
            holder.mNumTv.setText(String.format("%s上新", item.upTime));
        } else {
            holder.mNumTv.setText(String.format("%s件代发", item.sales));
        }

        String price = item.discountPrice;
        // When discountPrice is empty, the error text is shown in place of the symbol and price.
        // A non-empty price must parse as a float, or this throws NumberFormatException. Zero
        // or below shows the error text in place of the symbol and price.
        if (!TextUtils.isEmpty(price) && Float.parseFloat(price) > 0) {
            // Both branches set all three visibilities, because a recycled holder may still carry
            // the state of an earlier item.
            holder.mSymbolTv.setVisibility(View.VISIBLE);
            holder.mPriceTv.setVisibility(View.VISIBLE);
            holder.mPriceErrorTv.setVisibility(View.GONE);
            holder.mPriceTv.setText(price);
        } else {
            holder.mSymbolTv.setVisibility(View.GONE);
            holder.mPriceTv.setVisibility(View.GONE);
            holder.mPriceErrorTv.setVisibility(View.VISIBLE);
        }

        ImageLoader.getInstance().loadUrl(context, item.indexImageUrl).into(holder.mCoverIv);

        // The click listener finds the item through this tag, so it is reset on every bind as
        // holders move to new positions.
        holder.rootView.setTag(position);
    }

    // 列表项，点击跳转商品详情
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_cover)
        ImageView mCoverIv;
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.tv_p)
        TextView mSymbolTv;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.tv_num)
        TextView mNumTv;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.tv_price_error)
        TextView mPriceErrorTv;

        View rootView;

        /**
         * ButterKnife.bind fills the annotated fields, so it must run before any of them is read.
         */
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            // The listener is made once per holder and relies on onBindViewHolder having set the
            // tag first.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The index is the position from the holder's last bind, parsed back from the
                    // tag's text.
                    int index = Integer.parseInt(v.getTag().toString());
                    ProductDetailActivity.start(context, items.get(index).id);
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", items.get(index).id, null, "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    // 设置显示模式
    public void setDisplayMode(int displayMode) {
        // This does not refresh the list; rows already on screen keep their old count text until
        // they are bound again.
        this.displayMode = displayMode;
    }

}
