/*
 * Sends an order cancellation with per-SKU quantities and a total to
 * ApiService.confirmShopSendBilling and parses the response as ShopSendCancelOrderResultEntity.
 * requestCancelOrder fills the requestBody field and then calls execute(), which reads it through
 * createSourceObservable.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopSendCancelOrderResultEntity;
import com.draletia.vvic.entity.ShopSendOpenAcountEntity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopSendCancelOrderPresenter extends AppModelPresenter<ShopSendCancelOrderResultEntity> {

    private RequestBody requestBody;

    public ShopSendCancelOrderPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ShopSendCancelOrderResultEntity> getModelClass() {
        return ShopSendCancelOrderResultEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.confirmShopSendBilling(requestBody);
    }

    /**
     * mSkuList must not be null, because iterating it would throw outside the JSONException
     * handler. The subscription from execute() is not returned.
     */
    public void requestCancelOrder(String orderId,List<ShopSendOpenAcountEntity.CancleFee> mSkuList,float totalAmount) {
        JSONObject jsonObject = new JSONObject();
        JSONArray skuList = new JSONArray();
        try {
            // String.valueOf turns the float into text, so 12.5f becomes "12.5". A null orderId
            // becomes the text "null" rather than a missing key.
            jsonObject.put("orderId", String.valueOf(orderId));
            jsonObject.put("totalAmount", String.valueOf(totalAmount));
            // Each CancleFee becomes one {skuId, skuNum} object in skuList, in list order.
            for (ShopSendOpenAcountEntity.CancleFee cancleFee : mSkuList) {
                JSONObject object = new JSONObject();
                object.put("skuId",cancleFee.skuId);
                object.put("skuNum",cancleFee.skuNum);
                skuList.put(object);
            }
            jsonObject.put("skuList",skuList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
