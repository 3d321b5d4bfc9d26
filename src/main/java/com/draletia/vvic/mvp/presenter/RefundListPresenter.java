/*
 * Requests a page of refund records as a RefundListEntity by posting a JSON body.
 * requestRefundList stores the body in a field and calls execute(). createSourceObservable passes
 * that field to ApiService.getRefundList.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RefundListEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundListPresenter extends AppModelPresenter<RefundListEntity> {
    private RequestBody body;

    public RefundListPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<RefundListEntity> getModelClass() {
        return RefundListEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getRefundList(body);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestRefundList(int currentPage, int pageSize, String keyword, int refundType, int state) {
        JSONObject json = new JSONObject();
        try {
            // The paging values go in as JSON numbers, unlike the presenters that turn them into
            // strings.
            json.put("currentPage", currentPage);
            json.put("pageSize", pageSize);
            // Filters are optional. The keyword is omitted when empty, and refundType and state
            // are sent only when positive, so 0 means no filter. For example, refundType 0 with
            // state 3 gives a body with reverseOrderStatus 3 but no reverseType.
            if (!TextUtils.isEmpty(keyword))
                json.put("keyword", keyword);
            if (refundType > 0)
                json.put("reverseType", refundType);
            if (state > 0)
                json.put("reverseOrderStatus", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return execute();
    }
}
