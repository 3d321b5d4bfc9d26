/*
 * Places one buyer order of 3 pieces of product 1002. It then reads the shop's daily report for
 * today's date through ShopWebService with the owner's session, and checks the first core figure.
 * ApiFlow's server is started before the class and stopped after it.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;

import com.lorlavik.module.shop.entity.ShopDailyEntity;
import com.lorlavik.module.shop.webservice.ShopWebService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.time.LocalDate;
import java.util.Collections;

/**
 * The shop's daily report: today's orders of its products count in today's pieces, against yesterday.
 */
public class ShopDailyApiFlowTest {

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
    public void todaysOrdersCountInTodaysReport() throws Exception {
        api.placeOrder(api.session("13800000001", "vvic1234"), "1002", 3);
        ShopWebService shop = api.service(ShopWebService.class, api.session("13800000002", "vvic5678"));
        // ShopViewModel.loadDailyData(date)
        ShopDailyEntity daily = shop.getShopDaily(Collections.singletonMap("date", LocalDate.now().toString())).blockingFirst().getData();
        // The first core entry is the pieces-ordered figure, checked by its title 下单件数; queryData
        // is the 3 pieces just ordered, and beforeData, the comparison figure, is also 3 here.
        ShopDailyEntity.CoreData pieces = daily.coreData.get(0);
        assertEquals("下单件数", pieces.title);
        assertEquals("3", pieces.queryData);
        assertEquals("3", pieces.beforeData);
    }
}
