/*
 * Starts a payment. requestPayment turns a payment type, an id, a channel, an SMS code and several
 * amount strings into one JSON body and stores it in requestBody. It then calls the inherited
 * execute(), whose source is ApiService.requestPayment with that body. The type decides which key
 * carries the id, and empty strings leave their keys out.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PaymentEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;

public class PaymentPresenter extends AppModelPresenter<PaymentEntity> {

    /**
     * Each requestPayment call overwrites this field, and createSourceObservable reads the latest
     * body.
     */
    private RequestBody requestBody;

    public PaymentPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<PaymentEntity> getModelClass() {
        return PaymentEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.requestPayment(requestBody);
    }

    /**
     * 发起支付
     *
     * @param type          支付类型
     * @param id            需要支付的订单号 payNo 或 orderId
     * @param payCode       支付渠道
     * @param smsCode       验证码
     * @param totalAmount   支付总金额
     * @param useBalance    支付余额金额
     * @param payBankAmount 渠道支付金额
     * @param isMixed       是否混合支付
     * @param isPayNo       类型为 0 时 id 是否为 payNo
     */
    public void requestPayment(int type,
                               String id,
                               String payCode,
                               String smsCode,
                               String totalAmount,
                               String useBalance,
                               String payBankAmount,
                               boolean isMixed,
                               boolean isPayNo) {
        JSONObject params = new JSONObject();
        try {
            // The type is sent as a string; for example, 2 becomes "2".
            params.put("type", String.valueOf(type));
            // Only type 0 looks at isPayNo. Types 1, 2, 3, 12 and 15 always send the id as
            // "payNo", and any other type sends no id key at all.
            switch (type) {
                case 0:
                    if (isPayNo) {
                        params.put("payNo", id);
                    } else {
                        params.put("orderId", id);
                    }
                    break;
                // 这些类型按 payNo 支付
                case 1:
                case 2:
                case 3:
                case 12:
                case 15:
                    params.put("payNo", id);
                    break;
            }
            // 支付渠道
            if (!TextUtils.isEmpty(payCode))
                params.put("payCode", payCode);

            // 验证码
            if (!TextUtils.isEmpty(smsCode))
                params.put("smsCode", smsCode);

            // 总金额
            if (!TextUtils.isEmpty(totalAmount))
                params.put("totalAmount", totalAmount);

            // 余额
            if (!TextUtils.isEmpty(useBalance))
                params.put("balanceAmount", useBalance);

            // 混合付款使用
            if (isMixed) {
                // channelAmount is sent only for mixed payments, so with isMixed false a non-empty
                // payBankAmount is dropped. useBalance goes out under "balanceAmount".
                if (!TextUtils.isEmpty(payBankAmount))
                    params.put("channelAmount", payBankAmount);
            }
            // "mixed" is always present as "true" or "false". For example, type 2 with id "P1",
            // isMixed false and only payCode set gives
            // {"type":"2","payNo":"P1","payCode":…,"mixed":"false"}.
            params.put("mixed", String.valueOf(isMixed));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // The method returns nothing, so the subscription from execute() is not exposed.
        execute();
    }
}
