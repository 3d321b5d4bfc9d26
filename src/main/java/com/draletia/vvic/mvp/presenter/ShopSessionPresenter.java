/*
 * Fetches a session code for a stall. Both load methods end in loadShopSession, which builds
 * params and calls execute(). createSourceObservable passes that map to ApiService.getShopSession.
 * getModelClass returns null for this String-typed presenter.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class ShopSessionPresenter extends AppModelPresenter<String> {

    private Map<String, String> params;

    public ShopSessionPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopSession(params);
    }

    /**
     * 根据档口id 获取SessionCode
     */
    public void loadShop(long shopId) {
        // The empty string makes loadShopSession skip sessionCode, so only shop_id is sent. For
        // example, loadShop(15) gives {shop_id=15}.
        loadShopSession(shopId, "");
    }

    /**
     * @param shopId      档口id
     * @param sessionCode 为空时不上传
     */
    public void loadShopSession(long shopId, String sessionCode) {
        params = new TreeMap<>();
        // The long id is sent as its decimal string.
        params.put("shop_id", String.valueOf(shopId));
        if (!TextUtils.isEmpty(sessionCode)) {
            params.put("sessionCode", sessionCode);
        }
        execute();
    }
}
