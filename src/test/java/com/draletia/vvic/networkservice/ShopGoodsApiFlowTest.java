/*
 * Exercises ShopWebService as the shop owner. The first two tests share the server created in
 * start. The last two build their own ApiFlow and stop it in finally, so their sticks and stock
 * changes stay off the shared server. skus reads a product's SKU list; list reads page 1 of 10 of
 * the goods list for a status; onSale keys that list's status 1 items by id. ids reads the on-sale
 * list with one extra filter.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lorlavik.module.shop.entity.ShopGoodsInfoEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSKUEntity;
import com.lorlavik.module.shop.entity.ShopRecommendGoodsEntity;
import com.lorlavik.module.shop.entity.SkuStockUpdatePriceRequestEntity;
import com.lorlavik.module.shop.webservice.ShopWebService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop product management (ShopWebService, the shop owner's session): a SKU price set is what the SKU
 * list and the goods list then show; products taken off the shelf or deleted leave the on-sale list;
 * recommended products lead it in the order the shop saved.
 */
public class ShopGoodsApiFlowTest {

    private static ApiFlow api;
    /**
     * Built once with the owner's session, so every call of the shared tests and of the helpers
     * skus, list and onSale carries that session.
     */
    private static ShopWebService shop;

    @BeforeClass
    public static void start() throws Exception {
        api = new ApiFlow();
        shop = api.service(ShopWebService.class, api.session("13800000002", "vvic5678"));
    }

    @AfterClass
    public static void stop() {
        api.server.stop();
    }

    @Test
    public void aSkuPriceSetIsWhatTheListsShow() {
        // The first SKU of product 1002 supplies the id and itemId the price update must name.
        ShopGoodsInfoSKUEntity.SKUEntity sku = skus("1002").get(0);
        SkuStockUpdatePriceRequestEntity request = new SkuStockUpdatePriceRequestEntity();
        SkuStockUpdatePriceRequestEntity.SkuModel model = new SkuStockUpdatePriceRequestEntity.SkuModel();
        model.id = sku.id;
        model.itemId = sku.itemId;
        model.price = "19.5";
        request.skuDetailList = Collections.singletonList(model);
        Map<String, String> params = new HashMap<>();
        // The whole request is serialised by Gson into the single form field skulist.
        params.put("skulist", new Gson().toJson(request));
        assertTrue(shop.batchUpdateSkuPrice(params).blockingFirst().getData().success);

        // The price sent as 19.5 comes back with two decimals, 19.50, both as the SKU's
        // discountPrice and as the product's price in the on-sale list.
        assertEquals("19.50", skus("1002").get(0).discountPrice);
        assertEquals("19.50", onSale().get("1002").price);
    }

    @Test
    public void productsTakenOffOrDeletedLeaveTheOnSaleList() {
        Map<String, String> off = new HashMap<>();
        off.put("itemId", "1001");
        off.put("type", "0");
        // type 0 takes product 1001 off the shelf; product 1003 is deleted through the JSON
        // itemIds list.
        shop.itemUpdateStatus(off).blockingFirst();
        shop.setDeleteItem(ApiFlow.json("{\"itemIds\":[1003]}")).blockingFirst();

        assertFalse(onSale().containsKey("1001"));
        assertFalse(onSale().containsKey("1003"));
        List<Integer> shelved = new ArrayList<>();
        // Only 1001 is in the status 0 list: the deleted 1003 leaves both lists rather than moving
        // to the off-shelf one.
        for (ShopGoodsInfoEntity.Item item : list("0").recordList) shelved.add(item.id);
        assertEquals(Collections.singletonList(1001), shelved);
    }

