/*
 * Submits cancel-fee items for an order and returns the result as a ShopSendOpenAcountEntity.
 * submitCancelFee builds a JSON body with "orderId" and a "skuList" array of skuId and cancelNum
 * pairs, then stores it in requestBody. It then calls the inherited execute(), whose source is
 * ApiService.getShopSendOpenAcount with that body.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopSendOpenAcountEntity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;

/**
 * @description: 获取店铺赠送开销单详情
 */
public class ShopSendOpenAcountPresenter extends AppModelPresenter<ShopSendOpenAcountEntity> {

    /**
     * Each call overwrites this field, and createSourceObservable reads the latest body.
     */
    private RequestBody requestBody;

    public ShopSendOpenAcountPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<ShopSendOpenAcountEntity> getModelClass() {
        return ShopSendOpenAcountEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopSendOpenAcount(requestBody);
    }

    /**
     * @param orderId   订单id
     * @param cancleFee 取消费用的商品信息
     *                  skuId	    skuId
     *                  cancelNum	取消数量
     */
    public void submitCancelFee(String orderId, List<ShopSendOpenAcountEntity.CancleFee> cancleFee) {
        JSONObject param = new JSONObject();
        JSONArray cancleFeeArray = new JSONArray();
        try {
            // String.valueOf sends a null orderId as the text "null".
            param.put("orderId", String.valueOf(orderId));
            // Each list entry becomes one skuList object, in list order. An empty list sends
            // "skuList":[], and a null list throws NullPointerException, which the JSONException
            // catch does not stop.
            for (ShopSendOpenAcountEntity.CancleFee fee : cancleFee) {
                JSONObject feeObject = new JSONObject();
                feeObject.put("skuId", fee.skuId);
                feeObject.put("cancelNum", fee.cancelNum);
                cancleFeeArray.put(feeObject);
            }
            param.put("skuList", cancleFeeArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), param.toString());
        // The method returns nothing, so the subscription from execute() does not reach callers.
        execute();
    }
}
