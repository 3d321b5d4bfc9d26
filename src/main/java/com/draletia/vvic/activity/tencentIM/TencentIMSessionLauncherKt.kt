/*
 * Starts the conversation list screen with a plain explicit intent carrying no extras.
 */
@file:JvmName("TencentIMSessionLauncherKt")

package com.draletia.vvic.activity.tencentIM

import android.content.Context
import android.content.Intent

fun startSession(context: Context) {
  context.startActivity(Intent(context, TencentIMSessionActivity::class.java))
}
