/*
 * Build constants for the native-info plugin: a release build type with debug off, plus its
 * application id.
 */
package app.nativeinfo;

public final class NativeInfoBuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.lorlavik.vvic_flutter_native_info";
  public static final String buildType = "release";
}
