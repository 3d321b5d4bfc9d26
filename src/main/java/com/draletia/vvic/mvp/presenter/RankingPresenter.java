/*
 * Loads a page of ranking data: loadRanking() builds a sorted map of paging and filter parameters
 * and returns the AsyncSubscription from execute(). createSourceObservable passes the stored map
 * to the ranking API, with RankingV2InfoEntity as the model class.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RankingV2InfoEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class RankingPresenter extends AppModelPresenter<RankingV2InfoEntity> {

    private Map<String, String> params;

    public RankingPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<RankingV2InfoEntity> getModelClass() {
        return RankingV2InfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getRankingV2Info(params);
    }

    public AsyncSubscription loadRanking(int currentPage, String type, String category, String period, String categoryId) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        // Page size is fixed at 20, so currentPage 2 sends currentPage=2 and pageSize=20.
        params.put("pageSize", String.valueOf(20));
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        // Unlike the other filters, category is never omitted: a null or empty value sends "0",
        // and anything else is sent as given.
        params.put("category", TextUtils.isEmpty(category) ? "0" : category);
        if (!TextUtils.isEmpty(period)) {
            params.put("period", period);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            // The category id goes out under the key id, not categoryId.
            params.put("id", categoryId);
        }

        return execute();
    }
}
