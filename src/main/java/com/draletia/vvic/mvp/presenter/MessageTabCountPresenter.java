/*
 * Loads per-tab message counts into a MessageTabCountEntity. No request state is kept:
 * createSourceObservable calls ApiService.getMessageTabCount with no arguments.
 * loadMessageTabCount only runs the inherited execute() and returns its subscription, so repeated
 * calls send identical requests.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MessageTabCountEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

/**
 * @Des     : 获取消息页面各个tab的消息统计
 */
public class MessageTabCountPresenter extends AppModelPresenter<MessageTabCountEntity> {
    public MessageTabCountPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<MessageTabCountEntity> getModelClass() {
        return MessageTabCountEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getMessageTabCount();
    }

    public AsyncSubscription loadMessageTabCount() {
        return execute();
    }
}
