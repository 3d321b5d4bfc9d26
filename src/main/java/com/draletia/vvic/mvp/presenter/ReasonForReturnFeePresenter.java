/*
 * Fetches the return-fee reasons for cancelling part of a stall order. loadReasonForReturnFee
 * builds a JSON body holding the order id and a one-entry sku list, stores it as an
 * application/json RequestBody, and calls execute(). createSourceObservable posts it through
 * ApiService.getReasonForReturnFee.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReasonForReturnFeeEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReasonForReturnFeePresenter extends AppModelPresenter<ReasonForReturnFeeEntity> {

    private RequestBody body;

    public ReasonForReturnFeePresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<ReasonForReturnFeeEntity> getModelClass() {
        return ReasonForReturnFeeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getReasonForReturnFee(body);
    }

    /**
     * 获取取消订单详情
     *
     * @param orderId    档口订单编号
     * @param skuId      档口订单商品sku_id
     * @param cancelSize 退货数量
     */
    public void loadReasonForReturnFee(String orderId, String skuId, int cancelSize) {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("orderId", orderId);

            // skuList is a JSON array, but this method always puts exactly one sku in it. For
            // example, ("O1", "S2", 3) gives
            // {"orderId":"O1","skuList":[{"skuId":"S2","cancelNum":3}]}.
            JSONArray skuArray = new JSONArray();

            JSONObject skuObject = new JSONObject();
            skuObject.put("skuId", skuId);
            // cancelSize is written as a JSON number under the name cancelNum, not as a string.
            skuObject.put("cancelNum", cancelSize);
            skuArray.put(skuObject);

            jsonData.put("skuList", skuArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonData.toString());
        execute();
    }
}
