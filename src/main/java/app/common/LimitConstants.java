/*
 * Numeric constants named after their own values, with FIVE as the limit on scrolled items, plus a
 * default empty text.
 */
package app.common;

public class LimitConstants {
    //滚动条目限制条数
    public static final int FIVE = 5;
    //通用的数据初始值
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int THREE = 3;
    public static final int EIGHT = 8;
    public static String EMPTY_TEXT = "";
}
