/*
 * Checks two coupon flows against a server of this class's own. In the first, the first-order
 * coupon plan is read, received by its couponSendPlanId, and read again to see receivedFlag flip.
 * In the second, the coupon list is filtered by bizTypeList and getAvailableBizBtn is asked where
 * a coupon can be used; the jump page and its contentValue must match. Every call passes the
 * session header map returned by ApiFlow.session.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draletia.vvic.entity.CouponAvailableBizEntity;
import com.draletia.vvic.entity.CouponCenterEntity;
import com.draletia.vvic.entity.ReceiveFirstOrderCouponResultEntity;
import com.lorlavik.module.base.entity.FirstOrderCouponEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Map;

/**
 * Coupons of a buyer's session: the new-user coupon received through its send plan is then marked
 * received; a shop coupon listed under the shop kind is used in its shop.
 */
public class CouponApiFlowTest {

    /**
     * Created once for the class, so one server holds state across all three tests.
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
    public void theNewUserCouponReadsReceivedOnceReceived() throws Exception {
        // The first-order coupon test logs in as the second account; the two shop-coupon tests use
        // the first.
        Map<String, String> buyer = api.session("13800000002", "vvic5678");
        GetUserInfoService coupons = api.service(GetUserInfoService.class);
        FirstOrderCouponEntity plan = ApiFlow.call(coupons.getFirstOrderCouponInfo(buyer, ApiFlow.json("{\"scene\":\"home\"}")),
                FirstOrderCouponEntity.class).value;
        // Before receiving, the plan must read as not received, or the later check would prove
        // nothing.
        assertFalse(plan.receivedFlag);

        // the body ReceiveFirstOrderCouponPresenter sends
        ReceiveFirstOrderCouponResultEntity received = ApiFlow.call(coupons.receiveFirstOrderCoupon(buyer,
                ApiFlow.json("{\"couponSendPlanId\":\"" + plan.couponSendPlanId + "\"}")), ReceiveFirstOrderCouponResultEntity.class).value;
        // Receiving is proved twice: by the result flag, and by a fresh read of the plan with the
        // same home scene.
        assertTrue(received.result);
        assertTrue(ApiFlow.call(coupons.getFirstOrderCouponInfo(buyer, ApiFlow.json("{\"scene\":\"home\"}")),
                FirstOrderCouponEntity.class).value.receivedFlag);
    }

    @Test
    public void aShopCouponIsListedUnderItsKindAndUsedInItsShop() throws Exception {
        // the buyer holds 云裳服饰's coupon 9002 beside the platform one
        Map<String, String> buyer = api.session("13800000001", "vvic1234");
        // Both coupon calls of this test go through ShopCenterService.
        ShopCenterService center = api.service(ShopCenterService.class);
        // the body CouponCenterPresenter sends for the shop-coupon filter
        CouponCenterEntity shopCoupons = ApiFlow.call(center.getCouponList(buyer, ApiFlow.json(
                "{\"pageNum\":1,\"pageSize\":20,\"scene\":1,\"bizTypeList\":\"1\",\"orderBy\":1}")), CouponCenterEntity.class).value;
        // bizTypeList "1" selects shop coupons, and exactly one, 9002, must come back.
        assertEquals(1, shopCoupons.dataList.size());
        assertEquals("9002", shopCoupons.dataList.get(0).couponId);

        CouponAvailableBizEntity where = ApiFlow.call(center.getAvailableBizBtn(buyer, ApiFlow.json("{\"couponId\":\"9002\"}")),
                CouponAvailableBizEntity.class).value;
        // The shop jump targets vvic_shop, and its contentValue is the shop id 501.
        assertEquals("vvic_shop", where.buttonList.get(0).jumpModel.page);
        assertEquals("501", where.buttonList.get(0).jumpModel.contentValue);
    }

    /** A platform-wide coupon is used on the home page of the buyer's city market: its code, which the home jump switches to. */
    @Test
    public void aPlatformCouponIsUsedOnTheHomeOfTheBuyersCity() throws Exception {
        Map<String, String> buyer = api.session("13800000001", "vvic1234");
        // session returns a new HashMap, so adding cityId changes only this test's headers.
        buyer.put("cityId", "2");
        ShopCenterService center = api.service(ShopCenterService.class);
        CouponCenterEntity platform = ApiFlow.call(center.getCouponList(buyer, ApiFlow.json(
                "{\"pageNum\":1,\"pageSize\":20,\"scene\":1,\"bizTypeList\":\"0\",\"orderBy\":1}")), CouponCenterEntity.class).value;
        // With cityId 2 the list row's button already carries city code "hz".
        assertEquals("hz", platform.dataList.get(0).button.jumpModel.contentValue);
        CouponAvailableBizEntity where = ApiFlow.call(center.getAvailableBizBtn(buyer, ApiFlow.json("{\"couponId\":\"9001\"}")),
                CouponAvailableBizEntity.class).value;
        // getAvailableBizBtn for 9001 must send the home page the same city code as the list row
        // did.
        assertEquals("vvic_home", where.buttonList.get(0).jumpModel.page);
        assertEquals("hz", where.buttonList.get(0).jumpModel.contentValue);
    }
}
