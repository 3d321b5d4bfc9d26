/*
 * Writes messages to logcat under the tag "LogUtils". log, debug, print and d write at debug
 * level, info at info level, and error, logError and e at error level. String.valueOf prints a
 * null message as "null".
 */
package logging;

import android.util.Log;

/**
 * 日志输出（logcat，tag 为 LogUtils）
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void log(String message) {
        d(message);
    }

    public static void debug(String message) {
        d(message);
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void print(String message) {
        d(message);
    }

    public static void error(String message) {
        e(message);
    }

    public static void logError(String message) {
        e(message);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
