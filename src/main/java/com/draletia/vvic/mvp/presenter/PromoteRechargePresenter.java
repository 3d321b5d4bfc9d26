/*
 * Loads PromoteRechargeEntity data with no parameters: loadPromoteRecharge calls execute(), and
 * createSourceObservable returns apiService.getPromoteRecharge().
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PromoteRechargeEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class PromoteRechargePresenter extends AppModelPresenter<PromoteRechargeEntity> {

    /**
     * Takes an RxAppCompatActivity rather than the BaseActivity most presenters here take, and
     * passes it straight to the AppModelPresenter constructor.
     */
    public PromoteRechargePresenter(RxAppCompatActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<PromoteRechargeEntity> getModelClass() {
        return PromoteRechargeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getPromoteRecharge();
    }

    /**
     * The AsyncSubscription that execute() returns is discarded.
     */
    public void loadPromoteRecharge() {
        execute();
    }
}
