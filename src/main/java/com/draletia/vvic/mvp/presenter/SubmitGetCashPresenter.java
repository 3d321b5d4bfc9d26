/*
 * Submits a cash withdrawal. submitGetCash puts the bank id, amount and SMS code into a fresh map
 * and calls the inherited execute(). createSourceObservable passes that map to
 * ApiService.submitGetCash, and the reply is typed as SubmitGetCashEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SubmitGetCashEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * 提交提现
 */

public class SubmitGetCashPresenter extends AppModelPresenter<SubmitGetCashEntity> {

    private Map<String, String> params;

    public SubmitGetCashPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<SubmitGetCashEntity> getModelClass() {
        return SubmitGetCashEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitGetCash(params);
    }

    /**
     * 提交提现
     */
    public void submitGetCash(String bankId, String money, String verifyCode) {

        this.params = new TreeMap<>();

        this.params.put("bankId", bankId);
        // The money argument is sent under the key amount and verifyCode under sms_code, both
        // exactly as given with no parsing.
        this.params.put("amount", money);
        this.params.put("sms_code", verifyCode);

        execute();

    }
}
