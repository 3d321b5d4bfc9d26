/*
 * Exercises AdService's hosting calls for a shop session against a server of this class's own,
 * made through ApiFlow and stopped after all tests. One test reads an order's detail and confirms
 * it with adHostingPass. It then checks that the detail and the page of the hosting list both show
 * the new status, and that adHostingRefuse on the same order now fails. The other test asks for an
 * order of another shop and expects a not-found error code.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.draletia.vvic.entity.AdEntity;
import com.draletia.vvic.entity.AdHostingDetailEntity;
import com.draletia.vvic.entity.AdHostingListEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Map;

/**
 * Ad hosting (shop side): the hosting orders of the session's shop; confirming one waiting for
 * confirmation (status 4) is what the detail and the list then show, and it can't be decided twice.
 */
public class AdHostingApiFlowTest {

    /**
     * Shared by both tests, so changes made by the first are still on the server when the second
     * runs.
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
    public void aPassedHostingOrderReadsConfirmedAndCannotBeRefused() throws Exception {
        // The header map holds only the session token.
        Map<String, String> shop = api.session("13800000002", "vvic5678");
        AdService ads = api.service(AdService.class);
        // The same JSON body picks the order for detail, pass and refuse.
        String order = "{\"orderId\":\"AD202612140001\"}";

        AdHostingDetailEntity before = ApiFlow.call(ads.adHostingDetail(shop, ApiFlow.json(order)), AdHostingDetailEntity.class).value;
        assertEquals(4, before.status);
        assertEquals("100.00", before.money);

        // Status goes from 4 before passing to 2 after; a second decision by refuse must then
        // fail.
        assertNull(ApiFlow.call(ads.adHostingPass(shop, ApiFlow.json(order)), AdEntity.class).error);
        assertEquals(2, ApiFlow.call(ads.adHostingDetail(shop, ApiFlow.json(order)), AdHostingDetailEntity.class).value.status);
        assertNotNull(ApiFlow.call(ads.adHostingRefuse(shop, ApiFlow.json(order)), AdEntity.class).error);

        AdHostingListEntity list = ApiFlow.call(ads.adHostingList(shop, ApiFlow.json("{\"pageNum\":1,\"pageSize\":20}")),
                AdHostingListEntity.class).value;
        // recordCount counts the whole list; the loop checks the status only on the passed order.
        assertEquals(3, list.recordCount);
        for (AdHostingListEntity.Item item : list.orderListDTOS) {
            if (item.orderId.equals("AD202612140001")) assertEquals(2, item.status);
        }
    }

    @Test
    public void anotherShopsHostingOrderIsNotFound() throws Exception {
        Map<String, String> shop = api.session("13800000002", "vvic5678");
        // The shop's own session is used, so the order is asked for across shops; the test expects
        // code -50005.
        assertEquals(-50005, ApiFlow.call(api.service(AdService.class).adHostingDetail(shop, ApiFlow.json("{\"orderId\":\"AD202612130004\"}")),
                AdHostingDetailEntity.class).error.getErrorCode());
    }
}
