/*
 * Loads one page of a subject content feed, posting the page number and content type as JSON, and
 * types the reply as SubjectFlowInfoEntity. requestSubjectFlow stores the body in the field that
 * createSourceObservable reads. It then returns execute()'s AsyncSubscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SubjectFlowInfoEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SubjectFlowPresenter extends AppModelPresenter<SubjectFlowInfoEntity> {
    public SubjectFlowPresenter(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    /**
     * Only requestSubjectFlow assigns this, right before execute().
     */
    private RequestBody body;

    @Override
    protected Class<SubjectFlowInfoEntity> getModelClass() {
        return SubjectFlowInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSubjectFlowInfo(body);
    }

    /**
     * @param currentPage  当前页
     * @param contentType  内容类型
     */
    public AsyncSubscription  requestSubjectFlow(int currentPage, int contentType) {
        JSONObject param = new JSONObject();
        try {
            // Values go in as JSON numbers, with page size fixed at 20; e.g. page 2 of type 1
            // gives {"currentPage":2,"pageSize":20,"contentType":1}.
            param.put("currentPage", currentPage);
            param.put("pageSize", 20);
            param.put("contentType", contentType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        return execute();
    }
}
