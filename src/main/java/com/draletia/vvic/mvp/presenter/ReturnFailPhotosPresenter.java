/*
 * Requests return-fail photos for a refund id and label number: loadReturnFailPhotos fills a fresh
 * params map and calls execute(), and createSourceObservable sends that map through
 * apiService.getReturnFailPhotos.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReturnFailPhotosEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class ReturnFailPhotosPresenter extends AppModelPresenter<ReturnFailPhotosEntity> {
    private Map<String, String> params;

    public ReturnFailPhotosPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ReturnFailPhotosEntity> getModelClass() {
        return ReturnFailPhotosEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getReturnFailPhotos(params);
    }

    /**
     * Both values are put unchecked, so null or "" is sent as given; being a TreeMap, the map
     * lists labelNo before refundId.
     */
    public void loadReturnFailPhotos(String refundId, String labelNo) {
        params = new TreeMap<>();
        params.put("refundId", refundId);
        params.put("labelNo", labelNo);
        execute();
    }
}
