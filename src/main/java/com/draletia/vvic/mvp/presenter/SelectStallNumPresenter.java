/*
 * Looks up stall-number data for one shop: loadSelectStallNum puts the id into a fresh params map
 * and returns execute()'s AsyncSubscription, and createSourceObservable passes that map to
 * apiService.getSelectStallNumData.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SelectStallNumDataEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class SelectStallNumPresenter extends AppModelPresenter<SelectStallNumDataEntity> {
    private Map<String, String> params;

    public SelectStallNumPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SelectStallNumDataEntity> getModelClass() {
        return SelectStallNumDataEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSelectStallNumData(params);
    }

    public AsyncSubscription loadSelectStallNum(int shopId) {
        params = new TreeMap<>();
        // The shopId argument is sent under the key shopNumId as decimal text, e.g. 42 becomes
        // "42"; zero and negative values are sent too, since nothing checks the range.
        params.put("shopNumId", String.valueOf(shopId));
        return execute();
    }
}
