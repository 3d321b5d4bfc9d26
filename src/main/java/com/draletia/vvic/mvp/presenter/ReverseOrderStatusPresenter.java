/*
 * Loads the status list for reverse (negotiation) orders of one type. fetchReverseOrderStatus puts
 * the type into a fresh map and calls the inherited execute(), returning its subscription.
 * createSourceObservable passes that map to ApiService.getReverseOrderStatus.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReverseOrderStatusEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * 描述：议价反单状态数列表
 */
public class ReverseOrderStatusPresenter extends AppModelPresenter<ReverseOrderStatusEntity> {

    private Map<String, String> params;


    public ReverseOrderStatusPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<ReverseOrderStatusEntity> getModelClass() {
        return ReverseOrderStatusEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getReverseOrderStatus(params);
    }


    /**
     * 获取反单状态列表
     **/
    public AsyncSubscription fetchReverseOrderStatus(int reverseType) {
        // A new map is created on every call, so only this call's reverseType is sent.
        params = new TreeMap<>();


        // The type is sent as a decimal string; for example, 2 becomes "2".
        params.put("reverseType", String.valueOf(reverseType));

        return execute();
    }
}
