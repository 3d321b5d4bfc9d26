/*
 * Loads a page of in-stock goods through a query map that createSourceObservable passes to
 * ApiService.getGoodsInStock. loadGoodsInStock refills the map with paging, an optional trace id,
 * the current LanguageManager.currencyCode and an optional language. It then calls execute() and
 * returns its subscription.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GoodsInStockEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import locale.LanguageManager;

import okhttp3.ResponseBody;

public class GoodsInStockPresenter extends AppModelPresenter<GoodsInStockEntity> {

    /**
     * Created once in the constructor and reused; each load clears it rather than replacing it.
     */
    private final Map<String, String> params;

    public GoodsInStockPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
        params = new TreeMap<>();
    }

    @Override
    protected Class<GoodsInStockEntity> getModelClass() {
        return GoodsInStockEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getGoodsInStock(params);
    }

    public AsyncSubscription loadGoodsInStock(int page, int pageSize, String traceId, String lang) {

        // Clearing first stops traceId, currency or lang from a previous call leaking into this
        // one when they are now empty.
        params.clear();
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        // The currency is read from static state at call time, so a change to
        // LanguageManager.currencyCode shows up on the next load.
        if (!TextUtils.isEmpty(LanguageManager.currencyCode)) {
            params.put("currency", LanguageManager.currencyCode);
        }
        if (!TextUtils.isEmpty(lang)) {
            params.put("lang", lang);
        }

        return execute();
    }

}
