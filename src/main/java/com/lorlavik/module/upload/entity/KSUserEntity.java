/*
 * Holds two user records of one shape, ksUserInfo and userInfo, each with an open id, access and
 * refresh tokens, expiry strings, binding flags and a user name.
 */
package com.lorlavik.module.upload.entity;

public class KSUserEntity {
    public User ksUserInfo;
    public User userInfo;

    public static class User {
        public String openId;
        public String accessToken;
        public String expireTime;
        public String refreshToken;
        public boolean ksBind;
        public String expiresIn;
        public boolean ksBindOther;
        public String vvicUserId;
        public boolean vvicBindOther;
        public String userName;
    }

}
