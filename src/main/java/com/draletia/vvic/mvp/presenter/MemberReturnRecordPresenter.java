/*
 * Loads one page of member return records. requestMemberReturnRecord encodes page and pageSize
 * into a JSON body, stores it, and returns the AsyncSubscription from execute().
 * createSourceObservable then posts the stored body to apiService.getMemberReturnRecord, and
 * replies are typed as MemberReturnRecordEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MemberReturnRecordEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberReturnRecordPresenter extends AppModelPresenter<MemberReturnRecordEntity> {

    private RequestBody body;

    public MemberReturnRecordPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<MemberReturnRecordEntity> getModelClass() {
        return MemberReturnRecordEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getMemberReturnRecord(body);
    }

    public AsyncSubscription requestMemberReturnRecord(int page, int pageSize){
        JSONObject object = new JSONObject();

        try {
            // Both numbers are sent as JSON strings, not numbers, e.g. page 2 and pageSize 20 give
            // "page":"2" and "pageSize":"20". There is no range check, so zero or negative values
            // pass through unchanged.
            object.put("page", String.valueOf(page));
            object.put("pageSize", String.valueOf(pageSize));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
