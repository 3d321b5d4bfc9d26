/*
 * Loads TbUploadToolsEntity data with no parameters: loadTbUploadTools calls execute(),
 * createSourceObservable returns apiService.getTbUploadTools(), and getModelClass names
 * TbUploadToolsEntity as the model type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TbUploadToolsEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class TbUploadToolsPresenter extends AppModelPresenter<TbUploadToolsEntity> {
    public TbUploadToolsPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<TbUploadToolsEntity> getModelClass() {
        return TbUploadToolsEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getTbUploadTools();
    }

    /**
     * Needs no setup beforehand because the source takes no arguments; the AsyncSubscription from
     * execute() goes back to the caller.
     */
    public AsyncSubscription loadTbUploadTools() {
        return execute();
    }
}
