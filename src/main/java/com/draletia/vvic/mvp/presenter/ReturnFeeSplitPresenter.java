/*
 * Submits a return-fee request for one SKU and maps the reply to SplitReasonForReturnFeeEntity.
 * splitReturnFee writes the order id, SKU id and count into a JSON object, stores it as an
 * application/json body and calls execute(). createSourceObservable posts that body through
 * ApiService.splitReturnFee.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SplitReasonForReturnFeeEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 分理由退返运费
 */

public class ReturnFeeSplitPresenter extends AppModelPresenter<SplitReasonForReturnFeeEntity> {
    private RequestBody body;
    public ReturnFeeSplitPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<SplitReasonForReturnFeeEntity> getModelClass() {
        return SplitReasonForReturnFeeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.splitReturnFee(body);
    }

    /**
     * 分理由申请退运费
     * @param id   交易单号
     * @param skuId 商品skuId
     * @param reverseNum 申请运费数量
     */
    public void splitReturnFee(String id, String skuId, int reverseNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("skuId", skuId);
            // reverseNum goes as a JSON number, so 2 is written as 2, not "2". A null id or skuId
            // drops that key.
            jsonObject.put("reverseNum", reverseNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each call replaces body, so only the latest request's data is sent.
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
