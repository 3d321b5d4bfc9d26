// Stand-in for the Udesk SDK's UdeskSDKManager, which no registry serves. There is no Udesk
// customer-service server here, so entering a chat opens nothing; the request is logged.
package cn.udesk;

import android.content.Context;
import android.util.Log;

import cn.udesk.model.UdeskCommodityItem;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void entryChat(Context context, String groupId, UdeskCommodityItem commodity) {
        Log.i("Udesk", "no customer-service chat for group " + groupId
                + (commodity != null ? ", card " + commodity.getTitle() : ""));
    }
}
