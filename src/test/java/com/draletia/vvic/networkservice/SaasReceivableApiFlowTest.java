/*
 * Checks a SAAS payment for the shop session. A payment of 50 is received from customer 2001. The
 * debt is then checked in the answer, in the account-checking list and in the customer's ledger.
 * Deleting the payment must bring the debt back.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;

import com.draletia.vvic.entity.SAASAccountCheckingDetailEntity;
import com.draletia.vvic.entity.SAASAccountCheckingEntity;
import com.draletia.vvic.entity.SAASCustomerEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Map;
import java.util.TreeMap;

/**
 * SAAS receivables of the shop owner's session: a payment received lowers what the customer owes, shows
 * in the customer's ledger, and deleting it raises the debt again.
 */
public class SaasReceivableApiFlowTest {

    /**
     * One server per class, started in start and stopped in stop.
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
    public void aPaymentLowersTheDebtUntilDeleted() throws Exception {
        Map<String, String> shop = api.session("13800000002", "vvic5678");
        // the fields SaasCustomerPresenter sends for a payment
        SAASCustomerEntity.Item paid = ApiFlow.call(api.service(SAASReceivableService.class).send(shop, form("customerId", "2001",
                "shopId", "501", "amount", "50", "customerName", "张姐服装店", "operatorId", "10002", "operatorName", "李姐")),
                SAASCustomerEntity.Item.class).value;
        // 70.00 after paying 50 means the customer owed 120.00 before: 120 − 50 = 70.
        assertEquals("70.00", paid.totalDebt);

        SAASAccountCheckingEntity customers = ApiFlow.call(api.service(SAASAccountCheckingService.class).get(shop,
                form("shopId", "501", "currentPage", "1", "pageSize", "20", "keywords", "张姐")), SAASAccountCheckingEntity.class).value;
        assertEquals("70.00", customers.recordList.get(0).totalDebt);
        SAASAccountCheckingDetailEntity ledger = ApiFlow.call(api.service(SAASAccountCheckingDetailService.class).get(shop,
                form("customerId", "2001", "beginDate", "2000-01-01", "endDate", "2999-12-31", "currentPage", "1", "pageSize", "20")),
                SAASAccountCheckingDetailEntity.class).value;
        // The payment is expected as the newest ledger entry, with tradeType 2 and the balance
        // left after it.
        SAASAccountCheckingDetailEntity.Item payment = ledger.pageData.recordList.get(0);
        assertEquals(2, payment.tradeType);
        assertEquals("70.00", payment.balance);

        // The answer is not checked; the debt read afterwards proves the delete.
        ApiFlow.call(api.service(SAASDeleteReceivableService.class).delete(shop, form("orderId", payment.orderId)), String.class);
        // 70.00 + 50.00 = 120.00, the debt before the payment.
        assertEquals("120.00", ApiFlow.call(api.service(SAASCustomerDetailService.class).get(shop, form("customerId", "2001")),
                SAASCustomerEntity.Item.class).value.totalDebt);
    }

    /**
     * Reads kv as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException. A repeated
     * key keeps its last value.
     */
    private static Map<String, String> form(String... kv) {
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }
}
