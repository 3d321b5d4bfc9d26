/*
 * Stores the chosen language code and currency code in one private SharedPreferences file and
 * mirrors them in public static fields. loadSavedLanguage reads the stored code and rebuilds
 * languageTag as the code, or code-country when Language.getLang gives a country. applyLanguage
 * sets the same tag from a Language, saves its code and returns a Context configured for that
 * locale. wrapWithSavedLanguage chains the two, so it writes the stored code back as well.
 */
package locale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.lorlavik.lib.base.BaseApplication;

import java.util.Locale;

/**
 * 提供基于 SharedPreferences 的语言与货币设置的读取/写入功能。
 */
public class LanguageManager {

    // 偏好设置文件名
    private static final String PREFS_NAME = "MyPrefsFile";
    // 语言键
    private static final String LANGUAGE_KEY = "selected_language_key";
    private static final String CURRENCY_KEY = "selected_currency_key";
    //当前语言code
    public static String languageTag;
    /**
     * Set by getCurrencyCode and setCurrencyCode; it is null when no currency has been saved.
     */
    public static String currencyCode;

    /**
     * 读取货币 code
     */
    public static String getCurrencyCode() {
        // Re-reads preferences on every call and overwrites the static field, so it returns null
        // until setCurrencyCode has stored a value.
        currencyCode = readPreference(BaseApplication.instance, CURRENCY_KEY, null);
        return currencyCode;
    }

    public static String getDeviceLanguage(Context context) {
        // Gives the language of the first locale in the context's configuration, independent of
        // the saved setting.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * 从偏好设置加载保存的语言设置。
     */
    public static String loadSavedLanguage() {
        String languageCode = readPreference(BaseApplication.instance, LANGUAGE_KEY, null);
        languageTag = languageCode;
        Language lang = Language.getLang(languageCode);
        if (!TextUtils.isEmpty(lang.country)) {
            // Appends the country only when it is non-empty, for example code zh with country CN
            // gives the tag zh-CN.
            languageTag = languageTag + "-" + lang.country;
        }
        // Returns the bare stored code, without the country suffix held in languageTag.
        return languageCode;
    }

    /**
     * 获取保存的语言代码。
     *
     * @return 保存的语言代码。
     */
    public static String getLanguageCode() {
        String savedLang = loadSavedLanguage();
        // Prefers the tag with its country over the bare code. It falls back to en when neither is
        // set, then lowercases, so zh-CN becomes zh-cn.
        if (!TextUtils.isEmpty(languageTag)) {
            savedLang = languageTag;
        }
        if (TextUtils.isEmpty(savedLang)) {
            savedLang = "en";
        }
        return savedLang.toLowerCase();
    }

    public static Context wrapWithSavedLanguage(Context context) {
        // Going through applyLanguage also writes the resolved Language's code back to
        // preferences.
        Language lang = Language.getLang(loadSavedLanguage());
        return applyLanguage(context, lang);
    }

    private static String readPreference(Context context, String key, String defaultValue) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        return settings.getString(key, defaultValue);
    }

    @SuppressLint("ApplySharedPref")
    private static void writePreference(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes synchronously, as the ApplySharedPref suppression allows, so the value is
        // stored before the method returns.
        editor.commit();
    }

    public static void setCurrencyCode(String code) {
        currencyCode = code;
        writePreference(BaseApplication.instance, CURRENCY_KEY, currencyCode);
    }

    private static Context createLocaleContext(Context context, Language lang) {
        // Only the language code builds the Locale; the country is not passed, so the resulting
        // locale has no region.
        Locale locale = new Locale(lang.code); // 创建一个Locale实例

        // Changes the process-wide default locale too, not only the returned Context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy, so the existing Resources configuration stays as it was and only the
        // new Context carries the locale.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /**
     * 应用并保存选定的语言设置，返回使用该语言配置的 Context。
     *
     * @param context 上下文。
     * @param lang    语言对象。
     */
    public static Context applyLanguage(Context context, Language lang) {
        languageTag = lang.code;
        if (!TextUtils.isEmpty(lang.country)) {
            languageTag = languageTag + "-" + lang.country;
        }
        // Stores only lang.code; loadSavedLanguage rebuilds the country part through
        // Language.getLang.
        writePreference(context, LANGUAGE_KEY, lang.code);
        return createLocaleContext(context, lang);
    }


}
