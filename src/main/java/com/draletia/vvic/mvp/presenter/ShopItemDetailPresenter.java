/*
 * Requests the detail of one shop item using a string parameter map instead of a JSON body. The
 * map is rebuilt by requestShopItemDetail and then read by createSourceObservable. The model type
 * is String and getModelClass returns null.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class ShopItemDetailPresenter extends AppModelPresenter<String> {

    private Map<String, String> params;

    public ShopItemDetailPresenter(BaseActivity context, ResultCallback model, LoadingListener listener) {
        super(context, model, listener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopItemDetail(params);
    }

    public void requestShopItemDetail(long shopId, String itemId) {
        // A fresh TreeMap per call stops earlier keys from leaking into the next request and keeps
        // keys sorted: cityMarketId, itemId, shopId.
        params = new TreeMap<>();
        // shopId is a long turned into text, so 1024 becomes "1024".
        params.put("shopId", String.valueOf(shopId));
        params.put("itemId", itemId);
        // The market id is read from MarketSettings on each call, not fixed when the presenter is
        // created.
        params.put("cityMarketId", MarketSettings.getMarketId());
        execute();
    }
}
