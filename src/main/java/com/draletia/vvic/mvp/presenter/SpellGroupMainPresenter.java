/*
 * Loads one page of group-buying content: requestSpellGroups builds a JSON body from the paging
 * values and a content type, stores it in params, and returns the AsyncSubscription from
 * execute(). createSourceObservable sends the body via ApiService.spellGroups, typed as
 * SpellGroupMainEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SpellGroupMainEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 份子拼团主界面
 */
public class SpellGroupMainPresenter extends AppModelPresenter<SpellGroupMainEntity> {

    /**
     * Latest request body, replaced on each call.
     */
    private RequestBody params;

    public SpellGroupMainPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SpellGroupMainEntity> getModelClass() {
        return SpellGroupMainEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.spellGroups(params);
    }

    public AsyncSubscription requestSpellGroups(int currentPage, int pageSize, String contentType) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Paging is sent as strings, so page 1 of 10 gives "currentPage":"1","pageSize":"10".
            jsonObject.put("currentPage", String.valueOf(currentPage));
            jsonObject.put("pageSize", String.valueOf(pageSize));
            // contentType goes through EmptyCheckUtils.nullToEmpty first; a bare null would make
            // put drop the key.
            jsonObject.put("contentType", EmptyCheckUtils.nullToEmpty(contentType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set before execute() so the observable carries this page's body.
        params = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }

}
