/*
 * Checks SAAS selling prices of item 1001 for the shop session. The first SKU's first level price
 * is changed on its own, and the other SKUs must keep theirs. A price for the whole product at the
 * same level must then give every SKU that price. skuPrices reads the list again after each
 * change, and form adds shop, item and operator fields to each request.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;

import com.draletia.vvic.entity.SAASSkuPriceEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * SAAS selling prices of the shop owner's session: a price set for one SKU at a level is its own until
 * a price is set for the whole product at that level.
 */
public class SaasPriceApiFlowTest {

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
    public void aProductPriceReplacesTheSkuPricesOfItsLevel() throws Exception {
        Map<String, String> shop = api.session("13800000002", "vvic5678");
        List<SAASSkuPriceEntity> skus = skuPrices(shop);
        SAASSkuPriceEntity.SKULevel first = skus.get(0).skuLevelList.get(0);
        // 68.00 is the price before any change; the product row below names 68 as the old price.
        assertEquals("68.00", first.skuLevelPrice);

        // the row format of SAASProductSkuLevelPriceItem.getSkuOneLevelUploadData
        Map<String, String> sku = form("updateParams", first.skuLevelId + "," + first.levelId + "," + first.skuLevelPrice + ",55,0");
        sku.put("skuId", skus.get(0).id);
        ApiFlow.call(api.service(SAASChangeSkuPriceService.class).change(shop, sku), String.class);
        skus = skuPrices(shop);
        assertEquals("55.00", skus.get(0).skuLevelList.get(0).skuLevelPrice);
        // Only the first SKU changes (68.00 → 55.00); the second still reads 68.00.
        assertEquals("68.00", skus.get(1).skuLevelList.get(0).skuLevelPrice);

        // Here the first field is the item id 1001 joined to the level id by "-"; it replaces the
        // price for all SKUs at that level.
        Map<String, String> product = form("updateParams", "1001-" + first.levelId + "," + first.levelId + ",68,60,0");
        ApiFlow.call(api.service(SAASChangeProductPriceService.class).change(shop, product), String.class);
        // Every SKU, including the one set to 55, now reads 60.00 at that level.
        for (SAASSkuPriceEntity s : skuPrices(shop)) assertEquals("60.00", s.skuLevelList.get(0).skuLevelPrice);
    }

    private static List<SAASSkuPriceEntity> skuPrices(Map<String, String> shop) {
        // The SKUs come from the answer's list, not its single value.
        return ApiFlow.call(api.service(SAASGetSkuPriceService.class).get(shop, form("itemId", "1001")), SAASSkuPriceEntity.class).list;
    }

    /** The fields the price presenters send (ItemSkuUpdatePresenter, ItemUpdatePresenter, SkuPricePresenter). */
    private static Map<String, String> form(String key, String value) {
        // A TreeMap, so a key passed in as "shopId" or "itemId" would replace the fixed value.
        Map<String, String> params = new TreeMap<>();
        params.put("shopId", "501");
        params.put("itemId", "1001");
        params.put("operatorId", "10002");
        params.put("operatorName", "李姐");
        params.put(key, value);
        return params;
    }
}
