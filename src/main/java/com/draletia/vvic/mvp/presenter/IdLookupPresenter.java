/*
 * Looks up a record by id and types the reply as a String, with no model class supplied.
 * requestById replaces the params map with a single id entry and calls execute().
 * createSourceObservable reads that map.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class IdLookupPresenter extends AppModelPresenter<String> {
    private Map<String, String> params;

    public IdLookupPresenter(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.lookupById(params);
    }

    public void requestById(String id) {
        params = new TreeMap<>();
        // This is the only key sent; a null id is stored as a null value.
        params.put("id", id);

        execute();
    }
}
