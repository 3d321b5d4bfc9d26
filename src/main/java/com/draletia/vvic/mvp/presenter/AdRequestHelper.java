/*
 * Builds JSON request bodies for advertising and ad-hosting endpoints and sends each one through a
 * one-off anonymous AppModelPresenter. Every request method follows the same path. It puts the
 * non-empty arguments into a JSONObject and wraps its text as an application/json RequestBody. It
 * then subclasses AppModelPresenter with the entity type to parse and the ApiService call to make,
 * and calls execute() at once. The body is a local that the anonymous subclass captures, so
 * separate calls share no state. requestAdExposure is a static shortcut that fires requestAd with
 * no activity, callback or loading listener.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AdEntity;
import com.draletia.vvic.entity.AdHostingDetailEntity;
import com.draletia.vvic.entity.AdHostingListEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestHelper {

    /**
     * Sends an exposure report through requestAd with a null activity, callback and listener, and
     * drops the returned subscription, so nothing is reported back through this method.
     */
    public static void requestAdExposure(String materialId, String position, String adId, String areaId, String exposureId, String exposureValue) {
        new AdRequestHelper().requestAd(null, null, null, materialId, position, adId, areaId, exposureId, exposureValue);
    }

    /**
     * Only arguments that pass their check become keys. The first four are skipped when null or
     * empty, but exposureId and exposureValue are skipped only when null, so an empty string is
     * still sent: materialId "m1", position "" and exposureId "" give
     * {"materialId":"m1","exposureId":""}.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestAd(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener, String materialId, String position, String adId, String areaId, String exposureId, String exposureValue) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(materialId)) {
                jsonObject.put("materialId", materialId);
            }

            if (!TextUtils.isEmpty(position)) {
                jsonObject.put("position", position);
            }

            if (!TextUtils.isEmpty(adId)) {
                jsonObject.put("adId", adId);
            }

            if (!TextUtils.isEmpty(areaId)) {
                jsonObject.put("areaId", areaId);
            }

            if (exposureId != null) {
                jsonObject.put("exposureId", exposureId);
            }

            if (exposureValue != null) {
                jsonObject.put("exposureValue", exposureValue);
            }

        } catch (JSONException e) {
            // A JSONException is only printed; the request still goes out with whichever keys were
            // put before it.
            e.printStackTrace();
        }

        // The JSON text is wrapped as an application/json body; when every argument was skipped
        // the body is "{}".
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // getModelClass names the entity the response is parsed into and createSourceObservable
        // supplies the ApiService call; execute() is called at once and its subscription is
        // returned to the caller.
        return new AppModelPresenter<AdEntity>(activity, callback, loadingListener) {
            @Override
            protected Class<AdEntity> getModelClass() {
                return AdEntity.class;
            }

            @Override
            protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
                return ApiService.getAd(requestBody);
            }

        }.execute();
    }

    /**
     * The body is {"orderId": orderId}, or {} when orderId is null or empty; the response is
     * parsed as AdHostingDetailEntity.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestAdHostingDetail(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener, String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(orderId)) jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return new AppModelPresenter<AdHostingDetailEntity>(activity, callback, loadingListener) {
            @Override
            protected Class<AdHostingDetailEntity> getModelClass() {
                return AdHostingDetailEntity.class;
            }

            @Override
            protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
                return ApiService.getAdHostingDetail(requestBody);
            }

        }.execute();

    }

    /**
     * @param pageNum 页数
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestAdHostingList(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener, int pageNum) {
        // pageSize is fixed at 20, so pageNum 3 requests {"pageNum":3,"pageSize":20}; callers
        // cannot change the page size here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return new AppModelPresenter<AdHostingListEntity>(activity, callback, loadingListener) {
            @Override
            protected Class<AdHostingListEntity> getModelClass() {
                return AdHostingListEntity.class;
            }

            @Override
            protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
                return ApiService.getAdHostingList(requestBody);
            }

        }.execute();
    }

    /**
     * Same {orderId} body as requestAdHostingDetail, but it is sent to getAdOrderDetail and parsed
     * as AdEntity.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestAdOrderDetail(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener, String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(orderId)) jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return new AppModelPresenter<AdEntity>(activity, callback, loadingListener) {
            @Override
            protected Class<AdEntity> getModelClass() {
                return AdEntity.class;
            }

            @Override
            protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
                return ApiService.getAdOrderDetail(requestBody);
            }

        }.execute();

    }

    /**
     * The id argument is sent under the key "orderId", not "id", so id "A7" gives
     * {"orderId":"A7"}.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestAdOrderInfo(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(id)) {
                jsonObject.put("orderId", id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return new AppModelPresenter<AdEntity>(activity, callback, loadingListener) {
            @Override
            protected Class<AdEntity> getModelClass() {
                return AdEntity.class;
            }

            @Override
            protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
                return ApiService.getAdOrderInfo(requestBody);
            }

        }.execute();
    }

    /**
     * 通过托管申请：与 requestAdHostingDetail 同样的 {orderId} 请求体
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription passAdHosting(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener, String orderId) {
        // orderIdBody builds the body, so a null or empty orderId sends {} here as well.
        RequestBody requestBody = orderIdBody(orderId);
        return new AppModelPresenter<AdEntity>(activity, callback, loadingListener) {
            @Override
            protected Class<AdEntity> getModelClass() {
                return AdEntity.class;
            }

            @Override
            protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
                return ApiService.passAdHosting(requestBody);
            }

        }.execute();
    }

    /**
     * 拒绝托管申请
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription refuseAdHosting(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener, String orderId) {
        // Same body as passAdHosting; only the endpoint differs, refuseAdHosting instead of
        // passAdHosting.
        RequestBody requestBody = orderIdBody(orderId);
        return new AppModelPresenter<AdEntity>(activity, callback, loadingListener) {
            @Override
            protected Class<AdEntity> getModelClass() {
                return AdEntity.class;
            }

            @Override
            protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
                return ApiService.refuseAdHosting(requestBody);
            }

        }.execute();
    }

    /**
     * Shared builder for the {orderId} body used by passAdHosting and refuseAdHosting. It drops a
     * null or empty orderId and prints any JSONException, matching the inline code in
     * requestAdHostingDetail and requestAdOrderDetail.
     */
    private static RequestBody orderIdBody(String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(orderId)) jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }
}
