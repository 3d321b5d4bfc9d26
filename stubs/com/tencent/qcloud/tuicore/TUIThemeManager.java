// Stand-in for TUICore's TUIThemeManager, which no registry serves: keeps the language the chat pages use.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIThemeManager {

    private static final TUIThemeManager INSTANCE = new TUIThemeManager();

    private String currentLanguage = "";

    public static TUIThemeManager getInstance() {
        return INSTANCE;
    }

    public void changeLanguage(Context context, String language) {
        currentLanguage = language == null ? "" : language;
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }
}
