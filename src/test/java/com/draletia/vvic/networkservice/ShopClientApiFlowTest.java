/*
 * Drives the shop customer calls of ShopCenterService against the server ApiFlow starts once for
 * the class and stops after it. The one test adds a buyer by mobile, searches the shop's customers
 * by keyword, changes the remark and reads the detail back. Each reply is read through
 * ApiFlow.call into the named entity and its value.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;

import com.draletia.vvic.entity.ClientAddResultEntity;
import com.draletia.vvic.entity.ClientDetailInfoEntity;
import com.draletia.vvic.entity.ClientsManageInfoEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Map;

/**
 * Shop customers of the shop owner's session: a registered buyer added by mobile is found by the remark
 * name given, can't be added twice, and the remark can be changed.
 */
public class ShopClientApiFlowTest {

    /**
     * Shared by the class: created in start, and its server stopped in stop.
     */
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
    public void anAddedBuyerIsFoundByRemarkAndAddedOnce() throws Exception {
        Map<String, String> shop = api.session("13800000002", "vvic5678");
        ShopCenterService center = api.service(ShopCenterService.class);
        // the body AddClientPresenter sends
        String add = "{\"mobile\":\"13800000001\",\"userRemarkName\":\"广州老客\"}";
        // The same body is sent twice: status 1 on the first add and 0 on the second, so mobile
        // 13800000001 is refused the second time rather than added again.
        assertEquals(1, ApiFlow.call(center.addClient(shop, ApiFlow.json(add)), ClientAddResultEntity.class).value.status);
        assertEquals(0, ApiFlow.call(center.addClient(shop, ApiFlow.json(add)), ClientAddResultEntity.class).value.status);

        ClientsManageInfoEntity found = ApiFlow.call(center.getManageClients(shop,
                ApiFlow.json("{\"pageNum\":\"1\",\"pageSize\":\"20\",\"keyword\":\"老客\"}")), ClientsManageInfoEntity.class).value;
        // The keyword 老客 is only part of the remark 广州老客, so the search matches on part of the
        // remark and finds the one added buyer, userId 10001.
        assertEquals(1, found.list.size());
        assertEquals("10001", found.list.get(0).userId);

        // The reply is read as a plain String and not checked; the detail read next is what shows
        // the remark became 小王.
        ApiFlow.call(center.setClientRemark(shop, ApiFlow.json("{\"userId\":\"10001\",\"userRemarkName\":\"小王\"}")), String.class);
        assertEquals("小王", ApiFlow.call(center.getClientDetail(shop, ApiFlow.json("{\"id\":10001,\"userId\":\"10001\"}")),
                ClientDetailInfoEntity.class).value.userRemarkName);
    }
}
