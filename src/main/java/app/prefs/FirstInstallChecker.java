/*
 * Saves the current VERSION when no install version is stored yet and returns true in that case or
 * when the stored value equals VERSION; any other stored value gives false.
 */
package app.prefs;

import android.text.TextUtils;

import app.constants.ScreenMetrics;

public class FirstInstallChecker {
    public static boolean isFirstInstall() {
        String string4 = SharedPrefs.getString4("com.draletia.vvic.user.first.install.version");
        if (TextUtils.isEmpty(string4)) {
            SharedPrefs.putString2("com.draletia.vvic.user.first.install.version", ScreenMetrics.VERSION);
            return true;
        } else if (string4.equals(ScreenMetrics.VERSION)) {
            return true;
        } else {
            return false;
        }
    }
}
