/*
 * Requests one page of reverse orders filtered by type, building a JSON body with three numeric
 * fields. The body goes through the AppModelPresenter flow to apiService.applyOrderRefund, and
 * replies are parsed as PhysicalApplyRefundListEntity. loadRefundList builds the body and stores
 * it in requestBody, which createSourceObservable reads when the request is created.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PhysicalApplyRefundListEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 仓储系统 - 退货单列表 Presenter。
 * <p>
 * body: {currentPage, pageSize, reverseType}，响应由
 * {@link com.draletia.vvic.entity.PhysicalApplyRefundListEntity} 解析。
 */
public class RefundListPresenter2 extends AppModelPresenter<PhysicalApplyRefundListEntity> {

    private RequestBody requestBody;

    public RefundListPresenter2(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<PhysicalApplyRefundListEntity> getModelClass() {
        return PhysicalApplyRefundListEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.applyOrderRefund(requestBody);
    }

    /**
     * 加载退货单列表。
     *
     * @param currentPage 当前页
     * @param pageSize    单页大小
     * @param reverseType 退货类型
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadRefundList(int currentPage, int pageSize, int reverseType) {
        JSONObject body = new JSONObject();
        try {
            // These values go in as JSON numbers, so loadRefundList(1, 10, 2) sends currentPage 1,
            // pageSize 10 and reverseType 2 as numbers. No range check is made on any of them.
            body.put("currentPage", currentPage);
            body.put("pageSize", pageSize);
            body.put("reverseType", reverseType);
        } catch (JSONException ignored) {
            // If this catch runs, the stack trace is printed and the partial body is still sent.
            ignored.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString());
        return super.execute();
    }
}
