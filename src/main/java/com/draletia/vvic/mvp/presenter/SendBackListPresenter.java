/*
 * Loads the send-back list for one refund. loadSendBackList puts refundId into a new queryParams
 * map, calls execute() and returns its AsyncSubscription. createSourceObservable passes the map to
 * apiService.getSendBackList, with SendBackListEntity as the reply type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SendBackListEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class SendBackListPresenter extends AppModelPresenter<SendBackListEntity> {
    private Map<String, String> queryParams;

    public SendBackListPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SendBackListEntity> getModelClass() {
        return SendBackListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSendBackList(queryParams);
    }

    public AsyncSubscription loadSendBackList(String refundId) {
        queryParams = new TreeMap<>();
        // refundId is put without a check, so a null id is stored as a null value rather than left
        // out.
        queryParams.put("refundId", refundId);
        return execute();
    }
}
