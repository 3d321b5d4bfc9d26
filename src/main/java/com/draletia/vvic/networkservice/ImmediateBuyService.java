/*
 * Declares a Retrofit JSON POST to cart/batchBuyNow that sends a batch-selection entity and emits
 * the raw response body.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.BatchSelectBodyEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/*
* l2:order:立即购买*/
public interface ImmediateBuyService {

    /**
     * The entity is serialized by the converter registered on the Retrofit instance, and the fixed
     * header marks the body as JSON.
     */
    @Headers({"Content-Type: application/json"})
    @POST("cart/batchBuyNow")
    Observable<ResponseBody> buy(
            @HeaderMap Map<String, String> headMap,
            @Body BatchSelectBodyEntity searchScreenEntity
    );

}
