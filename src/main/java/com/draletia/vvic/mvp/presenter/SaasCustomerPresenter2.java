/*
 * Saves a SaaS customer through apiService.saveSaasCustomer, passing its fields as a TreeMap of
 * string parameters and naming SAASCustomerEntity.Item as the model class. saveSaasCustomer
 * rebuilds the map on each call and then calls execute(); createSourceObservable reads the map, so
 * it is filled first.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASCustomerEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class SaasCustomerPresenter2 extends AppModelPresenter<SAASCustomerEntity.Item> {
    private Map<String, String> params;

    public SaasCustomerPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<SAASCustomerEntity.Item> getModelClass() {
        return SAASCustomerEntity.Item.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.saveSaasCustomer(params);
    }

    public void saveSaasCustomer(String shopId, String customerName, String levelId, String operatorId, String operatorName, String mobile, String remark, int receiptType, String initialDebt) {
        params = new TreeMap<>();
        params.put("shopId", shopId);
        // customerName goes under the key name. It and the shop, level and operator values are
        // stored as given, null included.
        params.put("name", customerName);
        params.put("levelId", levelId);
        params.put("operatorId", operatorId);
        params.put("operatorName", operatorName);
        // tel and remark are always present: a null or empty input becomes "" rather than a
        // missing key.
        if (!TextUtils.isEmpty(mobile)) {
            params.put("tel", mobile);
        } else {
            params.put("tel", "");
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        } else {
            params.put("remark", "");
        }
        params.put("receiptType", String.valueOf(receiptType));
        // A null or empty initialDebt becomes "0.00"; any other text is passed through as the
        // caller gave it.
        if (TextUtils.isEmpty(initialDebt)) {
            params.put("initialDebt", "0.00");
        } else {
            params.put("initialDebt", initialDebt);
        }
        execute();
    }
}
