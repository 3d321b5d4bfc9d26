/*
 * Queries items similar to a given item, one page at a time: queryLookingSame turns its arguments
 * into a sorted map of string values, stores it in params and starts the request, and
 * createSourceObservable passes the map to ApiService.getLookingSame, typing the reply as
 * LookingSameEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.LookingSameEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class LookingSamePresenter extends AppModelPresenter<LookingSameEntity> {
    private Map<String, String> params;

    public LookingSamePresenter(BaseActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<LookingSameEntity> getModelClass() {
        return LookingSameEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getLookingSame(params);
    }

    public AsyncSubscription queryLookingSame(long id, String orderby, String sort, int type, int currentPage, int pageSize, int isTheft, String cityMarketCode, boolean hasEnoughStock) {
        params = new TreeMap<>();
        params.put("id", String.valueOf(id));
        // id, type, currentPage, pageSize and hasEnoughStock are always sent; orderby, sort and
        // cityMarketCode only when non-empty.
        if (!TextUtils.isEmpty(orderby)) {
            params.put("orderby", orderby);
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        params.put("type", String.valueOf(type));
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // isTheft is sent only when it equals 0; any other value, such as 1, leaves the key out of
        // the request.
        if (isTheft == 0) {
            params.put("isTheft", String.valueOf(isTheft));
        }
        if (!TextUtils.isEmpty(cityMarketCode)) {
            params.put("cityMarketCode", cityMarketCode);
        }
        // The boolean is sent as a digit: true becomes "1", false "0".
        params.put("hasEnoughStock", String.valueOf(hasEnoughStock ? 1 : 0));
        return execute();
    }
}
