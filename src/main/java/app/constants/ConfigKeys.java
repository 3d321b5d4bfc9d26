/*
 * Gathers dotted string keys, two int mode values and one flag in a single holder class;
 * everything but the flag is a compile-time constant, so a changed value only reaches code that is
 * recompiled against it.
 */
package app.constants;

public class ConfigKeys {
    public static final String goodsCardKey = "com.draletia.vvic.common.config.st_goods_card.ks";
    public static final String priceShowKey = "com.draletia.vvic.common.config.is_price_show_key.ks";
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final String stockTipsRuleKey = "com.draletia.vvic.common.config.stock_tips_rule.ks";
    public static final String stockTipsConfirmKey = "com.draletia.vvic.common.config.stock_tips_confirm.ks";
    public static final String userAgentFlag = "com.draletia.vvic.user.agent.flag";
    public static final String userAgentUpdateFlag = "com.draletia.vvic.user.agent.update.flag";
    public static final String flutterEngineId = "vvic_flutter_engine_id";
    public static final String pickItemEnabledKey = "com.draletia.vvic.common.config.pickItemEnabled.ks";
    public static final String showDouble11OptionKey = "com.draletia.vvic.common.config.showDouble11Option.ks";

    /**
     * Not final, so any code may change this shared value at runtime; it starts as true.
     */
    public static boolean flagEnabled = true;

}
