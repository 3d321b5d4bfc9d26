/*
 * Loads NewUserZoneHomeEntity data with no parameters: loadNewUserZone calls execute(),
 * createSourceObservable returns apiService.getNewUserZoneHome(), and getModelClass names
 * NewUserZoneHomeEntity as the model type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NewUserZoneHomeEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class NewUserZoneHomePresenter extends AppModelPresenter<NewUserZoneHomeEntity> {

    public NewUserZoneHomePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<NewUserZoneHomeEntity> getModelClass() {
        return NewUserZoneHomeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getNewUserZoneHome();
    }

    /**
     * Needs no setup beforehand because the source takes no arguments; the AsyncSubscription from
     * execute() goes back to the caller.
     */
    public AsyncSubscription loadNewUserZone() {
        return execute();
    }
}
