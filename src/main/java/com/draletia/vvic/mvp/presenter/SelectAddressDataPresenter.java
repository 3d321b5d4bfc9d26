/*
 * Loads address area data from apiService.getSelectAddressData and maps it to
 * SelectAddressDataEntity. loadAreas stores the query map in params, which createSourceObservable
 * reads, and then returns the AsyncSubscription from the inherited execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SelectAddressDataEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class SelectAddressDataPresenter extends AppModelPresenter<SelectAddressDataEntity> {
    private Map<String, String> params;

    public SelectAddressDataPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<SelectAddressDataEntity> getModelClass() {
        return SelectAddressDataEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSelectAddressData(params);
    }

    public AsyncSubscription loadAreas(int areaType, long parentId) {
        params = new TreeMap<>();
        // Only one key is ever sent. loadAreas(1, 500) sends area_type=1 and ignores the parent.
        // loadAreas(0, 500), or any areaType of zero or below, sends parent_area_id=500.
        if (areaType > 0) {
            params.put("area_type", String.valueOf(areaType));
        } else {
            params.put("parent_area_id", String.valueOf(parentId));
        }
        return execute();
    }
}
