/*
 * Loads one page of home data: loadHome puts paging and optional filter values into a fresh
 * TreeMap, then execute() starts the request that createSourceObservable builds from that map via
 * apiService.getHome.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.HomeEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class HomePresenter extends AppModelPresenter<HomeEntity> {
    private Map<String, String> params;

    public HomePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<HomeEntity> getModelClass() {
        return HomeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getHome(params);
    }

    /**
     * currentPage and pageSize are always sent; index_id and popularize_flag are sent only when
     * greater than zero. For example loadHome(1, 20, 0, false, 2) sends currentPage=1, pageSize=20
     * and popularize_flag=2 but no index_id.
     */
    public void loadHome(int currentPage, int pageSize, long index_id, boolean test, int popularize_flag) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // Zero or negative ids count as absent.
        if (index_id > 0) {
            params.put("index_id", String.valueOf(index_id));
        }
        if (popularize_flag > 0) {
            params.put("popularize_flag", popularize_flag + "");
        }

        execute();
    }
}
