/*
 * Holds a shop's shipping settings as a list of key and name entries. Each entry has an int value,
 * auth and sign-up flags, enabled option codes, and a stop-refund message with start and end times
 * in seconds.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ShopSendSettingEntity {
    public List<SettingInfo> shopSetting;

    public static class SettingInfo {
        public String key;
        public String name;
        public String remake;
        public int value;
        public int auth;        // 1:鉴权，其他：不鉴权
        public int declare;     // 1:报名，其他：不报名
        public List<Integer> optionEnabled;
        public String stopRefundMsg;
        public String stopRefundStartTime;  // 秒
        public String stopRefundStartEndTime;  // 秒
    }
}
