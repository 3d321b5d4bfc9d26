/*
 * Submits a shop's return percentage to ApiService.submitShopReturnRule with
 * ShopCMReturnRuleEntity as the model class. submitReturnRule stores a JSON body and returns the
 * subscription from execute(); createSourceObservable reads that body.
 */
package com.draletia.vvic.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopCMReturnRuleEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 商铺设置退货规则请求
 */
public class ShopReturnRulePresenter extends AppModelPresenter<ShopCMReturnRuleEntity> {
    private RequestBody requestBody;

    public ShopReturnRulePresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ShopCMReturnRuleEntity> getModelClass() {
        return ShopCMReturnRuleEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitShopReturnRule(requestBody);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription submitReturnRule(String shopId, String returnRule) {
        // This is fastjson's JSONObject: its put declares no checked exception, so no try block is
        // needed, and toJSONString serializes it.
        JSONObject obj = new JSONObject();
        // shopId is sent under userId and returnRule under returnPercent, both as text.
        obj.put("userId", shopId);
        obj.put("returnPercent", returnRule);
        requestBody = RequestBody.create(obj.toJSONString(), MediaType.parse("application/json"));
        return execute();
    }
}
