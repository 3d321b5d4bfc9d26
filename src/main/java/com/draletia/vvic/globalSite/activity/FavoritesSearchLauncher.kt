/*
 * Launches GlobalFavoritesSearchActivity with no extras; the JvmName gives Java callers
 * FavoritesSearchLauncher.openFavoritesSearch.
 */
@file:JvmName("FavoritesSearchLauncher")

package com.draletia.vvic.globalSite.activity

import android.content.Context
import android.content.Intent

fun openFavoritesSearch(context: Context) {
    val intent = Intent(context, GlobalFavoritesSearchActivity::class.java)
    context.startActivity(intent)
}
