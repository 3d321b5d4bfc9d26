/*
 * Pages through the customer members of a shop, with SAASCustomerEntity given as the model class.
 * requestCustomers builds a sorted query map, stores it, and returns the subscription from the
 * inherited execute(). createSourceObservable passes that stored map to
 * ApiService.getSaasCustomers.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASCustomerEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class SAASCustomerPresenter2 extends AppModelPresenter<SAASCustomerEntity> {

    public SAASCustomerPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<SAASCustomerEntity> getModelClass() {
        return SAASCustomerEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSaasCustomers(params);
    }

    /**
     * 查询c端会员列表
     */
    public AsyncSubscription requestCustomers(String shopId, int currentPage, int pageSize, String q, String levelId) {
        // shopId, currentPage and pageSize are always sent, with the numbers as decimal strings. q
        // and levelId are added only when non-empty; for example, page 2 with size 20 and q ""
        // sends just the three required keys.
        params = new TreeMap<>();
        params.put("shopId", shopId);
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(q)) {
            params.put("q", q);
        }
        if (!TextUtils.isEmpty(levelId)) {
            params.put("levelId",levelId);
        }
        return execute();
    }

    private Map<String, String> params;
}
