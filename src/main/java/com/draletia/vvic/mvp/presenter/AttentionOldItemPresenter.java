/*
 * Loads one page of the old-items attention list: loadPage() fills a fresh sorted parameter map,
 * then calls execute(). createSourceObservable builds the request from that stored map, and
 * AttentionOldItemEntity is the model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AttentionOldItemEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class AttentionOldItemPresenter extends AppModelPresenter<AttentionOldItemEntity> {

    private Map<String, String> params;

    public AttentionOldItemPresenter(RxAppCompatActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<AttentionOldItemEntity> getModelClass() {
        return AttentionOldItemEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getAttentionOldItems(params);
    }

    public void loadPage(int pageNum) {
        params = new TreeMap<>();
        // Page size is fixed at 20, so callers pass only the page number, which is sent as a
        // string such as "3".
        params.put("pageSize", String.valueOf(20));
        params.put("currentPage", String.valueOf(pageNum));
        execute();
    }
}
