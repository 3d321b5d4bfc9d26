package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.QuickEntranceTipsEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;

/**
 * Loads quick-entrance tips from an endpoint that takes no parameters.
 */
public class QuickEntranceTipsPresenter extends AppModelPresenter<QuickEntranceTipsEntity> {

    public QuickEntranceTipsPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<QuickEntranceTipsEntity> getModelClass() {
        return QuickEntranceTipsEntity.class;
    }

    @Override
    protected i0_2<ResponseBody> createSourceObservable() {
        return apiService.getQuickEntranceTips();
    }

    /**
     * Passes on the b_2 that execute() returns so the caller receives it.
     */
    public b_2 loadQuickEntranceTips() {
        return execute();
    }
}
