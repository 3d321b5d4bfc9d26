/*
 * Opens GlobalImageSearchResultActivity, carrying an image URL and a file path as string extras.
 */
@file:JvmName("ImageSearchResultLauncher")

package com.draletia.vvic.globalSite.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

fun openImageSearchResult(context: Context, url: String, filePath: String) {
    val bundle = Bundle()
    // The keys "imageUrl" and "filePath" must match what the receiving activity reads.
    bundle.putString("imageUrl", url)
    bundle.putString("filePath", filePath)
    val intent = Intent(context, GlobalImageSearchResultActivity::class.java)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
