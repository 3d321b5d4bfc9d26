/*
 * Follows one shop-send order through ShopSendService. The buyer places it and the store moves it
 * on, and it is listed under shop order status 3. It is then confirmed in stock through
 * StockStatusService and shipped with an express number. Finally it is read in the buyer's list
 * with orderStatus 5 and in the shop's order detail. The helper orders reads page 1 of 20 of the
 * shop's list for one status, and each step reads it again because the calls between change its
 * content.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draletia.vvic.entity.MyOrderEntity;
import com.draletia.vvic.entity.ShopSendOrderDetailsEntity;
import com.draletia.vvic.entity.ShopSendOrderEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shop-send orders: a paid order is getting ready until the shop confirms its stock, then waits to be
 * shipped; once the shop ships it, the buyer sees it shipped and the shop its express number.
 */
public class ShopSendApiFlowTest {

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
    public void aShippedOrderIsShippedForTheBuyer() throws Exception {
        Map<String, String> buyer = api.session("13800000001", "vvic1234");
        String orderId = api.placeOrder(buyer, "1001", 2);
        // nothing here pays: the test moves the order on as the payment service would
        api.server.store.setOrderStatus(orderId, 5);

        Map<String, String> shop = api.session("13800000002", "vvic5678");
        ShopSendService send = api.service(ShopSendService.class);
        // Before the stock is confirmed, the first order in list 3 has shopOrderStatus 3.
        assertEquals(3, orders(send, shop, "3").recordList.get(0).shopOrderStatus);
        // The skuId comes from the list itself, so the confirm body names the SKU the order holds.
        String sku = orders(send, shop, "3").recordList.get(0).itemList.get(0).skuList.get(0).skuId;
        // The confirm marks that SKU with stockStatus 0 and dealOrderType 1, under item 1001 of
        // shopId 501.
        ApiFlow.call(api.service(StockStatusService.class).saveConfirmList(shop, ApiFlow.json("{\"itemList\":[{\"itemId\":\"1001\",\"shopId\":\"501\","
                + "\"skuList\":[{\"skuId\":\"" + sku + "\",\"itemId\":\"1001\",\"stockStatus\":0,\"dealOrderType\":1}]}]}")), String.class);
        ShopSendOrderEntity.Order toShip = orders(send, shop, "3").recordList.get(0);
        // After the confirm, the order is still first in the status 3 list and now carries a
        // button of type 3.
        assertTrue(toShip.buttonList.stream().anyMatch(button -> button.type == 3));

        // the body ExpressSubmitPresenter2 sends
        ApiFlow.call(send.sendOrder(shop, ApiFlow.json("{\"orderId\":\"" + orderId + "\",\"expressData\":{\"expressName\":\"中通快递\",\"expressNo\":\"ZT123456\"}}")),
                String.class);
        // The buyer's list filtered by orderStatus 5 holds this order first, which is how the test
        // sees it shipped on the buyer's side.
        MyOrderEntity shipped = ApiFlow.call(api.service(GetMyOrderService.class).get(buyer,
                new TreeMap<>(Collections.singletonMap("orderStatus", "5"))), MyOrderEntity.class).value;
        assertEquals(orderId, shipped.recordList.get(0).orderId);
        ShopSendOrderDetailsEntity detail = ApiFlow.call(send.getOrderDetail(shop, ApiFlow.json("{\"orderId\":\"" + orderId + "\"}")),
                ShopSendOrderDetailsEntity.class).value;
        // The express number sent, ZT123456, is the one on the detail's first package.
        assertEquals("ZT123456", detail.packageList.get(0).expressNo);
    }

    /**
     * Sends status as a string inside the JSON body, with page 1 of 20; callers take the first
     * record, so only the first page matters here.
     */
    private static ShopSendOrderEntity orders(ShopSendService send, Map<String, String> shop, String status) {
        return ApiFlow.call(send.getShopSendOrder(shop, ApiFlow.json("{\"currentPage\":\"1\",\"pageSize\":\"20\",\"shopOrderStatus\":\"" + status + "\"}")),
                ShopSendOrderEntity.class).value;
    }
}
