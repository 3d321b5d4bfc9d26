/*
 * Loads a page of child-clothing listings by turning filter arguments into a query map that
 * createSourceObservable passes to ApiService.getChildClothes. loadPage rebuilds the map from
 * scratch on every call and only then calls execute(). A filter left out on one call therefore
 * never carries over from the previous one, and the AsyncSubscription from execute() goes back to
 * the caller.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ChildClothesEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ChildClothesPresenter extends AppModelPresenter<ChildClothesEntity> {

    private Map<String, String> params;

    public ChildClothesPresenter(RxAppCompatActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<ChildClothesEntity> getModelClass() {
        return ChildClothesEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getChildClothes(params);
    }

    public AsyncSubscription loadPage(int page, int page_size,
                                  String bidstr, String productSex, String productAge, String vcidstr,
                                  String sort, String traceId){

        // A TreeMap keeps its keys sorted, so the parameters come out in alphabetical order
        // whatever order they are put in.
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(page_size));
        // Paging and the city value "pn" are always present; every other key is optional.
        params.put("city", "pn");
        // TextUtils.isEmpty is true for both null and "", so either leaves the key out. Several
        // keys differ from the argument names: bidstr is sent as bid, productSex as sex,
        // productAge as age and vcidstr as vcid.
        if (!TextUtils.isEmpty(bidstr)){
            params.put("bid", bidstr);
        }
        if (!TextUtils.isEmpty(productSex)){
            params.put("sex", productSex);
        }
        if (!TextUtils.isEmpty(productAge)){
            params.put("age", productAge);
        }
        if (!TextUtils.isEmpty(vcidstr)){
            params.put("vcid", vcidstr);
        }
        if (!TextUtils.isEmpty(sort)){
            params.put("sort", sort);
        }
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }

        return execute();
    }
}
