/*
 * Loads the special-offer list, one page at a time. fetchSpecialOffers puts the page number, a
 * fixed page size and any non-empty filters into a fresh map and calls the inherited execute(),
 * returning its subscription. createSourceObservable passes that map to
 * ApiService.getSpecialOffers.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SpecialOfferEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 *  特价列表
 */

public class SpecialOfferPresenter2 extends AppModelPresenter<SpecialOfferEntity> {

    private Map<String, String> params;

    public SpecialOfferPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<SpecialOfferEntity> getModelClass() {
        return SpecialOfferEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSpecialOffers(params);
    }

    /**
     * 获取特价列表
     **/
    public AsyncSubscription fetchSpecialOffers(int currentPage, String tagId, String vcidStr, String traceId) {


        this.params = new TreeMap<>();

        this.params.put("currentPage", String.valueOf(currentPage));
        // The page size is always 20.
        this.params.put("pageSize", String.valueOf(20));

        // The filters are added only when they are non-empty. Their keys are lower-case, so
        // vcidStr is sent as vcidstr and tagId as tagid.
        if (!TextUtils.isEmpty(vcidStr)) {

            this.params.put("vcidstr", vcidStr);
            
        }

        if (!TextUtils.isEmpty(tagId)) {

            this.params.put("tagid", tagId);

        }

        // A null or empty traceId leaves the key out.
        if (!TextUtils.isEmpty(traceId)) {

            this.params.put("traceId", traceId);

        }

        return execute();
    }
}
