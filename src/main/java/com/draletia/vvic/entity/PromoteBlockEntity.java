/*
 * Groups several promotion blocks in one response: account data with coupon and business account
 * details, CpcData with its promoted items, traffic packet counts, and cptData and strengthData,
 * which share the ModelData shape. All classes are plain public-field holders without methods.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

public class PromoteBlockEntity {

    public AccountData accountData;
    public CpcData cpcData;

    public TrafficPacketData trafficPacketData;

    /**
     * Both fields share ModelData, so a change to that class affects both blocks.
     */
    public ModelData cptData;
    public ModelData strengthData;

    public static class AccountData {
        public String title;
        public String secondTitle;

        public String rechargeText;//充值金额提示
        public CouponData couponData;
        public businessAccountData businessAcountData;// 预存款账户

        public static class CouponData {
            public String text; //优惠券标语
            public SensorEventDataEntity sensorData;

            public int unusedCouponCount;//未使用券个数
            public int expiringCouponCount;//即将过期优惠券个数
            public String highlightText;//高亮显示文案
        }

        /**
         * Balances, including the available and gift amounts, arrive as Strings, while isOpen is a
         * boolean beside an int status.
         */
        public static class businessAccountData {

            public int status;
            public String accountId;
            /**
             * 账户金额
             */
            public String accountRamain;
            /**
             * 赠送余额
             */
            public String giftRamain;
            /**
             * 是否开通
             */
            public boolean isOpen;
            /**
             * 账户可用余额
             */
            public String accountRamainDesc;
        }
    }

    /**
     * 竞价排名
     */
    public static class CpcData {
        public String title;
        public String text;
        public String pushingNum;   // 推广中
        public String stopNum;      // 停止中
        public PromoteItem promoteItem;

        public static class PromoteItem {
            public int type;
            public String label;        // 左上角标签文案
            public String title;        // 左上角标题文案
            public String description;  // 右上角描述文案
            /**
             * Entries are CpcPromoteItem, declared at the top level of this class rather than
             * inside CpcData.
             */
            public List<CpcPromoteItem> list;
        }
    }

    public static class CpcPromoteItem {
        /**
         * Starts true for every new instance and is separate from the response fields below.
         */
        public boolean _localSelect = true;

        public String id;
        public String img;
        public String artNo;
        public String sameItemNum;
        public int competitionType;
        public String competitionText;
    }

    public static class TrafficPacketData {
        public String title;
        public String pushingNum;
        public String stopNum;
        public String promptText;
    }

    public static class ModelData {
        public String title;
        public String number;
        public String numberDesc;
        public String isOutTime;
        public String isConfirm;
        public String isReplenish;
        public String background;    //背景
        public String remind;
        public String type;
        public JumpModel jumpProtocol;//跳转协议
        /**
         * An int that starts at 0, kept beside the String background field; nothing here derives
         * one from the other.
         */
        public int _background = 0;
    }
}
