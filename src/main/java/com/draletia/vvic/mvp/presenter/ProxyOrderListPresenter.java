/*
 * Loads one page of proxy orders, filtered by pay status and an optional keyword.
 * requestProxyOrderList encodes the filters as JSON, stores the body, and returns the
 * AsyncSubscription from execute(). createSourceObservable posts that body to
 * apiService.getProxyOrderList, and the reply is typed as ProxyOrderListEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProxyOrderListEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyOrderListPresenter extends AppModelPresenter<ProxyOrderListEntity> {

    private RequestBody body;

    public ProxyOrderListPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }


    @Override
    protected Class<ProxyOrderListEntity> getModelClass() {
        return ProxyOrderListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getProxyOrderList(body);
    }

    public AsyncSubscription requestProxyOrderList(int currentPage, int pageSize, String orderPayStatus, String keyWord){
        JSONObject object = new JSONObject();

        try {
            // currentPage is sent as a JSON string but pageSize as a JSON number, e.g. 1 and 20
            // give "currentPage":"1" and "pageSize":20.
            object.put("currentPage", String.valueOf(currentPage));
            object.put("pageSize", pageSize);
            // The status is sent as given. In org.json, putting a null value removes the key, so a
            // null status is simply left out of the body.
            object.put("orderPayStatus", orderPayStatus);
            if (!TextUtils.isEmpty(keyWord)){
                object.put("keyWord", keyWord);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
