/*
 * Posts a JSON query for a focus details list and reads the reply as a FocusNewDetailsListEntity
 * through the AppModelPresenter base. loadFocusNewDetailsList builds the JSON, stores it in the
 * body field and calls execute. createSourceObservable passes that field to
 * ApiService.getFocusNewDetailsList, so the field must be set before execute runs.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FocusNewDetailsListEntity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FocusDetailsListPresenter extends AppModelPresenter<FocusNewDetailsListEntity> {
    /**
     * Replaced on every load call and read by createSourceObservable, so it always holds the most
     * recent query.
     */
    private RequestBody body;

    public FocusDetailsListPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<FocusNewDetailsListEntity> getModelClass() {
        return FocusNewDetailsListEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getFocusNewDetailsList(body);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadFocusNewDetailsList(long sellerId, int pageNum, String startTime, String endTime, List<String> itemIdList,boolean adCard, int floor) {
        JSONObject object = new JSONObject();
        try {
            // The seller id is sent under the key shopId.
            object.put("shopId", sellerId);
            object.put("pageNum", pageNum);
            object.put("startTime", startTime);
            object.put("endTime", endTime);
            object.put("floor",floor);
            JSONArray array = new JSONArray();
            // When the check fails the array stays empty, so itemIdList is still sent, as [] in
            // that case.
            if (EmptyCheckUtils.isListNotEmpty(itemIdList)){
                for (String itemId : itemIdList) {
                    array.put(itemId);
                }
            }
            object.put("itemIdList",array);
            object.put("adCard",adCard);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is rebuilt on every call and replaces the previous one before execute reads it.
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }

}
