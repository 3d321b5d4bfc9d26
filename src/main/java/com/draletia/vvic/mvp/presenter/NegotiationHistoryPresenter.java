/*
 * Fetches the negotiation history of a reverse order from apiService.getNegotiationHistoryList,
 * sending a one-key JSON body and reading the reply as NegotiationHistoryEntity.
 * queryNegotiationHistory stores the body in requestBody before execute(), which
 * createSourceObservable reads, and returns the AsyncSubscription from execute().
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

// 退单协商历史
public class NegotiationHistoryPresenter extends AppModelPresenter<NegotiationHistoryEntity> {
    private RequestBody requestBody;

    public NegotiationHistoryPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<NegotiationHistoryEntity> getModelClass() {
        return NegotiationHistoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getNegotiationHistoryList(requestBody);
    }

    public AsyncSubscription queryNegotiationHistory(String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // orderNo goes out under reverseOrderNo, e.g. "R1" gives {"reverseOrderNo":"R1"}; a
            // null orderNo leaves the key out, since org.json removes a key that is put with null.
            jsonObject.put("reverseOrderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
