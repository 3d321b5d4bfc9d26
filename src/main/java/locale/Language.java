/*
 * Lists supported UI languages, each with a language code, a native display name and an optional
 * country, and looks one up by code.
 */
package locale;

public enum Language {
    CHINESE("zh", "简体中文", ""),
    ENGLISH("en", "English", ""),
    KOREAN("ko", "한국어", ""),
    JAPANESE("ja", "日本語", ""),
    GERMAN("de", "Deutsch", ""),
    FRENCH("fr", "Français", ""),
    SPANISH("es", "Español", ""),
    /**
     * Only Portuguese has a country value, marking a regional variant; every other entry has an
     * empty country.
     */
    PORTUGUESE("pt", "Português", "BR");

    public final String name;
    public final String code;
    public final String country;

    Language(String code, String name, String country) {
        this.name = name;
        this.code = code;
        this.country = country;
    }

    /**
     * Case-insensitive match on code that never returns null: an unknown or null code falls back
     * to ENGLISH, so "JA" gives JAPANESE and "it" gives ENGLISH.
     */
    public static Language getLang(String code) {
        Language[] values = Language.values();
        for (Language language : values) {
            if (language.code.equalsIgnoreCase(code)) {
                return language;
            }
        }
        return ENGLISH;
    }
}
