/*
 * Looks up a record by id through ApiService.requestById, passing the id in a one-entry params map
 * that is set just before execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class DetailByIdPresenter extends AppModelPresenter<String> {

    private Map<String, String> params;

    public DetailByIdPresenter(BaseActivity mContext, ResultCallback callback, LoadingListener loadingListener) {
        super(mContext, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // No model class is supplied; this returns null even though the type parameter is String.
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.requestById(params);
    }

    public void loadById(final String id) {
        // Replaced on each call, so createSourceObservable sees only the latest id.
        params = new TreeMap<>();
        params.put("id", id);
        execute();
    }
}
