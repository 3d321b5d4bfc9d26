/*
 * Preloads the unified payment list by posting a JSON body to ApiService.getUnifiedPaymentList,
 * typed as NewUnifiedPaymentListEntity. loadPayment picks which id key to send from the payment
 * source, adds the source as type, stores the body for createSourceObservable and starts execute()
 * without returning its result.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NewUnifiedPaymentListEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 统一支付列表预加载类
 */

public class UnifiedPaymentListPresenter extends AppModelPresenter<NewUnifiedPaymentListEntity> {
    private RequestBody body;

    public UnifiedPaymentListPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<NewUnifiedPaymentListEntity> getModelClass() {
        return NewUnifiedPaymentListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getUnifiedPaymentList(body);
    }

    /**
     * 加载统一付款列表
     *
     * @param paySource   付款界面类型
     * @param incomeId    type=0 时为入账单id或支付单id、type=1/2/3/12/15 时为支付单id
     * @param isPayBillId 是否为支付单id
     */
    public void loadPayment(int paySource, String incomeId, boolean isPayBillId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Source 0 sends the id as payNo when isPayBillId is true and as orderId otherwise;
            // sources 1, 2, 3, 12 and 15 always use payNo; any other source sends no id at all.
            // For example, source 0 with false gives orderId plus type 0, and source 5 gives only
            // type 5.
            switch (paySource) {
                case 0:
                    if (isPayBillId)
                        jsonObject.put("payNo", incomeId);
                    else
                        jsonObject.put("orderId", incomeId);
                    break;
                case 1:
                case 2:
                case 3:
                case 12:
                case 15:
                    jsonObject.put("payNo", incomeId);
                    break;
            }
            jsonObject.put("type", paySource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
