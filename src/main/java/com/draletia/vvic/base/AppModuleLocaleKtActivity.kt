/*
 * Base activity that wraps its context with the saved language before attaching it, so resources
 * resolve in that locale.
 */
package com.draletia.vvic.base

import android.content.Context
import locale.LanguageManager

abstract class AppModuleLocaleKtActivity : AppModuleActivity() {

  override fun attachBaseContext(newBase: Context?) {
    super.attachBaseContext(LanguageManager.wrapWithSavedLanguage(newBase))
  }
}
