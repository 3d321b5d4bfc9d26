/*
 * Builds a JSON body for one page of picked products and maps the reply to PickProductsEntity.
 * loadPickProducts adds each string filter only when it is non-empty, and always adds currentPage
 * and a fixed pageSize of 20. It stores the result in body and calls execute(), and
 * createSourceObservable posts body through ApiService.getPickProducts. This uses fastjson's
 * JSONObject, whose put throws no checked exception, so there is no try block.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PickProductsEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * @describe 精选推荐
 */
public class PickProductsPresenter extends AppModelPresenter<PickProductsEntity> {
    private RequestBody body;
    public PickProductsPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<PickProductsEntity> getModelClass() {
        return PickProductsEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getPickProducts(body);
    }

    public AsyncSubscription loadPickProducts(int currentPage, String navigationCode, String navigationName,
            String sort, String price_start, String price_end, String cityMarketCodes,
            String favoriteShop, String traceId, String dateType) {
        JSONObject jsonObject = new JSONObject();
        // Each filter is skipped when null or empty, so the server sees only the filters the
        // caller chose. For example, setting only sort sends sort, currentPage and pageSize.
        if (!TextUtils.isEmpty(navigationCode)) {
            jsonObject.put("navigationCode", navigationCode);
        }
        if (!TextUtils.isEmpty(navigationName)) {
            jsonObject.put("navigationName", navigationName);
        }
        if (!TextUtils.isEmpty(sort)) {
            jsonObject.put("sort", sort);
        }
        if (!TextUtils.isEmpty(price_start)) {
            jsonObject.put("price_start", price_start);
        }
        if (!TextUtils.isEmpty(price_end)) {
            jsonObject.put("price_end", price_end);
        }

        if (!TextUtils.isEmpty(cityMarketCodes)) {
            jsonObject.put("cityMarketCodes", cityMarketCodes);
        }
        if (!TextUtils.isEmpty(favoriteShop)) {
            jsonObject.put("favoriteShop", favoriteShop);
        }
        if (!TextUtils.isEmpty(traceId)) {
            jsonObject.put("traceId", traceId);
        }
        if (!TextUtils.isEmpty(dateType)) {
            jsonObject.put("dateType", dateType);
        }
        // Page values go as strings, not JSON numbers: page 3 becomes "3" and pageSize becomes
        // "20".
        jsonObject.put("currentPage", String.valueOf(currentPage));
        jsonObject.put("pageSize", String.valueOf(20));
        // This RequestBody.create overload takes the content first and the media type second.
        body = RequestBody.create(jsonObject.toJSONString(), MediaType.parse("application/json"));
        return execute();
    }
}
