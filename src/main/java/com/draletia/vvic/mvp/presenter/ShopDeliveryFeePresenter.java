/*
 * Fetches the delivery fee for one shop. fetchShopDeliveryFee wraps the shop id in a JSON body,
 * stores it in a field and calls the inherited execute(). createSourceObservable passes the stored
 * body to ApiService.getShopDeliveryFee, and the reply is typed as ShopDeliveryFeeEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopDeliveryFeeEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取店铺配送费
 */

public class ShopDeliveryFeePresenter extends AppModelPresenter<ShopDeliveryFeeEntity> {


    /**
     * Null until the first fetch; each fetch replaces it.
     */
    private RequestBody body;

    public ShopDeliveryFeePresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<ShopDeliveryFeeEntity> getModelClass() {
        return ShopDeliveryFeeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopDeliveryFee(body);
    }


    /**
     * 获取店铺配送费
     * @param shopId 店铺id
     */
    public void fetchShopDeliveryFee (String shopId) {

        JSONObject jsonObject = new JSONObject();
        try {
            // In Android's org.json a null shopId removes the key, which gives the body {}.
            jsonObject.put("shopId", shopId);
        } catch (JSONException e) {

            e.printStackTrace();

        }

        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        execute();
    }

}
