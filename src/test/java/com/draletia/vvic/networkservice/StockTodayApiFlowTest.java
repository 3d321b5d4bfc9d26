package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;

import com.draletia.vvic.entity.StockTodayRespEntity;
import com.draletia.vvic.entity.WaitToConfirmStockEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSKUEntity;
import com.lorlavik.module.shop.webservice.ShopWebService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Collections;
import java.util.Map;

/**
 * Stock to get ready (shop side): a buyer's order of the shop's product is on the shop's today list once
 * it is paid, not before, and waits for the shop to confirm its stock; a SKU confirmed out of stock is
 * then lacking in the shop's SKU list.
 */
public class StockTodayApiFlowTest {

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
    public void aPaidOrderIsOnTheTodayListAndWaitsForItsStockConfirmed() throws Exception {
        Map<String, String> buyer = api.session("13800000001", "vvic1234");
        String orderId = api.placeOrder(buyer, "1002", 3);

        Map<String, String> shop = api.session("13800000002", "vvic5678");
        String page = "{\"currentPage\":1,\"pageSize\":20}";
        ShopCenterService center = api.service(ShopCenterService.class);
        assertEquals(0, ApiFlow.call(center.getStockToday(shop, ApiFlow.json(page)), StockTodayRespEntity.class).value.recordList.size());

        // nothing here pays: the test moves the order on as the payment service would
        api.server.store.setOrderStatus(orderId, 5);
        StockTodayRespEntity today = ApiFlow.call(center.getStockToday(shop, ApiFlow.json(page)), StockTodayRespEntity.class).value;
        assertEquals("1002", today.recordList.get(0).itemId);
        assertEquals(3, today.recordList.get(0).skuList.get(0).num);

        StockStatusService status = api.service(StockStatusService.class);
        WaitToConfirmStockEntity waiting = ApiFlow.call(status.getWaitConfirmList(shop, ApiFlow.json(page)), WaitToConfirmStockEntity.class).value;
        assertEquals("1002", waiting.recordList.get(0).itemId);
        String skuId = today.recordList.get(0).skuList.get(0).skuId;
        // the body WaitToConfirmStockPresenter2 sends with the SKU marked out of stock (3)
        ApiFlow.call(status.saveConfirmList(shop, ApiFlow.json("{\"itemList\":[{\"itemId\":\"1002\",\"shopId\":\"501\",\"skuList\":[{\"skuId\":\""
                + skuId + "\",\"itemId\":\"1002\",\"stockStatus\":3,\"dealOrderType\":1}]}]}")), String.class);
        assertEquals(0, ApiFlow.call(status.getWaitConfirmList(shop, ApiFlow.json(page)), WaitToConfirmStockEntity.class).value.recordList.size());
        for (ShopGoodsInfoSKUEntity.SKUEntity s : api.service(ShopWebService.class, shop)
                .getSkuInfoList(Collections.singletonMap("itemId", "1002")).blockingFirst().getData().list) {
            assertEquals(String.valueOf(s.id).equals(skuId) ? 1 : 0, s.isLack);
        }
    }
}
