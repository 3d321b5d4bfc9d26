/*
 * Requests product details, with ProductDetailEntity given as the model class. Three overloads
 * each narrow to requestDetail, which builds a sorted query map, stores it, and returns the
 * subscription from the inherited execute(). createSourceObservable passes that map to
 * ApiService.getProductDetail.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProductDetailEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class ProductDetailPresenter4 extends AppModelPresenter<ProductDetailEntity> {

    public ProductDetailPresenter4(BaseActivity activity, ResultCallback callback3, LoadingListener listener1) {
        super(activity, callback3, listener1);
    }

    @Override
    protected Class<ProductDetailEntity> getModelClass() {
        return ProductDetailEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getProductDetail(params);
    }

    /**
     * 请求商品详情
     */
    public AsyncSubscription requestDetailById(String iId){
        // This is requestDetailBySubject with a null subject, so only id is sent.
        return requestDetailBySubject( iId,null );
    }

    /**
     * 请求商品详情
     */
    public AsyncSubscription requestDetailBySubject(String iId,String subjectId){
        // lang and currency are passed as null here, so both are left out of the query.
        return requestDetail(iId,subjectId,null,null);
    }

    /**
     * 请求商品详情
     */
    public AsyncSubscription requestDetail(String iId, String countrySubject, String lang, String currency) {
        // A new map per call clears the keys of the previous request. id is always put, while the
        // three optional keys are added only when non-empty; for example, ("5", "", "en", null)
        // sends just id and lang.
        params = new TreeMap<>();
        params.put("id", iId);
        if (!TextUtils.isEmpty(countrySubject)) {
            params.put("subjectId", countrySubject);
        }
        if (!TextUtils.isEmpty(lang)) {
            params.put("lang", lang);
        }
        if (!TextUtils.isEmpty(currency)) {
            params.put("currency", currency);
        }

        return execute();
    }

    private Map<String, String> params;
}
