/*
 * Declares one Retrofit call that adds a bank account by posting the options map as a URL-encoded
 * form with caller-supplied headers.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface AddAlipayService {

    @FormUrlEncoded
    @POST("v1/user/bank/add_bank_account")
    Observable<ResponseBody> add(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> options);
}
