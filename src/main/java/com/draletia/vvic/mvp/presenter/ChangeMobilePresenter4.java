/*
 * Sends a phone-number change request with ChangeMobileEntity given as the model class.
 * changeMobile packs the old number and its SMS code together with the new number and its SMS code
 * into a JSON body, stores it, and calls the inherited execute(). createSourceObservable then
 * passes the stored body to ApiService.changeMobile.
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

public class ChangeMobilePresenter4 extends AppModelPresenter<ChangeMobileEntity> {

    public ChangeMobilePresenter4(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<ChangeMobileEntity> getModelClass() {
        return ChangeMobileEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.changeMobile(body);
    }

    /**
     * 重置手机号码的流程
     */
    public void changeMobile(String orginalPhone, String orginalCode, String newPhone, String newCode) {
        JSONObject object = new JSONObject();
        // org.json's put declares JSONException; if one is thrown it is only printed, and the
        // request still goes out with whichever keys were already added.
        try {
            object.put("mobile", orginalPhone);
            object.put("smsCode", orginalCode);

            object.put("newMobile", newPhone);
            object.put("newSmsCode", newCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This OkHttp overload takes the media type first. The body must be set before execute()
        // because createSourceObservable reads it from the field.
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }

    private RequestBody body;
}
