/*
 * Cancels a physical reverse order by its number. requestReverseOrder wraps the number in a JSON
 * body, stores it, and returns the AsyncSubscription from execute(). createSourceObservable posts
 * the stored body to apiService.cancelPhysicalReverseOrder.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReverseOrderPresenter2 extends AppModelPresenter<String> {

    /**
     * Holds only the most recent body, because each call replaces it before execute() is called.
     */
    private RequestBody body;

    public ReverseOrderPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.cancelPhysicalReverseOrder(body);
    }

    public AsyncSubscription requestReverseOrder(String reverseNumber){
        JSONObject object = new JSONObject();
        try {
            // The number is sent under the key reverseOrderNo. A null number removes the key, so
            // the body becomes {} and is still sent.
            object.put("reverseOrderNo", reverseNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
