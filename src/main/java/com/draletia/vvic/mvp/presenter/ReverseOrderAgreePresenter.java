/*
 * Submits an agree or disagree decision for one or more reverse orders. submitReverseOrderAgree
 * builds the JSON body into a field and calls execute(). createSourceObservable sends that field
 * to ApiService.reverseOrderAgree, and the result is a String with no entity class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReverseOrderAgreePresenter extends AppModelPresenter<String> {

    private RequestBody requestBody;

    public ReverseOrderAgreePresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.reverseOrderAgree(requestBody);
    }

    /**
     * reverseOrderIds must not be null: the loop would throw a NullPointerException, which the
     * JSONException handler does not catch. An empty list sends "reverseOrderIds":[]. The
     * subscription from execute() is returned.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription submitReverseOrderAgree(int agree, int disAgreeReason, String disAgreeReasonRemark
            , List<String> reverseOrderIds, String reverseDeliveryAddress) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agree", agree);
            // Reason fields are sent only when agree is 0; for any other value, such as agree 1,
            // disAgreeReason and its remark are left out even if passed.
            if (agree == 0) {
                jsonObject.put("disAgreeReason", disAgreeReason);
                jsonObject.put("disAgreeReasonRemark", disAgreeReasonRemark);
            }
            JSONArray jsonArray = new JSONArray();
            for (String reverseOrderId:reverseOrderIds) {
                jsonArray.put(reverseOrderId);
            }
            jsonObject.put("reverseOrderIds", jsonArray);
            jsonObject.put("reverseDeliveryAddress", reverseDeliveryAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
