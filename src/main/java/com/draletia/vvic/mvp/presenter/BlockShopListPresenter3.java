/*
 * Requests one page of the blocked-shop list and maps the reply to BlockShopListEntity.
 * loadBlockShopList encodes the page position as a JSON body into a field that
 * createSourceObservable passes to ApiService. It then runs execute() and returns what that call
 * returns to the caller.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.BlockShopListEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockShopListPresenter3 extends AppModelPresenter<BlockShopListEntity> {

    public BlockShopListPresenter3(BaseActivity baseActivity,
                                   ResultCallback resultCallback,
                                   LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<BlockShopListEntity> getModelClass() {
        return BlockShopListEntity.class;
    }

    /**
     * Shared between loadBlockShopList, which writes it on every call, and createSourceObservable,
     * which reads it.
     */
    private RequestBody body;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getBlockShopList(body);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadBlockShopList(int currentPage, int pageSize){
        JSONObject jsonObject = new JSONObject();
        try {
            // Both paging numbers are sent as JSON strings rather than numbers; for example, page
            // 2 with 20 per page gives {"currentPage":"2","pageSize":"20"}.
            jsonObject.put("currentPage", String.valueOf(currentPage));
            jsonObject.put("pageSize", String.valueOf(pageSize));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
