/*
 * Submits an after-sales return application as a JSON POST body, with ApplyAfterSalesReturnEntity
 * given as the model class. submitAfterSalesReturn builds the body from its arguments, stores it
 * in the body field, then calls the inherited execute(). createSourceObservable hands that stored
 * body to ApiService.applyAfterSalesReturn. Because the payload travels through a field rather
 * than a parameter, each submit replaces the previous one.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.activity.AfterSalesApplyReturnActivity;
import com.draletia.vvic.entity.ApplyAfterSalesReturnEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ApplyAfterSalesReturnPresenter2 extends AppModelPresenter<ApplyAfterSalesReturnEntity> {



    public ApplyAfterSalesReturnPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<ApplyAfterSalesReturnEntity> getModelClass() {
        return ApplyAfterSalesReturnEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.applyAfterSalesReturn( body );
    }


    public void submitAfterSalesReturn(String orderNo , String reason , String images ,String remark,
                                       String requestRefundAmount,
                                        List< AfterSalesApplyReturnActivity.RefundItem> refundItems){

        JSONObject object = new JSONObject();

        // orderNo is put unconditionally, unlike the optional text fields below, which are left
        // out entirely when null or empty.
        object.put("orderNo", orderNo );

        //原因有可能为空
        if(!TextUtils.isEmpty(reason)){
            object.put("reason",reason);
        }

        if(!TextUtils.isEmpty(images)){
            object.put("images",images);
        }

        if(!TextUtils.isEmpty(remark)){
            object.put("remark",remark);
        }
        if (!TextUtils.isEmpty(requestRefundAmount)) {
            object.put("requestRefundAmount", requestRefundAmount);
        }
        // refundItems goes in as a Java list and is turned into JSON by fastjson only when
        // toJSONString runs below.
        object.put("refundItems",refundItems);

        // The body is stored before execute() because createSourceObservable reads this field to
        // send the payload.
        body = RequestBody.create(object.toJSONString(), MediaType.parse("application/json"));
        execute();
    }

    private RequestBody body ;
}
