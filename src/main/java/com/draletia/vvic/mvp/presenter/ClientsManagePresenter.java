/*
 * Loads a page of managed clients. loadClientsManage builds a fastjson body with pageNum, pageSize
 * and an optional keyword, stores it in requestBody and returns the subscription from execute().
 * createSourceObservable sends that stored body through model.getManageClients.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ClientsManageInfoEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ClientsManagePresenter extends AppModelPresenter<ClientsManageInfoEntity> {

    public ClientsManagePresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }
private RequestBody requestBody;
    @Override
    protected Class<ClientsManageInfoEntity> getModelClass() {
        return ClientsManageInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.getManageClients(requestBody);
    }

    public AsyncSubscription loadClientsManage(int page, int pageSize, String keyword) {
        JSONObject object = new JSONObject();
        // Paging values are sent as strings, so page 2 with size 20 gives
        // {"pageNum":"2","pageSize":"20"}.
        object.put("pageNum",String.valueOf(page));
        object.put("pageSize",String.valueOf(pageSize));
        // TextUtils.isEmpty is true for both null and "", so either one omits the keyword key
        // instead of sending an empty filter.
        if (!TextUtils.isEmpty(keyword)) {
            object.put("keyword",keyword);
        }
        RequestBody body = RequestBody.create(object.toJSONString(),MediaType.parse("application/json"));
        // Set before execute() so the observable built from it carries this call's parameters.
        requestBody = body;
        return execute();
    }
}
