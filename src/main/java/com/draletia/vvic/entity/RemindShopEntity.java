/*
 * Says whether a shop reminder exists for the user and, if it does, gives its record: ids,
 * creation time, shop id and device.
 */
package com.draletia.vvic.entity;

public class RemindShopEntity {

    /**
     * 是否存在: 1 存在, 0:不存在
     */
    public boolean isExist;
    public Record record;
    public static class Record {
        public int recordId;
        public long createTime;
        public int userId;
        public int remindShopId;// 商店id',
        public String cu;
        public String deviceId;
    }
}
