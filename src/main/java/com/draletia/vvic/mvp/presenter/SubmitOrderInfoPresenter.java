/*
 * Sends order totals to ApiService.getSubmitOrderInfo and parses the reply as
 * SubmitOrderInfoEntity. submitOrderInfo builds a new params map, calls execute() and returns its
 * AsyncSubscription.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class SubmitOrderInfoPresenter extends AppModelPresenter<SubmitOrderInfoEntity> {

    private Map<String, String> params;

    public SubmitOrderInfoPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<SubmitOrderInfoEntity> getModelClass() {
        return SubmitOrderInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSubmitOrderInfo(params);
    }

    public AsyncSubscription submitOrderInfo(String cityMarketIds, int orderDetailNum, float itemFee) {
        params = new TreeMap<>();
        // The cityMarketIds argument is sent under the singular key cityMarketId and is left out
        // when null or empty.
        if (!TextUtils.isEmpty(cityMarketIds)) {
            params.put("cityMarketId", cityMarketIds);
        }
        params.put("orderDetailNum", String.valueOf(orderDetailNum));
        // String.valueOf on a float keeps a decimal part: 10f becomes "10.0" and 12.5f becomes
        // "12.5". Values of ten million or more switch to exponent form, such as "1.0E7".
        params.put("itemFee", String.valueOf(itemFee));
        return execute();
    }
}
