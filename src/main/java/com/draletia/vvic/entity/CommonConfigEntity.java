/*
 * Flat bag of app-wide switches and values; ABTestInfo is reused for four separate experiment
 * fields, while the landing page test has its own type.
 */
package com.draletia.vvic.entity;

/**
 * 一些通用配置实体类
 */
public class CommonConfigEntity {
    /**
     * The initializer makes 10 the value whenever nothing assigns salesWeights.
     */
    public float salesWeights = 10f;//默认10 //销量权重
    public long shouldRegisterSeconds;
    public int awakeScreenAdIntervalMinutes;
    public boolean isPriceShow;
    public boolean pickItemEnabled;
    public ABTestInfo dfDetailsRecommendData;

    /**
     * algoId here is a String, unlike the int algoId of LandingPageTest, so the two cannot be
     * compared directly.
     */
    public static class ABTestInfo {
        public int type;
        public String algoId;
    }

    /**
     * "isLandingPage": 1,
     * "algoId": 99009
     */
    public LandingPageTest landingPageTest;

    public static class LandingPageTest {
        /**
         * Kept as an int, matching the sample value 1, not a boolean.
         */
        public int isLandingPage;
        public int algoId;
    }

    public GoodsInStockTips goodsInStockTips;

    public static class GoodsInStockTips {
        public String rule;
        public String confirm;
    }

    public String orderShareUrl;
    //1要上传到快手店铺
    public boolean uploadKwaiShop;
    public ABTestInfo pssDetailsRecommendData;
    public boolean showDouble11Option;
    public ABTestInfo tbUploadABTest;
    public ABTestInfo pssItemCardTestData;//用于控制pss实采推荐款式位置和文案
}
