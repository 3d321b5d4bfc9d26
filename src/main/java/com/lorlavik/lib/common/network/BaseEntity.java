/*
 * Generic response wrapper holding a status code, a message and a typed data payload.
 */
package com.lorlavik.lib.common.network;

public class BaseEntity<T> {
  public int code;
  public String message;
  public T data;
}
