/*
 * Requests a page of cart recommendations by posting a JSON body to
 * ApiService.getShopCartRecommendAd, typed as ShopCartRecommendAdEntity. loadShopCartRecommend
 * builds the body from the page number, stores it in a field that createSourceObservable reads,
 * and returns the AsyncSubscription from execute().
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

/**
 * Description: 购物车推荐Presenter
 */

public class ShopCartRecommendPresenter extends AppModelPresenter<ShopCartRecommendAdEntity> {
    private RequestBody body;

    public ShopCartRecommendPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<ShopCartRecommendAdEntity> getModelClass() {
        return ShopCartRecommendAdEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopCartRecommendAd(body);
    }

    /**
     * 执行任务
     */
    public AsyncSubscription loadShopCartRecommend(int currentPage) {
        // The page size is fixed at 20 and both values are JSON numbers, so page 3 sends
        // currentPage 3 and pageSize 20; int puts cannot raise JSONException.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
