/*
 * Posts a question as JSON: submitQuestion serializes the given QuestionUserEntity with Gson into
 * an application/json RequestBody held in body, and createSourceObservable sends it through
 * ApiService.submitQuestionUser, with the reply typed as QuestionUserEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.QuestionUserEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class QuestionUserPresenter3 extends AppModelPresenter<QuestionUserEntity> {
    private RequestBody body;

    public QuestionUserPresenter3(BaseActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<QuestionUserEntity> getModelClass() {
        return QuestionUserEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitQuestionUser(body);
    }

    public void submitQuestion(QuestionUserEntity entity) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(entity));
        execute();
    }
}
