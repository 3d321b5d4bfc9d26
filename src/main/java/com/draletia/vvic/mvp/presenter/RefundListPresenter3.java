/*
 * Loads a page of after-sales refunds. loadRefundList builds a JSON object from the paging values,
 * an optional keyword, reverseType and an optional status, stores it as body and calls execute(),
 * returning its AsyncSubscription. createSourceObservable posts that body to
 * apiService.getAfterSalesRefundList, and the reply is read as RefundListEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RefundListEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundListPresenter3 extends AppModelPresenter<RefundListEntity> {
    private RequestBody body;

    public RefundListPresenter3(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<RefundListEntity> getModelClass() {
        return RefundListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getAfterSalesRefundList(body);
    }

    public AsyncSubscription loadRefundList(int currentPage, int pageSize, String keyword, int reverseType, int reverseOrderStatus) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("currentPage", currentPage);
            reqObj.put("pageSize", pageSize);
            // A null or empty keyword is left out of the JSON instead of being sent as an empty
            // string.
            if (!TextUtils.isEmpty(keyword)) {
                reqObj.put("keyword", keyword);
            }
            reqObj.put("reverseType", reverseType);
            // 状态不大于0时不传
            if (reverseOrderStatus > 0) {
                reqObj.put("reverseOrderStatus", reverseOrderStatus);
            }
        } catch (JSONException e) {
            // If a put fails, the trace is printed and the body is built from the keys written
            // before the failure.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), reqObj.toString());
        return execute();
    }
}
