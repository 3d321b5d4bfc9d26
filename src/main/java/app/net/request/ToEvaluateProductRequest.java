/*
 * Posts a name as a JSON body to the to-evaluate-product endpoint. execute builds the body, stores
 * it in a field and calls doRequest. createSourceObservable sends the stored body, so it relies on
 * execute having set it first.
 */
package app.net.request;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.BaseApiRequest;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ToEvaluateProductEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ToEvaluateProductRequest extends BaseApiRequest {
    private AutoNetApi api;

    private RequestBody body;

    public ToEvaluateProductRequest(BaseActivity context, ResultCallback callback, LoadingListener listener) {
        super(context, callback, listener);
        api = new AutoNetApi();
        headers = api;
    }

    @Override
    public Class<ToEvaluateProductEntity> getModelClass() {
        return ToEvaluateProductEntity.class;
    }

    @Override
    public Observable<ResponseBody> createSourceObservable() {
        return api.fetchToEvaluateProduct(body);
    }

    public AsyncSubscription execute(String name) {
        JSONObject json = new JSONObject();
        try {
            // With Android's org.json, a null name drops the key, so the body becomes {}.
            json.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, execute("n1") sends {"name":"n1"} as application/json. Because the catch
        // only logs, the body is still built and sent.
        body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return doRequest();
    }
}
