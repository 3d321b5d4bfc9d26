/*
 * Opens MyOrderScanLabelActivity from the given context with an explicit intent.
 */
package com.draletia.vvic.activity

import android.content.Context
import android.content.Intent

fun startMyOrderScanLabelActivity(context: Context) {
    context.startActivity(Intent(context, MyOrderScanLabelActivity::class.java))
}
