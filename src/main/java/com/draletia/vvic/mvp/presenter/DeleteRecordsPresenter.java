/*
 * Deletes search-history or favourite records. deleteRecords puts the ids and the record type into
 * a fresh map and calls the inherited execute(). createSourceObservable passes that map to
 * ApiService.deleteRecords.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * 搜索历史,商品收藏  删除
 */

public class DeleteRecordsPresenter extends AppModelPresenter<String> {

    private Map<String, String> params;

    public DeleteRecordsPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<String> getModelClass() {
        // Returns null rather than an entity class, so no result type is named for this request.
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.deleteRecords(params);
    }


    /**
     * @param record_ids 记录id
     * @param type 记录类型
     */
    public void deleteRecords (String record_ids, String type) {

        // A new map is created on every call, so values from an earlier deletion never carry over.
        this.params = new TreeMap<>();

        this.params.put("record_ids", record_ids);
        this.params.put("type", type);

        execute();
    }

}
