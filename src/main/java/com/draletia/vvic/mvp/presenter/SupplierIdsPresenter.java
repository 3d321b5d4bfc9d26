/*
 * Sends supplier ids as one JSON string to ApiService.requestBySupplierIds. getModelClass returns
 * null for this String-typed presenter. requestBySupplierIds fills the body field and then calls
 * execute().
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

public class SupplierIdsPresenter extends AppModelPresenter<String> {

    private RequestBody body;

    public SupplierIdsPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.requestBySupplierIds(body);
    }

    public void requestBySupplierIds(String ids) {
        JSONObject jsonObject = new JSONObject();
        try {
            // ids is stored as a single string value, not a JSON array, so "1,2" gives
            // {"supplierIds":"1,2"}.
            jsonObject.put("supplierIds", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Replaced on every call; before the first call the field is null.
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
