/*
 * Queries the user's binding state with no parameters. loadUserBindState calls execute() and
 * discards its result, createSourceObservable calls apiService.getUserBindState, and getModelClass
 * names UserBindStateEntity as the reply type. No request state is kept, so calls can repeat
 * without any setup.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.UserBindStateEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * description：查询用户绑定信息
 */
public class UserBindStatePresenter extends AppModelPresenter<UserBindStateEntity> {

    public UserBindStatePresenter(BaseActivity baseActivity,
                                  ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<UserBindStateEntity> getModelClass() {
        return UserBindStateEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getUserBindState();
    }

    public void loadUserBindState() {
        execute();
    }
}
