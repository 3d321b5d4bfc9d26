/*
 * Posts shopId and mobile as a JSON body. execute builds the body, stores it in a field and then
 * calls doRequest. createSourceObservable sends whatever body is stored at that moment, so it
 * relies on execute having run first.
 */
package app.net.request;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.BaseApiRequest;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GetPrivateNumberEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPrivateNumberRequest extends BaseApiRequest {
    private AutoNetApi api;

    private RequestBody body;

    public GetPrivateNumberRequest(BaseActivity context, ResultCallback callback, LoadingListener listener) {
        super(context, callback, listener);
        api = new AutoNetApi();
        headers = api;
    }

    @Override
    public Class<GetPrivateNumberEntity> getModelClass() {
        return GetPrivateNumberEntity.class;
    }

    @Override
    public Observable<ResponseBody> createSourceObservable() {
        return api.fetchGetPrivateNumber(body);
    }

    public AsyncSubscription execute(String shopId, String mobile) {
        JSONObject json = new JSONObject();
        try {
            // With Android's org.json, putting a null value removes the key, so a null shopId or
            // mobile is left out of the JSON.
            json.put("shopId", shopId);
            json.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, execute("s1", "m1") sends {"shopId":"s1","mobile":"m1"} as
        // application/json. The catch above only logs, so the body is built even if a put failed.
        body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return doRequest();
    }
}
