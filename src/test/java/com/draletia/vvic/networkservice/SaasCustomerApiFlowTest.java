/*
 * Checks VIP levels for the shop session. A new level is added, and a customer is added at it. The
 * level is then seen through the customer list's levelId filter and through the level list's
 * member count. Once the level is disabled, adding another customer at it must fail.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.entity.SAASVipLevelEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Map;
import java.util.TreeMap;

/**
 * SAAS customers and VIP levels of the shop owner's session: a level added takes customers (counted in
 * the level list, found by the list's level filter) until it is disabled.
 */
public class SaasCustomerApiFlowTest {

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
    public void aNewLevelTakesCustomersUntilDisabled() throws Exception {
        Map<String, String> shop = api.session("13800000002", "vvic5678");
        // The same level service makes, lists and disables the level.
        SAASVipLevelService levels = api.service(SAASVipLevelService.class);
        // the body MemberLevelPresenter sends
        String levelId = ApiFlow.call(levels.commitNewVipLevel(shop, ApiFlow.json(
                "{\"levelName\":\"金卡客户\",\"privilegeStatus\":\"1\",\"discountType\":\"2\",\"discountAmount\":\"8.5\"}")), String.class).value;
        // The value read as a String is the new level's id, used by every later call.
        assertNotNull(levelId);

        // Only that a customer came back is checked.
        assertNotNull(ApiFlow.call(api.service(SAASAddCustomerService.class).add(shop, customer("王老板", levelId)), SAASCustomerEntity.Item.class).value);
        Map<String, String> query = new TreeMap<>();
        query.put("shopId", "501");
        query.put("currentPage", "1");
        query.put("pageSize", "20");
        // With the levelId filter only customers at the new level are listed, so exactly one is
        // expected.
        query.put("levelId", levelId);
        SAASCustomerEntity found = ApiFlow.call(api.service(SAASGetCustomerListService.class).get(shop, query), SAASCustomerEntity.class).value;
        assertEquals(1, found.recordList.size());
        assertEquals("金卡客户", found.recordList.get(0).levelName);
        SAASVipLevelEntity list = ApiFlow.call(levels.get(shop), SAASVipLevelEntity.class).value;
        // The new level is expected last in the level list, with a memberSum of "1".
        assertEquals("1", list.recordList.get(list.recordList.size() - 1).memberSum);

        // LevelPresenter.loadLevel(false, levelId)
        ApiFlow.call(levels.disableVipLevel(shop, ApiFlow.json("{\"levelId\":\"" + levelId + "\"}")), String.class);
        // After disabling, adding a customer at the level must be refused with 400.
        assertEquals(400, ApiFlow.call(api.service(SAASAddCustomerService.class).add(shop, customer("赵老板", levelId)),
                SAASCustomerEntity.Item.class).error.getErrorCode());
    }

    /** The fields SaasCustomerPresenter2.saveSaasCustomer sends. */
    private static Map<String, String> customer(String name, String levelId) {
        // Each customer is saved at shop 501 with empty tel and remark and an initial debt of
        // 0.00; only name and levelId vary.
        Map<String, String> params = new TreeMap<>();
        params.put("shopId", "501");
        params.put("name", name);
        params.put("levelId", levelId);
        params.put("operatorId", "10002");
        params.put("operatorName", "李姐");
        params.put("tel", "");
        params.put("remark", "");
        params.put("receiptType", "1");
        params.put("initialDebt", "0.00");
        return params;
    }
}
