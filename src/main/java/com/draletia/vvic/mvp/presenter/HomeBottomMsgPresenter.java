/*
 * Fetches the home bottom message data. requestHomeBottomMsg just calls execute(),
 * createSourceObservable returns apiService.getHomeBottomMsg() with no arguments, and
 * getModelClass types the reply as HomeBottomMsgEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.HomeBottomMsgEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class HomeBottomMsgPresenter extends AppModelPresenter<HomeBottomMsgEntity>{

    public HomeBottomMsgPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<HomeBottomMsgEntity> getModelClass() {
        return HomeBottomMsgEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getHomeBottomMsg();
    }

    public void requestHomeBottomMsg(){
        // The value returned by execute() is dropped here, so the caller gets no handle to the
        // started request.
        execute();
    }
}
