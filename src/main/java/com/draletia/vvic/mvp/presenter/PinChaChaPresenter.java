/*
 * Queries PinChaCha data for one item by sending a query map to ApiService.getPinChaCha and
 * parsing PinChaChaEntity. loadPinChaCha rebuilds params, then returns the AsyncSubscription from
 * execute(), and createSourceObservable reads params.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PinChaChaEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class PinChaChaPresenter extends AppModelPresenter<PinChaChaEntity> {

    private Map<String, String> params;

    public PinChaChaPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<PinChaChaEntity> getModelClass() {
        return PinChaChaEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getPinChaCha(params);
    }

    public AsyncSubscription loadPinChaCha(String itemId) {
        params = new TreeMap<>();
        // String.valueOf on a String argument resolves to valueOf(Object), so a null itemId is
        // sent as the text "null".
        params.put("itemId", String.valueOf(itemId));
        return execute();
    }

}
