/*
 * Fetches the shop's return rules and maps them to ShopCMReturnRuleEntity. loadReturnRule builds a
 * fixed paging body with fastjson into the field read by createSourceObservable, then returns what
 * execute() returns.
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

public class ReturnRulePresenter2 extends AppModelPresenter<ShopCMReturnRuleEntity> {

    public ReturnRulePresenter2(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopCMReturnRuleEntity> getModelClass() {
        return ShopCMReturnRuleEntity.class;
    }

    /**
     * Set by loadReturnRule on each call and read only by createSourceObservable.
     */
    private RequestBody body;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopReturnRules(body);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadReturnRule(){
        JSONObject jsonObject = new JSONObject();
        // The paging is fixed at the first page of 10 and sent as strings, giving pageSize "10"
        // and pageNum "1". This method has no way to request rules beyond the first ten.
        jsonObject.put("pageSize", String.valueOf(10));
        jsonObject.put("pageNum", String.valueOf(1));
        body = RequestBody.create(jsonObject.toJSONString(), MediaType.parse("application/json"));
        return execute();
    }
}
