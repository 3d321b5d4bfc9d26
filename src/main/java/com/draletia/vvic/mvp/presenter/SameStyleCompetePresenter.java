/*
 * Loads same-style competition data for one vid. loadSameStyleCompete sets params to that single
 * key and calls execute(), and createSourceObservable hands params to
 * apiService.getSameStyleCompete, parsed as SameStyleCompeteEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SameStyleCompeteEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class SameStyleCompetePresenter extends AppModelPresenter<SameStyleCompeteEntity> {

    private Map<String, String> params;

    public SameStyleCompetePresenter(RxAppCompatActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<SameStyleCompeteEntity> getModelClass() {
        return SameStyleCompeteEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSameStyleCompete(params);
    }

    public void loadSameStyleCompete(String vid) {
        // A fresh map on each call keeps an earlier vid out of the request.
        params = new TreeMap<>();
        params.put("vid", vid);
        // The subscription is not returned, unlike the loaders here that hand back the value of
        // execute().
        execute();
    }

}
