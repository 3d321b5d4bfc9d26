/*
 * Starts GlobalSearchInputActivity with no extras; Java callers use
 * SearchInputLauncher.openSearchInput.
 */
@file:JvmName("SearchInputLauncher")

package com.draletia.vvic.globalSite.activity

import android.content.Context
import android.content.Intent

fun openSearchInput(context: Context) {
    context.startActivity(Intent(context, GlobalSearchInputActivity::class.java))
}
