package com.lorlavik.lib.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorlavik.lib.base";
  public static final String BUILD_TYPE = "release";
}
