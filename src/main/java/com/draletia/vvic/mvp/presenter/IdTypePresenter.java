/*
 * Sends an id and a numeric type as query parameters to ApiService.requestIdType and takes the
 * reply as a String. requestById fills a new TreeMap on each call and then calls execute().
 * createSourceObservable reads the map from the most recent call.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class IdTypePresenter extends AppModelPresenter<String> {

    private Map<String, String> params;

    public IdTypePresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.requestIdType(params);
    }

    public void requestById(String id, int type) {
        params = new TreeMap<>();
        // The id is stored as given, with no empty check. Only the type is turned into text, for
        // example type 3 becomes "3".
        params.put("id", id);
        params.put("type", String.valueOf(type));
        execute();
    }
}
