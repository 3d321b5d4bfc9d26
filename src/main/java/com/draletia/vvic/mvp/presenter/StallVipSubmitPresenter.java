/*
 * Submits a stall VIP purchase. submitStallVip builds a fastjson body in the body field and calls
 * execute(), and createSourceObservable posts it through ApiService, with the reply read as
 * StallVipSubmitEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallVipSubmitEntity;
import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class StallVipSubmitPresenter extends AppModelPresenter<StallVipSubmitEntity>{
    public StallVipSubmitPresenter(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }

    private RequestBody body;
    @Override
    protected Class<StallVipSubmitEntity> getModelClass() {
        return StallVipSubmitEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitStallVip(body);
    }

    /**
     * fastjson's put declares no checked exception, so this method needs no try block, unlike the
     * presenters that use org.json.
     */
    public void submitStallVip(String shopId, long vasSkuId, String[] code){
        JSONObject object= new JSONObject();
        object.put("shopId", shopId);
        object.put("vasSkuId", vasSkuId);
        // Coupon ids are sent only when the array is non-null and non-empty, and they are
        // serialized as a JSON array under couponIdList.
        if(code!=null&&code.length>0){
            object.put("couponIdList", code);
        }
        body= RequestBody.create(MediaType.parse("application/json"), object.toJSONString());
        execute();
    }

}
