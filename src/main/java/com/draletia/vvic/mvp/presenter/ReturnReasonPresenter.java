/*
 * Loads the list of return reasons as a ReturnReasonEntity from a parameterless
 * ApiService.getReturnReasons call. requestReturnReasons keeps no state: it only runs the
 * inherited execute() and ignores what that returns.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReturnReasonEntity;

import okhttp3.ResponseBody;

public class ReturnReasonPresenter extends AppModelPresenter<ReturnReasonEntity> {

    public ReturnReasonPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<ReturnReasonEntity> getModelClass() {
        return ReturnReasonEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getReturnReasons();
    }

    public void requestReturnReasons() {
        execute();
    }
}
