/*
 * Submits a purchase order for one SKU, with its original and sale prices, and maps the reply to
 * EnterQGHYSubmitOrderEntity. It uses fastjson's JSONObject rather than org.json. submitQGHYOrder
 * stores the serialised body in the field read by createSourceObservable, then calls execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.EnterQGHYPurchaseEntity;
import com.draletia.vvic.entity.EnterQGHYSubmitOrderEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class QGHYSubmitOrderPresenter extends AppModelPresenter<EnterQGHYSubmitOrderEntity> {

    public QGHYSubmitOrderPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<EnterQGHYSubmitOrderEntity> getModelClass() {
        return EnterQGHYSubmitOrderEntity.class;
    }

    /**
     * Overwritten by each submitQGHYOrder call and read only by createSourceObservable.
     */
    private RequestBody body;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitQGHYOrder(body);
    }

    public void submitQGHYOrder(EnterQGHYPurchaseEntity.SkuEntity skuInfo){
        // fastjson's put throws no checked exception, so no try block is needed. skuInfo must not
        // be null, or the first getter call throws NullPointerException.
        JSONObject jsonObject = new JSONObject();
        // Each value is sent as the String.valueOf text of its getter's result, so all three
        // fields arrive as JSON strings rather than numbers.
        jsonObject.put("skuId", String.valueOf(skuInfo.getSkuId()));
        jsonObject.put("orderOriginAmount", String.valueOf(skuInfo.getOriginPrice()));
        jsonObject.put("orderAmount", String.valueOf(skuInfo.getSalePrice()));

        body = RequestBody.create(jsonObject.toJSONString(), MediaType.parse("application/json"));
        execute();
    }
}
