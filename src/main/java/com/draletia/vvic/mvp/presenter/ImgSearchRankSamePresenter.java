/*
 * Runs a paged same-item rank search through apiService.getImgSearchRankSame with query parameters
 * in a TreeMap, naming ImgSearchRankSameEntity as the model class. searchImgRankSame rebuilds the
 * map on each call, then calls execute() and returns its AsyncSubscription; createSourceObservable
 * reads the map, so it is filled first.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ImgSearchRankSameEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ImgSearchRankSamePresenter extends AppModelPresenter<ImgSearchRankSameEntity> {
    private Map<String, String> params;

    public ImgSearchRankSamePresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ImgSearchRankSameEntity> getModelClass() {
        return ImgSearchRankSameEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getImgSearchRankSame(params);
    }

    public AsyncSubscription searchImgRankSame(int currentPage, int pageSize, String rankId, String sort, boolean isStorage, boolean isStrength, boolean isSp, boolean isPanggei, Map<String, String> rankAttrs, boolean isPickItem) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("rank_id", rankId);
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        // Each true flag adds its key with the value "1" and each false flag omits it; the keys
        // goodsInStock and panggeFlag differ from the parameter names.
        if (isStorage) {
            params.put("goodsInStock", "1");
        }
        if (isPickItem) {
            params.put("isPickItem", "1");
        }
        if (isStrength) {
            params.put("isStrength", "1");
        }
        if (isSp) {
            params.put("isSp", "1");
        }
        if (isPanggei) {
            params.put("panggeFlag", "1");
        }
        // rankAttrs must not be null, since putAll would throw; its entries go in last, so a key
        // such as sort in rankAttrs replaces the value set above.
        params.putAll(rankAttrs);
        return execute();
    }

}
