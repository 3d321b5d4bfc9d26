/*
 * Receives a request's parsed result or its ApiError2; BaseApiRequest invokes it as a raw type.
 */
package com.lorlavik.lib.common.network;

public interface ResultCallback<T> {
  void onSuccess(T t);

  void onError(ApiError2 apiError);
}
