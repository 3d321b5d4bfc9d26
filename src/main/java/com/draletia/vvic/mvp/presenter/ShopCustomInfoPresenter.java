/*
 * Loads stall statistics, either unfiltered or for a date range. Here params is created once in
 * the constructor rather than on each call. Each load method clears it before refilling it, and
 * createSourceObservable hands that same map to ApiService.getShopCustomInfo.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopCustomInfoEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class ShopCustomInfoPresenter extends AppModelPresenter<ShopCustomInfoEntity> {

    private final Map<String, String> params;

    public ShopCustomInfoPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
        params = new TreeMap<>();
    }

    @Override
    protected Class<ShopCustomInfoEntity> getModelClass() {
        return ShopCustomInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopCustomInfo(params);
    }

    /**
     * 获取档口统计信息，不带日期条件
     */
    public AsyncSubscription loadShopCustomInfo() {
        // Clearing removes any dates left by loadShopCustomInfoByDate, so this request goes out
        // with an empty map.
        params.clear();
        return execute();
    }

    /**
     * 按日期获取档口统计信息
     *
     * @param beginDate 开始日期
     * @param endDate   结束日期
     * @param dateType  日期类型
     */
    public AsyncSubscription loadShopCustomInfoByDate(String beginDate, String endDate, int dateType) {
        params.clear();
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        // dateType is sent as its decimal string, so 2 becomes "2". The two dates are put as
        // given, with no empty check.
        params.put("dateType", String.valueOf(dateType));
        return execute();
    }
}
