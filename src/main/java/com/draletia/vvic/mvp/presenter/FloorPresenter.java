/*
 * Loads floor data for one id. requestFloors stores the id as the string bid in a new map and
 * calls execute(), and createSourceObservable sends that map to apiService.getFloors, with results
 * typed as FloorEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FloorEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class FloorPresenter extends AppModelPresenter<FloorEntity> {
    private Map<String, String> params;

    public FloorPresenter(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<FloorEntity> getModelClass() {
        return FloorEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getFloors(params);
    }

    public void requestFloors(int id) {
        params = new TreeMap<>();
        // The int is sent as text, so 12 becomes "12".
        params.put("bid", String.valueOf(id));
        execute();
    }
}
