/*
 * Fetches history-platform data for one type, with HistoryPlatformEntity given as the model class.
 * requestHistoryPlatform stores a one-entry parameter map and calls the inherited execute(), and
 * createSourceObservable passes that map to ApiService.getHistoryPlatform. Unlike the other
 * presenters here, its constructor takes an RxAppCompatActivity.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.HistoryPlatformEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class HistoryPlatformPresenter extends AppModelPresenter<HistoryPlatformEntity> {

    public HistoryPlatformPresenter(RxAppCompatActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<HistoryPlatformEntity> getModelClass() {
        return HistoryPlatformEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getHistoryPlatform(params);
    }

    public void requestHistoryPlatform(int type) {
        // type is sent as a decimal string, so 2 becomes "2". A new map per call discards any
        // earlier value.
        params = new TreeMap<>();
        params.put("type", String.valueOf(type));
        execute();
    }

    private Map<String, String> params;
}
