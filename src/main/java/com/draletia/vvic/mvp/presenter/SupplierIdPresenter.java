/*
 * Sends a single supplier id in a JSON body to ApiService.requestBySupplierId. getModelClass
 * returns null, although the type parameter is String. requestBySupplierId builds the body field
 * and then calls execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierIdPresenter extends AppModelPresenter<String> {

    private RequestBody body;

    public SupplierIdPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.requestBySupplierId(body);
    }

    public void requestBySupplierId(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Stored as a JSON string, so "7" yields {"supplierId":"7"}.
            jsonObject.put("supplierId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Assigned before execute(), so createSourceObservable reads the body from this call.
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
