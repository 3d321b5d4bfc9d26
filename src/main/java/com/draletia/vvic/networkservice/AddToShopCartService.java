/*
 * Declares Retrofit calls that add to the cart in batch, taking typed request entities instead of
 * raw bodies.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.req.BatchSpuAddRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AddToShopCartService {

    /**
     * Retrofit serializes the entity through its configured converter, so the JSON field names
     * come from that converter and the entity class.
     */
    @POST("cart/batchAdd")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> add(@HeaderMap Map<String, String> headers, @Body BatchSelectBodyEntity body);

    @POST("cart/batchSpuAdd")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> batchSpuAdd(@HeaderMap Map<String, String> headers, @Body BatchSpuAddRequestEntity body);
}
