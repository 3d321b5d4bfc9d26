/*
 * Fetches StallVipInfo for one shop through apiService.getStallVipInfo. loadByShopId replaces the
 * params map with one holding only the shopId key and then calls execute(). createSourceObservable
 * builds the request from that map, so the map must be filled first.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallVipInfo;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class StallVipInfoPresenter extends AppModelPresenter<StallVipInfo>{

    private Map<String, String> params;

    public StallVipInfoPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<StallVipInfo> getModelClass() {
        return StallVipInfo.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getStallVipInfo(params);
    }

    public void loadByShopId(String shopId){
        // A new map on each call means no key from an earlier shop survives into the next request.
        params = new TreeMap<>();
        params.put("shopId", shopId);
        execute();
    }

}
