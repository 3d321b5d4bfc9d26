/*
 * Requests the home bottom member-expiry notice with no parameters and reads it as
 * HomeBottomMemberExpireEntity through the getModelClass and createSourceObservable overrides of
 * AppModelPresenter.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.HomeBottomMemberExpireEntity;
import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class HomeBottomMemberExpirePresenter extends AppModelPresenter<HomeBottomMemberExpireEntity> {

    public HomeBottomMemberExpirePresenter(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<HomeBottomMemberExpireEntity> getModelClass() {
        return HomeBottomMemberExpireEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getHomeBottomMemberExpire();
    }

    /**
     * Starts the request via execute() and discards the returned value, so callers get no handle
     * on the request from this method.
     */
    public void loadHomeBottomMemberExpire() {
        execute();
    }
}
