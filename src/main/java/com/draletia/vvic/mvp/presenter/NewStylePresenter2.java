/*
 * Loads a page of new styles and maps each reply to HomeEntity.NewStyle. loadNewStyles always
 * sends currentPage, pageSize and item_id, and adds the optional keys only when their inputs are
 * set. It then calls execute(), and createSourceObservable passes the map to
 * ApiService.getNewStyles.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.HomeEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * @describe 新款列表
 */
public class NewStylePresenter2 extends AppModelPresenter<HomeEntity.NewStyle> {
    private Map<String, String> params;
    public NewStylePresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<HomeEntity.NewStyle> getModelClass() {
        return HomeEntity.NewStyle.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getNewStyles(params);
    }

    public void loadNewStyles(int currentPage, int pageSize, long id, long iId, String abTest,
            boolean forceNet, int popularizeFlag, String token) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // The id argument is sent under item_id, and iId under index_id.
        params.put("item_id", String.valueOf(id));
        // Example: iId 0 and popularizeFlag 0 leave index_id and popularize_flag out. A null or
        // empty abTest or token leaves abTest or traceId out, since TextUtils.isEmpty is true for
        // both.
        if (iId > 0) {
            params.put("index_id", String.valueOf(iId));
        }
        if (!TextUtils.isEmpty(abTest)) {
            params.put("abTest", abTest);
        }
        if (popularizeFlag > 0) {
            params.put("popularize_flag", popularizeFlag + "");
        }
        if (!TextUtils.isEmpty(token)) {
            params.put("traceId", token);
        }
        execute();
    }
}
