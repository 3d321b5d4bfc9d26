/*
 * Builds four group-buying requests, one per method. Each method fills a local TreeMap with
 * currentPage and a fixed pageSize of 20, plus sort or subjectId where used. It then creates an
 * anonymous AppModelPresenter whose createSourceObservable passes that map to one apiService
 * endpoint and whose getModelClass names the reply type, and returns that presenter's execute()
 * result. The map and presenter are local to each call, so calls share no state and one request
 * cannot overwrite another's parameters. The class keeps no fields, so a single instance can issue
 * any number of these requests.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SpellGroupDetailsEntity;
import com.draletia.vvic.entity.SpellGroupMainEntity;
import com.draletia.vvic.entity.SpellGroupTraditionEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * description：拼团
 */
public class SpellGroupPresenter {

    /*拼团首页*/
    public AsyncSubscription loadSpellGroupMain(BaseActivity baseActivity, ResultCallback resultCallback,
                                  LoadingListener loadingListener, int currentPage) {
        Map<String, String> params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(20));

        // The anonymous subclass captures params, which is why params must stay effectively final.
        // A new presenter is created for each call and used once.
        AppModelPresenter<SpellGroupMainEntity> modelPresenter = new AppModelPresenter<SpellGroupMainEntity>(baseActivity, resultCallback, loadingListener) {
            @Override
            protected Class<SpellGroupMainEntity> getModelClass() {
                return SpellGroupMainEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return apiService.getSpellGroupMain(params);
            }
        };
        return modelPresenter.execute();
    }

    /*拼团列表*/
    public AsyncSubscription loadSpellGroupDetails(BaseActivity baseActivity, ResultCallback resultCallback,
                                     LoadingListener loadingListener, int currentPage, String subjectId, String sort) {
        Map<String, String> params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(20));
        // subjectId is optional and dropped when empty, but sort is put even when null, as a null
        // map value. For example, page 2, an empty subjectId and sort "1" give currentPage=2,
        // pageSize=20 and sort=1.
        if (!TextUtils.isEmpty(subjectId)) {
            params.put("subjectId", subjectId);
        }
        params.put("sort", sort);

        AppModelPresenter<SpellGroupDetailsEntity> modelPresenter = new AppModelPresenter<SpellGroupDetailsEntity>(baseActivity, resultCallback, loadingListener) {
            @Override
            protected Class<SpellGroupDetailsEntity> getModelClass() {
                return SpellGroupDetailsEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return apiService.getSpellGroupDetails(params);
            }
        };
        return modelPresenter.execute();
    }

    /*拼团推荐*/
    public AsyncSubscription loadSpellGroupRecommended(BaseActivity baseActivity, ResultCallback resultCallback,
                                         LoadingListener loadingListener, int currentPage) {
        // These are the same parameters as loadSpellGroupMain; only the endpoint differs.
        Map<String, String> params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(20));

        // The reply is read as SpellGroupMainEntity, the same type loadSpellGroupMain uses,
        // although the endpoint is getSpellGroupRecommended.
        AppModelPresenter<SpellGroupMainEntity> modelPresenter = new AppModelPresenter<SpellGroupMainEntity>(baseActivity, resultCallback, loadingListener) {
            @Override
            protected Class<SpellGroupMainEntity> getModelClass() {
                return SpellGroupMainEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return apiService.getSpellGroupRecommended(params);
            }
        };
        return modelPresenter.execute();
    }

    /*拼团-传统*/
    public AsyncSubscription loadSpellGroupTradition(BaseActivity baseActivity, ResultCallback resultCallback,
                                       LoadingListener loadingListener, int currentPage, String sort) {
        Map<String, String> params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(20));
        // sort is put without an empty check, so a null sort is stored as a null value.
        params.put("sort", sort);

        AppModelPresenter<SpellGroupTraditionEntity> modelPresenter = new AppModelPresenter<SpellGroupTraditionEntity>(baseActivity, resultCallback, loadingListener) {
            @Override
            protected Class<SpellGroupTraditionEntity> getModelClass() {
                return SpellGroupTraditionEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return apiService.getSpellGroupTradition(params);
            }
        };
        return modelPresenter.execute();
    }
}
