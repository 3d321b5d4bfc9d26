/*
 * Sends a bank-account binding request: submitBankAccount fills a new sorted parameter map and
 * calls execute(), and createSourceObservable passes that map to apiService.bindBankAccount. The
 * map is the only request input, so it has to be filled before execute() is called.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class BankAccountBindPresenter extends AppModelPresenter<String> {

    private Map<String, String> params;

    public BankAccountBindPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.bindBankAccount(params);
    }

    public void submitBankAccount(String account, String bank, String code){
        // A new TreeMap is made per call, so only the latest values are sent, in key order
        // bankAccount, realName, sms_code. The account argument goes under realName and bank goes
        // under bankAccount.
        params = new TreeMap<>();
        params.put("realName", account);
        params.put("bankAccount", bank);
        params.put("sms_code", code);

        execute();
    }
}
