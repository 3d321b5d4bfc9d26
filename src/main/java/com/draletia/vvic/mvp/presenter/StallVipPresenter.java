/*
 * Submits a stall VIP purchase, with optional coupons, to ApiService.submitStallVip and reads the
 * reply as a StallVipSubmitEntity. Both public methods end in submitStallVipWithCoupons, which
 * fills the params field before execute; createSourceObservable reads that field.
 */
package com.draletia.vvic.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallVipSubmitEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class StallVipPresenter extends AppModelPresenter<StallVipSubmitEntity> {
    private Map<String, String> params;
    public StallVipPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<StallVipSubmitEntity> getModelClass() {
        return StallVipSubmitEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitStallVip(params);
    }

    /**
     * Passes null for the coupons, so no couponIdList key is sent.
     */
    public void submitStallVip(String shopId, String vasSkuId) {
        submitStallVipWithCoupons(shopId, vasSkuId, null);
    }

    public void submitStallVipWithCoupons(String shopId, String vasSkuId, String[] strings) {
        params = new TreeMap<>();
        params.put("shopId", shopId);
        params.put("vasSkuId", vasSkuId);
        // The coupon ids are sent as one JSON array string made by fastjson, e.g. {"a1","b2"}
        // becomes ["a1","b2"]; an empty array still sends [].
        if(strings != null) {
            params.put("couponIdList", JSON.toJSONString(strings));
        }
        execute();
    }
}
