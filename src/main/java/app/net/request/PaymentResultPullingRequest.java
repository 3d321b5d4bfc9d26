/*
 * Posts a payNo as a JSON body to poll for a payment result. execute builds the body, keeps it in
 * a field and calls doRequest. createSourceObservable reads that field, so a body must be set by
 * execute before the source is made.
 */
package app.net.request;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.BaseApiRequest;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PaymentResultPullingEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentResultPullingRequest extends BaseApiRequest {
    private AutoNetApi api;

    private RequestBody body;

    public PaymentResultPullingRequest(BaseActivity context, ResultCallback callback, LoadingListener listener) {
        super(context, callback, listener);
        api = new AutoNetApi();
        headers = api;
    }

    @Override
    public Class<PaymentResultPullingEntity> getModelClass() {
        return PaymentResultPullingEntity.class;
    }

    @Override
    public Observable<ResponseBody> createSourceObservable() {
        return api.fetchPaymentResultPulling(body);
    }

    public AsyncSubscription execute(String payNo) {
        JSONObject json = new JSONObject();
        try {
            // A null payNo is dropped by Android's JSONObject.put, which would leave an empty
            // object {}.
            json.put("payNo", payNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, execute("p1") sends {"payNo":"p1"}. A new body replaces the stored one on
        // each call, so repeated polls send the latest payNo.
        body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return doRequest();
    }
}
