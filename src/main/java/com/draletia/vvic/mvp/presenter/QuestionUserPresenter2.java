/*
 * Fetches question user data from ApiService.getQuestionUser() and types it as QuestionUserEntity.
 * The request takes no parameters and the presenter keeps no state.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.QuestionUserEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class QuestionUserPresenter2 extends AppModelPresenter<QuestionUserEntity> {

    public QuestionUserPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<QuestionUserEntity> getModelClass() {
        return QuestionUserEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getQuestionUser();
    }

    /**
     * Calls the inherited execute() and drops the AsyncSubscription it returns, so callers get no
     * handle to this request.
     */
    public void loadQuestionUser() {
        execute();
    }

}
