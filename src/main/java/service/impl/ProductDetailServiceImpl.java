/*
 * ARouter provider at ProductDetailService.PATH that maps each of its four open methods to the
 * matching static start method on ProductDetailActivity. The caller's Context and identifiers pass
 * through unchanged, and each launch uses the Context given to that call.
 */
package service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.draletia.vvic.activity.ProductDetailActivity;

import service.api.ProductDetailService;

@Route(path = ProductDetailService.PATH)
public class ProductDetailServiceImpl implements ProductDetailService {

    private Context context;

    @Override
    public void openDetailFull(Context context, String itemId, String shopId, String skuId, String rec) {
        // Only this path carries rec; the other three methods never pass it.
        ProductDetailActivity.startFull(context, itemId, shopId, skuId, rec);
    }

    @Override
    public void openDetailBasic(Context context, String itemId, String shopId) {
        ProductDetailActivity.startBasic(context,itemId,shopId);
    }

    @Override
    public void openDetailWithSku(Context context, String itemId, String shopId , String skuId) {
        ProductDetailActivity.startWithSku(context,itemId,shopId,skuId);
    }

    @Override
    public void openDetailByItemId(Context context, String itemId) {
        ProductDetailActivity.startByItemId(context, itemId);
    }

    @Override
    public void init(Context context) {
        // Keeps the Context that ARouter supplies when it initialises the provider.
        this.context = context;
    }
}
