/*
 * Addresses opened in web pages: an OAuth authorize request, a service detail page, and the
 * authorize page that OAUTH_URL names as its redirect target. These fields are not final, so
 * callers can reassign them.
 */
package app.common;

/**
 * 打开网页的url
 */
public class WebUrls {

    //代发店铺搜索
    public static String OAUTH_URL =
            "https://oauth.m.taobao.com/authorize?client_id=YOUR_CLIENT_ID&view=wap&response_type=code&state=http://oauth.shop.example/api/oauth2.ashx&redirect_uri=https://oauth.shop.example/Authorize.aspx?status=1";
    public static String SERVICE_URL =
            "https://fuwu.m.taobao.com/wap/ser/index.htm?serviceCode=YOUR_SERVICE_CODE&tracelog=h5#/serviceDetail?serviceCode=YOUR_SERVICE_CODE";
    public static String AUTHORIZE_URL = "https://oauth.shop.example/Authorize.aspx";

}
