/*
 * Submits an operation on a batch of scanned label numbers, with an optional list of failed labels
 * and their reasons, as a JSON body. submitLabelOperate builds the body into a field read by
 * createSourceObservable, then returns what execute() returns. The model type is String.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ScannedResultEntity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LabelOperatePresenter extends AppModelPresenter<String> {

    public LabelOperatePresenter(BaseActivity baseActivity,
                                 ResultCallback resultCallback,
                                 LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    /**
     * Written by submitLabelOperate on each call and read only by createSourceObservable.
     */
    private RequestBody body;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitLabelOperate(body);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription submitLabelOperate(int operateType, List<String> labelNoList,
                                            List<ScannedResultEntity> failedLabels){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("operateType", operateType);
            JSONArray jsonArray = new JSONArray();
            // labelNoList must not be null, or the loop throws NullPointerException outside the
            // JSONException catch. Labels keep their list order, and an empty list sends
            // "labelNos":[].
            for (String labelNo : labelNoList) {
                jsonArray.put(labelNo);
            }
            jsonObject.put("labelNos", jsonArray);
            // The failReasonList key is added only when EmptyCheckUtils.isListNotEmpty returns
            // true for failedLabels; otherwise it is absent rather than an empty array.
            if(EmptyCheckUtils.isListNotEmpty(failedLabels)){
                JSONArray failedLabelArray = new JSONArray();
                for (ScannedResultEntity resultEntity : failedLabels) {
                    // Each failed entry maps its label field to labelNo and copies failReasonId
                    // and remark. A null remark or label leaves that key out of the entry, because
                    // org.json drops keys whose value is null.
                    JSONObject tempJson = new JSONObject();
                    tempJson.put("labelNo", resultEntity.label);
                    tempJson.put("failReasonId", resultEntity.failReasonId);
                    tempJson.put("remark", resultEntity.remark);
                    failedLabelArray.put(tempJson);
                }
                // For example, operateType 1 with labels ["A1","A2"] and A2 failed yields
                // operateType 1, labelNos ["A1","A2"] and a one-element failReasonList for A2.
                jsonObject.put("failReasonList", failedLabelArray);
            }
        } catch (JSONException e) {
            // A failed put is only logged, and whatever was built before it is still sent.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
