/*
 * Every subclass attaches the context from LanguageManager.wrapWithSavedLanguage in place of the
 * one the system passes in.
 */
package com.draletia.vvic.base;

import android.content.Context;

import locale.LanguageManager;

/**
 * 按保存的语言显示的页面（国际站）
 */
public abstract class AppModuleLocaleActivity extends AppModuleActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageManager.wrapWithSavedLanguage(newBase));
    }
}
