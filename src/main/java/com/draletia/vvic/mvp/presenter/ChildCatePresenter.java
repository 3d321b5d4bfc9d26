/*
 * Loads child categories filtered by age, sex and market: loadChildCates() builds a new sorted
 * parameter map, calls execute() and returns its AsyncSubscription. createSourceObservable passes
 * the map stored in the field to the child-category API.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ChildCateEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class ChildCatePresenter extends AppModelPresenter<ChildCateEntity> {

    private Map<String, String> params;

    public ChildCatePresenter(RxAppCompatActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ChildCateEntity> getModelClass() {
        return ChildCateEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getChildCategories(params);
    }

    public AsyncSubscription loadChildCates(String age, String sex, String market) {
        params = new TreeMap<>();
        // The city entry is always sent with the same fixed value, whatever the filters are.
        params.put("city", "pn");
        // Each filter is added only when non-empty, so null or "" leaves that key out of the
        // request rather than sending an empty value.
        if (!TextUtils.isEmpty(age)) {
            params.put("age", age);
        }
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        if (!TextUtils.isEmpty(market)) {
            params.put("market", market);
        }

        return execute();
    }
}
