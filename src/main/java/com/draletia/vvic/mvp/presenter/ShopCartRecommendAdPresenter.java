/*
 * Loads recommended ads for the cart page: requestRecommendAds builds a JSON body from the page
 * number with a fixed page size, stores it in params, and returns the AsyncSubscription from
 * execute(). createSourceObservable sends the body via ApiService.recommendAds, typed as
 * ShopCartRecommendAdEntity.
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

public class ShopCartRecommendAdPresenter extends AppModelPresenter<ShopCartRecommendAdEntity> {

    /**
     * Latest request body, replaced on each call.
     */
    private RequestBody params;

    public ShopCartRecommendAdPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopCartRecommendAdEntity> getModelClass() {
        return ShopCartRecommendAdEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.recommendAds(params);
    }

    /**
     * 获取购物车推荐的广告
     */
    public AsyncSubscription requestRecommendAds(int currentPage) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Numbers stay JSON numbers here, and the page size is always 20: page 2 gives
            // {"currentPage":2,"pageSize":20}.
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Built before execute() so the observable reads this page's body.
        params = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return execute();
    }

}
