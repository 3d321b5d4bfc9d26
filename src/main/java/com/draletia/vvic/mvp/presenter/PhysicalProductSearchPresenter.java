/*
 * Searches physical products by keyword, sort and stall market, a page at a time, and parses the
 * reply into PhysicalProductSearchResult. requestPhysicalProductSearch fills the body field and
 * returns the AsyncSubscription from execute(), and createSourceObservable sends that field.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PhysicalProductSearchResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class PhysicalProductSearchPresenter extends AppModelPresenter<PhysicalProductSearchResult> {

    /**
     * Replaced on every search call; it holds the filters of the latest request only.
     */
    private RequestBody body;

    public PhysicalProductSearchPresenter(BaseActivity context, ResultCallback model, LoadingListener listener) {
        super(context, model, listener);
    }

    @Override
    protected Class<PhysicalProductSearchResult> getModelClass() {
        return PhysicalProductSearchResult.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.searchPhysicalProducts(body);
    }

    public AsyncSubscription requestPhysicalProductSearch(int currentPage, int pageSize, String resourceKeyword, String searchKeyWord, String stallMarketId) {
        JSONObject object = new JSONObject();
        try {
            // Paging values are sent as JSON strings, so page 2 with size 20 becomes
            // "currentPage":"2","pageSize":"20", unlike the numeric paging in the distribute goods
            // bodies.
            object.put("currentPage", String.valueOf(currentPage));
            object.put("pageSize", String.valueOf(pageSize));
            // resourceKeyword becomes "q", searchKeyWord becomes "sort" and stallMarketId becomes
            // "marketNavId". Each is added only when TextUtils.isEmpty is false, so null or ""
            // leaves the key out.
            if (!TextUtils.isEmpty(resourceKeyword)) {
                object.put("q", resourceKeyword);
            }
            if (!TextUtils.isEmpty(searchKeyWord)) {
                object.put("sort", searchKeyWord);
            }
            if (!TextUtils.isEmpty(stallMarketId)) {
                object.put("marketNavId", stallMarketId);
            }
            // Read from the static MarketSettings.stCode on every call, so it reflects the value
            // at request time; if that value is null, org.json drops the key.
            object.put("pushCityCode", MarketSettings.stCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }


}
