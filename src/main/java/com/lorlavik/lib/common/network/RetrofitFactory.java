/*
 * Builds a Retrofit with RxJava3 call adapters, Gson conversion and an OkHttp client. The client's
 * read timeout is the caller's value and its connect timeout is a fixed 60 seconds.
 */
package com.lorlavik.lib.common.network;

import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.lorlavik.lib.base.BaseApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
  protected static Retrofit createRetrofit(String baseUrl, long timeoutSeconds) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.connectTimeout(60, TimeUnit.SECONDS);
    builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
    // Added first, so LoggingInterceptor below sees each request after SignInterceptor has handled
    // it.
    builder.addInterceptor(new SignInterceptor());

    if (BaseApplication.initialized) {
      builder.addInterceptor(new LoggingInterceptor());
      builder.addNetworkInterceptor(new StethoInterceptor());
      // Runs on every createRetrofit call made while BaseApplication.initialized is true.
      Stetho.initializeWithDefaults(BaseApplication.instance);
    }

    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(builder.build())
        .build();
  }
}
