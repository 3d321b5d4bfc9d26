// Stand-in for the Udesk SDK's UdeskSDKManager, which no registry serves. Entering a chat opens the
// stand-in chat page (cn.udesk.activity.UdeskChatActivity) of the customer-service group, with the
// product or order card handed in.
package cn.udesk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.udesk.activity.UdeskChatActivity;
import cn.udesk.model.UdeskCommodityItem;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void entryChat(Context context, String groupId, UdeskCommodityItem commodity) {
        Intent intent = new Intent(context, UdeskChatActivity.class);
        intent.putExtra(UdeskChatActivity.GROUP_ID, groupId);
        if (commodity != null) {
            intent.putExtra(UdeskChatActivity.COMMODITY_TITLE, commodity.getTitle());
            intent.putExtra(UdeskChatActivity.COMMODITY_SUBTITLE, commodity.getSubTitle());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
