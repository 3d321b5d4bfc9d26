/*
 * Compile-time build constants for the main module: a release build with debug off.
 */
package config;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorlavik.module.main";
  public static final String BUILD_TYPE = "release";
}
