/*
 * Holds dotted string keys for the selected market's id, code, name and type, the last located
 * city, a push token and a set of flags, all as compile-time string constants.
 */
package app.constants;

public class LocationKeys {
    public static final String marketId = "com.draletia.vvic.location.market.id";
    public static final String marketCode= "com.draletia.vvic.location.market.code";
    public static final String marketName = "com.draletia.vvic.location.market.name";
    public static final String marketType = "com.draletia.vvic.location.market.type";

    public static final String lastLocationCity = "com.draletia.vvic.last.location.city";

    public static final String umengPushToken = "com.draletia.vvic.umeng.push.token";

    /**
     * Each flag key below has its own distinct string, so flags stored under them stay apart.
     */
    public static final String panggeFlag = "com.draletia.vvic.markeet.pangge.flag";
    public static final String strengthFlag = "com.draletia.vvic.market.strength.flag";
    public static final String strengthShopFlag = "com.draletia.vvic.market.strength.shop.flag";
    public static final String modelFlag = "com.draletia.vvic.market.model.flag";
    public static final String shopSendFlag = "com.draletia.vvic.market.shopsend.flag";
    public static final String mainTabFlag = "com.draletia.vvic.mainactivity.tab.flag";
    public static final String firstOrderCouponFlag = "com.draletia.vvic.first.order.coupon.flag";
}
