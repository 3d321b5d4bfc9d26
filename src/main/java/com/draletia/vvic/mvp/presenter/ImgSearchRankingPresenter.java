/*
 * Loads the image-search ranking, one page at a time. fetchImgSearchRanking writes the page number
 * and page size as strings into a fresh map and calls the inherited execute(), returning its
 * subscription. createSourceObservable hands that map to ApiService.getImgSearchRanking.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ImgSearchRankingEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * 以图搜图排行
 */

public class ImgSearchRankingPresenter extends AppModelPresenter<ImgSearchRankingEntity> {

    private Map<String, String> params;

    public ImgSearchRankingPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<ImgSearchRankingEntity> getModelClass() {
        return ImgSearchRankingEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getImgSearchRanking(params);
    }

    /**
     * 获取以图搜图排行
     **/
    public AsyncSubscription fetchImgSearchRanking(int currentPage, int pageSize) {

        // The map is rebuilt on each call so that earlier page values don't linger.
        this.params = new TreeMap<>();

        // The map holds only strings, so the ints are converted; for example, page 3 becomes "3".
        this.params.put("currentPage", String.valueOf(currentPage));
        this.params.put("pageSize", String.valueOf(pageSize));

        return execute();
    }
}
