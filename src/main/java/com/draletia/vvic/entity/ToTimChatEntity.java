package com.draletia.vvic.entity;

/**
 * An invoice application to talk about in a chat with its user or shop.
 */
public class ToTimChatEntity {

    private String applicationNo;
    private String createTime;
    private String toUserId;
    private String totalAmount;
    private String shopId;

    public String getApplicationNo() {
        return applicationNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getShopId() {
        return shopId;
    }
}
