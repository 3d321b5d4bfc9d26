/*
 * Loads a page of products for a shop. loadSAASProductManage puts shopId, the page number and the
 * page size into a new queryParams map, adds tcid and q only when they are non-empty, calls
 * execute() and returns its AsyncSubscription. createSourceObservable passes the map to
 * apiService.getSAASProductManage, and the reply is read as SAASProductManageEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASProductManageEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class SAASProductManagePresenter extends AppModelPresenter<SAASProductManageEntity> {
    private Map<String, String> queryParams;

    public SAASProductManagePresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SAASProductManageEntity> getModelClass() {
        return SAASProductManageEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSAASProductManage(queryParams);
    }

    public AsyncSubscription loadSAASProductManage(String shopId, int currentPage, int pageSize,
                                     String tcid,String q) {
        queryParams = new TreeMap<>();
        // shopId is not checked, so a null shopId is stored as a null map value.
        queryParams.put("shopId", shopId);
        queryParams.put("currentPage", String.valueOf(currentPage));
        queryParams.put("pageSize", String.valueOf(pageSize));
        // tcid为空时不添加到参数表
        if (!TextUtils.isEmpty(tcid)) {
            queryParams.put("tcid", tcid);
        }
        // q is handled the same way as tcid. With both empty the map has three entries; with both
        // set it has five.
        if (!TextUtils.isEmpty(q)) {
            queryParams.put("q",q);
        }
        return execute();
    }
}
