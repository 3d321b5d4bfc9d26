/*
 * Loads return reasons from apiService.getReverseReasons for one reverse type, which is the only
 * entry of a TreeMap of parameters, with ReasonForReturnEntity.ReverseList as the model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReasonForReturnEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.TreeMap;

import okhttp3.ResponseBody;

// 获取退单原因
public class ReverseListPresenter2 extends AppModelPresenter<ReasonForReturnEntity.ReverseList> {
    private TreeMap<String, String> params;

    public ReverseListPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ReasonForReturnEntity.ReverseList> getModelClass() {
        return ReasonForReturnEntity.ReverseList.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getReverseReasons(params);
    }

    /**
     * Builds a new map on each call before execute(), so createSourceObservable reads only this
     * type; the AsyncSubscription from execute() is discarded.
     */
    public void queryReverseList(String reverseType) {
        params = new TreeMap<>();
        params.put("reverseType", reverseType);
        execute();
    }
}
