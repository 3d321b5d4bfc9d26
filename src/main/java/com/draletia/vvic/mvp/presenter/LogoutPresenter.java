/*
 * Sends the logout request through ApiService.logout, which takes no arguments. logout() therefore
 * only calls execute(), with no request state to set first.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

/**
 * @describe 退出登录
 */

public class LogoutPresenter extends AppModelPresenter<String> {
    /**
     * Takes an RxAppCompatActivity rather than a BaseActivity, unlike most presenters here.
     */
    public LogoutPresenter(RxAppCompatActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.logout();
    }

    public void logout() {
        execute();
    }
}
