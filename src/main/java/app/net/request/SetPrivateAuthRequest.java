/*
 * Posts a status value as a JSON body to set private auth. execute builds and stores the body and
 * then calls doRequest. createSourceObservable forwards the stored body, so it depends on execute
 * having run.
 */
package app.net.request;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.BaseApiRequest;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SetPrivateAuthEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPrivateAuthRequest extends BaseApiRequest {
    private AutoNetApi api;

    private RequestBody body;

    public SetPrivateAuthRequest(BaseActivity context, ResultCallback callback, LoadingListener listener) {
        super(context, callback, listener);
        api = new AutoNetApi();
        headers = api;
    }

    @Override
    public Class<SetPrivateAuthEntity> getModelClass() {
        return SetPrivateAuthEntity.class;
    }

    @Override
    public Observable<ResponseBody> createSourceObservable() {
        return api.fetchSetPrivateAuth(body);
    }

    public AsyncSubscription execute(String status) {
        JSONObject json = new JSONObject();
        try {
            // With Android's org.json, a null status removes the key, leaving {}.
            json.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, execute("x") sends {"status":"x"}. Each call replaces the stored body, so
        // only the latest status goes out.
        body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return doRequest();
    }
}
