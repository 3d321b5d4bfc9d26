/*
 * Fetches after-sale detail. requestAfterSaleDetail builds a JSON object holding only the
 * non-empty values among reverseOrderNo, orderId and skuId, stores it in the body field and then
 * calls execute(). createSourceObservable passes that body to ApiService.getAfterSaleDetail, and
 * getModelClass names AfterTheDetailEntity as the result type. The body field is the only state,
 * and each request overwrites it.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AfterTheDetailEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AfterSaleDetailPresenter extends AppModelPresenter<AfterTheDetailEntity> {

    /**
     * Set by requestAfterSaleDetail just before execute(), and null until the first request.
     */
    private RequestBody body;

    public AfterSaleDetailPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<AfterTheDetailEntity> getModelClass() {
        return AfterTheDetailEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getAfterSaleDetail(body);
    }

    public void requestAfterSaleDetail(String reverseOrderNo, String orderId, String skuId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // TextUtils.isEmpty is true for null or "", so each id is sent only when present. If
            // only orderId "9" is given, the body is {"orderId":"9"}; if all three are empty, it
            // is {}.
            if (!TextUtils.isEmpty(reverseOrderNo)) {
                jsonObject.put("reverseOrderNo", reverseOrderNo);
            }
            if (!TextUtils.isEmpty(orderId)) {
                jsonObject.put("orderId", orderId);
            }
            if (!TextUtils.isEmpty(skuId)) {
                jsonObject.put("skuId", skuId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The media type has no charset, so OkHttp encodes the string as UTF-8.
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
