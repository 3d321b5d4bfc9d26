/*
 * Compile-time build constants for an SDK library: a release build with debug off, plus its
 * library name, application ID, flavor and version name.
 */
package aweme;

public final class AwemeSdkConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_NAME = "opensdk-common";
  public static final String APPLICATION_ID = "com.bytedance.sdk.open.aweme";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "chinaexternal";
  public static final String VERSION_NAME = "0.2.0.3";
}
