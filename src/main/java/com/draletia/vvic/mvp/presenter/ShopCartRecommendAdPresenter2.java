/*
 * Loads a page of recommended ads for the shopping cart. loadShopCartRecommendAds builds a JSON
 * body with the page, a fixed size of 20 and the keyword, stores it and calls execute(), returning
 * its AsyncSubscription. createSourceObservable posts the body to
 * apiService.getShopCartRecommendAd, and the reply is read as ShopCartRecommendAdEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopCartRecommendAdEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCartRecommendAdPresenter2 extends AppModelPresenter<ShopCartRecommendAdEntity> {
    private RequestBody body;

    public ShopCartRecommendAdPresenter2(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopCartRecommendAdEntity> getModelClass() {
        return ShopCartRecommendAdEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getShopCartRecommendAd(body);
    }

    public AsyncSubscription loadShopCartRecommendAds(int currentPage, String keyword) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The page goes out under the key pageNum, although the argument is named currentPage.
            jsonObject.put("pageNum", currentPage);
            jsonObject.put("pageSize", 20);
            // A null keyword makes org.json drop the q key, while an empty string is sent as
            // "q":"".
            jsonObject.put("q", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
