/*
 * Fetches pictures for a given image URL. fetchTaobaoImg puts the URL into a fresh map and calls
 * the inherited execute(). createSourceObservable passes that map to ApiService.getTaobaoImg, and
 * results are typed as GetTaobaoImgEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GetTaobaoImgEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * 获取淘宝的图片
 */

public class TaobaoImgPresenter extends AppModelPresenter<GetTaobaoImgEntity> {

    private Map<String, String> params;

    public TaobaoImgPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<GetTaobaoImgEntity> getModelClass() {
        return GetTaobaoImgEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getTaobaoImg(params);
    }


    /**
     * 获取淘宝的图片
     * @param url 图片url
     */
    public void fetchTaobaoImg (String url) {

        // A new map is created on every call, so only the latest URL is sent, stored exactly as
        // the caller passed it.
        this.params = new TreeMap<>();

        this.params.put("url", url);//图片url

        execute();
    }

}
