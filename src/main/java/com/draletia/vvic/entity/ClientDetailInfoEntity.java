/*
 * Client detail record built from nested blocks for uploads, returns, shipments, VIP level, jump
 * target and return rules. The outer class and every nested type implement Serializable. Counts
 * are ints, while rates, descriptions and the first-deal field are Strings, so callers parse those
 * before any arithmetic.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.io.Serializable;
import java.util.List;

public class ClientDetailInfoEntity implements Serializable {

    /**
     * id is an int here, while userId is a String.
     */
    public int id;
    public String userId;
    public String userNickName;
    public String userRemarkName;

    // 上传信息
    public UserUploadInfo userUploadInfo;

    // 返厂信息
    public UserReturnInfo userReturnInfo;

    // 出货信息
    public UserShipInfo userShipInfo;

    // vip level 信息
    public UserVipLevel userVipLevel;

    // 主体管理信息
    public JumpInfo jumpInfo;

    // 是否允许 1 允许
    public int customerModify;

    // 判断身份：1 管理身份，0 并未开通微商城管理身份
    public int isMemberShop;

    public UserReturnRuleInfo userReturnRuleInfo;

    public ShopReturnRuleInfo shopReturnRuleInfo;

    // 国家信息
    public String country;
    public boolean desensitized;

    public static class UserUploadInfo implements Serializable {

        public int uploadCount30d;
        public int uploadCount90d;
        /**
         * Holds boxed Integer values, so entries can be null.
         */
        public List<Integer> uploadChannelList;
        // 首次成交距今天数
        public String firstUserToPlat90d;

    }

    public static class UserReturnInfo implements Serializable {

        /**
         * Return counts come in 30d, 90d and 360d variants for each of two sources, as ints; the
         * rates below are Strings.
         */
        public int vvicDfReturnNum90d;

        public int vvicDfReturnNum30d;

        public int vvicDfReturnNum360d;

        public int tradeCrmReturnNum90d;

        public int tradeCrmReturnNum30d;

        public int tradeCrmReturnNum360d;

        public String vvicDfReturnRate90d;

        public String platformReturnRate90d;

    }

    public static class UserShipInfo implements Serializable {

        public int vvicDfShipNum90d;

        public int vvicDfShipNum360d;

        public int vvicDfShipNum30d;

        public int tradeCrmShipNum90d;

        public int tradeCrmShipNum360d;

        public int tradeCrmShipNum30d;

    }

    public static class UserVipLevel implements Serializable {

        public int level;

    }

    public static class JumpInfo implements Serializable {
        /**
         * Pairs a JumpModel with a text label.
         */
        public JumpModel jumpModel;
        public String text;
    }

    public static class UserReturnRuleInfo implements Serializable {

        public String returnPercentDesc;

        public String returnRuleDesc;

        /**
         * returnPercent is an int while its descriptions are Strings; ShopReturnRuleInfo carries
         * only the int.
         */
        public int returnPercent;

    }

    public static class ShopReturnRuleInfo implements Serializable {

        public int returnPercent;

    }

}
