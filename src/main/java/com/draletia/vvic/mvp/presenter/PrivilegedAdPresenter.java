/*
 * Requests a PrivilegedAdEntity from ApiService.getPrivilegedAd through the AppModelPresenter
 * base. Unlike the other presenters here its constructor takes an RxAppCompatActivity and passes
 * it to the base.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PrivilegedAdEntity;

import okhttp3.ResponseBody;

public class PrivilegedAdPresenter extends AppModelPresenter<PrivilegedAdEntity> {
    public PrivilegedAdPresenter(RxAppCompatActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<PrivilegedAdEntity> getModelClass() {
        return PrivilegedAdEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getPrivilegedAd();
    }

    /**
     * No parameters and no stored state, so every call repeats the same request; the result of
     * execute is ignored.
     */
    public void loadPrivilegedAd() {
        execute();
    }
}
