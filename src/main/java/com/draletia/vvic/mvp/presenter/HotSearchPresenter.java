package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.HotSearchEntity;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;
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
    protected i0_2<ResponseBody> createSourceObservable() {
        // Takes no parameters, so every call builds the same request.
        return ApiService.getHotSearch();
    }

    /**
     * 搜索页热词
     */
    public b_2 loadHotSearch() {
        // Returns the result of execute() to the caller so it can be kept.
        return execute();
    }
}
