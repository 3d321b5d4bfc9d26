/*
 * Loads one page of a focus-new list. loadFocusNewList rebuilds params from a page number, an
 * optional list of ids, a sort type and optional day and city code filters, then calls execute()
 * and returns its subscription. createSourceObservable passes params to apiService.getFocusNew,
 * and results parse as FocusNewEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FocusNewEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class FocusNewPresenter extends AppModelPresenter<FocusNewEntity> {

    private Map<String, String> params;

    public FocusNewPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<FocusNewEntity> getModelClass() {
        return FocusNewEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getFocusNew(params);
    }

    public AsyncSubscription loadFocusNewList(int currentPage, List<Integer> bidList, int sortType, String day, String pushCityCode) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        // Page size is fixed at 20 and is not taken from the caller.
        params.put("pageSize", String.valueOf(20));
        if (EmptyCheckUtils.isListNotEmpty(bidList)) {
            // The ids are joined with commas and no trailing separator, so [3, 7, 9] becomes
            // "3,7,9". A null or empty list leaves the bidList key out.
            StringBuilder bid = new StringBuilder();
            bid.append(bidList.get(0));
            for (int i = 1; i < bidList.size(); i++) {
                bid.append(",").append(bidList.get(i));
            }
            params.put("bidList", bid.toString());
        }
        params.put("sortType", String.valueOf(sortType));
        // A null or empty day or city code is left out and not sent as an empty value.
        if (!TextUtils.isEmpty(day))
            params.put("day", day);
        if (!TextUtils.isEmpty(pushCityCode))
            params.put("pushCityCode", pushCityCode);
        return execute();
    }

}
