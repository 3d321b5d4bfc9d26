/*
 * Looks up location entries by name. fetchLocations builds a fresh query map, adds the name only
 * when one is given, and calls the inherited execute(). createSourceObservable passes that map to
 * ApiService.getLocations.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.LocationEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * 定位信息
 */

public class LocationPresenter extends AppModelPresenter<LocationEntity> {

    private Map<String, String> params;

    public LocationPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<LocationEntity> getModelClass() {
        return LocationEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getLocations(params);
    }


    /**
     * 获取定位信息
     * @param name 位置
     **/
    public void fetchLocations (String name) {

        this.params = new TreeMap<>();

        // A null or empty name leaves the map empty, so the request is sent with no name parameter
        // at all rather than with an empty one.
        if (!TextUtils.isEmpty(name)) {

            this.params.put("name", name);//名称
        }

        execute();
    }

}
