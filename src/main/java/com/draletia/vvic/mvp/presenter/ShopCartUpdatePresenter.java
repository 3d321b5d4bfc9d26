/*
 * Sends cart changes in one batch: submitCartUpdate maps each update entity to a JSON object,
 * gathers the objects under cartInfos, stores the body in params and calls execute().
 * createSourceObservable passes the body to ApiService.updateCarts, with a String result type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.req.ShopCartProductUpdateRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopCartUpdatePresenter extends AppModelPresenter<String> {

    private RequestBody params;

    public ShopCartUpdatePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // Returns null rather than an entity class for this String-typed presenter.
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.updateCarts(params);
    }

    /**
     * 更改购物车
     */
    public void submitCartUpdate(List<ShopCartProductUpdateRequestEntity> infos) {
        JSONObject jsonParams = new JSONObject();
        JSONArray cartInfo = new JSONArray();
        try {
            // A null list throws NullPointerException here, which the JSONException catch does not
            // handle; an empty list sends {"cartInfos":[]}.
            for (ShopCartProductUpdateRequestEntity cart : infos) {
                JSONObject productData = new JSONObject();
                productData.put("amount", cart.amount);
                productData.put("skuId", cart.skuId);
                productData.put("id", cart.id);
                productData.put("isSelect", cart.isSelect);
                cartInfo.put(productData);
            }
            // The array is attached only after the loop, so a JSONException mid-loop leaves the
            // body as {}.
            jsonParams.put("cartInfos", cartInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set before execute() so the observable carries this batch.
        params = RequestBody.create(MediaType.parse("application/json"), jsonParams.toString());
        execute();
    }

}
