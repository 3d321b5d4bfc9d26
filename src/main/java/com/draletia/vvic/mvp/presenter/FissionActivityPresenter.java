/*
 * Loads fission activity information via ApiService.getFissionActivityInfo with no arguments and
 * types the reply as FissionActivityInfoEntity; loadFissionActivity just triggers the inherited
 * execute(), and the presenter keeps no request state of its own.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FissionActivityInfoEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * Description: 裂变活动预加载Presenter
 */

public class FissionActivityPresenter extends AppModelPresenter<FissionActivityInfoEntity> {
    public FissionActivityPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<FissionActivityInfoEntity> getModelClass() {
        return FissionActivityInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getFissionActivityInfo();
    }

    /**
     * 执行任务
     */
    public void loadFissionActivity() {
        // The result of execute() is dropped here, so callers get nothing back to hold on to for
        // this request.
        execute();
    }
}
