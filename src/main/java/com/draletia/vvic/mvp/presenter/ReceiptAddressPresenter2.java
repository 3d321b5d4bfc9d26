/*
 * Loads receipt addresses of a given type, optionally for one user: both loaders replace params
 * and start the request, and createSourceObservable sends params through
 * ApiService.getReceiptAddress, typing the reply as ReceiptAddressEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReceiptAddressEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class ReceiptAddressPresenter2 extends AppModelPresenter<ReceiptAddressEntity> {
    private Map<String, String> params;

    public ReceiptAddressPresenter2(BaseActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<ReceiptAddressEntity> getModelClass() {
        return ReceiptAddressEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getReceiptAddress(params);
    }

    /**
     * Sends only type, so type 2 gives the single pair type=2.
     */
    public void loadAddressesByType(int type) {
        params = new TreeMap<>();
        params.put("type", String.valueOf(type));
        execute();
    }

    /**
     * Adds userId next to the same type key; a null id is still put into the map as a null value.
     */
    public void loadAddressesByUser(int type, String id) {
        params = new TreeMap<>();
        params.put("type", String.valueOf(type));
        params.put("userId", id);
        execute();
    }
}
