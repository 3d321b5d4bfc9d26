/*
 * Checks whether a token is still valid. checkTaobaoToken puts the server time and expiry into a
 * fresh sorted map, which createSourceObservable passes to ApiService, then calls execute() and
 * discards its result; responses map to IsTaobaoTokenValidEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.IsTaobaoTokenValidEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class TaobaoTokenPresenter extends AppModelPresenter<IsTaobaoTokenValidEntity> {

    private Map<String, String> params;

    public TaobaoTokenPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<IsTaobaoTokenValidEntity> getModelClass() {
        return IsTaobaoTokenValidEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.isTaobaoTokenValid(params);
    }

    public void checkTaobaoToken(String serverTime, String expiresIn) {
        params = new TreeMap<>();
        // The keys are capitalised, "ServerTime" and "ExpiresIn", and the values pass through as
        // given, nulls included.
        params.put("ServerTime", serverTime);
        params.put("ExpiresIn", expiresIn);
        execute();
    }
}
