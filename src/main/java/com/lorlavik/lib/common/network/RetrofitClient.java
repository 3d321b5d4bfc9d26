/*
 * Lazily builds one shared Retrofit through RetrofitFactory and creates API service
 * implementations from it.
 */
package com.lorlavik.lib.common.network;

import retrofit2.Retrofit;

public class RetrofitClient extends RetrofitFactory {
  public static final int DEFAULT_TIMEOUT_SECONDS = 180;
  private static volatile Retrofit retrofit;
  /**
   * Read only when the shared Retrofit is first built, so it must be set before the first
   * createService call; later changes have no effect.
   */
  public static String baseUrl = "";

  private RetrofitClient() {
  }

  public static <T> T createService(Class<T> service) {
    return getRetrofit().create(service);
  }

  private static synchronized Retrofit getRetrofit() {
    if (retrofit == null) {
      synchronized (RetrofitClient.class) {
        if (retrofit == null) {
          retrofit = createRetrofit(baseUrl, DEFAULT_TIMEOUT_SECONDS);
        }
      }
    }
    return retrofit;
  }

}
