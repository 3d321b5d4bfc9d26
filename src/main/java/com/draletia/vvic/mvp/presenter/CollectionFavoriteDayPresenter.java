package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CollectionFavoriteDayEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;
import okhttp3.ResponseBody;

public class CollectionFavoriteDayPresenter extends AppModelPresenter<CollectionFavoriteDayEntity> {

    private Map<String, String> params;

    public CollectionFavoriteDayPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<CollectionFavoriteDayEntity> getModelClass() {
        return CollectionFavoriteDayEntity.class;
    }

    @Override
    protected i0_2<ResponseBody> createSourceObservable() {
        // Reads params, so requestFavoriteDays must have filled it first.
        return ApiService.getCollectionFavoriteDays(params);
    }

    /**
     * Only the current language is sent, read when this method runs. The result of execute() is
     * returned to the caller.
     */
    public b_2 requestFavoriteDays() {
        params = new TreeMap<>();
        params.put("lang", AppConstants.LanguageConfig.language);
        return execute();
    }
}
