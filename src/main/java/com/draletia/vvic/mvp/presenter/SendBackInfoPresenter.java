/*
 * Loads send-back info for one refund id. loadSendBackInfo puts the id into a fresh sorted map,
 * which createSourceObservable reads and passes to ApiService.getSendBackInfo. It then calls
 * execute() and returns its subscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SendBackInfoEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class SendBackInfoPresenter extends AppModelPresenter<SendBackInfoEntity> {

    /**
     * Replaced on every load; null before the first one.
     */
    private Map<String, String> params;

    public SendBackInfoPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SendBackInfoEntity> getModelClass() {
        return SendBackInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSendBackInfo(params);
    }

    public AsyncSubscription loadSendBackInfo(String refundId){

        params = new TreeMap<>();
        // The id is stored as given, so a null or empty refundId is not filtered out here.
        params.put("refundId", refundId);
        return execute();
    }
}
