/*
 * Models the membership centre as a three-level tree. vipProductInfos gives one card per stall
 * level, each card groups its rights by rightsType, and each group lists rights with an unlock
 * flag. The current level appears twice: as the String curProductLevel, which uses the same 1 to 5
 * codes as the int productLevel, and as whetherCurLevel equal to 1 on one card. Comparing the two
 * needs a conversion between string and int.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 大会员
 */
public class BigMemberCenterEntity {

    public static class MemberCardInfo {

        /**
         * 档口等级
         * 1青铜档口
         * 2白银档口
         * 3黄金档口
         * 4铂金档口
         * 5钻石档口
         */
        public int productLevel;
        /**
         * 档口等级名称
         */
        public String productLevelDesc;
        /**
         * 当前期贡献值
         */
        public int curContributionNum;
        /**
         * 距离下次升级所需要的贡献值
         */
        public int totalContributionNum;
        /**
         * 当前周期积分
         */
        public String curPeriodConsumeMoney;
        /**
         * 当前周期储值金额
         */
        public String curPeriodChargeMoney;
        /**
         * 升级周期时间段
         */
        public String pastTime;
        /**
         * 距离升级还有X天
         */
        public String levelGrowTitle;
        /**
         * 等级周期说明弹窗
         * */
        public String customPopDesc; // 表示显示在贡献值下方，不可点击
        /**
         * 周期积分值、储值金额说明弹窗
         */
        public String chargePopDesc; // 表示显示在当前周期积分值、当前周期储值的右侧，点击弹窗显示
        /**
         * 如果无升级+当前卡背景页有权益解锁说明
         */
        public String vipExplainPopTitle; // 点击权益解锁说明弹窗标题，展示 “升级后解锁的权益吧”
        public String vipExplainPopDesc;  // 点击权益解锁说明弹窗描述
        /**
         * VIP档口等级权益
         */
        public List<BigMemberRightsInfo> vipRightsTypeDatas;

        /**
         * 0非当前级别
         * 1当前级别
         */
        public int whetherCurLevel;
    }

    public static class BigMemberRightsInfo {
        /**
         * 档口等级权益类别
         * 1通用 2青铜档口 3黄金档口 4铂金档口 5钻石档口
         */
        public int rightsType;
        public String rightsTypeDesc;
        /**
         * This reuses the key vipRightsTypeDatas for a different element type. At card level it
         * parses into BigMemberRightsInfo groups, and here into BigMemberRightsItem entries.
         */
        public List<BigMemberRightsItem> vipRightsTypeDatas;
    }

    public static class BigMemberRightsItem {
        /**
         * 权益编码
         */
        public String rightCode;
        /**
         * 权益名称
         */
        public String rightsName;
        /**
         * 权益图标
         */
        public String icon;
        /**
         * 权益描述
         */
        public String description;
        /**
         * 0未解锁权益
         * 1解锁权益
         */
        public int whetherWaitForUnlock;
    }


    /**
     * 当前档口等级
     * 1青铜档口
     * 2白银档口
     * 3黄金档口
     * 4铂金档口
     * 5钻石档口
     */
    public String curProductLevel;


    public String growRuleDesc;

    /**
     * One card per level, kept in the order the payload lists them, since this class imposes no
     * sorting.
     */
    public List<MemberCardInfo> vipProductInfos;

}
