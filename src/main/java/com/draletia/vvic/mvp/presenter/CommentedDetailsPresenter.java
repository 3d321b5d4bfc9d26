/*
 * Loads a page of review details for an order, posting paging and order fields as JSON and typing
 * the reply as CommentedDetailsEntity. Unlike most presenters here, it takes an
 * RxAppCompatActivity. requestCommentedDetails stores the body in the field that
 * createSourceObservable reads, then returns execute()'s AsyncSubscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CommentedDetailsEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价详情
 */
public class CommentedDetailsPresenter extends AppModelPresenter<CommentedDetailsEntity> {
    public CommentedDetailsPresenter(RxAppCompatActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context,listener,loadingListener);
    }

    /**
     * Declared after the constructor, but assigned only in requestCommentedDetails, before
     * execute().
     */
    private RequestBody body;

    @Override
    protected Class<CommentedDetailsEntity> getModelClass() {
        return CommentedDetailsEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCommentedDetails(body);
    }

    public AsyncSubscription requestCommentedDetails(int pageNum, int pageSize, String orderNo, String orderItemId) {
        JSONObject param = new JSONObject();
        try {
            // Paging values are sent as JSON strings, so pageNum 2 becomes "2" rather than 2; a
            // null orderNo or orderItemId removes its key, because JSONObject.put with null drops
            // the mapping.
            param.put("pageNum", String.valueOf(pageNum));
            param.put("pageSize", String.valueOf(pageSize));
            param.put("orderNo", orderNo);
            param.put("startTime", orderItemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        return execute();
    }

}
