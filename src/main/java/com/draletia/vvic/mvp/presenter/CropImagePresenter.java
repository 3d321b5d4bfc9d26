/*
 * Submits crop settings for an image to ApiService.cropImage and parses the reply as
 * CropImgEntity. submitCropImage puts all seven string arguments into a new params map and then
 * calls execute(); createSourceObservable passes that map on.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CropImgEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class CropImagePresenter extends AppModelPresenter<CropImgEntity> {

    private Map<String, String> params;

    public CropImagePresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<CropImgEntity> getModelClass() {
        return CropImgEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.cropImage(params);
    }

    public void submitCropImage(String percent, String zoom, String x, String y, String h, String w, String src) {
        // A TreeMap keeps its keys sorted (h, percent, src, w, x, y, zoom) and accepts null
        // values, so a null argument is stored under its key rather than dropped.
        params = new TreeMap<>();
        params.put("percent", percent);
        params.put("zoom", zoom);
        params.put("x", x);
        params.put("y", y);
        params.put("h", h);
        params.put("w", w);
        params.put("src", src);
        execute();
    }
}
