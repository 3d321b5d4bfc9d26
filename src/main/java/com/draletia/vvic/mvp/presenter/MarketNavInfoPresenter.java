/*
 * Fetches the info tied to one market navigation id: requestInfoByMarketNavId writes the id into a
 * JSON body, keeps it in params, and returns the AsyncSubscription from execute().
 * createSourceObservable gives that body to ApiService.infoByMarketNavId, with
 * InfoByMarketNavIdEntity as the result type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.InfoByMarketNavIdEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketNavInfoPresenter extends AppModelPresenter<InfoByMarketNavIdEntity> {

    /**
     * Latest request body; each call overwrites it.
     */
    private RequestBody params;

    public MarketNavInfoPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<InfoByMarketNavIdEntity> getModelClass() {
        return InfoByMarketNavIdEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.infoByMarketNavId(params);
    }

    public AsyncSubscription requestInfoByMarketNavId(String marketNavId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id goes through EmptyCheckUtils.nullToEmpty before being put; a bare null would
            // make JSONObject.put drop the marketNavId key altogether.
            jsonObject.put("marketNavId", EmptyCheckUtils.nullToEmpty(marketNavId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set before execute() so the observable sends this call's id.
        params = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return execute();
    }


}
