/*
 * Opens a chat carrying a custom card for an IM user id. It looks up the contact with
 * TencentIMContactPresenter2 and hands the result to TencentIMManager.openChat.
 */
package com.draletia.vvic.manager;

import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TencentIMContactEntity;
import com.draletia.vvic.mvp.presenter.TencentIMContactPresenter2;

import app.im.customcard.PreSendMessageData;

/**
 * 向指定 IM 用户发送自定义卡片：取到联系人后打开聊天页并带入卡片。
 */
public class TimChatManager {
    public static final TimChatManager INSTANCE = new TimChatManager();

    private TimChatManager() {
    }

    public void sendCustomMessage(String toUserId, final String chatName, final PreSendMessageData card) {
        // Errors are ignored, and openChat drops a null contact, so a failed lookup opens no chat.
        new TencentIMContactPresenter2(null, new ResultCallback<TencentIMContactEntity>() {
            @Override
            public void onSuccess(TencentIMContactEntity contact) {
                TencentIMManager.INSTANCE.openChat(contact, chatName, card);
            }

            @Override
            public void onError(ApiError2 apiError) {
            }
        }, null).loadTencentIMContact(toUserId);
    }
}
