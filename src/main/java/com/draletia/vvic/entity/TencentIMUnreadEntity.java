/*
 * Holds one IM user's id, the SDK app id as text, and an unread message count.
 */
package com.draletia.vvic.entity;

public class TencentIMUnreadEntity {
    public String tencentImUserId;// 腾讯im用户id
    public String sdkAppId;
    public int unreadMsgNum;// 未读消息数
}
