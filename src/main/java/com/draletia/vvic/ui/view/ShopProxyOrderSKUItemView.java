/*
 * Shows one SKU line of a proxy order: color and size, count and price. The values come from the
 * four-argument constructor and are written into the text views that ButterKnife binds in init.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopProxyOrderSKUItemView extends LinearLayout {

    private Context context;

    @Bind(R.id.tv_color_size)
    TextView mColorSizeTv;
    @Bind(R.id.tv_sku_count)
    TextView mSkuCountTv;
    @Bind(R.id.tv_sku_price)
    TextView mSkuPriceTv;

    private String colorSize;
    private String skuCount;
    private String skuPrice;

    /**
     * The fields are assigned before init, because init copies them into the views right away.
     */
    public ShopProxyOrderSKUItemView(Context context, String colorSize, String skuCount, String skuPrice) {
        super(context);
        this.colorSize = colorSize;
        this.skuCount = skuCount;
        this.skuPrice = skuPrice;
        init(context);
    }

    public ShopProxyOrderSKUItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // On this path the three strings are still null when init writes them to the views.
        init(context);
    }

    public ShopProxyOrderSKUItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.shop_proxy_order_sku_item, this, true);
        // Must follow the inflate, because the binder looks up ids among the inflated children.
        ButterKnife.bind(this);

        mColorSizeTv.setText(colorSize);
        mSkuCountTv.setText(skuCount);
        mSkuPriceTv.setText(skuPrice);
    }
}
