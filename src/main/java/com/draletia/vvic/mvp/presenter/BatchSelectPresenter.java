/*
 * Submits a batch item selection held in a BatchSelectBodyEntity and types the reply as a String,
 * with no model class supplied. The body-based request methods store the entity in selectBody and
 * call execute(). createSourceObservable then sends selectBody to ApiService.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.BatchSelectBodyEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class BatchSelectPresenter extends AppModelPresenter<String> {
    private Map<String, String> params;
    /**
     * Holds the caller's own entity; requestWithSubject writes subjectId and subjectName into that
     * same object, so the caller sees those changes too.
     */
    private BatchSelectBodyEntity selectBody;

    public BatchSelectPresenter(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitBatchSelect(selectBody);
    }

    public void requestBatchItem(String itemId, String color, String size, String colorId, String sizeId, int num, String shopName, String art_no) {
        params = new TreeMap<>();
        params.put("item_id", itemId);
        params.put("color", color);
        params.put("size", size);
        params.put("color_id", colorId);
        params.put("size_id", sizeId);
        params.put("amount", String.valueOf(num));
        params.put("art_no", shopName);
        params.put("sku_id", art_no);
        execute();
    }

    public void requestWithBody(BatchSelectBodyEntity body) {
        selectBody = body;

        execute();
    }

    /**
     * A null body throws NullPointerException at the subjectId write, before execute() is reached.
     */
    public void requestWithSubject(BatchSelectBodyEntity body, String activiteLabT, String subjectName) {
        selectBody = body;
        selectBody.subjectId = activiteLabT;
        selectBody.subjectName = subjectName;
        execute();
    }
}
