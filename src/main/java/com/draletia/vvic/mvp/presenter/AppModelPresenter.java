/*
 * Base class for the request presenters in this package: it extends BaseApiRequest, fixes a shared
 * page size of 20, and gives each instance its own AppModuleModel to build request observables
 * from.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.BaseApiRequest;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.mvp.model.AppModuleModel;

public abstract class AppModelPresenter<T> extends BaseApiRequest<T> {
    public static final int DEFAULT_PAGE_SIZE = 20;

    protected AppModuleModel model;

    protected final ApiService apiService = new ApiService();

    public AppModelPresenter(RxAppCompatActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
        // A single new AppModuleModel is stored in both the inherited headers field and model, so
        // both names refer to the same object.
        headers = model = new AppModuleModel();
    }
}
