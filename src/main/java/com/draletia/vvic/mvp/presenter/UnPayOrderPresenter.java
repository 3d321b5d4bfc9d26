/*
 * Fetches unpaid orders as an UnPayOrderEntity from a parameterless ApiService.getUnPayOrders
 * call. requestUnPayOrders keeps no state, runs the inherited execute() and discards its return
 * value, so callers get no subscription handle from it.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.UnPayOrderEntity;

import okhttp3.ResponseBody;

public class UnPayOrderPresenter extends AppModelPresenter<UnPayOrderEntity> {
    public UnPayOrderPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<UnPayOrderEntity> getModelClass() {
        return UnPayOrderEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getUnPayOrders();
    }

    public void requestUnPayOrders() {
        execute();
    }
}
