/*
 * Checks whether a product has been uploaded for a target user and platform. checkProductUploaded
 * fills params with five values and calls execute(), and createSourceObservable passes them to
 * apiService.checkProductUploaded, parsed as IsProductHadUploadEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.IsProductHadUploadEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ProductUploadCheckPresenter extends AppModelPresenter<IsProductHadUploadEntity> {

    private Map<String, String> params;

    public ProductUploadCheckPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<IsProductHadUploadEntity> getModelClass() {
        return IsProductHadUploadEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.checkProductUploaded(params);
    }

    public void checkProductUploaded(String toUserId, String itemId, int toPlat, String accessToken, String wwNickname) {
        params = new TreeMap<>();
        params.put("toUserId", toUserId);
        params.put("itemId", itemId);
        // toPlat is the only numeric input and is sent as its decimal string. The other four
        // values go in unchanged, with no empty checks.
        params.put("toPlat", String.valueOf(toPlat));
        params.put("accessToken", accessToken);
        params.put("wwNickname", wwNickname);
        // The subscription from execute() is not returned to the caller.
        execute();
    }

}
