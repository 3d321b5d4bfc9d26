/*
 * Pages through strength quality products by sending a query map to
 * ApiService.getStrengthQualityProducts and parsing StrengthQualityProductEntity.
 * loadStrengthQualityProducts rebuilds params, then returns the AsyncSubscription from execute().
 * createSourceObservable reads params, so the map reflects the most recent call.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StrengthQualityProductEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class StrengthQualityProductPresenter extends AppModelPresenter<StrengthQualityProductEntity> {

    private Map<String, String> params;

    public StrengthQualityProductPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<StrengthQualityProductEntity> getModelClass() {
        return StrengthQualityProductEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStrengthQualityProducts(params);
    }

    public AsyncSubscription loadStrengthQualityProducts(int currentPage, int pageSize, String stallsSettlementFeeId) {
        params = new TreeMap<>();
        // Paging numbers are sent as text, so page 1 of size 20 gives currentPage=1 and
        // pageSize=20.
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // The third argument is sent under the key traceId, and only when it is non-empty. A null
        // or empty value leaves just the two paging keys.
        if (!TextUtils.isEmpty(stallsSettlementFeeId))
            params.put("traceId", stallsSettlementFeeId);
        return execute();
    }

}
