/*
 * Holds one upper-case, underscore-separated string key, inlined wherever referenced.
 */
package app.constants;

public class OrderConstants {
    //订单类型的 key
    public final static String orderType = "ORDER_TYPE";
}
