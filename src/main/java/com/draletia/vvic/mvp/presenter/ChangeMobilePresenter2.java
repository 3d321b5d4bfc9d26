/*
 * Requests a change of mobile number. changeMobile packs the current number, its SMS code, the new
 * number and the new number's SMS code into a JSON body, keeps it in requestBody and calls
 * execute(). createSourceObservable then passes the kept body to model.modifyMobile.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ChangeMobileEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMobilePresenter2 extends AppModelPresenter<ChangeMobileEntity> {

    public ChangeMobilePresenter2(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }
private RequestBody requestBody;
    @Override
    protected Class<ChangeMobileEntity> getModelClass() {
        return ChangeMobileEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.modifyMobile(requestBody);
    }

    public void changeMobile(String mobile, String smsCode, String newMobile, String newSmsCode) {
        JSONObject object = new JSONObject();
        // All four values go in as JSON strings; org.json removes a key put with a null value, so
        // a null argument leaves that key out of the body.
        try {
            object.put("mobile",mobile);
            object.put("smsCode",smsCode);
            object.put("newMobile",newMobile);
            object.put("newSmsCode",newSmsCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // Assigned before execute() so createSourceObservable reads this call's body rather than
        // an earlier one.
        requestBody = body;
        execute();
    }
}
