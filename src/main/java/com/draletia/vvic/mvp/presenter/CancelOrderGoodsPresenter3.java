/*
 * Builds a JSON body listing, for one order, how many units of each SKU to cancel, and hands it to
 * ApiService.queryCancelOrderGoodsFee, with CancelOrderGoodsEntity as the model class.
 * cancelOrderGoods stores the body in a field and only then calls execute().
 * createSourceObservable reads that field, so the body has to be set first.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CancelOrderGoodsEntity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 撤销订单商品
 */
public class CancelOrderGoodsPresenter3 extends AppModelPresenter<CancelOrderGoodsEntity> {

    /**
     * Holds the body built by the latest cancelOrderGoods call; each call replaces it.
     */
    private RequestBody requestBody;

    public CancelOrderGoodsPresenter3(BaseActivity mActivity, ResultCallback callback, LoadingListener loadingListener) {
        super(mActivity, callback, loadingListener);
    }

    @Override
    protected Class<CancelOrderGoodsEntity> getModelClass() {
        return CancelOrderGoodsEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.queryCancelOrderGoodsFee(requestBody);
    }

    public void cancelOrderGoods(String orderId, List<CancelOrderGoodsEntity.CancleFee> list) {
        JSONObject obj = new JSONObject();
        JSONArray arrays = new JSONArray();
        try {
            obj.put("orderId", String.valueOf(orderId));
            // list must not be null; an empty list sends an empty skuList array.
            for (CancelOrderGoodsEntity.CancleFee order : list) {
                JSONObject object = new JSONObject();
                object.put("skuId", order.skuId);
                object.put("cancelNum", order.cancelNum);
                arrays.put(object);
            }
            obj.put("skuList", arrays);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        execute();
    }
}
