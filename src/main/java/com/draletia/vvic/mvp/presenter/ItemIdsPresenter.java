/*
 * Posts a list of item ids as a JSON body built with fastjson to apiService.postItemIds;
 * loadItemIds builds the body field and then runs execute(), whose request createSourceObservable
 * takes from that field.
 */
package com.draletia.vvic.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class ItemIdsPresenter extends AppModelPresenter<String> {
    private RequestBody body;

    public ItemIdsPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    /**
     * Gives null instead of a class for this String-typed presenter.
     */
    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.postItemIds(body);
    }

    public void loadItemIds(List<String> ids) {
        JSONObject jsonObject = new JSONObject();
        // The list is serialized as a JSON array, so ids ["a","b"] become {"itemIds":["a","b"]}.
        jsonObject.put("itemIds", ids);
        body = RequestBody.create(jsonObject.toJSONString(), MediaType.parse("application/json"));
        execute();
    }
}
