/*
 * Compile-time constants for this build: debug off, the release build type and the application's
 * package name.
 */
package analyticsconfig;

public final class AnalyticsConfig {
    public final static boolean debug = false;
    public final static String build_type = "release";
    public final static String package_name = "com.example.flutter_sensors_analytics";
}
