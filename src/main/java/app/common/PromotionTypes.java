/*
 * Display labels for three promotion kinds: product discount, product reduction and order
 * reduction.
 */
package app.common;

/**
 * 商品相关的活动类型
 */
public class PromotionTypes {

    public static final String TYPE_FIRST = "商品折扣"; //商品折扣
    public static final String TYPE_SECOND = "商品减免"; //商品减免
    public static final String TYPE_THIRD = "订单减免";//订单减免

}
