/*
 * Requests a page of the user's comments as a MyCommentEntity by posting a JSON body built with
 * org.json. Unlike the other presenters here, its constructor takes an rxlifecycle
 * RxAppCompatActivity as the context. requestMyComments stores the body in a field and calls
 * execute(). createSourceObservable then passes that body to ApiService.getMyComments.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MyCommentEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCommentPresenter extends AppModelPresenter<MyCommentEntity> {
    private RequestBody body;

    public MyCommentPresenter(RxAppCompatActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<MyCommentEntity> getModelClass() {
        return MyCommentEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getMyComments(body);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestMyComments(int currentPage, int pageSize, int commentType, String id) {
        JSONObject json = new JSONObject();
        try {
            // Every value is sent as a JSON string, not a number. For example, page 2 becomes
            // "pageNum":"2", and the id argument goes out under the startTime key.
            json.put("pageNum", String.valueOf(currentPage));
            json.put("pageSize", String.valueOf(pageSize));
            json.put("evaluateType", String.valueOf(commentType));
            json.put("startTime", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This uses the create(MediaType, String) overload, with the argument order reversed
        // relative to the fastjson-based presenters.
        body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return execute();
    }
}
