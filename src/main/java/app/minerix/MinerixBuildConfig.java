/*
 * Build constants for the tracking plugin: a release build type with debug off, plus its
 * application id.
 */
package app.minerix;

public final class MinerixBuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.lorlavik.vvic_flutter_minerix";
  public static final String buildType = "release";
}
