/*
 * Fetches the list of order cancellation reasons. The request takes no parameters, so
 * loadCancelReasons() only calls the inherited execute(), createSourceObservable supplies the API
 * call, and CancelOrderReasonEntity is the model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CancelOrderReasonEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class CancelOrderReasonPresenter extends AppModelPresenter<CancelOrderReasonEntity> {

    public CancelOrderReasonPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<CancelOrderReasonEntity> getModelClass() {
        return CancelOrderReasonEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCancelOrderReasons();
    }

    /**
     * Holds no state, so repeated calls each issue the same parameterless request.
     */
    public void loadCancelReasons() {
        execute();
    }
}
