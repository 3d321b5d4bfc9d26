/*
 * Opens a chat from the buyer to shop 501 through TencentImService. It then checks the owner's
 * unread count before and after the owner contacts the buyer back, using the chat's fromUser id.
 * Both sessions come from the one server started and stopped around the class.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;

import com.draletia.vvic.entity.TencentIMContactEntity;
import com.draletia.vvic.entity.TencentIMUnreadEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Collections;
import java.util.Map;

/**
 * Chat accounts: a buyer contacting a shop opens a chat its owner has unread until answering the buyer.
 */
public class TencentImApiFlowTest {

    private static ApiFlow api;

    @BeforeClass
    public static void start() throws Exception {
        api = new ApiFlow();
    }

    @AfterClass
    public static void stop() {
        api.server.stop();
    }

    @Test
    public void aShopOwnerHasTheBuyersChatUnreadUntilAnswering() throws Exception {
        Map<String, String> buyer = api.session("13800000001", "vvic1234");
        Map<String, String> owner = api.session("13800000002", "vvic5678");
        TencentImService im = api.service(TencentImService.class);

        TencentIMContactEntity chat = ApiFlow.call(im.contactShop(buyer, Collections.singletonMap("shopId", "501")), TencentIMContactEntity.class).value;
        // The chat's toUser is the account vvic_10002, and the owner's unread count becomes 1.
        assertEquals("vvic_10002", chat.toUser.tencentImUserId);
        assertEquals(1, ApiFlow.call(im.unreadMsg(owner), TencentIMUnreadEntity.class).value.unreadMsgNum);

        // TencentIMContactPresenter2: toUserId
        ApiFlow.call(im.contactUser(owner, Collections.singletonMap("toUserId", chat.fromUser.tencentImUserId)), TencentIMContactEntity.class);
        // After the owner's contactUser, the owner's count drops to 0 and the buyer's is 0 as
        // well, so answering leaves neither side with an unread message.
        assertEquals(0, ApiFlow.call(im.unreadMsg(owner), TencentIMUnreadEntity.class).value.unreadMsgNum);
        assertEquals(0, ApiFlow.call(im.unreadMsg(buyer), TencentIMUnreadEntity.class).value.unreadMsgNum);
    }
}
