/*
 * Submits one tool id: loadTool() builds a fastjson object holding the id, stores it as an
 * application/json request body and returns the AsyncSubscription from execute().
 * createSourceObservable posts that stored body, and String is the model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ToolDetailPresenter extends AppModelPresenter<String> {

    private RequestBody requestBody;

    public ToolDetailPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<String> getModelClass() {
        return String.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitToolId(requestBody);
    }

    public AsyncSubscription loadTool(String toolId) {
        JSONObject jsonObject = new JSONObject();
        // fastjson's put declares no checked exception, so unlike the org.json presenters no
        // try/catch is needed here.
        jsonObject.put("toolId", toolId);

        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());

        return execute();
    }
}
