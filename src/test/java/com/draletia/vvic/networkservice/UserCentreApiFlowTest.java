/*
 * Drives the user-centre and after-sales services end to end through one shared ApiFlow, which
 * runs a server and builds the service objects the tests call. Each test logs in a buyer, places
 * an order and moves the order's status directly in the server's store. It then reads the outcome
 * back through the services. ApiFlow.call turns each service response into the given entity type
 * and hands it back through value.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draletia.vvic.entity.MyOrderPhysicalDetailsEntity;
import com.draletia.vvic.entity.NegotiationHistoryEntity;
import com.draletia.vvic.entity.RefundListEntity;
import com.draletia.vvic.entity.StockOrderEntity;
import com.draletia.vvic.entity.SubmitPhysicalRefundResultEntity;
import com.draletia.vvic.entity.req.SubmitPhysicalRefundReqEntity;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Map;
import java.util.TreeMap;

/**
 * The buyer's user centre and after-sales: a paid order whose goods then ran out is the centre's stock-out notice;
 * a local-wholesale return shows the buyer's application among its negotiation steps.
 */
public class UserCentreApiFlowTest {

    /**
     * Shared by every test in the class. It is built once before the first test, and its server is
     * stopped after the last, so the server is not restarted between tests.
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
    public void aPaidOrderWhoseGoodsRanOutIsTheStockOutNotice() throws Exception {
        Map<String, String> buyer = api.session("13800000001", "vvic1234");
        // all 15 pieces of the SKU
        String orderId = api.placeOrder(buyer, "1008", 15);
        GetStockOrderInfoService notices = api.service(GetStockOrderInfoService.class);
        // Before the status change the freshly placed order yields no notice, so the single entry
        // seen later comes from the status move alone.
        assertEquals(0, ApiFlow.call(notices.get(buyer, new TreeMap<>()), StockOrderEntity.class).value.lackOrderList.size());

        // nothing here pays: the test moves the order on as the payment service would
        api.server.store.setOrderStatus(orderId, 5);
        StockOrderEntity notice = ApiFlow.call(notices.get(buyer, new TreeMap<>()), StockOrderEntity.class).value;
        assertEquals(1, notice.lackOrderList.size());
        // The first argument is the failure message, so a wrong path is printed. The image of the
        // noticed order must end in the file name tied to item 1008, the one ordered above.
        assertTrue(notice.lackOrderList.get(0).itemImg, notice.lackOrderList.get(0).itemImg.endsWith("p1008.png"));
    }

    @Test
    public void aLocalWholesaleReturnShowsItsApplicationAmongTheNegotiationSteps() throws Exception {
        Map<String, String> buyer = api.session("13800000001", "vvic1234");
        // Two pieces of item 1004 are ordered and only one is sent back below, so the return
        // covers part of the order.
        String orderId = api.placeOrder(buyer, "1004", 2);
        api.server.store.setOrderStatus(orderId, 5);
        PhysicalRefundService refunds = api.service(PhysicalRefundService.class);
        // The SKU id is not known in advance. It is read from the first SKU of the first item in
        // the order's details and then put into the return body.
        String skuId = ApiFlow.call(api.service(MyOrderPhysicalService.class).getOrderDetails(buyer,
                ApiFlow.json("{\"orderId\":\"" + orderId + "\"}")), MyOrderPhysicalDetailsEntity.class).value.itemList.get(0).skuList.get(0).skuId;
        // the body the return form sends: one piece back, with a reason
        SubmitPhysicalRefundReqEntity request = new Gson().fromJson("{\"reverseType\":1,\"requestList\":[{\"orderId\":\"" + orderId
                + "\",\"itemList\":[{\"skuList\":[{\"skuId\":\"" + skuId + "\",\"cancelNum\":1,\"reverseReason\":1}]}]}]}", SubmitPhysicalRefundReqEntity.class);
        ApiFlow.call(refunds.submitPhysicalRefund(buyer, request), SubmitPhysicalRefundResultEntity.class);
        // The first record on page 1 is taken as the return just made, and its reverse order
        // number keys the history query.
        String no = ApiFlow.call(refunds.getPhysicalAfterSalesList(buyer, ApiFlow.json("{\"currentPage\":1,\"pageSize\":20}")),
                RefundListEntity.class).value.recordList.get(0).reverseOrderNo;

        NegotiationHistoryEntity history = ApiFlow.call(refunds.getPhysicalNegotiationHistoryList(buyer,
                ApiFlow.json("{\"reverseOrderNo\":\"" + no + "\"}")), NegotiationHistoryEntity.class).value;
        // The buyer's application is the first negotiation step. Its first extra field carries the
        // amount, ¥29.00, for the one piece sent back.
        assertEquals("买家发起退货退款申请", history.negoHistoryList.get(0).title);
        assertEquals("¥29.00", history.negoHistoryList.get(0).extData.get(0).value);
    }
}
