/*
 * Queries a reverse order by its number. queryReverseOrder writes the number into a JSON body in
 * the body field and calls execute(), and createSourceObservable posts that body through
 * ApiService.queryReverseOrder. The model type is String, and getModelClass returns null.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReverseOrderPresenter extends AppModelPresenter<String> {

    public ReverseOrderPresenter(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }

    private RequestBody body;


    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.queryReverseOrder( body);
    }


    /**
     * Produces {"reverseOrderNo": number}. The value returned by execute() is discarded, so the
     * caller gets nothing back.
     */
    public void queryReverseOrder(String reverseOrderNo) {
        JSONObject object = new JSONObject();
        try {
            object.put("reverseOrderNo", reverseOrderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }

}
