/*
 * Cancels items of a shop-send order and maps the result to ShopSendCancelOrderResultEntity.
 * cancelOrder builds a JSON body holding the order id, the refund amount and one entry per
 * cancelled SKU. It stores that body in the field that createSourceObservable hands to ApiService,
 * then calls execute().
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

public class CancelOrderPresenter2 extends AppModelPresenter<ShopSendCancelOrderResultEntity> {

    public CancelOrderPresenter2(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopSendCancelOrderResultEntity> getModelClass() {
        return ShopSendCancelOrderResultEntity.class;
    }

    /**
     * Replaced on every cancelOrder call and read only by createSourceObservable.
     */
    private RequestBody body;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.cancelShopSendOrder(body);
    }

    public void cancelOrder(String orderNo, List<ShopSendOpenAcountEntity.CancleFee> skuList, float refundAmount){
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // String.valueOf turns a null orderNo into the four-letter text "null" instead of
            // dropping the key.
            jsonObject.put("orderId", String.valueOf(orderNo));
            // The float is widened to double, so 12.5f goes out as 12.5 but 0.1f goes out as
            // 0.10000000149011612. A NaN or infinite amount makes put throw, and the SKU list is
            // then never added.
            jsonObject.put("refundAmount", refundAmount);
            // skuList must not be null: the loop would throw NullPointerException, which the
            // JSONException catch does not handle. An empty list sends "skuList":[].
            for (ShopSendOpenAcountEntity.CancleFee cancleFee : skuList){
                JSONObject object = new JSONObject();
                object.put("skuId", cancleFee.skuId);
                object.put("cancelNum", cancleFee.cancelNum);
                jsonArray.put(object);
            }
            jsonObject.put("skuList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        execute();
    }
}
