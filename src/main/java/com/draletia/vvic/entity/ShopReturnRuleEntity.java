package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.io.Serializable;

/**
 * 新版的寄回政策  ---- 待寄回、申请寄回专属
 */
public class ShopReturnRuleEntity implements Serializable {

    /**
     * This must stay Serializable. The outer entity is Serializable and holds this type as a
     * field, and a field that cannot be serialized makes writing the outer object fail.
     */
    public static class ShopReturnBtn implements Serializable {
        public String bgColor;
        public String btnText;
        public String strokeColor;
        public String textColor;
    }
    // 寄回比例文案
    public String returnPercent; // "50%"
    /**
     * 说明：
     * 0：上架侧已违规的商品均无法售后 h5提示：因供应商或商品违规,暂不支持售后,看看其他好货吧 appv2提示：同h5
     * 1：售后业务上线前已下架并封禁的商品均无法售后  appv2提示：同h5
     * 2：反1,
     * 5：反1，且该商品超2天失败率太高,临时风控导致无法售后. 本次申请商品无法售后,其他商品可正常售后   appv2: 抱歉，你的操作过于频繁，请明天再试吧1，目前本店商品暂不支持申请售后，如有疑惑可协助商家联系经营者 2，商品超期失败率较高，协助商家先整改，稍后再试吧3，请协助商家联系供应商处理
     */
    public String itemRefundFlag; // "0"
    // "商家补贴+平台保底"       中间文字
    public String tagText;
    // 文案
    public String shopReturnRuleText; //   "寄回结算=50%货物货值+运费=50%货物货值,(另外货值金额1-20元的商品将退款20元作为运费)";
    // 说明详情点击文案 "了解详情 >"
    public String detailText;
    // 详情页面；
    public JumpModel detailJumpModel;

    /**
     * The button colors and text come from the data, not from local defaults.
     */
    public ShopReturnBtn shopReturnBtn;
    // true：走新的寄回政策
    // false：走老的寄回政策
    public boolean existShopRefundSetting; // 大的开关

    /**
     * Both day limits are strings and must be parsed before they are compared with shelf time.
     */
    public String returnTimeOutOffshelf; // 已下架商品：超过该天数不能申请
    public String returnTimeOutOnshelf; //在架商品：超过该天数不能申请

    public String desc; // "上架时长为 7 天内可申请，超期无法申请寄回" 超期无法申请寄回


    /**
     * This flag is separate from existShopRefundSetting and only controls whether the policy is
     * shown on the after-sale request.
     */
    public boolean showReturnRuleOnApplyAftersale; // 是否在申请售后时显示寄回政策
}
