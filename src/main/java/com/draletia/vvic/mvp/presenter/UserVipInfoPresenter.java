/*
 * Fetches the user's VIP info as UserVipInfoEntity through an ApiService call that takes no
 * arguments, so no request state is kept.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.UserVipInfoEntity;

import okhttp3.ResponseBody;

public class UserVipInfoPresenter extends AppModelPresenter<UserVipInfoEntity> {
    public UserVipInfoPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<UserVipInfoEntity> getModelClass() {
        return UserVipInfoEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getUserVipInfo();
    }

    /**
     * Only calls execute() and discards its subscription, so the caller keeps no handle to the
     * request.
     */
    public void requestUserVipInfo() {
        execute();
    }
}
