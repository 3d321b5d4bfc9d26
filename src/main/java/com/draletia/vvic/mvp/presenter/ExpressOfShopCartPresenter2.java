/*
 * Sends the cart's delivery address and cart list to apiService.getExpressOfShopCart and reads the
 * reply as an ExpressOfShopCartEntity. submitExpressOfShopCart packs its arguments into one JSON
 * object, stores it in requestBody, then calls execute(). Because createSourceObservable reads
 * requestBody, the body is set before the request starts, and a later call replaces it.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ExpressOfShopCartEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressOfShopCartPresenter2 extends AppModelPresenter<ExpressOfShopCartEntity> {
    private RequestBody requestBody;

    public ExpressOfShopCartPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ExpressOfShopCartEntity> getModelClass() {
        return ExpressOfShopCartEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getExpressOfShopCart(requestBody);
    }

    public void submitExpressOfShopCart(int userStatus, String country, String province, String city, String district, String street, String  deliveryLocation,
                                        JSONArray array, int overseasOrderType, int orderType, String batchId, String outOrderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("country", country);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            // District and street are optional: a null or empty string leaves the key out instead
            // of sending an empty value.
            if (!TextUtils.isEmpty(district)) {
                jsonObject.put("district", district);
            }
            if (!TextUtils.isEmpty(street)) {
                jsonObject.put("street", street);
            }
            jsonObject.put("detailAddress", deliveryLocation);
            // The ints type, userStatus and orderType go out as JSON strings, e.g.
            // overseasOrderType 2 becomes "type":"2".
            jsonObject.put("type", String.valueOf(overseasOrderType));
            jsonObject.put("userStatus", String.valueOf(userStatus)); // 用户账号状态
            jsonObject.put("cartList", array);
            jsonObject.put("orderType", String.valueOf(orderType));
            // batchId and outOrderNo are added only when non-empty, so an order without them sends
            // neither key.
            if (!TextUtils.isEmpty(batchId)) {
                jsonObject.put("batchId", batchId);
            }
            if (!TextUtils.isEmpty(outOrderNo)) {
                jsonObject.put("outOrderNo", outOrderNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
