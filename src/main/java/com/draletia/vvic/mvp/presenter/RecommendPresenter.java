/*
 * Fetches recommendations for one id. requestRecommend puts the id into a fresh map and calls
 * execute(), and createSourceObservable passes that map to apiService.getRecommend, typed as
 * RecommendEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RecommendEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class RecommendPresenter extends AppModelPresenter<RecommendEntity>{

    private Map<String, String> params;

    public RecommendPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<RecommendEntity> getModelClass() {
        return RecommendEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getRecommend(params);
    }

    public void requestRecommend(long holdingId){
        params = new TreeMap<>();
        // The long becomes decimal text under "id", e.g. 12345 becomes "12345". Zero and negative
        // ids are not rejected.
        params.put("id", String.valueOf(holdingId));
        execute();
    }
}
