/*
 * Binds each goods entry of a proxy order to a row showing its image, its item number and one
 * nested line for each SKU. The SKU lines are built as views inside the row's linear layout, and
 * that layout is emptied on every bind.
 */
package com.draletia.vvic.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProxyOrderListEntity;
import com.draletia.vvic.ui.view.ShopProxyOrderSKUItemView;

public class ProxyOrderSpuAdapter extends BaseQuickAdapter<ProxyOrderListEntity.GoodsData, BaseViewHolder> {

    public ProxyOrderSpuAdapter() {
        super(R.layout.shop_proxy_order_spu_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProxyOrderListEntity.GoodsData item) {
        ImageView imageView = holder.itemView.findViewById(R.id.iv_goods);
        TextView artNoText = holder.itemView.findViewById(R.id.tv_goods_no);

        // The image comes from item.itemImg through the shared ImageLoader. The item number goes
        // to tv_goods_no as it is.
        ImageLoader.getInstance().loadUrl(getContext(), item.itemImg).into(imageView);
        artNoText.setText(item.itemSn);

        LinearLayout skuLayout = holder.itemView.findViewById(R.id.ll_sku_layout);
        // Clear rows left over from a recycled item before deciding whether to fill it
        skuLayout.removeAllViews();
        // A null or empty SKU list leaves the row with no SKU lines, because the old lines were
        // removed above.
        if (EmptyCheckUtils.isCollectionEmpty(item.skuList)) {
            return;
        }
        for (ProxyOrderListEntity.SkuDetailData skuDetailData : item.skuList) {
            // Each line gets the label "color/size", then the count and price as strings. For
            // example, color Red and size M give "Red/M".
            ShopProxyOrderSKUItemView itemView = new ShopProxyOrderSKUItemView(getContext(),
                    skuDetailData.skuColor + "/" + skuDetailData.skuSize,
                    String.valueOf(skuDetailData.skuNum),
                    String.valueOf(skuDetailData.skuPrice));
            skuLayout.addView(itemView);
        }
    }
}
