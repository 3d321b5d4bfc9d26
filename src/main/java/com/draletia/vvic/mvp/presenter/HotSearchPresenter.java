/*
 * Loads the hot keywords for the search page. createSourceObservable calls ApiService.getHotSearch
 * with no parameters, and the reply is typed as HotSearchEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.HotSearchEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * 搜索页热词
 */
public class HotSearchPresenter extends AppModelPresenter<HotSearchEntity> {

    public HotSearchPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<HotSearchEntity> getModelClass() {
        return HotSearchEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getHotSearch();
    }

    /**
     * 搜索页热词
     */
    public AsyncSubscription loadHotSearch() {
        // Nothing is stored before the call because the request takes no input. The
        // AsyncSubscription from execute() is returned to the caller unchanged.
        return execute();
    }
}
