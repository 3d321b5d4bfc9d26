/*
 * Obtains a batch pay number as GePayNoOfNewEntity for a list of ids. The bizType fixed at
 * construction is passed to apiService.getBatchPayNo alongside the body and also selects the JSON
 * key in submitOrderIds, which stores the body and calls execute(). This JSONObject is fastjson's,
 * whose put throws no checked exception, so no try block is needed.
 */
package com.draletia.vvic.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GePayNoOfNewEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 功能描述：订单支付（批量）
 */
public class OrderBatchPresenter extends AppModelPresenter<GePayNoOfNewEntity> {
    private RequestBody requestBody;
    private String bizType;

    /**
     * These are the three bizType values submitOrderIds recognises. Any other value leaves the
     * body empty as {}.
     */
    public final static String ORDER_CREATE_TYPE = "order_create";
    public final static String SENDBACK_TYPE = "sendback";
    public final static String ORDER_REFUND_TYPE = "order_refund";

    public OrderBatchPresenter(RxAppCompatActivity activity, ResultCallback resultCallback, LoadingListener listener, String bizType) {
        super(activity, resultCallback, listener);
        this.bizType = bizType;
    }

    @Override
    protected Class<GePayNoOfNewEntity> getModelClass() {
        return GePayNoOfNewEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getBatchPayNo(requestBody, bizType);
    }

    public void submitOrderIds(String[] orderIds) {
        JSONObject object = new JSONObject();
        if (ORDER_CREATE_TYPE.equals(bizType)) {
            // Only this branch converts the array with JSON.toJSON. The other two store the
            // String[] itself, which toJSONString still writes as a JSON array: sendback with
            // {"1","2"} gives {"sendbackIds":["1","2"]}.
            object.put("orderIds", JSON.toJSON(orderIds));
        } else if (SENDBACK_TYPE.equals(bizType)) {
            object.put("sendbackIds", orderIds);
        } else if (ORDER_REFUND_TYPE.equals(bizType)) {
            object.put("refundOrderIds", orderIds);
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), object.toJSONString());
        execute();
    }
}
