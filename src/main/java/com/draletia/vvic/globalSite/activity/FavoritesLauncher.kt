/*
 * Starts GlobalFavoritesActivity with no extras; Java callers reach it as
 * FavoritesLauncher.openFavorites.
 */
@file:JvmName("FavoritesLauncher")

package com.draletia.vvic.globalSite.activity

import android.content.Context
import android.content.Intent

fun openFavorites(context: Context) {
    context.startActivity(Intent(context, GlobalFavoritesActivity::class.java))
}
