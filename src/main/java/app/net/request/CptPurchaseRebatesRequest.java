/*
 * Fetches purchase rebates with no parameters. The constructor makes one AutoNetApi that serves as
 * both the sender and the header source. execute only calls doRequest, createSourceObservable
 * supplies the fetch call, and getModelClass names CptPurchaseRebatesEntity as the entity paired
 * with it.
 */
package app.net.request;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.BaseApiRequest;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CptPurchaseRebatesEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class CptPurchaseRebatesRequest extends BaseApiRequest {
    private AutoNetApi api;

    public CptPurchaseRebatesRequest(BaseActivity context, ResultCallback callback, LoadingListener listener) {
        super(context, callback, listener);
        api = new AutoNetApi();
        // The headers field shares this instance, so the call and its headers use the same key and
        // secret.
        headers = api;
    }

    @Override
    public Class<CptPurchaseRebatesEntity> getModelClass() {
        return CptPurchaseRebatesEntity.class;
    }

    @Override
    public Observable<ResponseBody> createSourceObservable() {
        return api.fetchCptPurchaseRebates();
    }

    public AsyncSubscription execute() {
        return doRequest();
    }
}
