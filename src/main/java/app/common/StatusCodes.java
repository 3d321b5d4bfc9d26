/*
 * String status codes from -1 to 3: -1 for image-search statistics, and 0 to 3 for the home search
 * area.
 */
package app.common;

/**
 * 状态码管理
 */
public class StatusCodes {

    public static final String STATUS_MINUS_ONE = "-1";//商品图片搜索中的统计
    public static final String STATUS_ZERO = "0";//首页搜索区域状态码
    public static final String STATUS_ONE = "1";//首页搜索区域状态码
    public static final String STATUS_TWO = "2";//首页搜索区域状态码
    public static final String STATUS_THREE = "3";//首页搜索区域状态码


}
