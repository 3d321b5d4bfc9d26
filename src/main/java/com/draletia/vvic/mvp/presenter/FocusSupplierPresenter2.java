/*
 * Loads a page of followed suppliers. loadFocusSuppliers builds a JSON body with page size and
 * page number, plus version when given, stores it and calls execute(), returning its
 * AsyncSubscription. createSourceObservable sends that body through ApiService, and responses map
 * to FocusSupplierNewEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FocusSupplierNewEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FocusSupplierPresenter2 extends AppModelPresenter<FocusSupplierNewEntity> {

    private RequestBody body;

    public FocusSupplierPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<FocusSupplierNewEntity> getModelClass() {
        return FocusSupplierNewEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getFocusSupplierNew(body);
    }

    public AsyncSubscription loadFocusSuppliers(int pageSize, int currentPage, String version) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Paging values are written as JSON numbers, e.g. {"pageSize":20,"currentPage":1}.
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("currentPage", currentPage);
            // A null or empty version leaves the key out entirely rather than sending an empty
            // string.
            if (!TextUtils.isEmpty(version))
                jsonObject.put("version", version);
        } catch (JSONException e) {
            // If a put throws, the trace is printed and the body is still built from the keys
            // added so far.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
