/*
 * Sends the shipping details for a reverse order through ApiService.reverseConfirmShipping, with a
 * String result. requestReverseOrderExpress builds the JSON body into the requestBody field and
 * only then calls execute(), which reads the field through createSourceObservable.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReverseOrderExpressPresenter extends AppModelPresenter<String> {

    private RequestBody requestBody;

    public ReverseOrderExpressPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.reverseConfirmShipping(requestBody);
    }

    /**
     * All four arguments go out as strings under their own names. A null one leaves its key out,
     * because org.json's put removes a key given null. The subscription from execute() is returned
     * to the caller.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestReverseOrderExpress(String reverseOrderNo, String expressNo, String expressCode, String expressName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reverseOrderNo", reverseOrderNo);
            jsonObject.put("expressNo", expressNo);
            jsonObject.put("expressCode", expressCode);
            jsonObject.put("expressName", expressName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
