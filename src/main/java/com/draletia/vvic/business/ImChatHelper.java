/*
 * Opens a Tencent IM chat page by handing an id to TencentIMChatLauncherKt.startChat; neither
 * method uses its Context argument.
 */
package com.draletia.vvic.business;

import android.content.Context;

import com.draletia.vvic.activity.tencentIM.TencentIMChatLauncherKt;

import app.im.customcard.PreSendMessageData;

/**
 * 由外部跳转（推送、链接）打开腾讯IM聊天页
 */
public class ImChatHelper {

    /**
     * 打开群聊
     *
     * @param groupId            群id
     * @param preSendMessageData 进入后预发送的卡片，可为空
     */
    public static void openGroupChat(Context context, String groupId, PreSendMessageData preSendMessageData) {
        // The group id fills both leading arguments, and the pre-send card may be null.
        TencentIMChatLauncherKt.startChat(groupId, groupId, preSendMessageData, null);
    }

    /**
     * 打开与商家/客服的单聊
     *
     * @param imId 对方IM账号
     */
    public static void openAgentChat(Context context, String imId) {
        TencentIMChatLauncherKt.startChat(imId, imId, null, null);
    }
}
