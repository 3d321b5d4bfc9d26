/*
 * Pages shop upload records for one of three tabs. requestShopUploadRecordsByType stores the tab
 * in tabType, fills a fresh params map and calls execute(). createSourceObservable then picks the
 * endpoint from tabType before sending params. requestShopUploadRecords is the shortcut for tab 1.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopUploadRecordEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * description 店铺上传记录
 */
public class ShopUploadRecordPresenter extends AppModelPresenter<ShopUploadRecordEntity> {
    private Map<String, String> params;
    /**
     * Kept between calls. A value of 2 or 3 selects that tab's own endpoint, and any other value
     * uses getShopUploadRecords.
     */
    private int tabType;

    public ShopUploadRecordPresenter(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopUploadRecordEntity> getModelClass() {
        return ShopUploadRecordEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        if (tabType == 2) {
            return apiService.getSecondTabShopUploadRecords(params);
        } else if (tabType == 3) {
            return apiService.getThirdTabShopUploadRecords(params);
        }
        return apiService.getShopUploadRecords(params);
    }

    public AsyncSubscription requestShopUploadRecords(int currentPage, String startTime, String endTime, String fcid, String brandIds, String type, String itemId) {
        return requestShopUploadRecordsByType(currentPage,startTime,endTime,fcid,brandIds,type,itemId,1);
    }

    public AsyncSubscription requestShopUploadRecordsByType(int currentPage, String startTime, String endTime, String fcid, String brandIds, String type, String itemId,int tabType){
        params = new TreeMap<>();
        this.tabType = tabType;
        params.put("currentPage",String.valueOf(currentPage));
        // Page size is fixed at 20 whatever the caller wants.
        params.put("pageSize",String.valueOf(20));
        // Times are sent only as a pair. If startTime is set but endTime is empty, both go out as
        // empty strings.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            params.put("startTime", startTime);
            params.put("endTime", endTime);
        } else {
            //可以不传，给默认的空字符串
            params.put("startTime", "");
            params.put("endTime", "");
        }
        // fcid is sent as q and brandIds as queryUserId; each is left out when empty.
        if (!TextUtils.isEmpty(fcid)) {
            params.put("q", fcid);
        }
        if (!TextUtils.isEmpty(brandIds)) {
            params.put("queryUserId", brandIds);
        }
        if (!TextUtils.isEmpty(itemId)) {
            params.put("itemId",itemId);
        }
        // type is sent only for tab 1, so tabs 2 and 3 never carry it.
        if (this.tabType == 1) {
            params.put("type", EmptyCheckUtils.nullToEmpty(type));
        }
        return execute();
    }
}
