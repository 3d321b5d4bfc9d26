/*
 * Posts a user question, serialized whole with Gson, to ApiService.submitQuestionUser and reads
 * the reply as a QuestionUserEntity. submitQuestion stores the JSON in the body field and calls
 * execute, and createSourceObservable reads that field.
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

public class QuestionUserPresenter4 extends AppModelPresenter<QuestionUserEntity> {

    private RequestBody body;

    public QuestionUserPresenter4(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<QuestionUserEntity> getModelClass() {
        return QuestionUserEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitQuestionUser(body);
    }

    public void submitQuestion(QuestionUserEntity entity) {
        Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
        // A new Gson is built on each submit, and the entity given is both the request body and
        // the reply type.
        body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(entity));
        execute();
    }
}
