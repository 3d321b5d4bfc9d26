/*
 * Distinct string keys naming market-related values: the stall object, floor and subarea ids, an
 * is-market flag, and the floor or subarea name. Because values are found by their exact key text,
 * two keys sharing one string would read and overwrite the same entry.
 */
package app.common;

public class MarketKeys {

    //档口bean
    public static final String MARKET_KEY = "com.draletia.vvic.market.market.key";
    //楼层id*****(市场id/档口id/楼层id/分区id)只有楼层id无分区id
    public static final String FLOOR_KEY = "com.draletia.vvic.market.floor.key";
    //分区id
    public static final String SUBAREA_KEY = "com.draletia.vvic.market.subarea.key";
    //是否为市场
    public static final String IS_MARKET_KEY = "com.draletia.vvic.market.is.market.key";
    //楼层、分区名称*****(市场名称 楼层名称)只有市场名称
    public static final String SUB_NAME_KEY = "com.draletia.vvic.market.sub.name.key";
}
