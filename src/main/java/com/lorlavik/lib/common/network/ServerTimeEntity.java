/*
 * Server time given as a millisecond count and as text.
 */
package com.lorlavik.lib.common.network;

public class ServerTimeEntity {
  public long milliseconds;
  public String time;
}
