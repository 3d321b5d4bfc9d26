/*
 * Holds a shop's contact info and a history list, where each entry has a title, content, time and
 * extra label and value rows that may carry buttons.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class NegotiationHistoryEntity {

    public ShopInfoBean shopInfo;
    public List<NegoHistoryListBean> negoHistoryList;

    public static class ShopInfoBean {
        public String shopId;
        public String sid;
        public String shopName;
        /**
         * isMemberShop is an int flag, not a boolean.
         */
        public int isMemberShop;
        public String shopWwNickname;
        public String shopQq;
        public String shopWechat;
        public String shopTelephone;
        public String tbUrl;
    }

    public static class NegoHistoryListBean {

        public String content;
        public String time;
        public List<ExtDataBean> extData;
        public String title;
    }

    public static class ExtDataBean {
        public String label;
        public String value;
        public int valueType;
        public List<ButtonListBean> buttonList;
    }

    public static class ButtonListBean {
        /**
         * Pairs an int button type with the name shown for it.
         */
        public int type;
        public String displayName;
    }
}
