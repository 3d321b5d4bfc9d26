/*
 * Sends a customer's details to ApiService.saveCustomer as a map of string parameters.
 * saveCustomer fills a new sorted map, replacing the previous one, and then calls execute().
 * createSourceObservable reads that map.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class CustomerSavePresenter extends AppModelPresenter<String> {
    private Map<String, String> params;

    public CustomerSavePresenter(BaseActivity mActivity, ResultCallback callback, LoadingListener loadingListener) {
        super(mActivity, callback, loadingListener);
    }

    /**
     * No model class is supplied for the String result.
     */
    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.saveCustomer(params);
    }

    public void saveCustomer(String customerId, String shopId, String name, String levelId, String levelStr,
                             String manager, String phone, String notes, int orderReceipt, String arrearsPrice) {
        params = new TreeMap<>();
        params.put("customerId", customerId);
        params.put("shopId", shopId);
        params.put("name", name);
        params.put("levelId", levelId);
        // levelStr is sent under operatorId and manager under operatorName, as the keys stand.
        params.put("operatorId", levelStr);
        params.put("operatorName", manager);
        // A null or empty phone or notes is sent as an empty string, so tel and remark are always
        // present.
        if (!TextUtils.isEmpty(phone)) {
            params.put("tel", phone);
        } else {
            params.put("tel", "");
        }
        if (!TextUtils.isEmpty(notes)) {
            params.put("remark", notes);
        } else {
            params.put("remark", "");
        }
        params.put("receiptType", String.valueOf(orderReceipt));
        // An empty arrearsPrice becomes "0.00"; any other text is sent as given, without checking.
        if (TextUtils.isEmpty(arrearsPrice)) {
            params.put("initialDebt", "0.00");
        } else {
            params.put("initialDebt", arrearsPrice);
        }
        execute();
    }
}
