/*
 * Preloads stall entry information from ApiService.getStallEnterInfo with no parameters and types
 * it as StallEnterInfoEntity; loadStallEnterInfo just starts execute() and drops its return value,
 * and no state is kept between calls.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallEnterInfoEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * Description: 摊位信息预加载Presenter
 */

public class StallEnterInfoPresenter extends AppModelPresenter<StallEnterInfoEntity> {

    public StallEnterInfoPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<StallEnterInfoEntity> getModelClass() {
        return StallEnterInfoEntity.class;
    }

    /**
     * The request has no inputs, so every execute() sends the same one.
     */
    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStallEnterInfo();
    }

    /**
     * 执行任务
     */
    public void loadStallEnterInfo() {
        execute();
    }
}
