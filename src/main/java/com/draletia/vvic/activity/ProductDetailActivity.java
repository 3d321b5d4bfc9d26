/*
 * Gives static entry points that forward product-detail launches to
 * ProductDetailContainerActivity, each overload passing null for the arguments it lacks. Its own
 * lifecycle methods only set a layout and bind views with ButterKnife.
 */
package com.draletia.vvic.activity;

import android.content.Context;

import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity;
import com.draletia.vvic.base.AppModuleActivity;

import bi.BiPage;

@BiPage(biPageName = "item_detail")
public class ProductDetailActivity extends AppModuleActivity {

    /**
     * Launches without a trace id.
     */
    public static void start(Context context, String productId) {
        start(context, productId, null);
    }

    public static void start(Context context, String productId, String traceId) {
        ProductDetailContainerActivity.start(context, productId, traceId);
    }

    /**
     * No sku id is passed.
     */
    public static void startWithSubject(Context context, String productId, String url, String traceId) {
        startWithSubject(context, productId, url, traceId, null);
    }

    public static void startWithSubject(Context context, String productId, String url, String traceId, String skuId) {
        ProductDetailContainerActivity.startWithSubject(context, productId, url, traceId, skuId);
    }

    /**
     * The container reads no shop id, so shopId is not forwarded; rec goes on as the trace id.
     */
    public static void startFull(Context context, String itemId, String shopId, String skuId, String rec) {
        startWithSubject(context, itemId, null, rec, skuId);
    }

    /**
     * shopId is dropped; only the item id is forwarded, with no trace or sku id.
     */
    public static void startBasic(Context context, String itemId, String shopId) {
        start(context, itemId);
    }

    /**
     * shopId is dropped; the sku id goes on with a null url and trace id.
     */
    public static void startWithSku(Context context, String itemId, String shopId, String skuId) {
        startWithSubject(context, itemId, null, null, skuId);
    }

    public static void startByItemId(Context context, String itemId) {
        start(context, itemId);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
    }

}
