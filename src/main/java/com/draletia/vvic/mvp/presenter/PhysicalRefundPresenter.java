/*
 * Loads a page of refunds for filling in express numbers. loadPhysicalRefund builds a JSON body of
 * page number, page size and city, stores it in requestBody and returns the subscription from
 * execute(). createSourceObservable hands that body to model.getPhysicalRefundListForFilling.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PhysicalRefundFillExpressNoEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PhysicalRefundPresenter extends AppModelPresenter<PhysicalRefundFillExpressNoEntity> {
    public PhysicalRefundPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }
    private RequestBody requestBody;
    @Override
    protected Class<PhysicalRefundFillExpressNoEntity> getModelClass() {
        return PhysicalRefundFillExpressNoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.getPhysicalRefundListForFilling(requestBody);
    }

    public AsyncSubscription loadPhysicalRefund(int pageNum, int pageSize, int city) {
        JSONObject object = new JSONObject();
        try {
            // The three values go in as JSON numbers, not strings, and pageNum is sent under the
            // key currentPage: page 1, size 20 and city 3 give
            // {"currentPage":1,"pageSize":20,"city":3}.
            object.put("currentPage", pageNum);
            object.put("pageSize",pageSize);
            object.put("city",city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),object.toString());
        // Set before execute() so the observable uses this call's body.
        requestBody = body;
        return execute();
    }
}
