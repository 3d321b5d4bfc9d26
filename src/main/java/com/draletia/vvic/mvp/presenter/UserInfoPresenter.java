/*
 * Loads personal profile information from ApiService.getUserInfo with no parameters and types it
 * as UserInfoEntity; loadUserInfo simply starts the inherited execute() and does not return its
 * result, so there is no request state to prepare.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.UserInfoEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * Description: 个人信息Presenter
 */

public class UserInfoPresenter extends AppModelPresenter<UserInfoEntity> {
    public UserInfoPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    /**
     * Must name the same class as the type argument on AppModelPresenter.
     */
    @Override
    protected Class<UserInfoEntity> getModelClass() {
        return UserInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getUserInfo();
    }

    /**
     * 执行任务
     */
    public void loadUserInfo() {
        execute();
    }
}
