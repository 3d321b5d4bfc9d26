/*
 * Posts a category id and paging values as a JSON body to fetch the main product ranking. execute
 * builds and stores the body and then calls doRequest. createSourceObservable forwards the stored
 * body, so it depends on execute having set it first.
 */
package app.net.request;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.BaseApiRequest;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProductRankMainEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductRankMainRequest extends BaseApiRequest {
    private AutoNetApi api;

    private RequestBody body;

    public ProductRankMainRequest(BaseActivity context, ResultCallback callback, LoadingListener listener) {
        super(context, callback, listener);
        api = new AutoNetApi();
        headers = api;
    }

    @Override
    public Class<ProductRankMainEntity> getModelClass() {
        return ProductRankMainEntity.class;
    }

    @Override
    public Observable<ResponseBody> createSourceObservable() {
        return api.fetchProductRankMain(body);
    }

    public AsyncSubscription execute(String cateId, String pageNum, String pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("cateId", cateId);
            // pageNum and pageSize are put as Java strings, so the JSON holds quoted text rather
            // than numbers. A null argument removes its key.
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, execute("c1", "1", "20") sends
        // {"cateId":"c1","pageNum":"1","pageSize":"20"} as application/json.
        body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return doRequest();
    }
}
