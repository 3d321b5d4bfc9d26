/*
 * Plain holder for an API error's numeric code and message.
 */
package com.lorlavik.lib.common.network;

public class ApiError {
  public int code;
  public String message;
}
