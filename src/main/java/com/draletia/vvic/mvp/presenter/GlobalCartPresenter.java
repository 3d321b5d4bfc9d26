/*
 * Fetches the global cart. loadGlobalCart builds queryParams from the optional currency and lang,
 * calls execute() and returns its AsyncSubscription. createSourceObservable passes the map to
 * apiService.getGlobalCart, with GlobalCartEntity as the reply type.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GlobalCartEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * description：全球购物车
 */
public class GlobalCartPresenter extends AppModelPresenter<GlobalCartEntity> {
    private Map<String, String> queryParams;

    public GlobalCartPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<GlobalCartEntity> getModelClass() {
        return GlobalCartEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getGlobalCart(queryParams);
    }

    public AsyncSubscription loadGlobalCart(String currency, String lang) {
        // Both keys are optional, so a null or empty currency and lang leave the map empty. For
        // example, currency "USD" with an empty lang gives the single entry currency=USD.
        queryParams = new TreeMap<>();
        if (!TextUtils.isEmpty(currency)) {
            queryParams.put("currency", currency);
        }
        if (!TextUtils.isEmpty(lang)) {
            queryParams.put("lang", lang);
        }
        return execute();
    }
}
