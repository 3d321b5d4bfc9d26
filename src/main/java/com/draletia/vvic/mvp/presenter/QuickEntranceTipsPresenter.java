/*
 * Fetches quick-entrance tips with no request parameters via apiService.getQuickEntranceTips;
 * loadQuickEntranceTips runs the inherited execute() and returns its AsyncSubscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.QuickEntranceTipsEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

/**
 * Has no fields of its own, so each load sends an identical parameterless request.
 */
public class QuickEntranceTipsPresenter extends AppModelPresenter<QuickEntranceTipsEntity> {

    public QuickEntranceTipsPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    /**
     * QuickEntranceTipsEntity is the declared model type for the response.
     */
    @Override
    protected Class<QuickEntranceTipsEntity> getModelClass() {
        return QuickEntranceTipsEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getQuickEntranceTips();
    }

    /**
     * Passes on the AsyncSubscription that execute() returns so the caller receives it.
     */
    public AsyncSubscription loadQuickEntranceTips() {
        return execute();
    }
}
