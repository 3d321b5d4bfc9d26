/*
 * Holds the message-center requests: the GETs send query maps, while the broadcast and session
 * POSTs send caller-built JSON bodies; each returns the raw body as an Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface GetMessageListService {

    @GET("v1/msgcenter/messages")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    /**
     * This method and the three session POSTs share one signature, so the JSON body the caller
     * builds must match each path.
     */
    @POST("apic/broadcast/list")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getBroadcastList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("apic/message/session/msgList")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getVisitorInviteChatMsg(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The returned Observable must still be subscribed for the request to be sent, even if the
     * caller ignores the response.
     */
    @POST("apic/message/session/read")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> postSessionChatMsgRead(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("apic/message/session/list")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getVisitorInviteMsgList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The session lookup switches back to GET, taking a query map instead of a body.
     */
    @GET("apic/message/session/info")
    Observable<ResponseBody> getShopInfoInChatMsgPage(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    @GET("v2/user/message/centerList")
    Observable<ResponseBody> getNoticeCenterMsg(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

}
