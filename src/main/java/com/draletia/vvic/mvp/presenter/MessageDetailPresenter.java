/*
 * Fetches the detail of one notification. fetchMessageDetail puts the message id and type into a
 * fresh map and calls the inherited execute(), returning its subscription. createSourceObservable
 * passes that map to ApiService.getMessageDetail.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * 描述：通知详情
 */
public class MessageDetailPresenter extends AppModelPresenter<String> {

    private Map<String, String> params;

    public MessageDetailPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<String> getModelClass() {
        // Returns null rather than an entity class, so no result type is named for this request.
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getMessageDetail(params);
    }


    /**
     * 获取通知详情
     * @param messageId 通知id，
     * @param messageType 通知类型，
     */
    public AsyncSubscription fetchMessageDetail(String messageId, String messageType) {

        // TreeMap accepts null values, so null arguments are stored as they are.
        params = new TreeMap<>();
        params.put("messageId", messageId);//通知id，
        params.put("messageType", messageType);//通知类型，

        return execute();
    }
}
