/*
 * Queries the market list, with FindMarketEntity given as the model class. queryMarkets fills a
 * sorted parameter map, stores it, and returns the subscription from the inherited execute().
 * createSourceObservable passes that stored map to ApiService.findMarkets, so the map must be in
 * place before execute() runs.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FindMarketEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class FindMarketPresenter3 extends AppModelPresenter<FindMarketEntity> {

    public FindMarketPresenter3(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<FindMarketEntity> getModelClass() {
        return FindMarketEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.findMarkets(params);
    }

    public AsyncSubscription queryMarkets(int currentPage, int parentId,int getChilren,String tcids,int isMain, int needHOT,
                                      int shopRecomen,int goodRecommen,int cateRecommen,int newMarket,int hotMarket,
                                      int isLocalIp,int readCache,int type) {
        // A fresh TreeMap per call keeps the keys sorted and drops the previous query's
        // parameters. Only two keys are sent, each as a decimal string; for example, currentPage 3
        // becomes "3".
        params= new TreeMap<>();
        params.put("currentPage",String.valueOf(currentPage));
        params.put("pageSize",String.valueOf(parentId));
       return execute();
    }

    private Map<String, String> params;
}
