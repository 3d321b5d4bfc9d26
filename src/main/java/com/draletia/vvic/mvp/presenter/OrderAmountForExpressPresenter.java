/*
 * Asks for the order amount for an express delivery. requestExpressAmount writes the address
 * parts, data, expressId and cityMarketId into a new queryParams map and calls execute().
 * createSourceObservable passes that map to apiService.getOrderAmountForExpress, and the reply is
 * read as OrderAmountForExpressEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.OrderAmountForExpressEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class OrderAmountForExpressPresenter extends AppModelPresenter<OrderAmountForExpressEntity> {
    private Map<String, String> queryParams;

    public OrderAmountForExpressPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<OrderAmountForExpressEntity> getModelClass() {
        return OrderAmountForExpressEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getOrderAmountForExpress(queryParams);
    }

    public void requestExpressAmount(String country, String province, String city, String district, String detailAddress,
                                     String data, String expressId, String cityMarketId) {
        // Only district is checked. Every other argument is put as given, so a null one is stored
        // as a null value, which TreeMap allows for values.
        queryParams = new TreeMap<>();
        queryParams.put("country", country);
        queryParams.put("province", province);
        queryParams.put("city", city);
        // A null or empty district leaves the key out, so the map then holds seven entries instead
        // of eight.
        if (!TextUtils.isEmpty(district)) {
            queryParams.put("district", district);
        }
        queryParams.put("detailAddress", detailAddress);
        queryParams.put("data", data);
        queryParams.put("expressId", expressId);
        queryParams.put("cityMarketId", cityMarketId);
        execute();
    }
}
