/*
 * Checks SAAS billing for the shop session. A SKU of item 1002 is read for customer 2001 at level
 * 1, and a bill of two pieces at 22.5 is made from its fields. The customer's debt, the bill
 * records and the customer's SKU price are then checked. Deleting the bill must bring the debt
 * back.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;

import com.draletia.vvic.entity.SAASBillOrderNoEntity;
import com.draletia.vvic.entity.SAASBillRecordEntity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * SAAS billing of the shop owner's session: a bill made out to a customer is in the bill records, adds to
 * what the customer owes and becomes the customer's price of the SKU; deleting it takes the debt back.
 */
public class SaasBillApiFlowTest {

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
    public void aBillAddsToTheCustomersDebtUntilDeleted() throws Exception {
        Map<String, String> shop = api.session("13800000002", "vvic5678");
        // The first SKU's art number, colour, size, level price and id are copied into the order
        // line below.
        SAASSelectProductSkuEntity sku = ApiFlow.call(api.service(SAASSelectProductSkuService.class).get(shop,
                form("customerId", "2001", "itemId", "1002", "levelId", "1")), SAASSelectProductSkuEntity.class).list.get(0);

        // the line SAASBillActivity.buildOrderDetails builds for 2 pieces at 22.5
        String data = "{\"orderDetailList\":[{\"shopId\":\"501\",\"artNo\":\"" + sku._artNo + "\",\"color\":\"" + sku.srcColor
                + "\",\"size\":\"" + sku.srcSize + "\",\"skuNum\":2,\"changePrice\":\"22.5\",\"skuLevelPrice\":\"" + sku.customerLevelPrice
                + "\",\"type\":0,\"orderType\":1,\"skuId\":\"" + sku.id + "\",\"isTemp\":0,\"title\":\"T恤\",\"indexImgUrl\":\"\",\"itemId\":\"1002\",\"vcid\":\"111\"}]}";
        // changePrice 45.00 is 2 × 22.5; form splits the fields over several calls so each fits
        // its pairs.
        Map<String, String> bill = form("customerId", "2001", "customerName", "张姐服装店", "operatorId", "10002");
        bill.putAll(form("operatorName", "李姐", "customerTel", "13900000011", "originPrice", "50.00"));
        bill.putAll(form("changePrice", "45.00", "totalNum", "2", "getNum", "2"));
        bill.putAll(form("returnNum", "0", "shopId", "501", "data", data));
        SAASBillOrderNoEntity made = ApiFlow.call(api.service(SAASBillService.class).bill(shop, bill), SAASBillOrderNoEntity.class).value;
        // 165.00 after a 45.00 bill means the customer owed 120.00 before: 120 + 45 = 165.
        assertEquals("165.00", made.totalDebt);

        SAASBillRecordEntity records = ApiFlow.call(api.service(SAASBillRecordService.class).get(shop,
                form("shopId", "501", "currentPage", "1", "pageSize", "20")), SAASBillRecordEntity.class).value;
        // The newest bill is expected at the top of the records.
        SAASBillRecordEntity.Item record = records.recordList.get(0);
        assertEquals(made.orderNo, record.orderNo);
        // After the bill, the customer's price for that SKU reads 22.50, the unit price billed.
        assertEquals("22.50", ApiFlow.call(api.service(SAASSelectProductSkuService.class).get(shop,
                form("customerId", "2001", "itemId", "1002", "levelId", "1")), SAASSelectProductSkuEntity.class).list.get(0).customerPrice);

        // The answer is not checked; only the debt read afterwards shows whether the delete
        // worked.
        ApiFlow.call(api.service(SAASDeleteOrderService.class).delete(shop, Collections.singletonMap("orderId", record.orderId)), String.class);
        // 165.00 − 45.00 = 120.00, the debt before the bill.
        assertEquals("120.00", ApiFlow.call(api.service(SAASCustomerDetailService.class).get(shop, form("customerId", "2001")),
                SAASCustomerEntity.Item.class).value.totalDebt);
    }

    /**
     * Reads kv as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on the last
     * key. A TreeMap keeps the keys sorted, and a repeated key keeps its last value.
     */
    private static Map<String, String> form(String... kv) {
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }
}
