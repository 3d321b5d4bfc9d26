/*
 * Opens the chat screen through TUICore by the registered name "TencentIMChatActivity", passing
 * the chat id, the chat name and both optional payloads as JSON strings in one Bundle.
 */
@file:JvmName("TencentIMChatLauncherKt")

package com.draletia.vvic.activity.tencentIM

import android.os.Bundle
import com.tencent.qcloud.tuicore.TUICore
import com.lorlavik.lib.base.utils.JsonUtils
import com.draletia.vvic.entity.TencentIMContactEntity
import app.im.customcard.PreSendMessageData

/**
 * 跳转到聊天页面
 */
fun startChat(
  chatID: String,
  chatName: String,
  preSendMessageData: PreSendMessageData? = null,
  imContactData: TencentIMContactEntity? = null
) {
  val bundle = Bundle()
  bundle.putString("chatId", chatID)
  bundle.putString("chatName", chatName)
  bundle.putString(
    "setChatExtension", JsonUtils.toJson2(
      preSendMessageData
    )
  )
  bundle.putString("imContactData", JsonUtils.toJson2(imContactData))
  // The target is addressed by this string rather than by a class, so it must match the name the
  // receiving side expects.
  TUICore.startActivity("TencentIMChatActivity", bundle)
}
