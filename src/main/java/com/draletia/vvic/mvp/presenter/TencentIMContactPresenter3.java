/*
 * Looks up an instant messaging contact by posting a fastjson body to
 * ApiService.getTencentImContact and parsing the reply as the nested TencentIMContactEntity.User
 * type. loadTencentImContact builds the body field and then calls execute(), so
 * createSourceObservable sends the latest body.
 */
package com.draletia.vvic.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TencentIMContactEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class TencentIMContactPresenter3 extends AppModelPresenter<TencentIMContactEntity.User> {

    private RequestBody body;

    public TencentIMContactPresenter3(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<TencentIMContactEntity.User> getModelClass() {
        return TencentIMContactEntity.User.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getTencentImContact(body);
    }

    public void loadTencentImContact(String service) {
        JSONObject obj = new JSONObject();
        JSONArray array = new JSONArray();
        // The single id is wrapped in an array, giving {"tencentImUserIds":["<service>"]}, and a
        // null service yields an array holding null.
        array.add(service);
        obj.put("tencentImUserIds", array);
        // This create overload takes the content first and the media type second.
        body = RequestBody.create(obj.toString(), MediaType.parse("application/json"));

        execute();
    }

}
