/*
 * Single JSON POST that serializes a ModelFollowRequestEntity through the Retrofit converter and
 * returns the raw ResponseBody.
 */
package com.draletia.vvic.networkservice;

import com.draletia.vvic.entity.req.ModelFollowRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UnfollowModelService {
    /**
     * The leading slash makes this path resolve from the host root, not under the base URL's path.
     */
    @POST("/model/unconcern")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> unfollow(@HeaderMap Map<String, String> headers, @Body ModelFollowRequestEntity body);
}
