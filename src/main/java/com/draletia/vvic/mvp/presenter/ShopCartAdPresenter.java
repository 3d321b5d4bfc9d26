/*
 * Loads a page of recommendation ads for the shopping cart by building a JSON body and passing it
 * through the AppModelPresenter flow to apiService.getShopCartAd. Replies are parsed as
 * ShopCartRecommendAdEntity. loadAdList sets requestBody first, and createSourceObservable then
 * reads it.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopCartRecommendAdEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车推荐广告 Presenter。
 * <p>
 * body: {id, pageNum, pageSize: 20}，响应 {@link ShopCartRecommendAdEntity}。
 */
public class ShopCartAdPresenter extends AppModelPresenter<ShopCartRecommendAdEntity> {

    private RequestBody requestBody;

    public ShopCartAdPresenter(BaseActivity baseActivity,
                               ResultCallback resultCallback,
                               LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopCartRecommendAdEntity> getModelClass() {
        return ShopCartRecommendAdEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getShopCartAd(requestBody);
    }

    /**
     * 加载购物车推荐广告列表。
     *
     * @param id   ID
     * @param page 页码
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadAdList(long id, int page) {
        JSONObject body = new JSONObject();
        try {
            // All three go in as JSON numbers, and the page size is fixed at 20 whatever the
            // caller needs. For example, loadAdList(7, 3) sends id 7, pageNum 3 and pageSize 20.
            body.put("id", id);
            body.put("pageNum", page);
            body.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // OkHttp encodes the string as UTF-8 because the media type names no charset.
        requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString());
        return super.execute();
    }
}
