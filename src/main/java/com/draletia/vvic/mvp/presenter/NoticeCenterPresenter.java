package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NoticeCenterEntity;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;

import okhttp3.ResponseBody;

/**
 * Fetches the notice centre with no request parameters and maps the reply to NoticeCenterEntity.
 */
public class NoticeCenterPresenter extends AppModelPresenter<NoticeCenterEntity> {

    public NoticeCenterPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<NoticeCenterEntity> getModelClass() {
        return NoticeCenterEntity.class;
    }

    @Override
    protected i0_2<ResponseBody> createSourceObservable() {
        return ApiService.getNoticeCenter();
    }

    /**
     * Returns the value from execute() so the caller can hold it.
     */
    public b_2 loadNoticeCenter() {
        return execute();
    }
}
