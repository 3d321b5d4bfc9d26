/*
 * Loads the new-style category list with no parameters: loadNewStyleCategory just runs execute(),
 * and createSourceObservable calls ApiService.getNewStyleCategory, typing the reply as
 * NewStyleCategoryEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NewStyleCategoryEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class NewStyleCategoryPresenter extends AppModelPresenter<NewStyleCategoryEntity> {
    public NewStyleCategoryPresenter(BaseActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<NewStyleCategoryEntity> getModelClass() {
        return NewStyleCategoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getNewStyleCategory();
    }

    /**
     * With no request state to set, repeated calls all make the same ApiService call; the
     * AsyncSubscription from execute() is passed back to the caller.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadNewStyleCategory() {
        return execute();
    }
}
