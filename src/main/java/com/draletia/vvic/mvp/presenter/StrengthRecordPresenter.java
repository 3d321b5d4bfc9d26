/*
 * Requests a page of strength records as a StrengthRecordEntity by posting a JSON body.
 * requestStrengthRecords stores the body in a field and calls execute(). createSourceObservable
 * passes that field to ApiService.getStrengthRecords. The JSON keys do not follow the parameter
 * names, so callers must pass values in the order the keys expect.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StrengthRecordEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StrengthRecordPresenter extends AppModelPresenter<StrengthRecordEntity> {
    private RequestBody body;

    public StrengthRecordPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<StrengthRecordEntity> getModelClass() {
        return StrengthRecordEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStrengthRecords(body);
    }

    public void requestStrengthRecords(int type, int page, int pageCount, String industrialId) {
        JSONObject json = new JSONObject();
        try {
            // The arguments map by position. For example, requestStrengthRecords(1, 20, 2, id)
            // sends currentPage 1, pageSize 20 and queryType 2, with the id under shopId.
            json.put("currentPage", type);
            json.put("pageSize", page);
            json.put("queryType", pageCount);
            json.put("shopId", EmptyCheckUtils.nullToEmpty(industrialId));
        } catch (JSONException e) {
            // On a JSONException the partly built body is still sent.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        execute();
    }
}
