/*
 * Opens GlobalSearchPResultActivity, carrying the given text as an extra.
 */
@file:JvmName("GlobalSearchResultLauncher")

package com.draletia.vvic.globalSite.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

fun openSearchResult(context: Context, input: String) {
    val bundle = Bundle()
    // The receiving activity must read the same "input" key, or the text is lost.
    bundle.putString("input", input)
    val intent = Intent(context, GlobalSearchPResultActivity::class.java)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
