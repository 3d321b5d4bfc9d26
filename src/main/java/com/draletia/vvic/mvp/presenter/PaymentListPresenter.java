/*
 * Loads a payment list whose lookup key depends on a numeric payment type. loadPaymentList stores
 * the type, puts the id under the parameter name that matches it, and calls execute().
 * createSourceObservable passes both the map and the stored type to ApiService.getPaymentList.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PaymentListEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class PaymentListPresenter extends AppModelPresenter<PaymentListEntity> {

    private Map<String, String> params;
    /**
     * This is kept as a field because createSourceObservable needs it as a separate argument
     * alongside params.
     */
    private int paymentType;

    public PaymentListPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<PaymentListEntity> getModelClass() {
        return PaymentListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getPaymentList(params, paymentType);
    }

    /**
     * @param paymentType 付款类型
     * @param paymentId   按类型作为 addPayNo、orderId 或 payNo 上传
     */
    public void loadPaymentList(int paymentType, String paymentId) {
        this.paymentType = paymentType;

        params = new TreeMap<>();
        // Type 1 sends addPayNo, types 2 and 3 send orderId, and types 4, 5, 6 and 42 send payNo.
        // For example, (42, "P9") gives {payNo=P9, type=42}, with the keys in TreeMap's sorted
        // order.
        switch (paymentType) {
            case 1:
                params.put("addPayNo", paymentId);
                break;
            case 2:
                params.put("orderId", paymentId);
                break;
            case 3:
                params.put("orderId", paymentId);
                break;
            case 4:
                params.put("payNo", paymentId);
                break;
            case 5:
            case 6:
                params.put("payNo", paymentId);
                break;
            case 42:
                // 只有此类型额外上传 type
                params.put("payNo", paymentId);
                params.put("type", String.valueOf(this.paymentType));
                break;
            // Any other type adds no key, but execute() still runs with an empty map and that
            // type.
            default:
                break;
        }
        execute();
    }
}
