/*
 * Loads the child market data with a parameterless ApiService call and reads it as
 * ChildMarketEntity through the getModelClass and createSourceObservable overrides of
 * AppModelPresenter. It takes an RxAppCompatActivity rather than a BaseActivity.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ChildMarketEntity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class ChildMarketPresenter extends AppModelPresenter<ChildMarketEntity> {
    public ChildMarketPresenter(RxAppCompatActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }


    @Override
    protected Class<ChildMarketEntity> getModelClass() {
        return ChildMarketEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getChildMarket();
    }

    /**
     * Returns the AsyncSubscription from execute(), so the caller can keep hold of the running
     * request's subscription.
     */
    public AsyncSubscription loadChildMarket(){
       return execute();
    }
}
