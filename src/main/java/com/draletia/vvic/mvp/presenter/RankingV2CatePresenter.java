/*
 * Fetches the top-level ranking categories, with RankingV2CateEntity given as the model class.
 * requestRankingCates stores an empty parameter map and calls the inherited execute().
 * createSourceObservable then passes that map to ApiService.getRankingV2Cates.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RankingV2CateEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class RankingV2CatePresenter extends AppModelPresenter<RankingV2CateEntity> {

    public RankingV2CatePresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<RankingV2CateEntity> getModelClass() {
        return RankingV2CateEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getRankingV2Cates(params);
    }

    /**
     * 货源-排行榜顶级分类列表
     */
    public void requestRankingCates() {
        // The map is empty but not null, so the API call receives an empty parameter set.
        params = new TreeMap<>();
        execute();
    }

    private Map<String, String> params;
}
