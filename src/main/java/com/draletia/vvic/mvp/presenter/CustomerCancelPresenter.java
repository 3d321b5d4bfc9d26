/*
 * Requests a page of customer cancellations, filtered by a time range and a product number, and
 * maps the reply to StockCustomerCancelRespEntity. loadCustomerCancels encodes the filters into
 * the body field read by createSourceObservable, then returns what execute() returns.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StockCustomerCancelRespEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCancelPresenter extends AppModelPresenter<StockCustomerCancelRespEntity> {

    public CustomerCancelPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<StockCustomerCancelRespEntity> getModelClass() {
        return StockCustomerCancelRespEntity.class;
    }

    /**
     * Overwritten by every loadCustomerCancels call and read only by createSourceObservable.
     */
    private RequestBody body;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStockCustomerCancelList(body);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadCustomerCancels(int currentPage, int pageSize,
                                             String cancelBeginTime, String cancelEndTime, String productNo){
        JSONObject jsonObject = new JSONObject();
        try {
            // The paging values go out as JSON numbers. For the three strings, org.json drops a
            // key whose value is null, while an empty string is sent as "".
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);
            // For example, page 1 of 10 with only productNo "A1" set and both times null gives
            // {"currentPage":1,"pageSize":10,"productNo":"A1"}.
            jsonObject.put("productNo", productNo);
            jsonObject.put("cancelBeginTime", cancelBeginTime);
            jsonObject.put("cancelEndTime", cancelEndTime);
        } catch (JSONException e) {
            // A failed put is only logged, and the object built so far is still sent.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
