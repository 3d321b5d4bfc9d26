/*
 * Asks the server whether the current account is a stall, using an ApiService call without
 * parameters, and maps the reply to IsStallEntity; checkIsStall has no request state to prepare
 * and only calls execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.IsStallEntity;

import okhttp3.ResponseBody;

public class IsStallPresenter extends AppModelPresenter<IsStallEntity> {

    public IsStallPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<IsStallEntity> getModelClass() {
        return IsStallEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.checkIsStall();
    }

    public void checkIsStall(){
        execute();
    }
}
