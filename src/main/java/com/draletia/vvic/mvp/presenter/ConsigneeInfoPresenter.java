/*
 * Looks up consignee information for an order and parses it into ConsigneeInfoEntity.
 * requestConsigneeInfo builds a JSON body into the body field and then calls execute(), so
 * createSourceObservable sends the body of the latest call.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ConsigneeInfoEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;

public class ConsigneeInfoPresenter extends AppModelPresenter<ConsigneeInfoEntity> {

    /**
     * Overwritten by each requestConsigneeInfo call before execute().
     */
    private RequestBody body;

    public ConsigneeInfoPresenter(BaseActivity context, ResultCallback model, LoadingListener listener) {
        super(context, model, listener);
    }

    @Override
    protected Class<ConsigneeInfoEntity> getModelClass() {
        return ConsigneeInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getConsigneeInfo(body);
    }

    public void requestConsigneeInfo(String orderId, String phone) {
        JSONObject object = new JSONObject();
        try {
            object.put("orderId", orderId);
            // The phone argument is sent under the key "mobile"; a null value is dropped from the
            // object by org.json.
            object.put("mobile", phone);
        } catch (JSONException e) {
            // A JSONException is only logged; the request still goes out with the keys put before
            // the failure.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }
}
