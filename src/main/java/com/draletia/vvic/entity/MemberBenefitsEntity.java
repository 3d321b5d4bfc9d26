package com.draletia.vvic.entity;

import java.util.List;

/**
 * 会员中心至尊卡会员权益
 */
public class MemberBenefitsEntity {

    public String userName;
    /**
     * vipLevel is a String at this level but an int in Level, so comparing the two needs a
     * conversion.
     */
    public String vipLevel;
    public String userId;
    public List<Level> levelCardVos;
    public List<Benefits> rightCardVos;

    public static class Level {
        public String name;
        public int vipLevel;//'会员等级0-至尊会员卡，1-黄金服务卡，2-普通会员卡，3-特约代理，4-白金代理'
        public String desc;
        public int compareUserLevel;// 1 >;2=;0<;
        public List<BenefitsIcon> rightIconVos; //会员卡顶部展示图标
        /**
         * lowAmount and highAmount are strings and have to be parsed before any range check.
         */
        public String lowAmount;
        public String highAmount;
        public String validDate;//'有效期(yyyy-MM-dd)'
        /**
         * The text arrays stay null when absent, so iteration must check them first.
         */
        public String[] enhanceText;
        public String [] iconDescEnhanceText;
        public String iconDesc; //右侧权益文字
    }

    public static class Benefits {

        public String desc;
        public String name;
        public String rightAmount;//'权益专享金额'
        public String subTitle;
        public String title;
        public String[] enhanceText;
        public String backUrl;
        /**
         * isLock is a String ("0"/"1"), so it must be compared as a string, not as an int.
         */
        public String isLock; //0.未锁定 1.锁定
        public String type;// 'vip权益类型 REVENUE 收益权益 TRANSACTION 交易权益 INFORMATION 信息权益 VALUEADDED 增值权益 EXPAND 开拓权益 MEMBER 会员权益 SHOWUP 突出权益 EVENT 活动权益'

    }

    public static class BenefitsIcon {
        public String iconUrl;
        public String desc;//不带开通按钮文案
    }
}
