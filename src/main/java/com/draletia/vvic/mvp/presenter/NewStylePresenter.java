/*
 * Loads a page of new styles by mapping a long list of filter arguments onto a query map that
 * createSourceObservable passes to ApiService.getNewStyles. loadNewStyles builds a fresh sorted
 * map on every call, then calls execute() and returns its subscription. Each integer filter has
 * its own rule for when it is left out, so a caller must pass the matching value to omit it.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ModelEntity;
import com.draletia.vvic.entity.NewStyleEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class NewStylePresenter extends AppModelPresenter<NewStyleEntity> {

    private Map<String, String> params;

    public NewStylePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<NewStyleEntity> getModelClass() {
        return NewStyleEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getNewStyles(params);
    }

    public AsyncSubscription loadNewStyles(int page, int page_size, String pid, int isTx, int isSp, int isDf, int cloudUpdate, long upTime, int spam, boolean hasVideo, int isTheft, int sort, String bidstr, String vcidstr, String price_start, String price_end, String up_time_str, String tagid, int panggeFlag, int newsytle_init_days, boolean strength, ModelEntity.Item item, String onTimeDelivery, String traceId){

        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(page_size));

        if (!TextUtils.isEmpty(pid)){
            params.put("pid", pid);
        }
        // -1 is the omit value for isTx, isSp and cloudUpdate; any other number, 0 included, is
        // sent.
        if (isTx != -1){
            params.put("isTx", String.valueOf(isTx));
        }
        if (isSp != -1){
            params.put("isSp", String.valueOf(isSp));
        }
        // isDf and panggeFlag are sent only when exactly 1, so 0 and 2 are both dropped.
        if (isDf == 1){
            params.put("isDf", String.valueOf(isDf));
        }
        if (cloudUpdate != -1){
            params.put("cloudUpdate", String.valueOf(cloudUpdate));
        }
        // An upTime of 0 leaves up_time out; any other value, negative included, is sent.
        if (upTime != 0){
            params.put("up_time", String.valueOf(upTime));
        }
        // spam, hasVideo, sort and strength are always sent. The booleans become "1" or "0", so
        // hasVideo true is sent as hasVideo=1.
        params.put("spam", String.valueOf(spam));
        params.put("hasVideo", String.valueOf(hasVideo ? 1 : 0));
        // Only 0 is sent for isTheft; every other value leaves the key out.
        if (isTheft == 0){
            params.put("isTheft", String.valueOf(isTheft));
        }
        params.put("sort", String.valueOf(sort));
        if (!TextUtils.isEmpty(bidstr)){
            params.put("bidstr", bidstr);
        }
        if (!TextUtils.isEmpty(vcidstr)){
            params.put("vcidstr", vcidstr);
        }
        if (!TextUtils.isEmpty(price_start)){
            params.put("price_start", price_start);
        }
        if (!TextUtils.isEmpty(price_end)){
            params.put("price_end", price_end);
        }
        // Put without an emptiness check, so a null up_time_str is stored in the map as a null
        // value.
        params.put("up_time_str", up_time_str);
        if (!TextUtils.isEmpty(tagid)){
            params.put("tagid", tagid);
        }
        if (panggeFlag == 1){
            params.put("panggeFlag", String.valueOf(panggeFlag));
        }
        // Sent only when above 1: a value of 1 or less is dropped, while 7 is sent as "7".
        if (newsytle_init_days > 1){
            params.put("newsytle_init_days", String.valueOf(newsytle_init_days));
        }
        params.put("strength", String.valueOf(strength ? 1 : 0));
        // With no item the model_id key is absent; otherwise the item's id is sent as text.
        if (item != null){
            params.put("model_id", String.valueOf(item.id));
        }
        if (!TextUtils.isEmpty(onTimeDelivery)) {
            params.put("onTimeDelivery", onTimeDelivery);
        }
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        return execute();
    }
}
