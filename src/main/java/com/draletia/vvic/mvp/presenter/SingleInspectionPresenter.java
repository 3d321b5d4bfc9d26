/*
 * Loads split single-inspection data for an order as SplitASingleInspectionEntity.
 * loadSingleInspection puts the id into a JSON body, stores it in requestBody and calls execute(),
 * and createSourceObservable passes that body to apiService.getSplitSingleInspection.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SplitASingleInspectionEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleInspectionPresenter extends AppModelPresenter<SplitASingleInspectionEntity> {
    private RequestBody requestBody;

    public SingleInspectionPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<SplitASingleInspectionEntity> getModelClass() {
        return SplitASingleInspectionEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getSplitSingleInspection(requestBody);
    }

    public void loadSingleInspection(String orderId) {
        JSONObject object = new JSONObject();
        try {
            // The argument is named orderId but is sent under the key id, so "88" gives
            // {"id":"88"}. A null value drops the key, and a failed put is only printed.
            object.put("id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }
}
