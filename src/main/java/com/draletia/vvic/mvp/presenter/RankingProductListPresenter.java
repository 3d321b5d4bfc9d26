/*
 * Pages through a ranking's product list: requestRankingProducts builds a JSON body from the
 * ranking id and page number, stores it in params, and returns the AsyncSubscription from
 * execute(). createSourceObservable sends that body via ApiService.rankingProducts, typed as
 * RankingProductListEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RankingProductListEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RankingProductListPresenter extends AppModelPresenter<RankingProductListEntity> {

    /**
     * Latest request body, replaced on each call.
     */
    private RequestBody params;

    public RankingProductListPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<RankingProductListEntity> getModelClass() {
        return RankingProductListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.rankingProducts(params);
    }

    public AsyncSubscription requestRankingProducts(long keyTypeId, int pageNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            // keyTypeId is sent under the key "id", and the values stay JSON numbers: id 7 and
            // page 3 give {"id":7,"pageNum":3,"pageSize":20}.
            jsonObject.put("id", keyTypeId);
            jsonObject.put("pageNum", pageNum);
            // The page size is fixed at 20, and no argument changes it.
            jsonObject.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return execute();
    }

}
