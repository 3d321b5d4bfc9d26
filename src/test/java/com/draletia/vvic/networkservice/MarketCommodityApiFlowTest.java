/*
 * Checks a market-nav page without a session: the header maps are empty HashMaps. The nav's info
 * is read first. One of its markets is then taken, and its marketId goes into the body of the
 * product list request, whose first rows must match.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;

import com.draletia.vvic.entity.InfoByMarketNavIdEntity;
import com.draletia.vvic.entity.MarketCommodityEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Local-wholesale market pages: a market nav's markets (from its info) filter its product list.
 */
public class MarketCommodityApiFlowTest {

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
    public void aMarketPickedFromTheNavInfoFiltersItsProducts() {
        MarketCommodityService service = api.service(MarketCommodityService.class);
        // marketNavId "1" must list exactly two markets.
        InfoByMarketNavIdEntity info = ApiFlow.call(service.getMarketNavInfoById(new HashMap<>(), ApiFlow.json("{\"marketNavId\":\"1\"}")),
                InfoByMarketNavIdEntity.class).value;
        assertEquals(2, info.marketList.size());
        // The second market is the one whose id filters the list below.
        InfoByMarketNavIdEntity.MarketListBean market = info.marketList.get(1);
        assertEquals("沙河万佳", market.marketName);

        // Only marketId is filled among the filters; price range, vcid and dealOrderType go as
        // empty strings, and sort is price-asc.
        String body = "{\"currentPage\":\"1\",\"pageSize\":\"20\",\"marketNavId\":\"1\",\"sort\":\"price-asc\",\"marketId\":\""
                + market.marketId + "\",\"minPrice\":\"\",\"maxPrice\":\"\",\"vcid\":\"\",\"dealOrderType\":\"\"}";
        MarketCommodityEntity page = ApiFlow.call(service.getMarketCommodityList(new HashMap<>(), ApiFlow.json(body)),
                MarketCommodityEntity.class).value;
        List<String> titles = new ArrayList<>();
        for (MarketCommodityEntity.ListBean item : page.recordList) titles.add(item.title);
        // Three products, led by the expected title and supplier.
        assertEquals(3, titles.size());
        assertEquals("男士重磅纯色T恤", titles.get(0));
        assertEquals("潮男工坊", page.recordList.get(0).supplierInfo.supplierName);
    }
}
