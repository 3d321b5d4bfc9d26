/*
 * Confirms batch billing for selected orders. submitOrderRefund builds a JSON body of order ids
 * and a total amount, stores it, and calls the inherited execute(). createSourceObservable posts
 * the stored body via ApiService.confirmShopSendBatchBilling. The model type is String, and
 * getModelClass returns null.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderRefundPresenter extends AppModelPresenter<String> {

    public OrderRefundPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.confirmShopSendBatchBilling(body);
    }

    /**
     * 批量开单：确认所选订单的待开单费用
     * @param orderIds     订单id列表
     * @param totalAmount  开单金额
     */
    public void submitOrderRefund(List<String> orderIds, String totalAmount) {
        JSONObject object = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            // Ids are copied in list order; an empty list sends orderIds as [].
            for (String item : orderIds) {
                array.put(item);
            }
            object.put("orderIds", array);
            // totalAmount is sent as the given string, not as a JSON number.
            object.put("totalAmount", totalAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is assigned before execute() because createSourceObservable reads the field.
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }

    private RequestBody body;

}
