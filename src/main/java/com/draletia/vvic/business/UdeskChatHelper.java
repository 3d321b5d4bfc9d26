/*
 * Enters a Udesk chat through the SDK singleton, with or without a commodity item, and passes the
 * context straight through.
 */
package com.draletia.vvic.business;

import android.content.Context;

import cn.udesk.UdeskSDKManager;
import cn.udesk.model.UdeskCommodityItem;

/**
 * 打开 Udesk 客服会话。groupId 为客服分组（见 ChannelIds），为空时进入默认分组。
 */
public class UdeskChatHelper {

    public static void openChat(Context context, String groupId) {
        // Same entry as openChatAfterPushCheck, but with no commodity item.
        UdeskSDKManager.getInstance().entryChat(context, groupId, null);
    }

    /**
     * 打开会话并带上商品/订单卡片
     */
    public static void openChatAfterPushCheck(Context context, String groupId, UdeskCommodityItem commodity) {
        UdeskSDKManager.getInstance().entryChat(context, groupId, commodity);
    }
}
