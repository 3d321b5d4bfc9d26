/*
 * Orders a stall membership package as the shop owner through StallVipService and checks that it
 * stays an unpaid order. The fee for vasSkuId 302 is 588.00. The unpaid check returns the same
 * order number, and the pay number lookup by that number returns the same payNo. The shop is still
 * no member.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;

import com.draletia.vvic.entity.GePayNoOfNewEntity;
import com.draletia.vvic.entity.StallHasUnPayOrderEntity;
import com.draletia.vvic.entity.StallVipInfo;
import com.draletia.vvic.entity.StallVipSubmitEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Collections;
import java.util.Map;

/**
 * Stall membership of the shop owner's session: an ordered package waits unpaid (its pay number for the
 * cashier) and doesn't make the shop a member.
 */
public class StallVipApiFlowTest {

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
    public void anOrderedPackageWaitsUnpaid() throws Exception {
        Map<String, String> shop = api.session("13800000002", "vvic5678");
        StallVipService vip = api.service(StallVipService.class);
        // the body StallVipSubmitPresenter sends
        StallVipSubmitEntity order = ApiFlow.call(vip.createMemberOrder(shop, ApiFlow.json("{\"shopId\":\"501\",\"vasSkuId\":\"302\"}")),
                StallVipSubmitEntity.class).value;
        assertEquals("588.00", order.orderFee);

        // hasUnpayOrder is 1 and names the order just created, found without its number being
        // passed.
        StallHasUnPayOrderEntity unpaid = ApiFlow.call(vip.getHasUnPayOrder(shop, Collections.emptyMap()), StallHasUnPayOrderEntity.class).value;
        assertEquals(1, unpaid.hasUnpayOrder);
        assertEquals(order.orderNo, unpaid.orderNo);
        // Looked up by orderNo, sent under the key orderId, and expected to equal the payNo the
        // create call returned.
        assertEquals(order.payNo, ApiFlow.call(vip.getPayNoOfNew(shop, Collections.singletonMap("orderId", order.orderNo)),
                GePayNoOfNewEntity.class).value.payNo);
        // isMemberShop stays 0 for shop 501: ordering the package without paying doesn't make it a
        // member.
        assertEquals(0, ApiFlow.call(vip.getVipInfo(shop, Collections.singletonMap("shopId", "501")), StallVipInfo.class).value.isMemberShop);
    }
}
