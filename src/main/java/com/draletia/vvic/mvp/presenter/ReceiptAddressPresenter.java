/*
 * Requests a page of the receipt address list and parses the reply into ReceiptAddressNewEntity.
 * Unlike its siblings, it builds the body with fastjson's JSONObject rather than org.json. The
 * body is stored in a field that createSourceObservable reads, and then execute() is called.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReceiptAddressNewEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class ReceiptAddressPresenter extends AppModelPresenter<ReceiptAddressNewEntity> {

    /**
     * Replaced by each requestReceiptAddress call before execute().
     */
    private RequestBody body;

    public ReceiptAddressPresenter(BaseActivity context, ResultCallback model, LoadingListener listener) {
        super(context, model, listener);
    }

    @Override
    protected Class<ReceiptAddressNewEntity> getModelClass() {
        return ReceiptAddressNewEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getReceiptAddressList(body);
    }

    public void requestReceiptAddress(int type, String text, int currentPage, int pageSize, String startTime, String orderString, int source) {
        // fastjson's JSONObject.put declares no checked exception, so no try/catch is needed here.
        JSONObject object = new JSONObject();
        // type, pageNum, pageSize and orderType are always written as numbers; the two string
        // values are written only when TextUtils.isEmpty is false.
        object.put("type", type);
        if (!TextUtils.isEmpty(text)) {
            object.put("startTime", text);
        }
        // The currentPage argument goes out as "pageNum", and below, source goes out as
        // "orderType".
        object.put("pageNum", currentPage);
        object.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(startTime)) {
            object.put("searchText", startTime);
        }
        object.put("orderType", source);
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }
}
