/*
 * Holds the customer-service phone number, a chat account number, and the package name used to
 * open that chat app.
 */
package app.common;

public class ContactInfo {

    //客服电话号码
    public static final String SERVICE_PHONE = "400-0000-000";
    //客服qq
    public static final String QQ_NUMBER = "123456789";
    //打开qq
    public static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";

}
