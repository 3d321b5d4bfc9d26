/*
 * Loads a page of live-stream resources by sending a parameter map through the AppModelPresenter
 * flow to apiService.getLiveResources, with replies parsed as LiveResourceOptimalEntity.
 * loadLiveResources always sends pageSize and currentPage, and adds sort, q, traceId and vcid only
 * when they are non-empty. It then starts execute without returning a handle.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.LiveResourceOptimalEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 直播资源列表 Presenter。
 * <p>
 * 参数: {pageSize, currentPage, sort, q, traceId, vcid}，响应 {@link LiveResourceOptimalEntity}。
 */
public class LiveResourcePresenter3 extends AppModelPresenter<LiveResourceOptimalEntity> {

    /**
     * Replaced with a new TreeMap on each load, so optional filters from an earlier page request
     * are not carried into the next one.
     */
    private Map<String, String> params;

    public LiveResourcePresenter3(BaseActivity baseActivity,
                                 ResultCallback resultCallback,
                                 LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<LiveResourceOptimalEntity> getModelClass() {
        return LiveResourceOptimalEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getLiveResources(params);
    }

    /**
     * 加载直播资源。
     *
     * @param pageSize    每页条数
     * @param currentPage 当前页码
     * @param sort        排序键（可空）
     * @param q           关键词（可空）
     * @param traceId     traceId（可空）
     * @param vcid        vcid（可空）
     */
    public void loadLiveResources(int pageSize, int currentPage,
                                  String sort, String q,
                                  String traceId, String vcid) {
        params = new TreeMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("currentPage", String.valueOf(currentPage));
        // Each optional value is checked with TextUtils.isEmpty, so null and "" are treated alike.
        // For example, loadLiveResources(20, 1, null, "dress", "", null) sends only currentPage=1,
        // pageSize=20 and q=dress.
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        if (!TextUtils.isEmpty(q)) {
            params.put("q", q);
        }
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        if (!TextUtils.isEmpty(vcid)) {
            params.put("vcid", vcid);
        }
        super.execute();
    }
}
