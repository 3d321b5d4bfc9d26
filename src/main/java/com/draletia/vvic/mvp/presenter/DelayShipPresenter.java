/*
 * Requests a shipping delay for an order by posting a JSON body. requestDelayShip builds the body,
 * stores it in a field and then calls execute(), and createSourceObservable sends that field to
 * apiService.delayShip.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DelayShipPresenter extends AppModelPresenter<String> {

    private RequestBody body;

    public DelayShipPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.delayShip(body);
    }

    public void requestDelayShip(String postId, int tag){
        JSONObject object = new JSONObject();
        try {
            // String.valueOf returns a String argument unchanged, but a null postId becomes the
            // text "null". delayTag is sent as a JSON number, e.g. postId "88" and tag 1 give
            // orderId "88" and delayTag 1.
            object.put("orderId", String.valueOf(postId));
            object.put("delayTag", tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        execute();
    }

}
