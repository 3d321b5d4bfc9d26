/*
 * Fetches the list of return and exchange reasons for one reverse type through
 * ApiService.getReverseList, typed as ReasonForReturnEntity.ReverseList. loadReverseList stores a
 * one-key map for createSourceObservable and returns the AsyncSubscription from execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReasonForReturnEntity;

import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * Description: 退换货原因列表Presenter
 */

public class ReverseListPresenter extends AppModelPresenter<ReasonForReturnEntity.ReverseList> {
    /**
     * Declared as TreeMap rather than Map, and reassigned on each load.
     */
    private TreeMap<String, String> params;

    public ReverseListPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<ReasonForReturnEntity.ReverseList> getModelClass() {
        return ReasonForReturnEntity.ReverseList.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getReverseList(params);
    }

    /**
     * 退换货原因
     *
     * @param reverseType 退款退货类型
     */
    public AsyncSubscription loadReverseList(String reverseType) {
        params = new TreeMap<>();
        // reverseType is put as given; a TreeMap accepts a null value, so null reaches the request
        // map unchanged.
        params.put("reverseType", reverseType);
        return execute();
    }
}
