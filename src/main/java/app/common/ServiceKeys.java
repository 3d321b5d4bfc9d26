/*
 * Distinct string keys, one per order service (delivery, packaging, quality check, ordering on
 * behalf, express). Values are found by exact key text, so each string must stay unique.
 */
package app.common;

public class ServiceKeys {

    //快递服务
    public static final String DELIVERY_SERVICE_KEY = "com.draletia.vvic.delivery_service_key";

    //包装服务
    public static final String PACKAGE_SERVICE_KEY = "com.draletia.vvic.package_service_key";

    //质检服务
    public static final String CHECK_QUALITY_SERVICE_KEY = "com.draletia.vvic.check_quality_service_key";

    //代下单
    public static final String PURCHASE_SERVICE_KEY = "com.draletia.vvic.purchase_service_key";

    //快递服务
    public static final String EXPRESS_SERVICE_KEY = "com.draletia.vvic.express_service_key";
}
