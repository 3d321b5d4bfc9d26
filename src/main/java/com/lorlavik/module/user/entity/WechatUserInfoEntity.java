/*
 * Profile fields that WechatUserInfoPresenter parses from the WeChat user-info request.
 */
package com.lorlavik.module.user.entity;

public class WechatUserInfoEntity {
    public String openId;
    public String avatar;
    public String nickname;
    public String unionId;
    public String appId;
}
