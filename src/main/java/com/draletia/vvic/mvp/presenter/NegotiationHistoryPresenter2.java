/*
 * Loads the goods list shown in a negotiation order's detail. fetchNegotiationHistory wraps the
 * reverse order number in a JSON body, stores it in a field and calls the inherited execute(),
 * returning its subscription. createSourceObservable passes the stored body to
 * ApiService.getNegotiationHistory.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NegotiationHistoryEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 议价单详情商品列表
 *
 */

public class NegotiationHistoryPresenter2 extends AppModelPresenter<NegotiationHistoryEntity> {

    private RequestBody body;

    public NegotiationHistoryPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<NegotiationHistoryEntity> getModelClass() {
        return NegotiationHistoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getNegotiationHistory(body);
    }


    /**
     * 获取议价单详情商品列表
     * @param reverseOrderNo 反单号
     **/
    public AsyncSubscription fetchNegotiationHistory(String reverseOrderNo) {

        JSONObject jsonObject = new JSONObject();
        try {
            // In Android's org.json, putting a null value removes the key, so a null order number
            // produces the body {}.
            jsonObject.put("reverseOrderNo", reverseOrderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is created after the try block, so a failed put still sends whatever the object
        // held at that point.
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return execute();
    }
}
