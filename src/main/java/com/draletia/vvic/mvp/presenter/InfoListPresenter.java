/*
 * Uploads an info list. saveInfoList puts the given string under "infoList" in a new map, stores
 * the map in params and calls execute(). createSourceObservable passes that map to
 * model.uploadInstalledApp.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class InfoListPresenter extends AppModelPresenter<String> {

    public InfoListPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }
private Map<String,String> params;
    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.uploadInstalledApp(params);
    }
    public void saveInfoList(String infoList) {
        // A fresh map on each call keeps keys from an earlier call out of this request.
        params=new TreeMap<>();
        params.put("infoList", infoList);
        execute();
    }
}
