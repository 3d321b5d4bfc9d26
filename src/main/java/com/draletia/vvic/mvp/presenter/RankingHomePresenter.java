/*
 * Requests ranking home data from ApiService.getRankingHome with RankingHomeEntity as the model
 * class. loadRankingHome builds a fresh map each time and then calls execute();
 * createSourceObservable reads that map.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RankingHomeEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 排行主页请求
 */
public class RankingHomePresenter extends AppModelPresenter<RankingHomeEntity> {
    /**
     * Replaced by each loadRankingHome call.
     */
    private Map<String, String> params;

    public RankingHomePresenter(BaseActivity rxActivity, ResultCallback callback, LoadingListener loadingListener) {
        super(rxActivity, callback, loadingListener);
    }

    @Override
    protected Class<RankingHomeEntity> getModelClass() {
        return RankingHomeEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getRankingHome(params);
    }

    public void loadRankingHome(String marketCode) {
        // A new map on every call clears any earlier market; with an empty marketCode the map
        // stays empty rather than null.
        params = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(marketCode)) {
            params.put("cityMarketCode", marketCode);
        }
        execute();
    }
}
