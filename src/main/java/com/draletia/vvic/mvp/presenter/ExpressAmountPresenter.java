/*
 * Sends a delivery address and courier selection to ApiService.getExpressAmountForChangeOrder and
 * parses the reply as ExpressAmountForChangeOrderEntity. submitExpressAddress fills a fresh params
 * map from its twelve arguments and then calls execute(); createSourceObservable reads that map.
 * Two address parts are optional, and every other argument is always sent.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ExpressAmountForChangeOrderEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class ExpressAmountPresenter extends AppModelPresenter<ExpressAmountForChangeOrderEntity> {

    private Map<String, String> params;

    public ExpressAmountPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<ExpressAmountForChangeOrderEntity> getModelClass() {
        return ExpressAmountForChangeOrderEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getExpressAmountForChangeOrder(params);
    }

    public void submitExpressAddress(String country, String province, String city, String district, String street,
                                     String detailAddress, String data, String expressBranchId, String expressId,
                                     int expressType, String orderId, String provinceId) {
        params = new TreeMap<>();
        params.put("country", country);
        params.put("province", province);
        params.put("city", city);
        // district and street are optional: null or empty values are left out of the map. The
        // other address fields are always put, even when empty.
        if (!TextUtils.isEmpty(district)) {
            params.put("district", district);
        }
        if (!TextUtils.isEmpty(street)) {
            params.put("street", street);
        }
        params.put("detailAddress", detailAddress);
        params.put("data", data);
        params.put("expressBranchId", expressBranchId);
        params.put("expressId", expressId);
        // The int is turned into a decimal string, so 2 becomes "2".
        params.put("expressType", String.valueOf(expressType));
        params.put("orderId", orderId);
        // provinceId is sent under the key cityMarketId, not provinceId.
        params.put("cityMarketId", provinceId);
        execute();
    }
}
