/*
 * Pairs member subscription info with rights display info. The outer class is not Serializable,
 * while its three nested classes are.
 */
package com.lorlavik.module.shop.entity;

import com.lorlavik.module.base.entity.MemberShopLogoEntity;

import java.io.Serializable;

public class ShopMemberRightsEntity {
    public MemberInfo memberInfo;
    public RightsInfo rightsInfo;

    public static class MemberInfo implements Serializable {
        public String expireDate;
        public String expireDays;
        public int isMemberShop;
        public int status;//到期计费状态 0上次计费成功；1-上次计费扣款失败
        /**
         * Both countdowns are seconds kept as strings, so callers must parse them before doing any
         * timer arithmetic.
         */
        public String renewRemainTimestamp;//距离扣费日期时间戳秒
        public String remainTimestamp;//到期计费时 倒计时时间戳秒
        public MemberShopLogoEntity memberShopLogo;
    }

    public static class RightsInfo implements Serializable {
        public String rightsText;
        public String rightsHover;
        /**
         * Nested item/value pair, both kept as strings.
         */
        public RightsValue rightsValue;
    }

    public static class RightsValue implements Serializable {
        public String item;
        public String value;
    }
}
