/*
 * Submits the courier details for a return shipment to apiService.submitReverseOrderExpress as a
 * JSON body. submitReverseOrderExpress builds the body, sometimes with a nested delivery address,
 * stores it in requestBody and returns the AsyncSubscription from execute().
 * createSourceObservable reads requestBody, so it is set first. getModelClass returns null.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PhysicalOrderAddressEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

// 退货填写物流
public class ReverseOrderExpressPresenter2 extends AppModelPresenter<String> {
    private RequestBody requestBody;

    public ReverseOrderExpressPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.submitReverseOrderExpress(requestBody);
    }

    public AsyncSubscription submitReverseOrderExpress(String reverseOrderNo, String expressNum, String expressId, String expressName, int reverseType, PhysicalOrderAddressEntity data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reverseOrderNo", reverseOrderNo);
            // The wire names differ from the parameters: expressNum goes under expressNo and
            // expressId under expressCode.
            jsonObject.put("expressNo", expressNum);
            jsonObject.put("expressCode", expressId);
            jsonObject.put("expressName", expressName);
            // reverseType goes out as a JSON number.
            jsonObject.put("reverseType", reverseType);
            // The address is nested only when reverseType is 3 and data is non-null. For any other
            // type, or null data, deliveryAddress is left out. Type 3 with an address adds
            // "deliveryAddress":{"area":…,"cityId":…} next to the flat keys.
            if (reverseType == 3 && data != null) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("area", data.area);
                jsonObject1.put("country", data.country);
                jsonObject1.put("address", data.address);
                jsonObject1.put("consignee", data.consignee);
                jsonObject1.put("city", data.city);
                jsonObject1.put("mobile", data.mobile);
                jsonObject1.put("areaId", data.areaId);
                jsonObject1.put("province", data.province);
                jsonObject1.put("provinceId", data.provinceId);
                jsonObject1.put("countryId", data.countryId);
                jsonObject1.put("cityId", data.cityId);
                jsonObject.put("deliveryAddress", jsonObject1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
