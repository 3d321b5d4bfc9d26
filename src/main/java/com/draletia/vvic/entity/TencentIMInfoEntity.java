package com.draletia.vvic.entity;

public class TencentIMInfoEntity {
    public String tencentImUserId;// 腾讯im用户id
    public String nick;// 用户昵称
    public String faceUrl;// 头像
    public String userSig;// 腾讯im用户签名
    public String expireAt;// token过期时间
    /**
     * A string here but an int in the contact entity, so parse before comparing.
     */
    public String remainingSeconds;// 距离过期剩余秒数
    public int sdkAppId;
    public boolean shopFlag;// 用户余额 =true 可支付 =false 需要充值
    public TencentIMShopEntity shop;
}
