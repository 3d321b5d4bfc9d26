/*
 * Asks the server whether an item can be uploaded in one step. loadCanOneKeyUpload puts the item
 * id into a fresh params map and calls execute(). createSourceObservable turns whatever map is
 * current into the ApiService.canOneKeyUpload request, and the reply is typed as
 * CanOneKeyUploadEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CanOneKeyUploadEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class CanOneKeyUploadPresenter extends AppModelPresenter<CanOneKeyUploadEntity> {

    private Map<String, String> params;

    public CanOneKeyUploadPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<CanOneKeyUploadEntity> getModelClass() {
        return CanOneKeyUploadEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.canOneKeyUpload(params);
    }

    /**
     * 是否可以一键上传
     */
    public void loadCanOneKeyUpload(String itemId) {
        // A new map on each call means no key from an earlier item remains; the id goes out under
        // "item_id", with an underscore.
        params = new TreeMap<>();
        params.put("item_id", itemId);
        execute();
    }
}
