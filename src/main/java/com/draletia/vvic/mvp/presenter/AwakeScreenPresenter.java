/*
 * Fetches the awake-screen data with no request parameters. The presenter names AwakeScreenEntity
 * as the model and ApiService.getAwakeScreen as the source, and loadAwakeScreen starts the request
 * through the inherited execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AwakeScreenEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class AwakeScreenPresenter extends AppModelPresenter<AwakeScreenEntity> {

    public AwakeScreenPresenter(RxAppCompatActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<AwakeScreenEntity> getModelClass() {
        return AwakeScreenEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getAwakeScreen();
    }

    /**
     * Returns nothing, so the subscription from execute() is not passed on to the caller.
     */
    public void loadAwakeScreen(){
        execute();
    }
}
