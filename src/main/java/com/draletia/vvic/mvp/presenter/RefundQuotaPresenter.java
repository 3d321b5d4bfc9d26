/*
 * Loads quota information for a refund detail. loadQuotaInfo builds a JSON body held in the body
 * field and calls execute(), and createSourceObservable sends that body through ApiService, with
 * the reply read as QuotaInfoEntity. Each call overwrites the body, so it must be set before
 * execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.QuotaInfoEntity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundQuotaPresenter extends AppModelPresenter<QuotaInfoEntity>{

    public RefundQuotaPresenter(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }

    private RequestBody body;

    @Override
    protected Class<QuotaInfoEntity> getModelClass() {
        return QuotaInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getQuotaInfo( body);
    }

    public AsyncSubscription loadQuotaInfo(String refundDetailId) {
        JSONObject object = new JSONObject();
        try {
            // The refundDetailId argument is written under the plural key refundDetailsId, for
            // example {"refundDetailsId":"77"}. A null id leaves the key out, so {} is sent.
            object.put("refundDetailsId", refundDetailId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
