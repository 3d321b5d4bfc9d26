/*
 * Holds one dotted channel name and seven plain event names as string constants; being constants,
 * their text is inlined wherever they are used.
 */
package app.constants;

public class EventChannels {
    /**
     * The only value here with a dotted prefix; the seven others are bare names.
     */
    public static final String flutterEventbusChannel = "vvic.flutterEventbusChannel";
    public static final String reloadFlutterData = "reloadFlutterData";

    public static final String loginSuccessNotifyFlutter = "loginSuccessNotifyFlutter";
    public static final String logoutSuccessNotifyFlutter = "logoutSuccessNotifyFlutter";
    public static final String shopInfoOnsale = "shopInfoOnsale";
    public static final String shopInfoRecommend = "shopInfoRecommend";
    public static final String paymentResult = "paymentResult";
    public static final String orderSyncReplacementGoods = "orderSyncReplacementGoods";// 订单补货


}
