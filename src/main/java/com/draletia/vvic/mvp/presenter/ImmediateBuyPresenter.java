/*
 * Places a one-click order from a batch selection and maps the reply onto ImmediateBuyEntity.
 * createSourceObservable always passes the batchBody field to apiService.immediateBuy, so the two
 * setBatchBody methods store it before they call execute(). loadImmediateBuy fills the queryParams
 * field from the item, colour, size and quantity arguments and then calls execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.ImmediateBuyEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 功能描述：一键下单
 */

public class ImmediateBuyPresenter extends AppModelPresenter<ImmediateBuyEntity> {
    /**
     * This is the only input createSourceObservable reads. It is kept between calls, so any later
     * execute() reuses the batch stored last.
     */
    private BatchSelectBodyEntity batchBody;
    private Map<String, String> queryParams;

    public ImmediateBuyPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<ImmediateBuyEntity> getModelClass() {
        return ImmediateBuyEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.immediateBuy(batchBody);
    }

    public void setBatchBody(BatchSelectBodyEntity batchBody) {
        this.batchBody = batchBody;
        execute();
    }

    public void setBatchBodyWithSubject(BatchSelectBodyEntity batchBody, String subjectId, String subjectName) {
        this.batchBody = batchBody;
        // The subject fields are written onto the caller's own object, so the caller's entity
        // changes too. A null batchBody throws NullPointerException here.
        batchBody.subjectId = subjectId;
        batchBody.subjectName = subjectName;
        execute();
    }

    /**
     * 立即购买
     */
    public void loadImmediateBuy(String itemId, String skuName, String sizeName, String skuCode, String sizeCode,
                                 int amount, String itemNo, String skuId) {
        queryParams = new TreeMap<>();
        queryParams.put("item_id", itemId);
        queryParams.put("color", skuName);
        queryParams.put("size", sizeName);
        queryParams.put("color_id", skuCode);
        queryParams.put("size_id", sizeCode);
        // The quantity is turned into text, so 3 becomes "3". The map is rebuilt on each call.
        queryParams.put("amount", String.valueOf(amount));
        queryParams.put("art_no", itemNo);
        queryParams.put("sku_id", skuId);
        execute();
    }
}
