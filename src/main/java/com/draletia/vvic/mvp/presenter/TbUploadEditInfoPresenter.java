/*
 * Fetches upload edit info for an item. uploadEditInfo builds a JSON body from its five string
 * arguments, stores it in requestBody and calls execute(). createSourceObservable posts that body
 * through model.getTbUploadInfo.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TbUploadEditInfoPresenter extends AppModelPresenter<TbUploadEditInfoNewEntity> {

    public TbUploadEditInfoPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }
private RequestBody requestBody;
    @Override
    protected Class<TbUploadEditInfoNewEntity> getModelClass() {
        return TbUploadEditInfoNewEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.getTbUploadInfo(requestBody);
    }

    public void uploadEditInfo(String cid, String itemId, String accessToken, String taobaoUserNick, String market) {
        JSONObject object = new JSONObject();
        // All five values go in as strings under keys matching the parameter names; a null
        // argument leaves its key out, since org.json removes a key put with null.
        try {
            object.put("cid",cid);
            object.put("itemId",itemId);
            object.put("accessToken",accessToken);
            object.put("taobaoUserNick",taobaoUserNick);
            object.put("market",market);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // Set before execute() so createSourceObservable reads this call's body.
        requestBody = body;
        execute();
    }
}
