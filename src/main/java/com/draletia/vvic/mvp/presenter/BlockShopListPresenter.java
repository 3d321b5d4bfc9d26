/*
 * Sends a shop id to ApiService.addBlockShop and parses the reply as BlockShopListEntity.
 * requestBlockShops writes the id into the JSON body field and then calls execute().
 * createSourceObservable reads that field, so each call replaces the previous body.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.BlockShopListEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockShopListPresenter extends AppModelPresenter<BlockShopListEntity> {

    /**
     * JSON body of the latest requestBlockShops call, and null before the first call.
     */
    private RequestBody body;

    public BlockShopListPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<BlockShopListEntity> getModelClass() {
        return BlockShopListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.addBlockShop(body);
    }

    public void requestBlockShops(long shopId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is sent as a JSON string, not a number: 123L becomes {"shopId":"123"}.
            jsonObject.put("shopId", String.valueOf(shopId));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
