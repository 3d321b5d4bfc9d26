/*
 * Pairs the sending and receiving IM users. The outer class and its User class both implement
 * Serializable, and each user carries a TencentIMShopEntity.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

public class TencentIMContactEntity implements Serializable {

    public User fromUser;
    public User toUser;

    public static class User implements Serializable {
        public String tencentImUserId;
        public String nick;
        public String faceUrl;
        public String userSig;
        public String expireAt;
        public int sdkAppId;
        public int remainingSeconds;
        public TencentIMShopEntity shop;
    }
}
