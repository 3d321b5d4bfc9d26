/*
 * Loads one page of the shop list with optional filters, posting them as JSON, and types the reply
 * as SupplierListEntity. requestSupplierList builds the body into the field that
 * createSourceObservable reads. It returns execute()'s AsyncSubscription.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SupplierListEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺列表
 */
public class SupplierListPresenter extends AppModelPresenter<SupplierListEntity> {

    public SupplierListPresenter(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    /**
     * Set only by requestSupplierList, immediately before execute().
     */
    private RequestBody body;

    @Override
    protected Class<SupplierListEntity> getModelClass() {
        return SupplierListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSupplierList(body);
    }

    public AsyncSubscription requestSupplierList(String marketId, String pid, String tagid, String vcid, String styleKey, int currentPage, int pageSize) {
        JSONObject param = new JSONObject();
        try {
            // Paging is always sent, as JSON numbers, e.g. currentPage 1 and pageSize 20 give
            // "currentPage":1,"pageSize":20.
            param.put("currentPage", currentPage);
            param.put("pageSize", pageSize);
            // Each filter is added only when non-empty and stays a string, so with just marketId
            // "5" the body is {"currentPage":1,"pageSize":20,"marketId":"5"}.
            if (!TextUtils.isEmpty(marketId)) {
                param.put("marketId", marketId);
            }
            if (!TextUtils.isEmpty(pid)) {
                param.put("pid", pid);
            }
            if (!TextUtils.isEmpty(tagid)) {
                param.put("tagid", tagid);
            }
            if (!TextUtils.isEmpty(vcid)) {
                param.put("vcid", vcid);
            }
            if (!TextUtils.isEmpty(styleKey)) {
                param.put("styleKey", styleKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // OkHttp encodes the JSON as UTF-8 because the media type names no charset.
        body = RequestBody.create(MediaType.parse("application/json"), param.toString());

        return execute();
    }

}
