/*
 * Cancels a send-back request identified by id, with a remark, and parses the reply into
 * CancelReturnBackEntity. requestCancelReturnBack fills the body field and then calls execute();
 * createSourceObservable reads that field. Unlike the void request methods of several sibling
 * presenters, it returns the AsyncSubscription from execute() to its caller.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CancelReturnBackEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class CancelReturnBackPresenter extends AppModelPresenter<CancelReturnBackEntity> {

    /**
     * Rebuilt on each requestCancelReturnBack call; it is the only state createSourceObservable
     * reads.
     */
    private RequestBody body;

    public CancelReturnBackPresenter(RxAppCompatActivity context, ResultCallback model, LoadingListener listener) {
        super(context, model, listener);
    }

    @Override
    protected Class<CancelReturnBackEntity> getModelClass() {
        return CancelReturnBackEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.cancelReturnBack(body);
    }

    public AsyncSubscription requestCancelReturnBack(String id, String remark) {
        JSONObject object = new JSONObject();
        try {
            // The id argument travels as "sendBackId"; org.json drops a null id or remark from the
            // object instead of sending null.
            object.put("sendBackId", id);
            object.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // The subscription from execute() is passed on so the caller keeps hold of the running
        // request.
        return execute();
    }
}
