/*
 * Groups the model-related requests behind one object with no fields of its own. Each method
 * builds its request, either a request entity or a JSON RequestBody, creates a one-off anonymous
 * AppModelPresenter whose getModelClass names the reply type and whose createSourceObservable
 * calls the matching ApiService endpoint with the captured request, then runs execute() and
 * returns its AsyncSubscription. The activity, callback and loading listener are passed straight
 * to each presenter, so every call stands alone and nothing is shared between calls.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ModelChannelHotEntity;
import com.draletia.vvic.entity.ModelEntity;
import com.draletia.vvic.entity.ModelFollowStatusRespEntity;
import com.draletia.vvic.entity.ModelHomeEntity;
import com.draletia.vvic.entity.ModelListRespEntity;
import com.draletia.vvic.entity.ModelMyFocusRespEntity;
import com.draletia.vvic.entity.req.ModelChannelRequestEntity;
import com.draletia.vvic.entity.req.ModelFollowRequestEntity;
import com.draletia.vvic.entity.req.ModelGetFollowStatusRequestEntity;
import com.draletia.vvic.entity.req.ModelListRequestEntity;
import com.draletia.vvic.entity.req.ModelMyFocusRequestEntity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class ModelRepository {

    /**
     * 关注版模
     *
     * @param modelId  版模id
     */
    public AsyncSubscription follow(BaseActivity activity, ResultCallback callback, LoadingListener lister, String modelId) {
        // The request is a local captured by the anonymous presenter, so it must stay effectively
        // final; it is not changed after the presenter is built.
        ModelFollowRequestEntity request = new ModelFollowRequestEntity();
        request.modelId = modelId;
        AppModelPresenter<String> p = new AppModelPresenter<String>(activity, callback, lister) {

            @Override
            protected Class<String> getModelClass() {
                return null;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.followModel(request);
            }
        };
        // The presenter is not kept anywhere; the returned AsyncSubscription is the caller's only
        // handle on this request.
        return p.execute();
    }

    /**
     * 版模频道热款
     */
    public AsyncSubscription queryChannelHot(BaseActivity activity, ResultCallback callback, LoadingListener lister, int currentPage, String traceId) {
        ModelChannelRequestEntity request = new ModelChannelRequestEntity();
        request.currentPage = currentPage;
        // Page size is fixed at 20 here, in queryMyFocus and in queryModelList; only the page
        // number comes from the caller.
        request.pageSize = 20;
        // An empty or null traceId leaves request.traceId unassigned.
        if (!TextUtils.isEmpty(traceId))
            request.traceId = traceId;
        AppModelPresenter<ModelChannelHotEntity> p = new AppModelPresenter<ModelChannelHotEntity>(activity, callback, lister) {

            @Override
            protected Class<ModelChannelHotEntity> getModelClass() {
                return ModelChannelHotEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getModelChannelHot(request);
            }
        };
        return p.execute();
    }

    /**
     * 我的关注
     */
    public AsyncSubscription queryMyFocus(BaseActivity activity, ResultCallback callback, LoadingListener lister, int currentPage, int tab) {
        ModelMyFocusRequestEntity request = new ModelMyFocusRequestEntity();
        request.currentPage = currentPage;
        request.pageSize = 20;
        // The tab value is copied as given, with no range check, alongside the fixed page size.
        request.tab = tab;
        AppModelPresenter<ModelMyFocusRespEntity> p = new AppModelPresenter<ModelMyFocusRespEntity>(activity, callback, lister) {

            @Override
            protected Class<ModelMyFocusRespEntity> getModelClass() {
                return ModelMyFocusRespEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getModelMyFocus(request);
            }
        };
        return p.execute();
    }

    /**
     * 查询当前版模的关注状态
     */
    public AsyncSubscription queryFollowStatus(BaseActivity activity, ResultCallback callback, LoadingListener lister, List<String> modelId) {
        ModelGetFollowStatusRequestEntity request = new ModelGetFollowStatusRequestEntity();
        // The whole list goes into a single request rather than one call per id.
        request.modelId = modelId;
        AppModelPresenter<ModelFollowStatusRespEntity> p = new AppModelPresenter<ModelFollowStatusRespEntity>(activity, callback, lister) {

            @Override
            protected Class<ModelFollowStatusRespEntity> getModelClass() {
                return ModelFollowStatusRespEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getModelFollowStatus(request);
            }
        };
        return p.execute();
    }

    /**
     * 通过搜索接口获取商品列表
     */
    public AsyncSubscription searchModels(BaseActivity activity, ResultCallback callback, LoadingListener lister,
                                      int currentPage,
                                      int pageSize,
                                      String keyword,
                                      int source,
                                      String sort,
                                      String order,
                                      int cat,
                                      int tag,
                                      int isTx,
                                      int isSp,
                                      int isDf,
                                      int cloudUpdate,
                                      int ifSpam,
                                      boolean hasvideo,
                                      int marketType,
                                      String bookId,
                                      String vCid,
                                      String minPrice,
                                      String maxPrice, int panggeFlag, boolean strength, ModelEntity.Item item, String modelId, String onTimeDelivery, String traceId) {
        // Most numbers go into the JSON as strings, and set values drop a key: 0 for source, cat
        // and tag, -1 for isTx, isSp and cloudUpdate.
        JSONObject json = new JSONObject();
        try {
            // currentPage and pageSize are always sent, with no check that either is positive.
            json.put("currentPage", String.valueOf(currentPage));
            json.put("pageSize", String.valueOf(pageSize));
            if (!TextUtils.isEmpty(keyword)) {
                // The search text is sent under the key q.
                json.put("q", keyword);
            }
            if (source != 0)
                json.put("src", String.valueOf(source));
            // With an order, sort is joined to it with a dash, so sort "price" and order "asc"
            // give "price-asc"; without one, sort is sent alone.
            if (!TextUtils.isEmpty(order)) {
                json.put("sort", sort + "-" + order);
            } else {
                json.put("sort", sort);
            }
            if (cat != 0)
                json.put("pid", String.valueOf(cat));
            if (tag != 0)
                json.put("tagId", String.valueOf(tag));
            if (isTx != -1)
                json.put("isTx", String.valueOf(isTx));
            if (isSp != -1)
                json.put("isSp", String.valueOf(isSp));
            // isDf and panggeFlag are sent only when 1, and isTheft carries marketType only when
            // marketType is 0; other values drop these keys.
            if (isDf == 1)
                json.put("isDf", String.valueOf(isDf));
            if (cloudUpdate != -1)
                json.put("cloudUpdate", String.valueOf(cloudUpdate));
            // spam and hasVideo are always present; the hasvideo boolean becomes "1" or "0".
            json.put("spam", String.valueOf(ifSpam));
            json.put("hasVideo", String.valueOf(hasvideo ? 1 : 0));
            if (marketType == 0)
                json.put("isTheft", String.valueOf(marketType));

            // bookId is sent under the key bId; it and vCid, minPrice and maxPrice are each
            // skipped when null or empty, and the prices go out as the caller's strings.
            if (!TextUtils.isEmpty(bookId)) {
                json.put("bId", bookId);
            }
            if (!TextUtils.isEmpty(vCid)) {
                json.put("vCid", vCid);
            }
            if (!TextUtils.isEmpty(minPrice)) {
                json.put("minPrice", minPrice);
            }
            if (!TextUtils.isEmpty(maxPrice)) {
                json.put("maxPrice", maxPrice);
            }
            if (panggeFlag == 1) {
                json.put("panggeFlag", String.valueOf(panggeFlag));
            }
            if (strength) {
                // strength is put as the number 1, not a string, and only when true.
                json.put("strength", 1);
            }

            if (item != null) {
                // A non-null item adds its id under model_id, while modelId is put under its own
                // key on the next line whether or not item is set.
                json.put("model_id", String.valueOf(item.id));
            }
            json.put("modelId", modelId);
            if (!TextUtils.isEmpty(onTimeDelivery))
                json.put("onTimeDelivery", onTimeDelivery);
            if (!TextUtils.isEmpty(traceId))
                json.put("traceId", traceId);
        } catch (JSONException e) {
            // A JSONException is printed and swallowed; the body is then built from the keys added
            // before it, and the request still runs.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        AppModelPresenter<ModelHomeEntity> p = new AppModelPresenter<ModelHomeEntity>(activity, callback, lister) {

            @Override
            protected Class<ModelHomeEntity> getModelClass() {
                return ModelHomeEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                // searchModelHome receives the prebuilt body, while the other methods pass request
                // entities to their endpoints.
                return ApiService.searchModelHome(body);
            }
        };
        return p.execute();
    }

    /**
     * Requests page currentPage of the model list through ApiService.getModelList, typing the
     * reply as ModelListRespEntity.
     */
    public AsyncSubscription queryModelList(BaseActivity activity, ResultCallback callback, LoadingListener lister, int currentPage) {
        ModelListRequestEntity request = new ModelListRequestEntity();
        request.currentPage = currentPage;
        request.pageSize = 20;
        AppModelPresenter<ModelListRespEntity> p = new AppModelPresenter<ModelListRespEntity>(activity, callback, lister) {

            @Override
            protected Class<ModelListRespEntity> getModelClass() {
                return ModelListRespEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getModelList(request);
            }
        };
        return p.execute();
    }

    /**
     * Builds the same ModelFollowRequestEntity as follow but sends it through
     * ApiService.followModelV2; the reply type is String.
     */
    public AsyncSubscription followModelV2(BaseActivity activity,
                                       ResultCallback callback, LoadingListener lister,
                                       String modelId) {
        ModelFollowRequestEntity request = new ModelFollowRequestEntity();
        request.modelId = modelId;
        AppModelPresenter<String> p = new AppModelPresenter<String>(activity, callback, lister) {

            @Override
            protected Class<String> getModelClass() {
                return null;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.followModelV2(request);
            }
        };
        return p.execute();
    }
}
