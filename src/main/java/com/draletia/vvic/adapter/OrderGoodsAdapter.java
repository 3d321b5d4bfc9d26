/*
 * Binds a proxy-order goods row: image, name, item number and price, a struck-through original
 * price when it differs, and one SKU sub-view for each entry in the item's skuList. Rows are
 * recycled, so the SKU container is emptied and refilled on every bind. The top divider is hidden
 * only on the first row.
 */
package com.draletia.vvic.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.shopsend.ShopSendDetailsGoodsSKUView;
import com.draletia.vvic.entity.MyOrderPhysicalGoodsEntity;

public class OrderGoodsAdapter extends BaseQuickAdapter<MyOrderPhysicalGoodsEntity, BaseViewHolder> {

    public OrderGoodsAdapter() {
        super(R.layout.shop_proxy_order_details_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderPhysicalGoodsEntity item) {

        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_shop_name = helper.getView(R.id.tv_shop_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_art_no = helper.getView(R.id.tv_art_no);
        LinearLayout ll_sku_container = helper.getView(R.id.ll_sku_container);

        View view_divider = helper.getView(R.id.view_divider);
        helper.getView(R.id.rl_goods_view);
        RelativeLayout ll_discount = helper.getView(R.id.ll_discount);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        // The strike-through flag is set on every bind because the paint belongs to the recycled
        // view.
        tv_discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_discount.getPaint().setAntiAlias(true);
        tv_title.setText(item.itemName);
        tv_shop_name.setText(item.itemSn);
        tv_price.setText(item.itemPrice);
        ImageLoader.getInstance().loadUrl(getContext(), item.itemImg).into(iv_img);
        // The original price is shown only when it is non-empty and differs from the current price
        // as a string. For example, "12.00" against "12" counts as different and is shown.
        if (!TextUtils.isEmpty(item.itemOriginalPrice) && !item.itemOriginalPrice.equals(item.itemPrice)) {
            ll_discount.setVisibility(View.VISIBLE);
            // The leading spaces are part of the text and pad it inside the row.
            tv_discount.setText("    "+item.itemOriginalPrice);
        } else {
            ll_discount.setVisibility(View.GONE);
        }
        // Cleared first so that SKU views from the item this holder showed before do not pile up.
        ll_sku_container.removeAllViews();

        // skuList is read without a null check, so each item needs a non-null list. An empty list
        // leaves the container empty.
        for (int i = 0; i < item.skuList.size(); i++) {
            MyOrderPhysicalGoodsEntity.SkuItemEntity skuItemEntity = item.skuList.get(i);
            ShopSendDetailsGoodsSKUView shopSendDetailsGoodsSKUView = new ShopSendDetailsGoodsSKUView(getContext());
            shopSendDetailsGoodsSKUView.setPanelData(skuItemEntity);
            // Every SKU view except the first shows its own divider, separating the entries.
            shopSendDetailsGoodsSKUView.setViewDivider(i > 0 ? View.VISIBLE : View.GONE);
            ll_sku_container.addView(shopSendDetailsGoodsSKUView);
        }
        // Row 0 hides the top divider so the list does not begin with a line.
        if (helper.getLayoutPosition() == 0){
            view_divider.setVisibility(View.GONE);
        }else {
            view_divider.setVisibility(View.VISIBLE);
        }

    }
}
