/*
 * Fetches the detail of one after-sales order by posting a JSON body. requestAfterSalesDetail
 * builds the JSON from whichever ids are non-empty, stores it as a RequestBody in the body field,
 * then calls execute(). createSourceObservable passes that body to ApiService, and the reply is
 * typed as AfterTheDetailEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AfterTheDetailEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后单详细信息
 */
public class AfterSalesDetailPresenter extends AppModelPresenter<AfterTheDetailEntity> {
    /**
     * Set by each request just before execute() and read by createSourceObservable.
     */
    private RequestBody body;

    public AfterSalesDetailPresenter(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    @Override
    protected Class<AfterTheDetailEntity> getModelClass() {
        return AfterTheDetailEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {

        return ApiService.getAfterSalesDetail(body);
    }

    public void requestAfterSalesDetail(String id, String deal_id, String paramOrderItemId) {
        JSONObject param = new JSONObject();

        try {
            // TextUtils.isEmpty is true for null or "", so such ids are skipped; with only deal_id
            // "88" the body is {"orderId":"88"}, and with all three empty it is {}.
            if (!TextUtils.isEmpty(id)) {
                param.put("reverseOrderNo", id);
            }
            //订单号
            if (!TextUtils.isEmpty(deal_id)) {
                param.put("orderId", deal_id);
            }
            //订单货号
            if (!TextUtils.isEmpty(paramOrderItemId)) {
                param.put("skuId", paramOrderItemId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The media type names no charset, so OkHttp encodes the string as UTF-8.
        body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        execute();
    }


}
