/*
 * Changes one switch setting. switchFlag builds a JSON body with the switch key and its boolean
 * value, stores it in requestBody and calls execute(). createSourceObservable passes it to
 * model.getSSOSwitchChange.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchPresenter extends AppModelPresenter<Object> {

    /**
     * Takes any RxAppCompatActivity, whereas the other subclasses in this package take a
     * BaseActivity.
     */
    public SwitchPresenter(RxAppCompatActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<Object> getModelClass() {
        return null;
    }
private RequestBody requestBody;
    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.getSSOSwitchChange(requestBody);
    }

    public void switchFlag(String switchKey, boolean switchFlag) {
        JSONObject object = new JSONObject();
        try {
            object.put("key",switchKey);
            // switchFlag is sent as a JSON boolean, as in {"key":...,"switchFlag":true}, not as a
            // string.
            object.put("switchFlag",switchFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),object.toString());
        requestBody = body;
         execute();
    }
}
