/*
 * Holds the signed-in account's IM identity and opens IM chat screens. syncImLogin refreshes or
 * clears that identity from the account token. loginAndSendShop here and TimChatManager both look
 * up a contact and pass it to openChat. openChat packs the chat id, display name, optional card
 * and the contact as JSON into a Bundle for the activity registered with TUICore. Request errors
 * are ignored, so a failed lookup opens nothing.
 */
package com.draletia.vvic.manager;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TencentIMContactEntity;
import com.draletia.vvic.entity.TencentIMInfoEntity;
import com.draletia.vvic.mvp.presenter.TencentIMContactPresenter;
import com.draletia.vvic.mvp.presenter.TencentIMInfoPresenter;

import app.im.customcard.PreSendMessageData;

/**
 * 腾讯 IM：跟随账号登录状态取当前用户的 IM 身份，联系档口时取到对方的 IM 联系人后打开聊天页。
 */
public class TencentIMManager {
    /**
     * Eager singleton; imInfo is the only state, shared by every caller.
     */
    public static final TencentIMManager INSTANCE = new TencentIMManager();

    /**
     * 当前账号的 IM 身份，未登录或退出后为 null
     */
    private TencentIMInfoEntity imInfo;

    private TencentIMManager() {
    }

    /**
     * 与账号登录状态同步：已登录时请求 IM 身份，未登录时清除
     */
    public void syncImLogin() {
        // Without a token, imInfo is cleared at once and no request is made.
        if (!AccountManager.getInstance().hasToken()) {
            imInfo = null;
            return;
        }
        // The presenter gets a null view and a null third argument. imInfo changes only in
        // onSuccess, so it keeps its old value while the request runs and after an error.
        new TencentIMInfoPresenter(null, new ResultCallback<TencentIMInfoEntity>() {
            @Override
            public void onSuccess(TencentIMInfoEntity entity) {
                imInfo = entity;
            }

            @Override
            public void onError(ApiError2 apiError) {
            }
        }, null).requestTencentIMInfo();
    }

    /**
     * 联系档口：取档口的 IM 联系人后打开聊天页，card 不为空时作为待发送卡片带入；chatName 为空时用对方昵称
     */
    public void loginAndSendShop(String shopId, final String chatName, final PreSendMessageData card) {
        new TencentIMContactPresenter(null, new ResultCallback<TencentIMContactEntity>() {
            @Override
            public void onSuccess(TencentIMContactEntity contact) {
                openChat(contact, chatName, card);
            }

            @Override
            public void onError(ApiError2 apiError) {
            }
        }, null).loadTencentIMContact(shopId);
    }

    /**
     * 打开与 contact.toUser 的聊天页（按注册名 TencentIMChatActivity 打开）
     */
    void openChat(TencentIMContactEntity contact, String chatName, PreSendMessageData card) {
        // Package-private so TimChatManager can reuse it; a null contact or toUser ends the call
        // without opening anything.
        if (contact == null || contact.toUser == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("chatId", contact.toUser.tencentImUserId);
        // Only a null chatName falls back to toUser.nick; an empty string is passed through as is.
        bundle.putString("chatName", chatName != null ? chatName : contact.toUser.nick);
        bundle.putString("setChatExtension", JsonUtils.toJson2(card));
        bundle.putString("imContactData", JsonUtils.toJson2(contact));
        TUICore.startActivity("TencentIMChatActivity", bundle);
    }
}
