/*
 * Fetches exit reasons with no parameters. One AutoNetApi built in the constructor sends the call
 * and also supplies its headers. execute just calls doRequest, and getModelClass pairs the
 * endpoint with ExitReasonEntity.
 */
package app.net.request;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.BaseApiRequest;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ExitReasonEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class ExitReasonRequest extends BaseApiRequest {
    private AutoNetApi api;

    public ExitReasonRequest(BaseActivity context, ResultCallback callback, LoadingListener listener) {
        super(context, callback, listener);
        api = new AutoNetApi();
        // The inherited headers field reuses the same instance, so one set of credentials covers
        // the call.
        headers = api;
    }

    @Override
    public Class<ExitReasonEntity> getModelClass() {
        return ExitReasonEntity.class;
    }

    @Override
    public Observable<ResponseBody> createSourceObservable() {
        return api.fetchExitReason();
    }

    public AsyncSubscription execute() {
        return doRequest();
    }
}
