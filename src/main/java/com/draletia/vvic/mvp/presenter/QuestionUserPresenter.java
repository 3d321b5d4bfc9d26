/*
 * Loads the question-user data from ApiService.getQuestionUser with no parameters and types it as
 * QuestionUserEntity; loadQuestionUser only starts the inherited execute() and ignores what it
 * returns.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.QuestionUserEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class QuestionUserPresenter extends AppModelPresenter<QuestionUserEntity> {

    public QuestionUserPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    /**
     * Must stay the same class as the type argument on AppModelPresenter.
     */
    @Override
    protected Class<QuestionUserEntity> getModelClass() {
        return QuestionUserEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getQuestionUser();
    }

    public void loadQuestionUser() {
        execute();
    }
}
