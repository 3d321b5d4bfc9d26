/*
 * Sends apiService.requestEmptyResult() through the inherited execute() with no parameters, typed
 * as plain Object because no entity class is declared for its response.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class EmptyResultPresenter extends AppModelPresenter<Object> {

    public EmptyResultPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    /**
     * Object.class pairs with the Object type argument on the class.
     */
    @Override
    protected Class<Object> getModelClass() {
        return Object.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.requestEmptyResult();
    }

    public void loadData() {
        execute();
    }
}
