/*
 * Posts a caller-built JSON object and maps the reply to CommentedResultEntity.
 * loadCommentedResult serialises the object into the body field that createSourceObservable passes
 * to ApiService, then returns what execute() returns.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CommentedResultEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CommentedResultPresenter extends AppModelPresenter<CommentedResultEntity> {

    public CommentedResultPresenter(RxAppCompatActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<CommentedResultEntity> getModelClass() {
        return CommentedResultEntity.class;
    }

    private RequestBody body;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCommentedResult(body);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadCommentedResult(JSONObject jsonObject){
        // toString captures the object's current contents as text, so changes the caller makes to
        // jsonObject after this line are not sent.
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
