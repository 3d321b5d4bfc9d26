/*
 * Submits a return for a refund order as one JSON body holding the order id, a refund amount and a
 * list of SKU ids with cancel counts. submitRefund builds and stores that body and then calls the
 * inherited execute(). The source for execute() is ApiService.cancelOrderGoods with the stored
 * body. The model type is String, and getModelClass returns null.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CancelOrderGoodsEntity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;

/**
 * @description: 退款单商品退货单提交
 */
public class CancelOrderGoodsPresenter extends AppModelPresenter<String> {

    /**
     * Every submitRefund call replaces this field, and createSourceObservable reads whichever body
     * was stored last.
     */
    private RequestBody requestBody;

    public CancelOrderGoodsPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.cancelOrderGoods(requestBody);
    }

    /**
     * @param orderId      退款订单id
     * @param cancleFee    取消费用的商品信息
     *                     skuId	    skuId
     *                     cancelNum	取消数量
     * @param refundAmount 退货费
     */
    public void submitRefund(String orderId, List<CancelOrderGoodsEntity.CancleFee> cancleFee, float refundAmount) {
        JSONObject param = new JSONObject();
        JSONArray cancleFeeArray = new JSONArray();
        try {
            // String.valueOf turns a null orderId into the text "null" instead of leaving the key
            // out.
            param.put("orderId", String.valueOf(orderId));
            // A NaN or infinite amount makes put throw. The catch only prints the error, so the
            // body then holds orderId and nothing else.
            param.put("refundAmount",refundAmount);
            // A null list throws NullPointerException, which the JSONException catch does not
            // stop. An empty list sends "skuList":[].
            for (CancelOrderGoodsEntity.CancleFee fee : cancleFee) {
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
