/*
 * Loads a page of product list info in the current language. loadProductEnInfo builds a fastjson
 * body from the language tag, the page, the fixed page size and optional sort, id and price
 * filters, then merges in extra parameters. It stores the body in requestBody and returns the
 * subscription from execute(). createSourceObservable posts that body through
 * model.getSLzzProductList.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SLZZProductEnInfoEntity;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import locale.LanguageManager;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ProductEnInfoPresenter extends AppModelPresenter<SLZZProductEnInfoEntity> {
    public ProductEnInfoPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }
    private RequestBody requestBody;
    private Map<String,String> params;
    @Override
    protected Class<SLZZProductEnInfoEntity> getModelClass() {
        return SLZZProductEnInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.getSLzzProductList(requestBody);
    }


    public AsyncSubscription loadProductEnInfo(int currentPage, String sort, String vcids, String catgoryIds, String priceMin, String priceMax, Map<String, String> otherParams) {
        JSONObject jsonObject = new JSONObject();
        // The language tag is read from LanguageManager at call time, so a later language change
        // applies from the next load on.
        jsonObject.put("lang", LanguageManager.languageTag);
        jsonObject.put("currentPage", String.valueOf(currentPage));
        jsonObject.put("pageSize", String.valueOf(DEFAULT_PAGE_SIZE));

        if (!TextUtils.isEmpty(sort)) {
            jsonObject.put("sort", sort);
        }

        if (!TextUtils.isEmpty(vcids)) {
            jsonObject.put("vcids", vcids);
        }

        // The catgoryIds argument is sent under the key bids, and priceMin and priceMax go under
        // priceStart and priceEnd.
        if (!TextUtils.isEmpty(catgoryIds)) {
            jsonObject.put("bids", catgoryIds);
        }

        if (!TextUtils.isEmpty(priceMin)) {
            jsonObject.put("priceStart", priceMin);
        }

        if (!TextUtils.isEmpty(priceMax)) {
            jsonObject.put("priceEnd", priceMax);
        }
        // Extra parameters are merged last, so an entry whose key already exists replaces it:
        // otherParams {"sort":"price"} overrides the sort argument.
        jsonObject.putAll(otherParams);
        RequestBody requestBody = RequestBody.create(jsonObject.toJSONString(),MediaType.parse("application/json"));
        // The local requestBody shadows the field, so this.requestBody is needed to store the body
        // where createSourceObservable reads it.
        this.requestBody = requestBody;
        return execute();
    }
}
