/*
 * ARouter provider contract, looked up by PATH, for opening a product detail screen. Its four
 * methods take fewer identifiers in turn, from item, shop, sku and rec down to the item id alone.
 */
package service.api;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ProductDetailService extends IProvider {
    String PATH = "/app_service/IIntentProductDetailService";

    void openDetailFull(Context context, String itemId, String shopId, String skuId, String rec);

    void openDetailBasic(Context context, String itemId, String shopId);

    void openDetailWithSku(Context context, String itemId, String shopID, String skuId);


    void openDetailByItemId(Context context, String itemId);
}
