/*
 * Shows return-request items in a RecyclerView, one row per item with item number, reason,
 * quantity, SKU, shop name and image. onBindViewHolder fills each row and tags the contact block
 * with the row's position. The holder's click listener reads that tag to find the item and opens
 * the shop's contact options through one ProductContactHelper created with the adapter.
 * buildSkuText merges the colour and size values into one line of text.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.business.ProductContactHelper;
import com.draletia.vvic.entity.ProductDetailConnectEntity;
import com.draletia.vvic.entity.ReturnRequestEntity;

import java.util.List;

public class NotReturnMoreProductAdapter extends RecyclerView.Adapter<NotReturnMoreProductAdapter.Holder> {
    private Context context;
    private List<ReturnRequestEntity.Item> items;
    private ProductContactHelper contactHelper;

    public NotReturnMoreProductAdapter(Context context, List<ReturnRequestEntity.Item> items) {
        this.context = context;
        this.items = items;
        this.contactHelper = new ProductContactHelper(context);
    }

    @Override
    public int getItemCount() {
        // items is read without a null check, so the constructor must receive a non-null list.
        return items.size();
    }


    @Override
    public void onBindViewHolder(NotReturnMoreProductAdapter.Holder holder, int position) {
        holder.mDividerView.setVisibility(View.VISIBLE);
        ReturnRequestEntity.Item item = items.get(position);
        String artNo = TextUtils.isEmpty(item.itemSn) ? "" : item.itemSn;
        String reason = TextUtils.isEmpty(item.canNotRefundReason) ? "" : item.canNotRefundReason;
        // A quantity of 3 shows "x3" and 0 shows "x0"; only a negative count shows nothing.
        String num = item.returnNum >= 0 ? "x" + item.returnNum : "";
        String sku = buildSkuText(item.skuColor, item.skuSize);
        String stallName = TextUtils.isEmpty(item.shopName) ? "" : item.shopName;
        holder.mArtNoTv.setText(artNo);
        holder.mReasonTv.setText(reason);
        holder.mNumTv.setText(num);
        holder.mSkuTv.setText(sku);
        holder.mShopNameTv.setText(stallName);
        // The contact block appears only for a positive quantity, so a row with 0 shows "x0" but
        // no contact option.
        holder.mConnectStallLayout.setVisibility(item.returnNum <= 0 ? View.GONE : View.VISIBLE);

        String imageUrl = DensityUtils.buildImageUrl(item.item_type, item.itemImg);
        ImageLoader.getInstance().loadUrl(context, imageUrl)
                .into(holder.mImageView);
        // The tag is the bind-time position, read back by the click listener to find the item.
        holder.mConnectStallLayout.setTag(position);
    }

    @Override
    public NotReturnMoreProductAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is wrapped in a white RelativeLayout that fills the parent's width and wraps
        // its height; inflating with attachToRoot true places the layout inside that wrapper,
        // which becomes the holder's item view.
        RelativeLayout itemView = new RelativeLayout(context);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.not_return_one_product_layout, itemView, true);
        return new Holder(itemView);
    }

    /**
     * Joins colour and size with a full-width semicolon, mapping "nocolor" and "nosize" to fixed
     * labels and skipping empty values; e.g. "red" and "M" build "red；M；", the trailing separator
     * is then dropped to give "red；M", and two empty values give "".
     */
    private String buildSkuText(String skuColor, String skuSize) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(skuColor)) {
            String color = "";
            if (skuColor.equals("nocolor")) {
                color = "图片色";
            } else {
                color = skuColor;
            }
            builder.append(color);
            builder.append("；");
        }
        if (!TextUtils.isEmpty(skuSize)) {
            String size = "";
            if (skuSize.equals("nosize")) {
                size = "均码";
            } else {
                size = skuSize;
            }
            builder.append(size);
            builder.append("；");
        }
        String result = builder.toString();
        // Removing one trailing separator is enough, because each append adds exactly one after
        // its value.
        if (result.endsWith("；")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.view_divider)
        View mDividerView;

        @Bind(R.id.iv_img)
        ImageView mImageView;

        @Bind(R.id.tv_art_no)
        TextView mArtNoTv;

        @Bind(R.id.tv_reason)
        TextView mReasonTv;

        @Bind(R.id.tv_num)
        TextView mNumTv;

        @Bind(R.id.tv_sku)
        TextView mSkuTv;

        @Bind(R.id.ll_connect_stall)
        LinearLayout mConnectStallLayout;

        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mConnectStallLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    // Reads the position stored by onBindViewHolder, so the click resolves to the
                    // item last bound to this row.
                    int position = Integer.parseInt(tag.toString());
                    ReturnRequestEntity.Item item = items.get(position);
                    // Copies the shop's contact fields, name, address and ID into a contact
                    // entity, with isMemberShop fixed at 1, for the helper's contact options.
                    ProductDetailConnectEntity entity = new ProductDetailConnectEntity();
                    entity.tel = item.shopTelephone;
                    entity.qq = item.shopQq;
                    entity.wechat = item.shopWechat;
                    entity.wangwang = item.shopWwNickname;
                    entity.shopName = item.shopName;
                    entity.t_address = item.t_address;
                    entity.sid = item.sid;
                    entity.isMemberShop = 1;
                    contactHelper.showConnectOptions(entity);
                    MinerixTracking.trackClick(context, "contactShop", null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
