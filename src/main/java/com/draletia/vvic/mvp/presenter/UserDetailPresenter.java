/*
 * Loads user details with a parameterless ApiService call, read as UserDetailEntity through the
 * getModelClass and createSourceObservable overrides.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.UserDetailEntity;
import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class UserDetailPresenter extends AppModelPresenter<UserDetailEntity> {
    public UserDetailPresenter(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<UserDetailEntity> getModelClass() {
        return UserDetailEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getUserDetail();
    }

    /**
     * Needs no setup before execute() because the request has no arguments, and the value
     * execute() returns is not passed on.
     */
    public void loadUserDetail() {
        execute();
    }
}
