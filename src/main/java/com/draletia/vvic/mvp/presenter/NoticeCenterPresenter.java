/*
 * Loads the notice center with no inputs. loadNoticeCenter only calls the inherited execute() and
 * returns its AsyncSubscription, createSourceObservable supplies the parameterless ApiService
 * call, and getModelClass maps responses to NoticeCenterEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NoticeCenterEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class NoticeCenterPresenter extends AppModelPresenter<NoticeCenterEntity> {

    public NoticeCenterPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<NoticeCenterEntity> getModelClass() {
        return NoticeCenterEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getNoticeCenter();
    }

    /**
     * Holds no request state, so repeated calls issue identical requests.
     */
    public AsyncSubscription loadNoticeCenter() {
        return execute();
    }
}
