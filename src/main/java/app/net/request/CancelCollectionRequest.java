/*
 * Sends the cancel-collection call with a query map. execute builds the map from the item ids,
 * stores it in a field and then calls doRequest. createSourceObservable hands that stored map to
 * AutoNetApi, so it depends on execute having filled the field first.
 */
package app.net.request;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.BaseApiRequest;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CancelCollectionEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class CancelCollectionRequest extends BaseApiRequest {
    private AutoNetApi api;

    private Map<String, String> params;

    public CancelCollectionRequest(BaseActivity context, ResultCallback callback, LoadingListener listener) {
        super(context, callback, listener);
        api = new AutoNetApi();
        // The inherited headers field is set to the same AutoNetApi instance that sends the call.
        headers = api;
    }

    @Override
    public Class<CancelCollectionEntity> getModelClass() {
        return CancelCollectionEntity.class;
    }

    @Override
    public Observable<ResponseBody> createSourceObservable() {
        return api.fetchCancelCollection(params);
    }

    public AsyncSubscription execute(String itemIds) {
        // A new map on each call stops ids from an earlier call from carrying over. For null or
        // empty itemIds the map stays empty and no item_ids key is sent.
        params = new TreeMap<>();
        if (!TextUtils.isEmpty(itemIds)) {
            params.put("item_ids", itemIds);
        }
        return doRequest();
    }
}
