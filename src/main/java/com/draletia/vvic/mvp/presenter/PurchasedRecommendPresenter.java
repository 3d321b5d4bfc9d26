/*
 * Loads purchased-item recommendations for one id. requestPurchasedRecommend puts the id into a
 * new map and calls execute(), and createSourceObservable passes that map to
 * apiService.getPurchasedRecommend, with results typed as PurchasedRecommendEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PurchasedRecommendEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class PurchasedRecommendPresenter extends AppModelPresenter<PurchasedRecommendEntity> {

    private Map<String, String> params;

    /**
     * Takes an RxAppCompatActivity instead of a BaseActivity and forwards it to the same
     * superclass constructor.
     */
    public PurchasedRecommendPresenter(RxAppCompatActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<PurchasedRecommendEntity> getModelClass() {
        return PurchasedRecommendEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getPurchasedRecommend(params);
    }

    public void requestPurchasedRecommend(String id) {
        params = new TreeMap<>();
        params.put("id",id);
        execute();
    }
}
