/*
 * Common base for the user-module requests: each subclass instance gets its own new UserApiService
 * for its endpoint call.
 */
package com.lorlavik.module.user.mvp.presenter;

import api.UserApiService;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.BaseApiRequest;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

public abstract class BasePresenter<T> extends BaseApiRequest<T> {
    protected UserApiService apiService;

    public BasePresenter(BaseActivity activity, ResultCallback<T> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
        apiService = new UserApiService();
        // The same service object is also handed to BaseApiRequest as its headers.
        super.headers = apiService;
    }
}
