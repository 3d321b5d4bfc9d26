package com.draletia.vvic.entity;

/**
 * All amounts, counts and rates arrive as strings, so parse them before any arithmetic.
 */
public class CpcAccInfoEntity {
    public String userId;//	用户id
    public String accountId;// 推广计划id
    public String accountAmount; // 推广账户余额
    public String giftAmount;//  赠送余额
    public String cpcAvailableAmount;// 可用额度
    public String todayCsAmount;//   今日消耗
    public String yesterdayCsAmount;//   昨日消耗
    public String yesterdayClick;// 昨日点击量
    public String yesterdayClickRate;// 昨日点击率
    public String averageClickPrice;// 平均点击价格
}
