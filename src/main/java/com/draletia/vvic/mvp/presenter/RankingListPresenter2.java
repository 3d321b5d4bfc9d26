/*
 * Requests a page of a ranking list as a RankingListEntity. requestRankingList rebuilds a TreeMap
 * of query parameters on every call and then calls execute(). createSourceObservable hands that
 * map to ApiService.getRankingList, so each request reflects only the latest arguments.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RankingListEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class RankingListPresenter2 extends AppModelPresenter<RankingListEntity> {
    private Map<String, String> params;

    public RankingListPresenter2(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<RankingListEntity> getModelClass() {
        return RankingListEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getRankingList(params);
    }

    public void requestRankingList(int currentPage, int pageSize, int popularTime, String rankingType, String cityMarketCode, String traceId) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // The popularTime argument goes out under the key popularType.
        params.put("popularType", String.valueOf(popularTime));
        // rankingType is put even when it is null or empty, since TreeMap accepts null values.
        params.put("rankingType", rankingType);
        // cityMarketCode and traceId are omitted when they are null or empty, as judged by
        // TextUtils.isEmpty.
        if (!TextUtils.isEmpty(cityMarketCode))
            params.put("cityMarketCode", cityMarketCode);

        if (!TextUtils.isEmpty(traceId))
            params.put("traceId", traceId);

        execute();
    }
}
