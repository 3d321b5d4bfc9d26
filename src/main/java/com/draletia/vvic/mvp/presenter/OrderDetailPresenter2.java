/*
 * Fetches the details of one order using the raw String model and no model class. loadOrderDetail
 * puts the id into a JSON body, stores it in requestBody and calls execute(), and
 * createSourceObservable passes that body to apiService.getOrderDetail.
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

public class OrderDetailPresenter2 extends AppModelPresenter<String> {
    private RequestBody requestBody;

    public OrderDetailPresenter2(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getOrderDetail(requestBody);
    }

    public void loadOrderDetail(String orderId) {
        JSONObject object = new JSONObject();
        try {
            // A null orderId leaves the key out and sends {}. A failed put is only printed.
            object.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }
}
