/*
 * Requests one page of followed merchants with a JSON body and parses the reply as
 * FocusSupplierEntity through the AppModelPresenter flow. loadFocusSuppliers adds the optional
 * filters only when they are present and adds the city code from MarketSettings on every call. It
 * then stores the body in requestBody, and createSourceObservable passes it to
 * apiService.getFocusSuppliers.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FocusSupplierEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注商户列表 Presenter。
 * <p>
 * body: {currentPage, pageSize, q, marketNavId, pushCityCode}，响应 {@link FocusSupplierEntity}。
 */
public class FocusSupplierPresenter extends AppModelPresenter<FocusSupplierEntity> {

    private RequestBody requestBody;

    public FocusSupplierPresenter(BaseActivity baseActivity,
                                  ResultCallback resultCallback,
                                  LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<FocusSupplierEntity> getModelClass() {
        return FocusSupplierEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getFocusSuppliers(requestBody);
    }

    /**
     * 加载关注商户列表。
     *
     * @param currentPage  当前页
     * @param pageSize     每页条数
     * @param name         关键词（可空）
     * @param navId        市场导航 ID（可空）
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadFocusSuppliers(int currentPage, int pageSize,
                                             String name, String navId) {
        JSONObject body = new JSONObject();
        try {
            // Page values are sent as JSON strings, so page 2 with size 20 yields
            // "currentPage":"2" and "pageSize":"20", whereas RefundListPresenter2 sends numbers.
            body.put("currentPage", String.valueOf(currentPage));
            body.put("pageSize", String.valueOf(pageSize));
            if (!TextUtils.isEmpty(name)) {
                body.put("q", name);
            }
            if (!TextUtils.isEmpty(navId)) {
                body.put("marketNavId", navId);
            }
            // The city code is read from the static MarketSettings.stCode at call time, so a later
            // change there affects only later requests. A null value drops the key.
            body.put("pushCityCode", MarketSettings.stCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString());
        return super.execute();
    }
}
