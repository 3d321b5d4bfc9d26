/*
 * Builds the JSON query for an image-based similar-goods search from a ReqLookingSameEntity, a
 * trace id and paging values, and hands it to ApiService.searchLookingSame with
 * NewLookingSameEntity as the model class. Most filters are optional: a field goes into the body
 * only when it is set, so unset filters never reach the server. The body is stored in a field
 * before execute(), so createSourceObservable can read it, and each call replaces the previous
 * body.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NewLookingSameEntity;
import com.draletia.vvic.entity.req.ReqLookingSameEntity;

import java.util.Map;

import locale.LanguageManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以图识货列表的请求
 */
public class LookingSameListPresenter extends AppModelPresenter<NewLookingSameEntity> {
    private RequestBody requestBody;

    public LookingSameListPresenter(RxAppCompatActivity rxActivity, ResultCallback callback, LoadingListener loadingListener) {
        super(rxActivity, callback, loadingListener);
    }

    @Override
    protected Class<NewLookingSameEntity> getModelClass() {
        return NewLookingSameEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.searchLookingSame(requestBody);
    }

    /**
     * reqLookingSame must not be null, since every field is read from it; currentPgae and pageSize
     * are sent as given.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription queryLookingSame(ReqLookingSameEntity reqLookingSame, String traceId,
                                          int currentPgae, int pageSize) {
        JSONObject obj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(reqLookingSame.scene)) {
                obj.put("scene", reqLookingSame.scene);
            }
            if (!TextUtils.isEmpty(reqLookingSame.sort)) {
                obj.put("sort", reqLookingSame.sort);
            }
            if (!TextUtils.isEmpty(reqLookingSame.id)) {
                obj.put("id", reqLookingSame.id);
            }
            if (!TextUtils.isEmpty(reqLookingSame.imgUrl)) {
                // The image URL is sent under the key imgStr.
                obj.put("imgStr", reqLookingSame.imgUrl);
            }
            // -1 marks an unset coordinate: a value of 0 is sent as "0", while -1 or less is left
            // out.
            if (reqLookingSame.x1 > -1) {
                obj.put("x1", String.valueOf(reqLookingSame.x1));
            }
            if (reqLookingSame.x2 > -1) {
                obj.put("x2", String.valueOf(reqLookingSame.x2));
            }
            if (reqLookingSame.y1 > -1) {
                obj.put("y1", String.valueOf(reqLookingSame.y1));
            }
            if (reqLookingSame.y2 > -1) {
                obj.put("y2", String.valueOf(reqLookingSame.y2));
            }
            // Flags are sent as "1" only when true; a false flag is omitted and never sent as "0".
            if (reqLookingSame.panggeFlag) {
                obj.put("panggeFlag", "1");
            }
            if (reqLookingSame.isDf) {
                obj.put("isDf", "1");
            }
            if (reqLookingSame.isSp) {
                obj.put("isSp", "1");
            }
            if (reqLookingSame.isStrength) {
                obj.put("isStrength", "1");
            }
            if (reqLookingSame.goodsInStock) {
                obj.put("goodsInStock", "1");
            }
            if (reqLookingSame.isPickItem) {
                obj.put("isPickItem", "1");
            }
            if (reqLookingSame.originalGate) {
                obj.put("originalGate", "1");
            }
            if (!TextUtils.isEmpty(reqLookingSame.price)) {
                obj.put("price", reqLookingSame.price);
            }
            if (!TextUtils.isEmpty(reqLookingSame.cityMarketCode)) {
                obj.put("cityMarketCode", reqLookingSame.cityMarketCode);
            }
            if (!TextUtils.isEmpty(traceId)) {
                obj.put("traceId", traceId);
            }
            if (reqLookingSame.isTheft) {
                obj.put("isTheft", "1");
            }
            if (reqLookingSame.mergeSpam) {
                obj.put("mergeSpam", "1");
            }
            // lang is always written; if LanguageManager.languageTag is null, org.json's put drops
            // the key instead.
            obj.put("lang", LanguageManager.languageTag);
            if (!TextUtils.isEmpty(LanguageManager.currencyCode)) {
                obj.put("currency", LanguageManager.currencyCode);
            }
            // Only the value 1 turns these on; any other invoiceFlag or sizeTable value leaves the
            // key out.
            if (reqLookingSame.invoiceFlag == 1) {
                obj.put("isInvoice", "1");
            }
            if (reqLookingSame.sizeTable == 1) {
                obj.put("sizeTable", "1");
            }
            if (reqLookingSame.mobileCapturedFlag) {
                obj.put("mobileCapturedFlag", "1");
            }
            // Filter entries are copied as top-level keys. Later puts overwrite earlier ones, so a
            // returnableFilter key replaces the same creditFilter key. Either map can also replace
            // a field set above, such as price.
            if (!EmptyCheckUtils.isMapEmpty(reqLookingSame.creditFilter)) {
                for (Map.Entry<String, String> entry : reqLookingSame.creditFilter.entrySet()) {
                    obj.put(entry.getKey(), entry.getValue());
                }
            }
            if (!EmptyCheckUtils.isMapEmpty(reqLookingSame.returnableFilter)) {
                for (Map.Entry<String, String> entry : reqLookingSame.returnableFilter.entrySet()) {
                    obj.put(entry.getKey(), entry.getValue());
                }
            }
            // Paging is put last, so it overrides any currentPage or pageSize key that came from
            // the filter maps.
            obj.put("currentPage", String.valueOf(currentPgae));
            obj.put("pageSize", String.valueOf(pageSize));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(obj.toString(), MediaType.parse("application/json"));
        return execute();
    }
}
