/*
 * Fetches market information for one navigation type and maps it to InfoByMarketNavIdEntity.
 * loadMarketNav puts the type into a fresh params map and calls execute(). createSourceObservable
 * passes that map to ApiService.getInfoByMarketNavId, so it always reflects the latest call.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.InfoByMarketNavIdEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * @describe 按导航类型获取市场信息
 */

public class MarketNavPresenter extends AppModelPresenter<InfoByMarketNavIdEntity> {
    private Map<String, String> params;

    public MarketNavPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<InfoByMarketNavIdEntity> getModelClass() {
        return InfoByMarketNavIdEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getInfoByMarketNavId(params);
    }

    public AsyncSubscription loadMarketNav(String type) {
        params = new TreeMap<>();
        // type is stored as given, and a null value goes into the TreeMap unchanged.
        params.put("type", type);
        return execute();
    }
}
