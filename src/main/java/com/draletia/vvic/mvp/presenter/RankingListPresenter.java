/*
 * Fetches one page of a ranking list from ApiService.getRankingList, parsed as RankingListEntity.
 * requestRankingList turns its arguments into a new params map, with two of them optional, and
 * then calls execute(); createSourceObservable hands that map to the API.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RankingListEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class RankingListPresenter extends AppModelPresenter<RankingListEntity> {

    private Map<String, String> params;

    public RankingListPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<RankingListEntity> getModelClass() {
        return RankingListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getRankingList(params);
    }

    public void requestRankingList(int page, int pageSize, int cateId, String rankType, String cityMarketCode, String traceId) {
        params = new TreeMap<>();
        // page is sent as currentPage and rankType as rankingType, and ints become decimal
        // strings.
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("cateId", String.valueOf(cateId));
        params.put("rankingType", rankType);
        // A null or empty market code or trace id is left out. For example, requestRankingList(1,
        // 20, 5, "A", "", null) yields {cateId=5, currentPage=1, pageSize=20, rankingType=A}.
        if (!TextUtils.isEmpty(cityMarketCode)) {
            params.put("cityMarketCode", cityMarketCode);
        }
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        execute();
    }
}
