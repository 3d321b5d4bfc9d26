/*
 * Requests batch express print data. printExpressBatch turns the request entity into JSON with
 * JsonUtils.toJson2, wraps it in a JSON RequestBody kept in body, and calls execute().
 * createSourceObservable posts that body through apiService.getExpressInfoBatchPrint, and the
 * reply is typed as ExpressInfoBatchPrintEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ExpressInfoBatchPrintEntity;
import com.draletia.vvic.entity.req.ShopSendBatchPrintRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ExpressInfoBatchPrintPresenter extends AppModelPresenter<ExpressInfoBatchPrintEntity> {
    private RequestBody body;

    public ExpressInfoBatchPrintPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ExpressInfoBatchPrintEntity> getModelClass() {
        return ExpressInfoBatchPrintEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getExpressInfoBatchPrint(body);
    }

    public void printExpressBatch(ShopSendBatchPrintRequestEntity requestEntity) {
        String requestJson = JsonUtils.toJson2(requestEntity);
        // The media type names no charset, so OkHttp encodes the string as UTF-8. body is replaced
        // on each call, not reused.
        body = RequestBody.create(MediaType.parse("application/json"), requestJson);
        execute();
    }
}
