/*
 * Looks up IM contact info for a user. loadTencentIMContact puts the id under "toUserId" in a
 * fresh TreeMap, stores it in params and calls the inherited execute(), whose source is
 * ApiService.getTencentIMContact with that map.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TencentIMContactEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class TencentIMContactPresenter2 extends AppModelPresenter<TencentIMContactEntity> {

    /**
     * A new map replaces this field on each call, and createSourceObservable reads the most recent
     * one.
     */
    private Map<String, String> params;

    public TencentIMContactPresenter2(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<TencentIMContactEntity> getModelClass() {
        return TencentIMContactEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getTencentIMContact(params);
    }

    public void loadTencentIMContact(String toUserId) {
        params = new TreeMap<>();
        params.put("toUserId", toUserId);
        // The method returns void, so the subscription from execute() is not passed to callers.
        execute();
    }
}
