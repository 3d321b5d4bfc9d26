package flutter.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlavik.lib.base.BaseApplication;

/**
 * Settings written by the Flutter pages (for example the upload settings page) through their
 * shared_preferences plugin, which keeps them in the "FlutterSharedPreferences" file with every
 * key prefixed by "flutter.".
 */
public class FlutterPrefs {
    private static final String FILE_NAME = "FlutterSharedPreferences";
    private static final String KEY_PREFIX = "flutter.";

    /**
     * The boolean the Flutter side stored under key, false when it has stored none.
     */
    public static boolean getBoolean2(String key) {
        SharedPreferences preferences = BaseApplication.instance.getApplicationContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_PREFIX + key, false);
    }
}
