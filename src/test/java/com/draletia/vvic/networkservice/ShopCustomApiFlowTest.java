/*
 * Checks what buyer actions do to the shop owner's figures, on one server ApiFlow starts for the
 * class. Those figures are the day's visitor count from GetShopMainInfoService, the recommend
 * places from ShopWebService, and the stock lists from ShopCenterService. The three tests share
 * that server and its state. The stock test moves its order on through the server's store
 * directly, since no call here pays.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;

import com.draletia.vvic.entity.MyOrderPhysicalDetailsEntity;
import com.draletia.vvic.entity.ReturnRequestSubmitEntity;
import com.draletia.vvic.entity.ShopCustomInfoEntity;
import com.draletia.vvic.entity.StockCustomerCancelRespEntity;
import com.draletia.vvic.entity.StockWaitingRespEntity;
import com.lorlavik.module.shop.entity.ShopMemberInfoEntity;
import com.lorlavik.module.shop.webservice.ShopWebService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The shop owner's side of what buyers do: a buyer opening one of the shop's products is one of the visitors the
 * 获客 tab counts for the day; a product the shop recommends takes one of its recommend places; a paid order waits
 * for stock, and what the buyer takes back from it is listed as the customer's cancellation.
 */
public class ShopCustomApiFlowTest {

    /**
     * Shared by every test of the class, so what one test writes stays for the next.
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
    public void aBuyerOpeningTheShopsProductIsOneOfTodaysVisitors() throws Exception {
        Map<String, String> shop = api.session("13800000002", "vvic5678");
        // TreeMap keeps the query keys sorted; beginDate and endDate are both today's ISO date, so
        // the range is this one day.
        Map<String, String> today = new TreeMap<>();
        today.put("beginDate", java.time.LocalDate.now().toString());
        today.put("endDate", java.time.LocalDate.now().toString());
        today.put("dateType", "1");
        GetShopMainInfoService centre = api.service(GetShopMainInfoService.class);
        // Before any buyer visit, the visitor block count is the string "0".
        assertEquals("0", ApiFlow.call(centre.getShopCustom(shop, today), ShopCustomInfoEntity.class).value.getDfSaleData().visitor.block.count);

        Map<String, String> buyer = api.session("13800000001", "vvic1234");
        // blockingFirst waits for the reply, so the visit is recorded before the shop's figures
        // are read again.
        api.service(GetProductDetailService.class).get(buyer, Collections.singletonMap("id", "1001")).blockingFirst();
        // another shop's product isn't this shop's visit
        api.service(GetProductDetailService.class).get(buyer, Collections.singletonMap("id", "1004")).blockingFirst();
        ShopCustomInfoEntity seen = ApiFlow.call(centre.getShopCustom(shop, today), ShopCustomInfoEntity.class).value;
        // Only the visit to product 1001 counts, so the count goes from "0" to "1", and
        // allVisitorPre30 is a one-element list holding 1f.
        assertEquals("1", seen.getDfSaleData().visitor.block.count);
        assertEquals(Collections.singletonList(1f), seen.getDfSaleData().visitor.allVisitorPre30);
    }

    @Test
    public void aRecommendedProductTakesOneOfTheShopsPlaces() throws Exception {
        // Passing the session to service gives a ShopWebService whose calls carry the owner's
        // session, instead of taking the map on each call.
        ShopWebService goods = api.service(ShopWebService.class, api.session("13800000002", "vvic5678"));
        ShopMemberInfoEntity before = goods.getMemberRecommendCard().blockingFirst().getData();
        Map<String, String> stick = new HashMap<>();
        stick.put("itemId", "1003");
        stick.put("type", "1");
        goods.itemStick(stick).blockingFirst();
        ShopMemberInfoEntity after = goods.getMemberRecommendCard().blockingFirst().getData();
        // Compared with the value read before, so the test holds whatever places other tests used:
        // one stick adds one used place and leaves rightsValue unchanged.
        assertEquals(before.usedRightsValue + 1, after.usedRightsValue);
        assertEquals(before.rightsValue, after.rightsValue);
    }

    @Test
    public void aPaidOrderWaitsForStockAndWhatTheBuyerTakesBackIsACancellation() throws Exception {
        Map<String, String> buyer = api.session("13800000001", "vvic1234");
        // placeOrder returns the order id every later step names; the order is 2 pieces of product
        // 1001.
        String orderId = api.placeOrder(buyer, "1001", 2);
        // nothing here pays: the test moves the order on as the payment service would
        api.server.store.setOrderStatus(orderId, 5);

        Map<String, String> shop = api.session("13800000002", "vvic5678");
        ShopCenterService centre = api.service(ShopCenterService.class);
        String page = "{\"currentPage\":1,\"pageSize\":20}";
        // The stock-waiting list shows product number Q1001, and totalCount equals the 2 pieces
        // ordered.
        StockWaitingRespEntity waiting = ApiFlow.call(centre.getStockWaiting(shop, ApiFlow.json(page)), StockWaitingRespEntity.class).value;
        assertEquals("Q1001", waiting.preData.recordList.get(0).productNo);
        assertEquals(2, waiting.totalCount);

        // the buyer takes one piece back through the return form
        MyOrderPhysicalDetailsEntity order = ApiFlow.call(api.service(MyOrderPhysicalService.class)
                .getOrderDetails(buyer, ApiFlow.json("{\"orderId\":\"" + orderId + "\"}")), MyOrderPhysicalDetailsEntity.class).value;
        // orderRefundDetails is a JSON array inside one form field; its orderDetailsId comes from
        // the buyer's order detail (first item, first SKU), and returnNum 1 takes back one of the
        // two pieces.
        Map<String, String> form = new HashMap<>();
        form.put("orderId", orderId);
        form.put("orderRefundDetails", "[{\"orderDetailsId\":\"" + order.itemList.get(0).skuList.get(0).orderDetailsId
                + "\",\"returnNum\":1,\"returnReasonId\":\"1\"}]");
        ApiFlow.call(api.service(ReturnRequestService.class).submit(buyer, form), ReturnRequestSubmitEntity.class);
        // The customer-cancel list then shows Q1001 with num 1, the piece returned, not the 2
        // ordered.
        StockCustomerCancelRespEntity cancels = ApiFlow.call(centre.getStockCustomerCancel(shop, ApiFlow.json(page)), StockCustomerCancelRespEntity.class).value;
        assertEquals("Q1001", cancels.recordList.get(0).productNo);
        assertEquals(1, cancels.recordList.get(0).skuList.get(0).num);
    }
}