    @Test
    public void recommendedProductsLeadInTheSavedOrder() throws Exception {
        // A separate ApiFlow, stopped in finally even when an assertion fails, so the sticks and
        // sort below stay off the shared server.
        ApiFlow own = new ApiFlow();
        try {
            ShopWebService shop = own.service(ShopWebService.class, own.session("13800000002", "vvic5678"));
            // Stuck in the order 1003, then 1001.
            for (String id : new String[]{"1003", "1001"}) {
                Map<String, String> stick = new HashMap<>();
                stick.put("itemId", id);
                stick.put("type", "1");
                shop.itemStick(stick).blockingFirst();
            }
            // the body ShopGoodsInfoResortActivity.saveOrder sends
            shop.updateGoodsSort(ApiFlow.json("{\"recordList\":[\"1001\",\"1003\"]}")).blockingFirst();

            List<String> recommended = new ArrayList<>();
            for (ShopRecommendGoodsEntity.Item item : shop.getRecommendGoodsInfo().blockingFirst().getData().recordList) {
                recommended.add(item.itemId);
            }
            assertEquals(java.util.Arrays.asList("1001", "1003"), recommended);
            Map<String, String> params = new HashMap<>();
            params.put("status", "1");
            List<Integer> onSale = new ArrayList<>();
            for (ShopGoodsInfoEntity.Item item : shop.getGoodsInfoList(params).blockingFirst().getData().recordList) onSale.add(item.id);
            // The recommended products lead the on-sale list in the saved order, and the one left,
            // 1002, comes after them.
            assertEquals(java.util.Arrays.asList(1001, 1003, 1002), onSale);
        } finally {
            own.server.stop();
        }
    }

    /** The on-sale list's stock filter 有断货 (lack 3) and recommend filter (a recommend type) keep only the products that match. */
    @Test
    public void stockAndRecommendFiltersNarrowTheOnSaleList() throws Exception {
        // Another separate server, so the lack mark and the sticks below don't reach the shared
        // server or the previous test's.
        ApiFlow own = new ApiFlow();
        try {
            ShopWebService shop = own.service(ShopWebService.class, own.session("13800000002", "vvic5678"));
            ShopGoodsInfoSKUEntity.SKUEntity sku = shop.getSkuInfoList(Collections.singletonMap("itemId", "1002")).blockingFirst().getData().list.get(0);
            // Before the stock update, product 1002 isn't in the lack 3 filter.
            assertFalse(ids(shop, "lack", "3").contains(1002));
            // the body ShopGoodsInfoUpdateStockActivity sends for a SKU marked 可排单 (out of stock, taking orders)
            Map<String, String> stock = new HashMap<>();
            stock.put("itemId", "1002");
            // skulist is written by hand here; isLack 1 on the first SKU of 1002 is what brings
            // the product into the lack 3 filter.
            stock.put("skulist", "{\"skuDetailList\":[{\"id\":" + sku.id + ",\"itemId\":1002,\"isLack\":1}]}");
            shop.stockUpdate(stock).blockingFirst();
            assertTrue(ids(shop, "lack", "3").contains(1002));

            // Each pair is an itemId and a recommendId: 1001 under recommend type 1 and 1003 under
            // type 2, so filtering by 2 leaves only 1003.
            for (String[] stick : new String[][]{{"1001", "1"}, {"1003", "2"}}) {
                Map<String, String> params = new HashMap<>();
                params.put("itemId", stick[0]);
                params.put("type", "1");
                params.put("recommendId", stick[1]);
                shop.itemStick(params).blockingFirst();
            }
            assertEquals(Collections.singletonList(1003), ids(shop, "recommend", "2"));
        } finally {
            own.server.stop();
        }
    }

    /**
     * Reads the on-sale list (status 1) with one filter added and returns the item ids in list
     * order; no paging parameters are sent.
     */
    private static List<Integer> ids(ShopWebService shop, String filter, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("status", "1");
        params.put(filter, value);
        List<Integer> ids = new ArrayList<>();
        for (ShopGoodsInfoEntity.Item item : shop.getGoodsInfoList(params).blockingFirst().getData().recordList) ids.add(item.id);
        return ids;
    }

    private static List<ShopGoodsInfoSKUEntity.SKUEntity> skus(String itemId) {
        return shop.getSkuInfoList(Collections.singletonMap("itemId", itemId)).blockingFirst().getData().list;
    }

    /**
     * Only page 1 of size 10 is read for the given status, so a status with more than ten products
     * would show just the first ten here.
     */
    private static ShopGoodsInfoEntity list(String status) {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "1");
        params.put("pageSize", "10");
        params.put("status", status);
        return shop.getGoodsInfoList(params).blockingFirst().getData();
    }

    /**
     * Keys the on-sale items by their id as a string, so callers look up product ids such as
     * "1002" directly; a repeated id keeps the last item.
     */
    private static Map<String, ShopGoodsInfoEntity.Item> onSale() {
        Map<String, ShopGoodsInfoEntity.Item> items = new HashMap<>();
        for (ShopGoodsInfoEntity.Item item : list("1").recordList) items.put(String.valueOf(item.id), item);
        return items;
    }
}
