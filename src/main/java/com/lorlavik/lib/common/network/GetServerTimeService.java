/*
 * Retrofit service whose get method issues GET v1/server-time relative to the base URL and emits
 * the wrapped server time.
 */
package com.lorlavik.lib.common.network;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface GetServerTimeService {
  @GET("v1/server-time")
  Observable<BaseEntity<ServerTimeEntity>> get();
}
