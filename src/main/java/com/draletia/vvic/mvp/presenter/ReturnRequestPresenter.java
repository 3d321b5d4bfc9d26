/*
 * Fetches the return-request details for one order line through the AppModelPresenter flow to
 * apiService.getReturnRequest, with replies parsed as ReturnRequestEntity. It sends orderId and
 * orderDetailsId, plus sameStyleGroupId when present. submitReturnOrder fills params and starts
 * execute, and createSourceObservable reads the map back.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReturnRequestEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 退货申请 Presenter。
 * <p>
 * 参数: orderId + orderDetailsId (+ 可选 sameStyleGroupId)
 */
public class ReturnRequestPresenter extends AppModelPresenter<ReturnRequestEntity> {

    /**
     * Rebuilt on each call, so a group id from a previous request does not remain.
     */
    private Map<String, String> params;

    public ReturnRequestPresenter(BaseActivity baseActivity,
                                  ResultCallback resultCallback,
                                  LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ReturnRequestEntity> getModelClass() {
        return ReturnRequestEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getReturnRequest(params);
    }

    /**
     * 加载退货申请信息（可退商品、退货地址等）。
     *
     * @param orderId          订单ID
     * @param orderDetailsId   子订单ID
     * @param sameStyleGroupId 可空，非空时才传
     */
    public void submitReturnOrder(String orderId, String orderDetailsId, String sameStyleGroupId) {
        params = new TreeMap<>();
        // Both ids pass through EmptyCheckUtils.nullToEmpty before being stored. These two keys
        // are therefore put into the map on every call, even when a caller passes null.
        params.put("orderId", EmptyCheckUtils.nullToEmpty(orderId));
        params.put("orderDetailsId", EmptyCheckUtils.nullToEmpty(orderDetailsId));
        if (!TextUtils.isEmpty(sameStyleGroupId)) {
            params.put("sameStyleGroupId", sameStyleGroupId);
        }
        super.execute();
    }
}
