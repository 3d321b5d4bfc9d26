/*
 * Loads the merchant workbench overview either with no date parameters or for an explicit date
 * range. Both cases share one parameter map, which createSourceObservable forwards to
 * apiService.getWorkbenchInfo, and replies are parsed as ShopWorkbenchInfoEntity. Each load method
 * resets the map and then starts the AppModelPresenter flow.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopWorkbenchInfoEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 商户工作台数据总览 Presenter。
 * <p>
 * 参数: 无 / {beginDate, endDate, dateType}
 */
public class ShopWorkbenchPresenter extends AppModelPresenter<ShopWorkbenchInfoEntity> {

    /**
     * Final and reused rather than replaced, so each load method must clear it first. Without the
     * clear in loadWorkbenchInfo, dates from an earlier loadWorkbenchByDate call would still be
     * sent.
     */
    private final Map<String, String> params = new TreeMap<>();

    public ShopWorkbenchPresenter(BaseActivity baseActivity,
                                  ResultCallback resultCallback,
                                  LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopWorkbenchInfoEntity> getModelClass() {
        return ShopWorkbenchInfoEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getWorkbenchInfo(params);
    }

    /**
     * 获取数据总览（无日期参数）。
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadWorkbenchInfo() {
        params.clear();
        return super.execute();
    }

    /**
     * 按日期查看数据总览。
     *
     * @param beginDate 开始日期
     * @param endDate   结束日期
     * @param dateType  日期类型
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadWorkbenchByDate(String beginDate, String endDate, int dateType) {
        params.clear();
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        // dateType goes out as its decimal string, so 1 becomes "1"; the two dates are passed on
        // unchecked.
        params.put("dateType", String.valueOf(dateType));
        return super.execute();
    }
}
