/*
 * Sends a list of shop ids as a JSON body to apiService.cancelBlockShop and maps the reply to
 * BlockShopListEntity. loadByShopIds builds the body field and then calls the inherited execute().
 * createSourceObservable reads that field, so the body has to be set before a request is made.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.BlockShopListEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockShopListPresenter2 extends AppModelPresenter<BlockShopListEntity> {
    private RequestBody body;

    public BlockShopListPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<BlockShopListEntity> getModelClass() {
        return BlockShopListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.cancelBlockShop(body);
    }

    /**
     * For example, ids [3, 7] give {"shopIds":[3,7]} and an empty list gives {"shopIds":[]}. A
     * null list throws NullPointerException in the loop.
     */
    public void loadByShopIds(List<Long> shopIds) {
        JSONObject param = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            for (Long id : shopIds) {
                jsonArray.put(id);
            }
            param.put("shopIds", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        execute();
    }
}
