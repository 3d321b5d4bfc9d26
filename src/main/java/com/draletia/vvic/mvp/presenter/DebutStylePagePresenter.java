/*
 * Loads one page of debut-style items. loadDebutStylePage turns its arguments into a fresh query
 * map in the params field and then calls execute(), and createSourceObservable passes that map to
 * ApiService. Zero, false and empty arguments are left out of the map, and each call replaces the
 * previous map.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.DebutStylePageEntity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class DebutStylePagePresenter extends AppModelPresenter<DebutStylePageEntity> {

    private Map<String, String> params;

    public DebutStylePagePresenter(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<DebutStylePageEntity> getModelClass() {
        return DebutStylePageEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getDebutStylePage(params);
    }

    public AsyncSubscription loadDebutStylePage(int currentPage, int pageSize, boolean isPickItem, String pageBizCode,
                                            int cId, int bId, String vId, String bIdStr, String chainId, Map<String, String> filterValue, Map<String, String> searchParams, String searchId, int tagId) {
        // TreeMap keeps its keys in sorted order, and a later put replaces an earlier value under
        // the same key.
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        if (isPickItem) {
            params.put("isPickItem", "1");
        }
        if (!TextUtils.isEmpty(pageBizCode)) {
            params.put("style", pageBizCode);
        }
        // Zero ids mean no filter: cId 5 sends pid=5, while cId 0 sends nothing. The same holds
        // for bId, which is sent as tagid.
        if (cId != 0) {
            params.put("pid", String.valueOf(cId));
        }
        if (bId != 0) {
            params.put("tagid", String.valueOf(bId));
        }
        if (!TextUtils.isEmpty(bIdStr)) {
            params.put("bidstr", bIdStr);
        }
        if (!TextUtils.isEmpty(vId)) {
            params.put("vcidstr", vId);
        }
        if (!TextUtils.isEmpty(chainId)) {
            params.put("topItemId", chainId);
        }
        if (!TextUtils.isEmpty(searchId)) {
            params.put("traceId", searchId);
        }
        // The filter entries are merged after the fixed keys, so a filter key such as pageSize
        // overrides the value set above. searchParams is merged next and wins over filterValue
        // when both have the same key.
        if (!EmptyCheckUtils.isMapEmpty(filterValue)) {
            params.putAll(filterValue);
        }
        if (!EmptyCheckUtils.isMapEmpty(searchParams)) {
            params.putAll(searchParams);
        }
        // This key is put last, so a positive tagId overrides any industrialClusterId from the
        // merged maps. A zero or negative tagId keeps whatever those maps supplied.
        if (tagId > 0) {
            params.put("industrialClusterId", String.valueOf(tagId));
        }
        return execute();
    }
}
