/*
 * Fixed build-time constants for the shop module: DEBUG parses the string "false" and so is false,
 * the build type is release, and two base web addresses are given.
 */
package com.lorlavik.module.shop;

public final class ShopBuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lorlavik.module.shop";
  public static final String BUILD_TYPE = "release";
  public static final String H5_BASE_URL = "https://app-h5.example/";
  public static final String WEB_BASE_URL = "http://webapp.example/";
}
