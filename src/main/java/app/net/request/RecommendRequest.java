/*
 * Sends the recommend call with a query map built from one id. execute stores the map and calls
 * doRequest. createSourceObservable passes that map to AutoNetApi, so the map must be set by
 * execute first.
 */
package app.net.request;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.BaseApiRequest;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RecommendEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class RecommendRequest extends BaseApiRequest {
    private AutoNetApi api;

    private Map<String, String> params;

    public RecommendRequest(BaseActivity context, ResultCallback callback, LoadingListener listener) {
        super(context, callback, listener);
        api = new AutoNetApi();
        // headers points at the same AutoNetApi instance that sends the call.
        headers = api;
    }

    @Override
    public Class<RecommendEntity> getModelClass() {
        return RecommendEntity.class;
    }

    @Override
    public Observable<ResponseBody> createSourceObservable() {
        return api.fetchRecommend(params);
    }

    public AsyncSubscription execute(String id) {
        // A new TreeMap on each call replaces the last one. A null or empty id leaves it empty,
        // and no id key is sent.
        params = new TreeMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        return doRequest();
    }
}
